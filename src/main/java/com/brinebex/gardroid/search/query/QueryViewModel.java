/*
 * Runs plant searches and publishes their state to a LiveData as loading, success or error
 * resources. searchPlants loads every plant from the repository, picks a search strategy by query
 * length, and reports through QueryViewModelConsumer, which calls back into the static wrappers
 * below. One search subscription is tracked at a time, and all are disposed when the ViewModel is
 * cleared.
 */
package com.brinebex.gardroid.search.query;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.plant.PlantRepository;
import com.brinebex.gardroid.utils.firebase.FirebaseAnalyticsLogger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class QueryViewModel extends AndroidViewModel {
    private final PlantRepository plantRepository;
    /**
     * Written only through postValue, so it can be updated off the main thread; observers read it
     * via getPlantsData.
     */
    private final MutableLiveData<Resource<List<Plant>>> plantsData;
    private final CompositeDisposable disposable;
    /**
     * Handle of the latest search, kept so a new query can cancel the previous one.
     */
    private Disposable searchDisposable;

    @Inject
    public QueryViewModel(@NonNull Application application, PlantRepository plantRepository) {
        super(application);

        this.plantRepository = plantRepository;
        this.plantsData = new MutableLiveData<>();
        this.disposable = new CompositeDisposable();
    }

    /**
     * These static wrappers let the consumers call the private methods that declare Throwable; any
     * failure is rethrown unchanged through sneakyThrow rather than wrapped.
     */
    public static void postLoading(QueryViewModel model, Disposable disposable) {
        try {
            model.postLoadingInternal(disposable);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void postSuccess(QueryViewModel model, List list) {
        try {
            model.postSuccessInternal(list);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static ObservableSource invokeChooseSearchSource(QueryViewModel model, String query, List list) {
        try {
            return model.chooseSearchSource(query, list);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void postError(QueryViewModel model, Throwable error) {
        try {
            model.postErrorInternal(error);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static ObservableSource invokeFilterSearchResults(QueryViewModel model, List allPlants, String query,
            List results) {
        try {
            return model.filterSearchResults(allPlants, query, results);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void postLoadingInternal(Disposable disposable) throws Throwable {
        plantsData.postValue(Resource.loading(null));
    }

    private void postSuccessInternal(List list) throws Throwable {
        plantsData.postValue(Resource.success(list));
    }

    private void postErrorInternal(Throwable t) throws Throwable {
        plantsData.postValue(Resource.error(t.getMessage(), null));
    }

    public LiveData<Resource<List<Plant>>> getPlantsData() {
        return this.plantsData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes every search still running so no result is posted after the ViewModel is gone.
        disposable.clear();
    }

    public void searchPlants(String query) {
        // CompositeDisposable.remove also disposes the old search, so a stale query cannot post
        // its results after a newer one starts.
        if (searchDisposable != null) disposable.remove(searchDisposable);
        disposable.add(searchDisposable = plantRepository.getAllPlants(false)         //Fetch all plants from repo
                .flatMap(list -> invokeChooseSearchSource(this, query, list))    //Decide how the query is searched
                .subscribeOn(Schedulers.io())               //Switch to i/o thread
                .observeOn(AndroidSchedulers.mainThread())  //Notify response from main
                .doOnSubscribe(new QueryViewModelConsumer(this, 0))        //Signal loading
                .subscribe(new QueryViewModelConsumer(this, 1)             //Signal success
                        , new QueryViewModelConsumer(this, 2)));           //Signal error

    }

    /**
     * An empty query returns the full list without logging. Otherwise the search is logged; a one
     * or two character query such as "ro" goes through the repository search, while "rose" (length
     * 4) is matched directly against the loaded list.
     */
    private ObservableSource chooseSearchSource(String query, List list) throws Throwable {
        if (query.isEmpty()) {
            return Observable.just(list);
        } else {
            FirebaseAnalyticsLogger.logSearchEvent(query, getApplication());
            //Short queries go through the repository search first
            if (query.length() < 3) {
                return plantRepository.searchPlants(query)
                        .flatMap(results -> invokeFilterSearchResults(this, list, query, results));
            } else {
                //retrieve only the items which contains the query
                return plantRepository.searchByMatchingQuery(list, query);
            }
        }
    }

    //Falls back to matching against all plants when the search found fewer than two results
    private ObservableSource filterSearchResults(List allPlants, String query, List results) throws Throwable {
        // For example, if the repository search for "ro" returns zero or one plant, matching
        // reruns over the full list; with two or more results they pass through as they are.
        if (results.size() < 2) {
            return plantRepository.searchByMatchingQuery(allPlants, query);
        }
        return Observable.just(results);
    }

    /**
     * The unchecked cast lets a checked Throwable escape without being declared or wrapped; it
     * never returns normally, and the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
