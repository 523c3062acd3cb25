/*
 * Adapts two PlantsViewModel static mapping methods to RxJava's Function and passes the stored
 * view model along with each emitted value. Selector 0 maps a Boolean through isSuitable; every
 * other selector treats the value as a Plant and pairs it with its favourite state.
 */
package com.brinebex.gardroid.plant.list;

import com.brinebex.gardroid.model.pojo.Plant;

import io.reactivex.rxjava3.functions.Function;

public final class PlantsViewModelFunction implements Function {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ PlantsViewModel f$0;

    public /* synthetic */ PlantsViewModelFunction(PlantsViewModel plantsViewModel, int i) {
        this.$r8$classId = i;
        this.f$0 = plantsViewModel;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        int i = this.$r8$classId;
        PlantsViewModel plantsViewModel = this.f$0;
        switch (i) {
            case 0:
                return PlantsViewModel.isSuitable(plantsViewModel, (Boolean) obj);
            default:
                return PlantsViewModel.pairWithFavourite(plantsViewModel, (Plant) obj);
        }
    }
}
