/*
 * Loads favourites from the repository on a background thread, fills in each plant's start dates
 * from the stored frost dates, sorts them by the saved preference and publishes a Resource that
 * moves from loading to success or error. Sort id and direction live in PrefsUtil and are read on
 * every comparison. onSortOptionClick writes them, then reloads both lists, and onCleared clears
 * the one CompositeDisposable that holds every subscription.
 */
package com.brinebex.gardroid.favourite.list;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.favourite.FavouriteRepository;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Favourite;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.SortOption;
import com.brinebex.gardroid.utils.FrostDateCalculator;
import com.brinebex.gardroid.utils.PrefsUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class FavouriteViewModel extends AndroidViewModel {

    /**
     * Sort ids stored in preferences and carried by each SortOption; compareFavourites and
     * updateSortOption match against them.
     */
    public static final int SORT_NAME = 0;
    public static final int SORT_START_DATE = 1;

    private final MutableLiveData<Resource<List<Favourite>>> favourites;
    private final MutableLiveData<List<SortOption>> sortOptions;
    private final FavouriteRepository favouriteRepository;
    private final PrefsUtil prefsUtil;
    private final CompositeDisposable disposable;

    @Inject
    public FavouriteViewModel(@NonNull Application application, FavouriteRepository favouriteRepository,
                              PrefsUtil prefsUtil) {
        super(application);
        this.favouriteRepository = favouriteRepository;
        this.prefsUtil = prefsUtil;
        favourites = new MutableLiveData<>();
        sortOptions = new MutableLiveData<>();
        disposable = new CompositeDisposable();
    }

    /**
     * Any saved id other than the two constants returns 0, which treats every pair as equal.
     */
    private int compareFavourites(Favourite favourite1, Favourite favourite2) {
        switch (prefsUtil.getFavouriteSortOrder()) {
            case SORT_NAME:
                return compareFavouritesByName(favourite1, favourite2);
            case SORT_START_DATE:
                return compareFavouritesByStartDate(favourite1, favourite2);
            default:
                return 0;
        }
    }

    private int compareFavouritesByName(Favourite favourite1, Favourite favourite2) {
        if (prefsUtil.isFavouriteSortOrderAscending()) {
            return favourite1.compareTo(favourite2);
        } else {
            return favourite2.compareTo(favourite1);
        }
    }

    /**
     * Uses the months value that computeStartDates sets earlier in the same stream; descending
     * swaps the arguments.
     */
    private int compareFavouritesByStartDate(Favourite favourite1, Favourite favourite2) {
        if (prefsUtil.isFavouriteSortOrderAscending()) {
            return Integer.compare(favourite1.getMonthsBeforeStart(), favourite2.getMonthsBeforeStart());
        } else {
            return Integer.compare(favourite2.getMonthsBeforeStart(), favourite1.getMonthsBeforeStart());
        }
    }

    /**
     * Inserts the plant, then reloads the whole sorted list through fetchFavourites, so the new
     * entry shows in its sorted place.
     */
    public void addFavourite(Plant plant) {
        disposable.add(favouriteRepository.addFavourite(plant)
                .flatMap(this::fetchFavourites)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onAddSubscribe)
                .subscribe(this::onAddSuccess, this::onAddError));
    }

    public void deleteFavourite(Favourite favourite) {
        favouriteRepository.deleteFavourite(favourite);
        refreshFavourites();
    }

    public LiveData<Resource<List<Favourite>>> getFavourites() {
        return favourites;
    }

    public LiveData<List<SortOption>> getSortOptions() {
        return sortOptions;
    }

    public void loadFavourites() {
        // Loads only when nothing has been published yet; any stored Resource, even an error,
        // skips the load.
        if (favourites.getValue() == null) {
            refreshFavourites();
        }
    }

    public void loadSortOptions() {
        SortOption sortOptionName = new SortOption(SORT_NAME, getApplication().getString(R.string.name));
        SortOption sortOptionStartDate = new SortOption(SORT_START_DATE, getApplication().getString(R.string.start_date));
        // Runs synchronously on the calling thread with no scheduler, so setValue means this must
        // be called on the main thread.
        disposable.add(Observable.fromArray(sortOptionName, sortOptionStartDate)
                .map(this::updateSortOption)
                .toList()
                .subscribe(sortOptions::setValue));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposable.clear();
    }

    private void onAddError(Throwable e) {
        favourites.postValue(Resource.error(e.getMessage(), null));
    }

    /**
     * doOnSubscribe sits below subscribeOn, so this runs on the caller's thread before any work
     * starts, and setValue needs that to be the main thread.
     */
    private void onAddSubscribe(Disposable disposable) {
        favourites.setValue(Resource.loading(null));
    }

    private void onAddSuccess(List<Favourite> favouritesList) {
        favourites.setValue(Resource.success(favouritesList));
    }

    private void onRefreshError(Throwable e) {
        favourites.postValue(Resource.error(e.getMessage(), null));
    }

    private void onRefreshSubscribe(Disposable disposable) {
        favourites.setValue(Resource.loading(null));
    }

    private void onRefreshSuccess(List<Favourite> favouritesList) {
        favourites.setValue(Resource.success(favouritesList));
    }

    /**
     * Only reverse result if user clicked on the same sort option.
     */
    public void onSortOptionClick(SortOption sortOption) {
        // Read before the id is overwritten, so the comparison sees the old choice. Example: with
        // name ascending, tapping name stores descending, and tapping name again stores ascending.
        // Tapping start date stores start date descending, because a different option always
        // yields false.
        int currentSort = prefsUtil.getFavouriteSortOrder();
        prefsUtil.applyFavouritesSortOrder(sortOption.getSortId());
        prefsUtil.applyFavouritesSortOrderAscending(currentSort == sortOption.getSortId()
                && !prefsUtil.isFavouriteSortOrderAscending());
        refreshFavourites();
        loadSortOptions();
    }

    public void refreshFavourites() {
        // Fetches on io, then flattens, computes dates and sorts on computation, and delivers the
        // sorted list on the main thread.
        disposable.add(favouriteRepository.getFavourites()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .flatMap(Observable::fromIterable)
                .map(this::computeStartDates)
                .toSortedList(this::compareFavourites)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onRefreshSubscribe)
                .subscribe(this::onRefreshSuccess, this::onRefreshError)
        );
    }

    /**
     * Builds the same sorted list as refreshFavourites, returned as an Observable so
     * addFavourite's flatMap can chain it.
     */
    private ObservableSource<List<Favourite>> fetchFavourites(Favourite favourite) {
        return favouriteRepository.getFavourites()
                .flatMap(Observable::fromIterable)
                .map(this::computeStartDates)
                .toSortedList(this::compareFavourites)
                .toObservable();
    }

    private Favourite computeStartDates(Favourite favourite) {
        // Changes the favourite in place and returns it so the stream can keep mapping it.
        favourite.setPlant(FrostDateCalculator.calculateStartDates(favourite.getPlant(),
                prefsUtil.getLastFrostDate(), prefsUtil.getFirstFrostDate(), getApplication()));
        return favourite;
    }

    private SortOption updateSortOption(SortOption sortOption) {
        // 1 = ascending, 2 = descending, 0 = not the selected sort option
        int order;
        if (prefsUtil.getFavouriteSortOrder() == sortOption.getSortId()) {
            order = prefsUtil.isFavouriteSortOrderAscending() ? 1 : 2;
        } else {
            order = 0;
        }
        // The option created in loadSortOptions is changed and returned, so the published list
        // holds those same objects.
        sortOption.setOrder(order);
        return sortOption;
    }
}
