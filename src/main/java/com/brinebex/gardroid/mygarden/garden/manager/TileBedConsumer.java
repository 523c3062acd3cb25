/*
 * Passes an emitted Bed to GardenViewModel together with the two tiles captured when the callback
 * was built. Code 0 goes to the create handler, and any other code goes to the resize handler.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Tile;

import io.reactivex.rxjava3.functions.Consumer;

public final class TileBedConsumer implements Consumer {
    public final int type;
    public final GardenViewModel viewModel;
    public final Tile startTile;
    public final Tile endTile;

    /**
     * The first tile is stored as startTile and the second as endTile, and both handlers receive
     * them in that order.
     */
    public TileBedConsumer(GardenViewModel gardenViewModel, Tile tile, Tile tile2, int type) {
        this.type = type;
        this.viewModel = gardenViewModel;
        this.startTile = tile;
        this.endTile = tile2;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                GardenViewModel.onBedCreatedBetweenTiles(this.viewModel, this.startTile, this.endTile, (Bed) obj);
                return;
            default:
                GardenViewModel.onBedResizedBetweenTiles(this.viewModel, this.startTile, this.endTile, (Bed) obj);
                return;
        }
    }
}
