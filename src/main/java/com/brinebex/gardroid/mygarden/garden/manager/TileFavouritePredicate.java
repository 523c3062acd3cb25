/*
 * Filters RxJava streams with one of two tests chosen by type code. Code 0 checks a Tile through
 * GardenViewModel.isOccupied, and any other code checks a Favourite through
 * FavouriteRepository.hasPlant.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import com.brinebex.gardroid.favourite.FavouriteRepository;
import com.brinebex.gardroid.model.pojo.Favourite;
import com.brinebex.gardroid.model.pojo.Tile;

import io.reactivex.rxjava3.functions.Predicate;

public final class TileFavouritePredicate implements Predicate {
    /**
     * The instance holds no state beyond this code.
     */
    public final int type;

    public TileFavouritePredicate(int type) {
        this.type = type;
    }

    @Override // io.reactivex.rxjava3.functions.Predicate
    public final boolean test(Object obj) {
        switch (this.type) {
            case 0:
                return GardenViewModel.isOccupied((Tile) obj);
            default:
                return FavouriteRepository.hasPlant((Favourite) obj);
        }
    }
}
