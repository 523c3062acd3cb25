/*
 * Maps a Bed emitted in an RxJava chain onto the two tiles captured at construction, passing the
 * tiles and the bed to a static GardenViewModel method chosen by the integer: zero calls
 * placeBedOnTiles, and any other value calls resizeBedToTiles. The returned object becomes the
 * next item.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Tile;

import io.reactivex.rxjava3.functions.Function;

public final class GardenTileBedFunction
implements Function {
    // Selects which view model mapping is applied
    public final int classId;
    public final GardenViewModel viewModel;
    public final Tile firstTile;
    public final Tile secondTile;

    public GardenTileBedFunction(GardenViewModel gardenViewModel, Tile tile, Tile tile2, int classId) {
        this.classId = classId;
        this.viewModel = gardenViewModel;
        this.firstTile = tile;
        this.secondTile = tile2;
    }

    @Override
    public final Object apply(Object object) {
        if (this.classId != 0) {
            Tile tile = this.firstTile;
            Tile tile2 = this.secondTile;
            Bed bed = (Bed)object;
            return GardenViewModel.resizeBedToTiles(this.viewModel, tile, tile2, bed);
        }
        Tile tile = this.firstTile;
        Tile tile3 = this.secondTile;
        Bed bed = (Bed)object;
        return GardenViewModel.placeBedOnTiles(this.viewModel, tile, tile3, bed);
    }
}
