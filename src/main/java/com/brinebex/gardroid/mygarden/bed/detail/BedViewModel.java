/*
 * ViewModel for one bed's detail screen. A BedRequest passed to doBedRequest feeds the bed
 * LiveData, which switches to the repository's data for that bed id, and also starts an Rx load of
 * the bed's plants in the sort order stored in PrefsUtil. Results reach the UI through LiveData
 * holding Resource states or one-shot Event values. The bed field holds the id and name from the
 * last accepted request and is shared by the refresh and sort calls. Every Rx subscription goes
 * into one CompositeDisposable, which is cleared in onCleared.
 */
package com.brinebex.gardroid.mygarden.bed.detail;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.SortOption;
import com.brinebex.gardroid.mygarden.bed.BedRepository;
import com.brinebex.gardroid.mygarden.plant.MyPlantRepository;
import com.brinebex.gardroid.plant.PlantRepository;
import com.brinebex.gardroid.utils.AbsentLiveData;
import com.brinebex.gardroid.utils.Constants;
import com.brinebex.gardroid.utils.Gardener;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.Recovery;
import com.brinebex.gardroid.viewmodel.Event;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class BedViewModel extends AndroidViewModel {
    private final MyPlantRepository myPlantRepository;
    private final BedRepository bedRepository;
    private final PlantRepository plantRepository;

    private final Recovery recovery;
    private final Gardener gardener;
    private final PrefsUtil prefsUtil;

    // Input
    private final MutableLiveData<BedRequest> bedRequest;

    // Output
    private final LiveData<Resource<Bed>> bedData;
    /**
     * Holds loading, success or error states of the bed's plant list; waterMyPlants reads its
     * current data.
     */
    private MutableLiveData<Resource<List<MyPlant>>> myPlantsData;
    private MutableLiveData<Event<String>> message;
    private final MutableLiveData<Event<Plant>> plantData;
    private final MutableLiveData<List<SortOption>> sortOptions;

    /**
     * Collects every Rx subscription so onCleared can cancel them together.
     */
    private final CompositeDisposable disposable;

    /**
     * Only the most recent deletion is kept, so a second deleteMyPlant overwrites it before
     * recoverMyPlant can restore the first.
     */
    private MyPlant deletedMyPlant;
    /**
     * Minimal Bed carrying only id and name, rebuilt from each accepted request; it is null until
     * doBedRequest has run.
     */
    private Bed bed;

    @Inject
    public BedViewModel(Application application,
                 MyPlantRepository myPlantRepository,
                 Recovery recovery,
                 Gardener gardener,
                 PrefsUtil prefsUtil, BedRepository bedRepository, PlantRepository plantRepository) {
        super(application);
        this.myPlantRepository = myPlantRepository;
        this.bedRepository = bedRepository;
        this.plantRepository = plantRepository;

        this.gardener = gardener;
        this.prefsUtil = prefsUtil;
        this.recovery = recovery;

        bedRequest = new MutableLiveData<>();
        myPlantsData = new MutableLiveData<>();
        message = new MutableLiveData<>();
        plantData = new MutableLiveData<>();
        sortOptions = new MutableLiveData<>();

        disposable = new CompositeDisposable();
        // Each new request value swaps in the repository's LiveData for that bed id and drops the
        // previous source, so bedData follows only the latest request.
        bedData = Transformations.switchMap(bedRequest, input -> createBedData(bedRepository, input));
    }

    public MyPlant createMyPlant(Plant plant, Bed bed) {
        return gardener.plant(plant, bed);
    }

    public void deleteBed(Bed bed) {
        bedRepository.deleteBed(bed);
    }

    public void deleteMyPlant(MyPlant myPlant) {
        deletedMyPlant = myPlant;
        myPlantRepository.deleteMyPlant(myPlant);
    }

    public void doBedRequest(BedRequest request) {
        // A request equal to the current one is ignored, so no reload happens; the first call
        // always passes because the value starts as null.
        if (bedRequest.getValue() != null && request.equals(bedRequest.getValue())) return;
        bedRequest.setValue(request);

        // Built here as well as in createBedData so the plant load can start at once with the
        // requested id and name.
        bed = new Bed();
        bed.setId(request.getBedId());
        bed.setName(request.getBedName());

        loadMyPlantsForBed(bed);
    }

    /**
     * Returns a complete, up-to-date bed data object
     */
    public LiveData<Resource<Bed>> getBed() {
        return bedData;
    }

    public MutableLiveData<Event<String>> getMessage() {
        return message;
    }

    public LiveData<Resource<List<MyPlant>>> getMyPlantsForBed() {
        return myPlantsData;
    }

    public MutableLiveData<Event<Plant>> getPlantData() {
        return plantData;
    }

    public LiveData<List<SortOption>> getSortOptions() {
        return sortOptions;
    }

    public void loadSortOptions() {
        // Builds the options only on the first call; later changes come through onSortOptionClick.
        if (sortOptions.getValue() == null) refreshSortOptions();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposable.clear();
    }

    public void onSortOptionClick(SortOption sortOption) {
        int currentOrder = prefsUtil.getMyPlantSortOrder();
        prefsUtil.applyMyPlantsSortOrder(sortOption.getSortId());
        // Clicking the active option flips its direction, and any other option starts descending.
        // Example: order 1 descending, click 1 gives ascending; click 1 again gives descending;
        // click 2 gives order 2 descending.
        prefsUtil.applyMyPlantsSortOrderAscending(currentOrder == sortOption.getSortId() && !prefsUtil.isMyPlantSortOrderAscending());
        // Plants reload with the new order, then the options are rebuilt so their order markers
        // match the preferences.
        refreshMyPlants();
        refreshSortOptions();
    }

    public void recoverMyPlant() {
        if (deletedMyPlant != null) recovery.recoverMyPlant(deletedMyPlant);
    }

    public void refreshBed() {
        // Reads the id from the last accepted request, so this needs doBedRequest to have run
        // first.
        bedRepository.loadBed(bed.getId());
    }

    public void refreshMyPlants() {
        loadMyPlantsForBed(bed);
    }

    public void showPlant(final MyPlant myPlant) {
        // The result arrives on the main thread as a one-shot Event; on failure the throwable is
        // dropped and a message chosen by plant type is shown instead.
        disposable.add(plantRepository.getPlant(myPlant.getParseObject(), myPlant.getPlantType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPlantLoaded, throwable -> showPlantError(myPlant, throwable)));
    }

    public void sortMyPlants(int sortId) {
        // Unlike onSortOptionClick, this keeps the stored direction and does not rebuild the sort
        // options.
        prefsUtil.applyMyPlantsSortOrder(sortId);
        loadMyPlantsForBed(bed);
    }

    public void updateMyPlant(MyPlant myPlant) {
        myPlantRepository.updateMyPlant(myPlant);
    }

    /**
     * Waters all plants in list
     */
    public void waterMyPlants() {
        // Does nothing until a plant list Resource has been published; it waters whatever data
        // that Resource holds.
        if (myPlantsData.getValue() != null) {
            disposable.add(gardener.waterPlants(myPlantsData.getValue().data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onPlantsWatered, throwable -> message.setValue(new Event<>(throwable.getMessage()))));
        }
    }

    private LiveData<Resource<Bed>> createBedData(BedRepository bedRepository, BedRequest request) {
        // A null request maps to AbsentLiveData.
        if (request == null) return AbsentLiveData.create();

        this.bed = new Bed();
        bed.setId(request.getBedId());
        bed.setName(request.getBedName());

        return bedRepository.getBedData(bed.getId());
    }

    /**
     * Returns a plant type specific error message
     */
    private String getErrorMessageForPlantType(int plantType) {
        // Unknown plant types fall back to the generic not-loaded message.
        switch (plantType) {
            case Constants.HERB_TYPE:
                return getApplication().getString(R.string.error_herb_not_found);
            case Constants.VEGETABLE_TYPE:
                return getApplication().getString(R.string.error_vegetable_not_found);
            case Constants.FRUIT_TYPE:
                return getApplication().getString(R.string.error_fruit_not_found);
            case Constants.FLOWER_TYPE:
                return getApplication().getString(R.string.error_flower_not_found);
            default:
                return getApplication().getString(R.string.error_plant_not_loaded);
        }
    }

    private void loadMyPlantsForBed(Bed bed) {
        // Sort id and direction are read from preferences at call time. doOnSubscribe publishes
        // the loading state first. The harvest sort may move work to the computation scheduler, so
        // results are moved back to the main thread before setValue.
        disposable.add(myPlantRepository.getMyPlantsForBed(bed, prefsUtil.getMyPlantSortOrder(), prefsUtil.isMyPlantSortOrderAscending())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::setMyPlantsLoading)
                .flatMap(this::loadSortedMyPlants)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMyPlantsLoaded, this::onMyPlantsError));
    }

    private ObservableSource<List<MyPlant>> loadSortedMyPlants(List<MyPlant> unsortedMyPlants) {
        // Sort order 3 is the harvest date, which is sorted separately
        if (prefsUtil.getMyPlantSortOrder() == 3) {
            // Harvest order is handed to the repository's own sort. Every other order returns the
            // list unchanged, since the sort settings were already passed to getMyPlantsForBed.
            return Observable.just(unsortedMyPlants)
                    .subscribeOn(Schedulers.computation())
                    .flatMap(this::sortMyPlantsByHarvest);
        } else
            return Observable.just(unsortedMyPlants);
    }

    private void onMyPlantsLoaded(List<MyPlant> myPlants) {
        // Called on the main thread because of the last observeOn, as setValue requires.
        myPlantsData.setValue(Resource.success(myPlants));
    }

    private void onMyPlantsError(Throwable throwable) {
        myPlantsData.setValue(Resource.error(throwable.getMessage(), null));
    }

    private void onPlantLoaded(Plant plant) {
        plantData.setValue(new Event<>(plant));
    }

    private void onPlantsWatered(List<MyPlant> wateredMyPlants) {
        // Reloads the list so the watered state shows, then posts the confirmation message.
        refreshMyPlants();
        message.setValue(new Event<>(getApplication().getString(R.string.watered_all)));
    }

    private void refreshSortOptions() {
        // Four fixed options with ids 0 to 3 are each marked with their current order and
        // collected into one list. With no scheduler set, this runs synchronously on the calling
        // thread.
        disposable.add(Observable.fromArray(
                new SortOption(0, getApplication().getString(R.string.name)),
                new SortOption(1, getApplication().getString(R.string.start_date)),
                new SortOption(2, getApplication().getString(R.string.last_planted)),
                new SortOption(3, getApplication().getString(R.string.harvest_date)))
                .map(this::refreshSortOption).toList()
                .subscribe(sortOptions::setValue));
    }

    // Order: 0 = not selected, 1 = ascending, 2 = descending
    private SortOption refreshSortOption(SortOption sortOption) {
        // Example: stored order 2 ascending gives option 2 the value 1 and options 0, 1 and 3 the
        // value 0.
        int order = (prefsUtil.getMyPlantSortOrder() == sortOption.getSortId()) ? (prefsUtil.isMyPlantSortOrderAscending() ? 1 : 2) : 0;
        sortOption.setOrder(order);
        return sortOption;
    }

    private void setMyPlantsLoading(Disposable disposable) {
        // Loading carries null data, so observers get no list until success or error arrives.
        myPlantsData.setValue(Resource.loading(null));
    }

    private void showPlantError(MyPlant myPlant, Throwable throwable) {
        // The throwable is not shown; the message depends only on the plant's type.
        message.setValue(new Event<>(getErrorMessageForPlantType(myPlant.getPlantType())));
    }

    private ObservableSource<List<MyPlant>> sortMyPlantsByHarvest(List<MyPlant> myPlants) {
        // Direction comes from the stored ascending flag, as in the database query.
        return myPlantRepository.sortMyPlantsOnHarvestDate(myPlants, prefsUtil.isMyPlantSortOrderAscending());
    }
}
