/*
 * Backs the my-plants list screen with two LiveData values: the plant list wrapped in a Resource,
 * and the sort options. Most actions (water, delete, archive, recover, sort) finish by calling
 * refreshMyPlants, which is the one path that reloads the list. That path reads all garden,
 * sort-field and direction settings from PrefsUtil at the time it runs, so PrefsUtil is the shared
 * state behind sorting and filtering. Rx work runs on the io scheduler and is observed on the main
 * thread, and every subscription goes into the inherited disposable. deletedMyPlant remembers one
 * single-plant deletion so that recoverMyPlant can restore it.
 */
package com.brinebex.gardroid.mygarden.plant.list;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.alert.AlertRepository;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.SortOption;
import com.brinebex.gardroid.model.service.tile.TileService;
import com.brinebex.gardroid.mygarden.bed.list.PrefsUtilCallable;
import com.brinebex.gardroid.mygarden.plant.AbstractMyPlantViewModel;
import com.brinebex.gardroid.mygarden.plant.MyPlantRepository;
import com.brinebex.gardroid.plant.PlantRepository;
import com.brinebex.gardroid.utils.Converter;
import com.brinebex.gardroid.utils.Gardener;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.Recovery;
import com.brinebex.gardroid.viewmodel.Event;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class MyPlantsViewModel extends AbstractMyPlantViewModel {

    /**
     * Stays null until the first refresh; loadMyPlants uses that null to decide whether to load at
     * all.
     */
    private final MutableLiveData<Resource<List<MyPlant>>> myPlantsData;
    private final MutableLiveData<List<SortOption>> sortOptions;
    private final Recovery recovery;
    /**
     * These ids match the four options built in refreshSortOptions; only SORT_HARVEST_DATE adds an
     * extra sorting step inside refreshMyPlants.
     */
    public static final int SORT_NAME = 0;
    public static final int SORT_START_DATE = 1;
    public static final int SORT_LAST_PLANTED = 2;
    public static final int SORT_HARVEST_DATE = 3;
    /**
     * Only deleteMyPlant sets this, so bulk deletes through deleteMyPlants cannot be undone with
     * recoverMyPlant; nothing here clears it after a recovery.
     */
    private MyPlant deletedMyPlant;
    private final MyPlantRepository myPlantRepository;
    private final Gardener gardener;
    private final PrefsUtil prefsUtil;
    private final AlertRepository alertRepository;
    private final TileService tileService;

    @Inject
    public MyPlantsViewModel(Application application,
                             MyPlantRepository myPlantRepository,
                             PlantRepository plantRepository,
                             Recovery recovery,
                             Gardener gardener,
                             PrefsUtil prefsUtil,
                             AlertRepository alertRepository,
                             TileService tileService) {
        super(application, myPlantRepository, plantRepository);
        this.myPlantRepository = myPlantRepository;
        this.recovery = recovery;
        this.gardener = gardener;
        this.prefsUtil = prefsUtil;
        this.alertRepository = alertRepository;
        this.tileService = tileService;
        myPlantsData = new MutableLiveData<>();
        sortOptions = new MutableLiveData<>();
    }

    public LiveData<Resource<List<MyPlant>>> getMyPlants() {
        return myPlantsData;
    }

    public LiveData<List<SortOption>> getSortOptions() {
        return sortOptions;
    }

    public MyPlant createMyPlant(Plant plant) {
        return gardener.plant(plant);
    }

    public void loadMyPlants() {
        // refreshMyPlants sets a loading Resource as soon as it subscribes, so after the first
        // call this check stays false even before the data arrives.
        if (myPlantsData.getValue() == null) {
            refreshMyPlants();
        }
    }

    public void loadSortOptions() {
        if (sortOptions.getValue() == null) {
            refreshSortOptions();
        }
    }

    /**
     * Changes only the sort field; the ascending flag stays as stored and the sort options are not
     * refreshed.
     */
    public void sortMyPlants(int sortOrder) {
        prefsUtil.applyMyPlantsSortOrder(sortOrder);
        refreshMyPlants();
    }

    public void onSortOptionClick(SortOption sortOption) {
        // The old field must be read before the new one is stored, or the comparison below would
        // always be true.
        int sortOrder = prefsUtil.getMyPlantSortOrder();
        prefsUtil.applyMyPlantsSortOrder(sortOption.getSortId());

        // Clicking the active field flips the direction; clicking a new field always starts
        // descending. Example: order 1 ascending, click 1 gives 1 == 1 && !true = false
        // (descending); click 1 again gives true (ascending); then click 3 gives false.
        boolean switchAscending = sortOrder == sortOption.getSortId() && !prefsUtil.isMyPlantSortOrderAscending();
        prefsUtil.applyMyPlantsSortOrderAscending(switchAscending);

        refreshMyPlants();
        refreshSortOptions();
    }

    public void waterMyPlants() {
        // Does nothing until a Resource has been posted; otherwise waters whatever list the
        // current Resource holds.
        if (myPlantsData.getValue() != null)
            waterMyPlants(myPlantsData.getValue().data);
    }

    public void waterMyPlants(List<MyPlant> myPlants) {
        disposable.add(gardener.waterPlants(myPlants)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(plants -> {
                    // On success the list is reloaded so that the needs-water flags are
                    // recomputed, then a plants_watered message is posted; on failure only the
                    // throwable's message is posted.
                    refreshMyPlants();
                    message.setValue(new Event<>(getApplication().getString(R.string.plants_watered)));
                }, throwable -> message.setValue(new Event<>(throwable.getMessage()))));
    }

    public void deleteMyPlant(MyPlant myPlant) {
        deletedMyPlant = myPlant;
        disposable.add(myPlantRepository.delete(myPlant)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(plant -> refreshMyPlants(), throwable -> refreshMyPlants())
        );
    }

    public void deleteMyPlants(List<MyPlant> myPlants) {
        disposable.add(myPlantRepository.deleteMyPlants(myPlants)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(plants -> refreshMyPlants(), throwable -> refreshMyPlants())
        );
    }

    public void archiveMyPlants(List<MyPlant> myPlants) {
        // Each plant is changed in place, so the caller's objects also end up archived and
        // harvested.
        disposable.add(Observable.fromIterable(myPlants).map(myPlant -> {
                    myPlant.setArchived(true);
                    myPlant.setHarvested(true);
                    return myPlant;
                })
                .map(plant -> {
                    // Each plant is persisted, its alerts are disabled and its tile entry is
                    // removed, one plant at a time; subscribeOn keeps all of this on the io
                    // thread.
                    myPlantRepository.updateMyPlant(plant);
                    alertRepository.disableAlerts(plant);
                    tileService.deleteMyPlantForTiles(plant.getId());
                    return plant;
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(plants -> refreshMyPlants())
        );
    }

    public void recoverMyPlant() {
        if (deletedMyPlant != null) {
            // The callable reads deletedMyPlant on the io thread when it runs, not at the moment
            // of this call.
            disposable.add(Observable.fromCallable(() -> recovery.recoverMyPlant(deletedMyPlant))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(recovered -> refreshMyPlants(), throwable -> refreshMyPlants()));
        }
    }

    public void refreshMyPlants() {
        // Pipeline: load the list, optionally sort by harvest date, set needs-water on each plant,
        // then post loading first and success or error at the end.
        disposable.add(loadMyPlantsFromRepository()
                .subscribeOn(Schedulers.io())
                .flatMap(myPlants -> {
                    // The sort field and, inside the helper, the direction are read again on every
                    // emission, so a settings change applies on the next refresh.
                    if (prefsUtil.getMyPlantSortOrder() == SORT_HARVEST_DATE)
                        return Observable.just(myPlants)
                                .subscribeOn(Schedulers.computation())
                                .flatMap(myPlantList -> sortMyPlantsByHarvestDate(myPlants, myPlantList));
                    // For any other sort field the repository's order is kept as it comes.
                    return Observable.just(myPlants);
                })
                .subscribeOn(Schedulers.io())
                .flatMapIterable(myPlants -> myPlants)
                .map(this::setNeedsWater)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> myPlantsData.setValue(Resource.loading(null)))
                .subscribe(myPlants -> myPlantsData.setValue(Resource.success((myPlants))),
                        e -> myPlantsData.setValue(Resource.error(e, null)))
        );
    }

    private ObservableSource<List<MyPlant>> sortMyPlantsByHarvestDate(List<MyPlant> myPlants, List<MyPlant> myPlantList) throws Throwable {
        // The direction comes from PrefsUtil at call time; true means ascending.
        return myPlantRepository.sortMyPlantsOnHarvestDate(myPlants, prefsUtil.isMyPlantSortOrderAscending());
    }

    /**
     * Only ever sets needsWater to true. A past alert from getPastAlert with argument 5 since the
     * last watering wins; otherwise a repeating first alert counts. Example: dayInterval 3 and
     * last watered 4 days ago gives 4 > 3, so the plant needs water; exactly 3 days does not.
     */
    private MyPlant setNeedsWater(MyPlant myPlant) {
        Alert alert = alertRepository.getPastAlert(myPlant, 5, myPlant.getLastWatered());
        if (alert != null) {
            myPlant.setNeedsWater(true);
        } else {
            Alert alertRequest = alertRepository.getFirstAlert(myPlant, 5);
            if (alertRequest != null && alertRequest.isRepeat()) {
                int daysInterval = alertRequest.getDayInterval();
                // Elapsed time since the last watering, converted to days and cast to int before
                // the comparison.
                int days = (int) Converter.convertMillisToDays(System.currentTimeMillis() - myPlant.getLastWatered());
                if (days > daysInterval) {
                    myPlant.setNeedsWater(true);
                }
            }
        }
        return myPlant;
    }

    private Observable<List<MyPlant>> loadMyPlantsFromRepository() {
        // The callable yields a boolean; true loads only the plants of the selected garden, false
        // loads all plants. The callable emits once, so switchMap follows a single inner stream.
        return Observable.fromCallable(new PrefsUtilCallable(prefsUtil, 0)).switchMap(plantBedListView -> {
            if (plantBedListView)
                return myPlantRepository.getMyPlantsForGarden(prefsUtil.getSelectedGarden());
            else return myPlantRepository.getMyPlants();
        });
    }

    private void refreshSortOptions() {
        // No subscribeOn is set, so this runs synchronously on the calling thread, which must be
        // the main thread because of setValue.
        disposable.add(Observable.fromArray(new SortOption(SORT_NAME, getApplication().getString(R.string.name)),
                        new SortOption(SORT_START_DATE, getApplication().getString(R.string.start_date)),
                        new SortOption(SORT_LAST_PLANTED, getApplication().getString(R.string.last_planted)),
                        new SortOption(SORT_HARVEST_DATE, getApplication().getString(R.string.harvest_date)))
                .map(sortOption -> {
                    // The order is 0 for fields that are not selected; the selected field gets 1
                    // when ascending and 2 when descending.
                    int order = 0;
                    if (prefsUtil.getMyPlantSortOrder() == sortOption.getSortId())
                        order = prefsUtil.isMyPlantSortOrderAscending() ? 1 : 2;
                    sortOption.setOrder(order);
                    return sortOption;
                })
                .toList()
                .subscribe(sortOptions::setValue));
    }


}
