/*
 * Serves as one RxJava Function class for many GardenViewModel mapping steps, chosen by the
 * integer given at construction. The incoming item is cast to the type the chosen step needs (a
 * Plant, a MyPlant, a Bed or a List), and whatever the static view-model method returns is handed
 * on as the next item. A mismatched item fails the cast with ClassCastException.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class GardenViewModelFunction
implements Function {
    // Selects which view model mapping is applied
    public final int classId;
    public final GardenViewModel viewModel;

    public GardenViewModelFunction(GardenViewModel gardenViewModel, int classId) {
        this.classId = classId;
        this.viewModel = gardenViewModel;
    }

    @Override
    public final Object apply(Object object) {
        // Case 0 has no body and falls out of the switch to createMyPlantForPlant; any value
        // outside 0 to 12 goes to default and is treated as a Bed for recoverBed.
        switch (this.classId) {
            default: {
                return GardenViewModel.recoverBed(this.viewModel, (Bed)object);
            }
            case 12: {
                return GardenViewModel.restoreTiles(this.viewModel, (List)object);
            }
            case 11: {
                return GardenViewModel.addMyPlants(this.viewModel, (List)object);
            }
            case 10: {
                return GardenViewModel.saveMyPlant(this.viewModel, (MyPlant)object);
            }
            case 9: {
                return GardenViewModel.loadBedTiles(this.viewModel, (Bed)object);
            }
            case 8: {
                return GardenViewModel.updateTiles(this.viewModel, (List)object);
            }
            case 7: {
                return GardenViewModel.deleteBed(this.viewModel, (Bed)object);
            }
            case 6: {
                return GardenViewModel.updateBed(this.viewModel, (Bed)object);
            }
            case 5: {
                // This is the only branch that passes the item on without a cast, so reloadGarden
                // receives whatever value arrives.
                return GardenViewModel.reloadGarden(this.viewModel, object);
            }
            case 4: {
                return GardenViewModel.saveBed(this.viewModel, (Bed)object);
            }
            case 3: {
                return GardenViewModel.removeTiles(this.viewModel, (List)object);
            }
            case 2: {
                return GardenViewModel.fillBedTiles(this.viewModel, (List)object);
            }
            case 1: {
                return GardenViewModel.saveTiles(this.viewModel, (List)object);
            }
            case 0: 
        }
        return GardenViewModel.createMyPlantForPlant(this.viewModel, (Plant)object);
    }
}
