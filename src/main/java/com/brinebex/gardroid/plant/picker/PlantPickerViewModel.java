/*
 * Runs plant searches and publishes each outcome to LiveData as a Resource in its loading, success
 * or error state. listenOnSearchQuery subscribes to the fragment's shared searchQuery stream and
 * runs searchPlants for each query it emits. Each new search removes the one before it. All
 * subscriptions live in one CompositeDisposable that is cleared when the ViewModel is cleared.
 */
package com.brinebex.gardroid.plant.picker;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brinebex.gardroid.fragment.PlantDialogFragment;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.plant.PlantRepository;
import com.brinebex.gardroid.utils.firebase.FirebaseAnalyticsLogger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class PlantPickerViewModel extends AndroidViewModel {

    private final PlantRepository plantRepository;
    private final MutableLiveData<Resource<List<Plant>>> plantsData;
    private final CompositeDisposable disposable;
    /**
     * Holds the latest search so the next call can remove it. CompositeDisposable.remove also
     * disposes it, so a stale query's results never reach plantsData.
     */
    private Disposable searchDisposable;

    @Inject
    public PlantPickerViewModel(@NonNull Application application, PlantRepository plantRepository) {
        super(application);
        this.plantRepository = plantRepository;
        plantsData = new MutableLiveData<>();
        disposable = new CompositeDisposable();
    }

    public LiveData<Resource<List<Plant>>> getPlantsData() {
        return plantsData;
    }

    public void listenOnSearchQuery() {
        disposable.add(PlantDialogFragment.searchQuery
                .subscribe(this::searchPlants));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes both the query subscription and any search still running.
        disposable.clear();
    }

    public void searchPlants(String query) {
        if (searchDisposable != null) disposable.remove(searchDisposable);
        // Every search starts from the full plant list. The work runs on the io scheduler and
        // results are observed on the main thread. Loading is posted at subscribe time; a failure
        // posts an error carrying the throwable's message and null data.
        disposable.add(searchDisposable = plantRepository.getAllPlants(false)
                .flatMap((Function<List<Plant>, ObservableSource<? extends List<Plant>>>) plants -> {
                    // An empty query returns the full list unfiltered and logs no analytics event.
                    if (query.isEmpty()) return Observable.just(plants);

                    FirebaseAnalyticsLogger.logSearchEvent(query, getApplication());

                    // Queries of one or two characters first go to the repository search. For
                    // example, "ba" returning a single plant falls back to matching against the
                    // full list. "bas" has three characters, so it skips the repository search and
                    // matches the full list directly.
                    if (query.length() < 3) {
                        return plantRepository.searchPlants(query)
                                .flatMap((Function<List<Plant>, ObservableSource<? extends List<Plant>>>) plantList -> {
                                    // Fall back to matching the local plants when the search finds fewer than two
                                    if (plantList.size() < 2) {
                                        return plantRepository.searchByMatchingQuery(plants, query);
                                    }
                                    return Observable.just(plantList);
                                });
                    }

                    return plantRepository.searchByMatchingQuery(plants, query);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->
                        plantsData.postValue(Resource.loading(null)))
                .subscribe(plants ->
                                plantsData.postValue(Resource.success(plants)),
                        throwable ->
                                plantsData.postValue(Resource.error(throwable.getMessage(), null))));
    }
}
