/*
 * Maps an emitted List for one of three view models, chosen by type code: the garden manager, the
 * plant picker or the query screen. Because one class serves all three, viewModel, captured and
 * key are held as loose types and cast back in each case.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import androidx.lifecycle.AndroidViewModel;

import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.plant.picker.PlantPickerViewModel;
import com.brinebex.gardroid.search.query.QueryViewModel;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ListFilterFunction implements Function {
    public final int type;
    public final AndroidViewModel viewModel;
    /**
     * Holds an AtomicBoolean for code 0 and a List for the other codes. key is likewise a Bed for
     * code 0 and a String otherwise.
     */
    public final Object captured;
    public final Comparable key;

    public ListFilterFunction(AndroidViewModel androidViewModel, Object captured, Comparable comparable, int type) {
        this.type = type;
        this.viewModel = androidViewModel;
        this.captured = captured;
        this.key = comparable;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // The constructor does not check that its arguments match the code. A PlantPickerViewModel
        // passed with code 0 therefore fails the GardenViewModel cast at the first emission, not
        // at construction.
        switch (this.type) {
            case 0:
                return GardenViewModel.checkBedTiles((GardenViewModel) this.viewModel, (AtomicBoolean) this.captured, (Bed) this.key, (List) obj);
            case 1:
                return PlantPickerViewModel.onSuccess((PlantPickerViewModel) this.viewModel, (List) this.captured, (String) this.key, (List) obj);
            default:
                return QueryViewModel.onSuccess((QueryViewModel) this.viewModel, (List) this.captured, (String) this.key, (List) obj);
        }
    }
}
