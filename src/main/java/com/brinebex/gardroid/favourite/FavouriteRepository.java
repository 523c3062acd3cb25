/*
 * Stores and removes favourites through FavouriteDataSource and joins each one with its Plant from
 * PlantRepository. Most reads are deferred Observables that touch the data source only when
 * subscribed. getFavourites loads every favourite, attaches its plant, computes the months left
 * before start from currentMonth, and emits one sorted list.
 */
package com.brinebex.gardroid.favourite;

import com.brinebex.gardroid.model.Optional;
import com.brinebex.gardroid.model.database.FavouriteDataSource;
import com.brinebex.gardroid.model.pojo.Favourite;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.plant.PlantRepository;
import com.brinebex.gardroid.utils.MonthCalculator;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class FavouriteRepository {
    private final FavouriteDataSource favouriteDataSource;
    private final PlantRepository plantRepository;
    /**
     * Calendar.MONTH is zero-based, so March gives 2 + 1 = 3 and values run 1 to 12. The value is
     * fixed when the repository is created and is not refreshed afterwards.
     */
    private int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;


    @Inject
    public FavouriteRepository(FavouriteDataSource favouriteDataSource,
                               PlantRepository plantRepository) {
        this.favouriteDataSource = favouriteDataSource;
        this.plantRepository = plantRepository;
    }

    public Observable<Favourite> addFavourite(final Plant plant) {
        // The insert runs only when the Observable is subscribed. Nothing is stored if no one
        // subscribes.
        return Observable.fromCallable(() -> {
            Favourite favourite = new Favourite(plant);
            return favouriteDataSource.insert(favourite);
        });
    }

    /**
     * Runs synchronously on the caller's thread and deletes by the favourite's id.
     */
    public void deleteFavourite(Favourite favourite) {
        favouriteDataSource.deleteFavourite(favourite.getId());
    }

    public Observable<Optional<Favourite>> getFavourite(String plantId) {
        return Observable.fromCallable(() -> {
            Favourite favourite = favouriteDataSource.getFavourite(plantId);
            // The result is wrapped because RxJava 3 Observables cannot emit null when no
            // favourite exists.
            return new Optional<>(favourite);
        });
    }

    /**
     * Synchronous counterpart of getFavourite. It returns the data source result unwrapped, on the
     * calling thread.
     */
    public Favourite getFavouriteInstant(String plantId) {
        return favouriteDataSource.getFavourite(plantId);
    }


    public Observable<List<Favourite>> getFavourites() {
        // flatMap can interleave the per-plant lookups out of order. The toSortedList step
        // restores a deterministic order, which requires Favourite to be Comparable.
        return Observable.fromCallable(favouriteDataSource::findAll)
                .flatMapIterable(plantDaos -> plantDaos)
                .flatMap(favourite -> plantRepository
                        .getPlant(favourite.getId(), favourite.getPlantType())
                        .flatMap(plant -> {
                            favourite.setPlant(plant);
                            return Observable.just(favourite);
                        }))
                .filter(favourite -> favourite.getPlant() != null)
                .map(this::getMonthDifferenceBeforeStart)
                .toSortedList()
                .toObservable();
    }

    public Observable<List<Plant>> getFavouritePlants() {
        // Same lookup as getFavourites, but it emits the Plant objects themselves, sorted by
        // Plant's natural order.
        return Observable.fromCallable(favouriteDataSource::findAll)
                .flatMapIterable(plantDaos -> plantDaos)
                .flatMap(this::loadPlantForFavourite)
                .toSortedList()
                .toObservable();
    }

    private ObservableSource<Plant> loadPlantForFavourite(Favourite favourite) throws Throwable {
        return plantRepository.getPlant(favourite.getId(), favourite.getPlantType());
    }

    /**
     * Mutates the favourite in place and returns it so it can serve as a map step.
     */
    private Favourite getMonthDifferenceBeforeStart(Favourite favourite) {
        favourite.setMonthsBeforeStart(
                MonthCalculator.calculateMonthsBeforeStart(favourite.getPlant(), currentMonth));
        return favourite;
    }

}
