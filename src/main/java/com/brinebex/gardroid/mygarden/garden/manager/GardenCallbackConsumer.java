/*
 * Routes the garden screen's RxJava callbacks to static handlers on GardenViewModel: success
 * results, errors and subscription hooks. Each instance is built with a type code. accept switches
 * on that code to choose the handler and the class the emitted value is cast to: Garden, Bed, Tile
 * or List for results, Throwable for failures, and Disposable for subscription hooks. Every
 * handler receives the same captured view model, so all these callbacks act on that one object.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.model.pojo.Tile;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class GardenCallbackConsumer implements Consumer {
    /**
     * Fixed at construction. Codes 0 to 28 each select a listed handler, and any other value,
     * negatives included, reaches the default branch.
     */
    public final int type;
    public final GardenViewModel viewModel;

    public GardenCallbackConsumer(GardenViewModel gardenViewModel, int type) {
        this.type = type;
        this.viewModel = gardenViewModel;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // Each code must be wired to the stream slot whose value matches its cast. For example,
        // code 0 goes on the success path of a Garden stream and code 1 on its error path.
        // Swapping them makes the cast throw inside the callback.
        switch (this.type) {
            case 0:
                GardenViewModel.onGardenLoaded(this.viewModel, (Garden) obj);
                return;
            case 1:
                GardenViewModel.onGardenLoadFailed(this.viewModel, (Throwable) obj);
                return;
            case 2:
                GardenViewModel.onGardenCreated(this.viewModel, (Garden) obj);
                return;
            case 3:
                GardenViewModel.onGardenCreateFailed(this.viewModel, (Throwable) obj);
                return;
            case 4:
                // The List is cast raw, so its element type is not checked here. A wrong element
                // class would only fail where the handler reads the items.
                GardenViewModel.onBedsLoaded(this.viewModel, (List) obj);
                return;
            case 5:
                // Code 5 casts to Disposable, so it only fits a slot where RxJava supplies the
                // subscription, such as doOnSubscribe, not a result slot.
                GardenViewModel.onBedsLoadStarted(this.viewModel, (Disposable) obj);
                return;
            case 6:
                GardenViewModel.onGardenUpdated(this.viewModel, (Garden) obj);
                return;
            case 7:
                GardenViewModel.onGardenUpdateFailed(this.viewModel, (Throwable) obj);
                return;
            case 8:
                GardenViewModel.onBedAdded(this.viewModel, (Bed) obj);
                return;
            case 9:
                GardenViewModel.onGardenResized(this.viewModel, (Garden) obj);
                return;
            case 10:
                GardenViewModel.onGardenResizeFailed(this.viewModel, (Throwable) obj);
                return;
            case 11:
                GardenViewModel.onTilesLoaded(this.viewModel, (List) obj);
                return;
            case 12:
                GardenViewModel.onTilesLoadFailed(this.viewModel, (Throwable) obj);
                return;
            case 13:
                GardenViewModel.onGardenRefreshed(this.viewModel, (Garden) obj);
                return;
            case 14:
                GardenViewModel.onGardenRefreshFailed(this.viewModel, (Throwable) obj);
                return;
            case 15:
                GardenViewModel.onBedAddFailed(this.viewModel, (Throwable) obj);
                return;
            case 16:
                // Like code 5, codes 16 and 28 take a Disposable rather than a result and need the
                // same kind of subscription slot.
                GardenViewModel.onTilesLoadStarted(this.viewModel, (Disposable) obj);
                return;
            case 17:
                GardenViewModel.onGardenBedDeleted(this.viewModel, (Garden) obj);
                return;
            case 18:
                GardenViewModel.onBedDeleteFailed(this.viewModel, (Throwable) obj);
                return;
            case 19:
                GardenViewModel.onPlantsLoaded(this.viewModel, (List) obj);
                return;
            case 20:
                GardenViewModel.onPlantsLoadFailed(this.viewModel, (Throwable) obj);
                return;
            case 21:
                GardenViewModel.onGardenBedMoved(this.viewModel, (Garden) obj);
                return;
            case 22:
                GardenViewModel.onBedMoveFailed(this.viewModel, (Throwable) obj);
                return;
            case 23:
                GardenViewModel.onTileUpdated(this.viewModel, (Tile) obj);
                return;
            case 24:
                GardenViewModel.onGardenTilesUpdated(this.viewModel, (Garden) obj);
                return;
            case 25:
                GardenViewModel.onGardenPlantsCleared(this.viewModel, (Garden) obj);
                return;
            case 26:
                GardenViewModel.onPlantsClearFailed(this.viewModel, (Throwable) obj);
                return;
            case 27:
                GardenViewModel.onGardenSaved(this.viewModel, (Garden) obj);
                return;
            case 28:
                GardenViewModel.onSaveStarted(this.viewModel, (Disposable) obj);
                return;
            // Code 29 and any code above 28 land here. The value must therefore be a Throwable, or
            // the cast throws.
            default:
                GardenViewModel.onSaveFailed(this.viewModel, (Throwable) obj);
                return;
        }
    }
}
