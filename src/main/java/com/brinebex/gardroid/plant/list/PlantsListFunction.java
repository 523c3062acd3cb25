/*
 * Wraps four static RxJava mapping steps behind one Function object and picks the step by an
 * integer fixed at construction. Selectors 0 and 1 route to PlantsViewModel helpers for favourite
 * pairs and plant lists. Selector 2 and any other value route to the FavouriteRepository list
 * converters.
 */
package com.brinebex.gardroid.plant.list;

import androidx.core.util.Pair;

import com.brinebex.gardroid.favourite.FavouriteRepository;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class PlantsListFunction implements Function {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ PlantsListFunction(int i) {
        this.$r8$classId = i;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return PlantsViewModel.applyFavourite((Pair) obj);
            case 1:
                return PlantsViewModel.iterateList((List) obj);
            case 2:
                return FavouriteRepository.toIterableFavourites((List) obj);
            default:
                return FavouriteRepository.toIterablePlants((List) obj);
        }
    }
}
