/*
 * Adapts six PlantsViewModel static callbacks to RxJava's Consumer, so one class can serve as the
 * subscribe, success, error and side-effect handler of the view model's streams. The integer given
 * to the constructor selects the callback, and the stored view model is passed to it along with
 * each emitted value.
 */
package com.brinebex.gardroid.plant.list;

import com.brinebex.gardroid.model.pojo.MyPlant;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class PlantsViewModelConsumer implements Consumer {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ PlantsViewModel f$0;

    public /* synthetic */ PlantsViewModelConsumer(PlantsViewModel plantsViewModel, int i) {
        this.$r8$classId = i;
        this.f$0 = plantsViewModel;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.$r8$classId;
        PlantsViewModel plantsViewModel = this.f$0;
        switch (i) {
            case 0:
                PlantsViewModel.onRefreshStarted(plantsViewModel, (Disposable) obj);
                return;
            case 1:
                PlantsViewModel.onPlantsRefreshed(plantsViewModel, (List) obj);
                return;
            case 2:
                PlantsViewModel.onRefreshError(plantsViewModel, (Throwable) obj);
                return;
            case 3:
                PlantsViewModel.notifyPlanted(plantsViewModel, (MyPlant) obj);
                return;
            case 4:
                PlantsViewModel.postSuitable(plantsViewModel, (Boolean) obj);
                return;
            // Any selector outside 0 to 4, not only 5, lands here and casts the value to List, so
            // pairing a selector with the wrong stream throws ClassCastException at runtime.
            default:
                PlantsViewModel.postPlants(plantsViewModel, (List) obj);
                return;
        }
    }
}
