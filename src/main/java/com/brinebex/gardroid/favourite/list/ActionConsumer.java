package com.brinebex.gardroid.favourite.list;

import androidx.lifecycle.MutableLiveData;

import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.mygarden.bed.BedRepository;
import com.brinebex.gardroid.mygarden.bed.edit.EditBedViewModel;
import com.brinebex.gardroid.mygarden.garden.manager.GardenViewModel;
import com.brinebex.gardroid.mygarden.garden.manager.GridManager;
import com.brinebex.gardroid.mygarden.plant.AbstractMyPlantViewModel;
import com.brinebex.gardroid.mygarden.plant.edit.EditMyPlantViewModel;
import com.brinebex.gardroid.plant.picker.PlantPickerFragment;
import com.brinebex.gardroid.search.query.QueryCompatActivity;
import com.brinebex.gardroid.search.query.QueryMaterialActivity;
import com.jakewharton.rxbinding4.appcompat.SearchViewQueryTextEvent;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class ActionConsumer implements Consumer {
    public final int caseId;
    public final Object target;

    public ActionConsumer(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                ((MutableLiveData) this.target).setValue((List) obj);
                return;
            case 1:
                EditBedViewModel.applyLoadedBed((EditBedViewModel) this.target, (Bed) obj);
                return;
            case 2:
                ((BedRepository) this.target).updateBed((Bed) obj);
                return;
            case 3:
                GardenViewModel.onBedListLoaded((Bed) this.target, (List) obj);
                return;
            case 4:
                ((GridManager) this.target).generateGrid((Garden) obj);
                return;
            case 5:
                AbstractMyPlantViewModel.onPlantLoaded((AbstractMyPlantViewModel) this.target, (Plant) obj);
                return;
            case 6:
                EditMyPlantViewModel.applyPlant((EditMyPlantViewModel) this.target, (MyPlant) obj);
                return;
            case 7:
                PlantPickerFragment.handleSearchQuery((PlantPickerFragment) this.target, (SearchViewQueryTextEvent) obj);
                return;
            case 8:
                QueryCompatActivity.onQueryTextEvent((QueryCompatActivity) this.target, (SearchViewQueryTextEvent) obj);
                return;
            default:
                QueryMaterialActivity.onQueryTextEvent((QueryMaterialActivity) this.target,
                        (com.jakewharton.rxbinding4.widget.SearchViewQueryTextEvent) obj);
                return;
        }
    }
}
