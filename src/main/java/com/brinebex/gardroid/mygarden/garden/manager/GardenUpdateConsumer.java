/*
 * Forwards the outcome of a bed change to GardenViewModel. The type code selects a handler that
 * takes the updated Bed, the resulting Garden, or a Throwable on failure.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Garden;

import io.reactivex.rxjava3.functions.Consumer;

public final class GardenUpdateConsumer implements Consumer {
    public final int type;
    public final GardenViewModel viewModel;

    public GardenUpdateConsumer(GardenViewModel gardenViewModel, int type) {
        this.type = type;
        this.viewModel = gardenViewModel;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                GardenViewModel.onBedUpdated(this.viewModel, (Bed) obj);
                return;
            case 1:
                GardenViewModel.onGardenBedUpdated(this.viewModel, (Garden) obj);
                return;
            case 2:
                GardenViewModel.onGardenBedAdded(this.viewModel, (Garden) obj);
                return;
            // Code 3 and every unlisted code treat the value as a failure and cast it to
            // Throwable.
            default:
                GardenViewModel.onBedUpdateFailed(this.viewModel, (Throwable) obj);
                return;
        }
    }
}
