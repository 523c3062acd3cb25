/*
 * Routes each RxJava value to one view model action chosen by an integer code, so one class can
 * serve as several different callbacks.
 */
package com.brinebex.gardroid.plant.picker;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class PlantPickerConsumer implements Consumer {
    public final int callbackType;
    public final PlantPickerViewModel viewModel;

    public PlantPickerConsumer(PlantPickerViewModel plantPickerViewModel, int callbackType) {
        this.callbackType = callbackType;
        this.viewModel = plantPickerViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Codes 0, 1 and 2 cast the value to Disposable, List or Throwable; any other code treats
        // it as a String query, and a mismatched type throws ClassCastException.
        switch (this.callbackType) {
            case 0:
                PlantPickerViewModel.postLoading(this.viewModel, (Disposable) obj);
                return;
            case 1:
                PlantPickerViewModel.postSuccess(this.viewModel, (List) obj);
                return;
            case 2:
                PlantPickerViewModel.postError(this.viewModel, (Throwable) obj);
                return;
            default:
                this.viewModel.searchPlants((String) obj);
                return;
        }
    }
}
