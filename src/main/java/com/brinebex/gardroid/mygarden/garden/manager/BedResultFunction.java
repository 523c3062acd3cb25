/*
 * Adapts three bed-related static helpers on GardenViewModel to one RxJava Function. The type code
 * given at construction picks the helper that receives each emitted value, along with the captured
 * view model and bed.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Tile;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class BedResultFunction implements Function {
    public final int type;
    public final GardenViewModel viewModel;
    public final Bed bed;

    public BedResultFunction(GardenViewModel gardenViewModel, Bed bed, int type) {
        this.type = type;
        this.viewModel = gardenViewModel;
        this.bed = bed;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // Code 0 casts the emission to Bed, code 1 to Tile, and every other code to a raw List. A
        // value of another class throws ClassCastException inside apply, and RxJava turns that
        // into an error signal downstream.
        switch (this.type) {
            case 0:
                return GardenViewModel.mergeBed(this.viewModel, this.bed, (Bed) obj);
            case 1:
                return GardenViewModel.assignTileToBed(this.bed, (Tile) obj, this.viewModel);
            default:
                Bed bed = this.bed;
                List list = (List) obj;
                return GardenViewModel.applyTilesToBed(this.viewModel, bed, list);
        }
    }
}
