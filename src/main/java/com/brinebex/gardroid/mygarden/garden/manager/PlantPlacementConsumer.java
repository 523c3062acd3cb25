/*
 * Forwards an emitted Bed, MyPlant or Plant to a GardenViewModel handler, together with the tile
 * and item captured at construction. item is typed Parcelable so that one field can hold any of
 * the three classes. The type code tells accept which cast to apply.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import android.os.Parcelable;

import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Tile;

import io.reactivex.rxjava3.functions.Consumer;

public final class PlantPlacementConsumer implements Consumer {
    public final int type;
    public final GardenViewModel viewModel;
    public final Tile tile;
    public final Parcelable item;

    /**
     * Shorthand for code 0. Its argument order differs from the four-argument constructor: bed
     * comes first and the view model last.
     */
    public PlantPlacementConsumer(Bed bed, Tile tile, GardenViewModel gardenViewModel) {
        this.type = 0;
        this.viewModel = gardenViewModel;
        this.tile = tile;
        this.item = bed;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                Tile tile = this.tile;
                Bed bed = (Bed) this.item;
                // The captured bed and the emitted bed are passed as separate arguments, captured
                // first.
                GardenViewModel.onBedMovedToTile(this.viewModel, tile, bed, (Bed) obj);
                return;
            case 1:
                GardenViewModel.onMyPlantPlaced(this.viewModel, (MyPlant) this.item, this.tile, (MyPlant) obj);
                return;
            default:
                GardenViewModel.onPlantPlaced(this.viewModel, (Plant) this.item, this.tile, (Plant) obj);
                return;
        }
    }

    /**
     * Code 1 needs parcelable to be a MyPlant, and any code above 1 needs a Plant. The emitted
     * value must be of the same class, or one of the casts throws.
     */
    public PlantPlacementConsumer(GardenViewModel gardenViewModel, Parcelable parcelable, Tile tile, int type) {
        this.type = type;
        this.viewModel = gardenViewModel;
        this.item = parcelable;
        this.tile = tile;
    }
}
