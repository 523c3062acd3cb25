/*
 * Fronts the stored-plant services for the UI layer, wrapping synchronous service calls in
 * deferred RxJava Observables and passing through the calls that already return Observables.
 * Deleting a plant loads its notes, alerts and tiles from their services, attaches them to the
 * plant and disables the alerts before the plant service deletes it. A separate callback path
 * through LocalService deletes and reloads plants, publishing the reload as a loading, success or
 * error Resource in a LiveData holder. updateMyPlants copies a catalogue plant's values onto every
 * stored plant that shares its key.
 */
package com.brinebex.gardroid.mygarden.plant;

import androidx.lifecycle.MutableLiveData;

import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Note;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Tile;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.APIObjectCallback;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.model.service.note.NoteService;
import com.brinebex.gardroid.model.service.tile.TileService;
import com.brinebex.gardroid.utils.Constants;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyPlantRepository {

    private final MyPlantService myPlantService;
    private final AlertService alertService;
    private final NoteService noteService;
    private final TileService tileService;

    private final LocalService localService;

    /**
     * Holds the latest loadMyPlants result: loading with no data while the request runs, then
     * success with the list or error with the exception message.
     */
    private final MutableLiveData<Resource<List<MyPlant>>> myPlantsData;

    @Inject
    public MyPlantRepository(LocalService localService, MyPlantService myPlantService,
                             AlertService alertService, NoteService noteService, TileService tileService) {
        this.localService = localService;
        this.myPlantService = myPlantService;
        this.alertService = alertService;
        this.noteService = noteService;
        this.tileService = tileService;

        myPlantsData = new MutableLiveData<>();
    }

    /**
     * The relations are attached before the service call so the plant service receives the plant
     * with its notes, alerts and tiles set; the returned plant is whatever that service returns.
     */
    private MyPlant deleteMyPlantFromDb(MyPlant myPlant) {
        List<Note> notes = noteService.getNotesForPlant(myPlant);
        List<Alert> alerts = alertService.getAlertsForPlant(myPlant);
        List<Tile> tiles = tileService.getTilesForMyPlant(myPlant);

        myPlant.setNotes(notes);
        myPlant.setAlerts(alerts);
        myPlant.setTiles(tiles);
        alertService.disableAlerts(alerts);

        return myPlantService.deleteMyPlant(myPlant);
    }

    private MyPlant getMyPlantFromService(long id) {
        return myPlantService.loadMyPlant(id);
    }

    private List<MyPlant> searchMyPlantsWithoutBedFromService(String query) {
        return myPlantService.searchMyPlantsWithoutBed(query);
    }

    /**
     * The loading state is posted first so observers see progress. LiveData.setValue must run on
     * the main thread, so this method and its callbacks are expected to run there.
     */
    private void loadMyPlants() {
        myPlantsData.setValue(Resource.loading(null));
        localService.retrieveMyPlants(new APIListCallback<MyPlant>() {
            @Override
            public void onSuccess(List<MyPlant> object) {
                myPlantsData.setValue(Resource.success(object));
            }

            @Override
            public void onError(Exception e) {
                myPlantsData.setValue(Resource.error(e.getMessage(), null));
            }
        });
    }

    /**
     * Deferred: nothing is read or deleted until subscription, and an exception from any service
     * call reaches the subscriber as onError.
     */
    public Observable<MyPlant> delete(MyPlant plant) {
        return Observable.fromCallable(() -> deleteMyPlantWithRelations(plant));
    }

    /**
     * After loading the relations and disabling the alerts, it hands the plant to
     * deleteMyPlantFromDb, which runs the same lookups and disabling again before the deletion
     * itself.
     */
    private MyPlant deleteMyPlantWithRelations(MyPlant plant) throws Exception {
        List<Note> notes = noteService.getNotesForPlant(plant);
        List<Alert> alerts = alertService.getAlertsForPlant(plant);
        List<Tile> tiles = tileService.getTilesForMyPlant(plant);

        plant.setNotes(notes);
        plant.setAlerts(alerts);
        plant.setTiles(tiles);
        alertService.disableAlerts(alerts);

        return deleteMyPlantFromDb(plant);
    }

    /**
     * On success the whole list is reloaded into myPlantsData rather than one entry being removed.
     */
    public void deleteMyPlant(MyPlant myPlant) {
        localService.deleteMyPlant(myPlant, new APIObjectCallback<MyPlant>() {
            @Override
            public void onSuccess(MyPlant plant) {
                loadMyPlants();
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    public Observable<List<MyPlant>> deleteMyPlants(final List<MyPlant> myPlants) {
        return Observable.fromCallable(() -> deleteMyPlantsFromDb(myPlants));
    }

    /**
     * Plants are deleted in list order, and each service result goes at the same index. An empty
     * list gives an empty result. An exception ends the loop, and plants deleted before it stay
     * deleted.
     */
    private List<MyPlant> deleteMyPlantsFromDb(List<MyPlant> myPlants) throws Exception {
        int size = myPlants.size();

        List<MyPlant> deleted = new ArrayList<>(myPlants.size());
        for (int i = 0; i < size; i++) {
            MyPlant myPlant = myPlants.get(i);
            deleted.add(deleteMyPlantFromDb(myPlant));
        }

        return deleted;
    }

    public Observable<List<MyPlant>> getArchivedMyPlants() {
        return myPlantService.loadArchivedPlants();
    }

    /**
     * If the service returns null, RxJava 3's fromCallable signals a NullPointerException instead
     * of emitting.
     */
    public Observable<MyPlant> getMyPlant(long id) {
        return Observable.fromCallable(() -> getMyPlantFromService(id));
    }

    /**
     * The service's Observable is returned unchanged, as in the other load, sort and water
     * methods.
     */
    public Observable<List<MyPlant>> getMyPlants() {
        return myPlantService.loadMyPlants();
    }

    public Observable<List<MyPlant>> getMyPlantsForBed(Bed bed, int sortType, boolean loadAll) {
        return myPlantService.loadMyPlantsForBed(bed, sortType, loadAll);
    }

    public Observable<List<MyPlant>> getMyPlantsForGarden(long gardenId) {
        return myPlantService.loadMyPlantsForGarden(gardenId);
    }

    /**
     * This service call is synchronous, so it is wrapped to run only on subscription.
     */
    public Observable<List<MyPlant>> getMyPlantsWithoutBed() {
        return Observable.fromCallable(myPlantService::getMyPlantsWithoutBed);
    }

    public Observable<List<MyPlant>> searchMyPlantsForBed(String query, Bed bed) {
        return Observable.fromCallable(() -> myPlantService.searchMyPlantsForBedBed(query, bed));
    }

    public Observable<List<MyPlant>> searchMyPlantsWithoutBed(String query) {
        return Observable.fromCallable(() -> searchMyPlantsWithoutBedFromService(query));
    }

    public Observable<List<MyPlant>> sortMyPlantsOnHarvestDate(List<MyPlant> myPlants, boolean ascending) {
        return myPlantService.sortMyPlantsOnHarvestDate(myPlants, ascending);
    }

    public void updateMyPlant(MyPlant myPlant) {
        localService.updateMyPlant(myPlant);
    }

    /**
     * This method runs eagerly when called, not on subscription. Every stored plant with the
     * catalogue plant's key is updated before the method returns, and the returned Observable only
     * re-emits the same plant.
     */
    public Observable<Plant> updateMyPlants(Plant plant) {

        List<MyPlant> myPlants = myPlantService.getMyPlantsWithPlantKey(plant.getKey());
        int size = myPlants.size();
        for (int i = 0; i < size; i++) {
            MyPlant myPlant = myPlants.get(i);

            myPlant.setLanguage(Constants.getCurrentLanguage());
            myPlant.setWater(plant.getWater());
            myPlant.setDays(plant.getDay());

            // Only Vegetable and CustomPlant supply a transplant value. For other plant types, the
            // stored plants keep their existing transplant setting.
            if (plant instanceof Vegetable) {
                myPlant.setTransplant(((Vegetable) plant).getTransplant());
            }
            if (plant instanceof CustomPlant) {
                myPlant.setTransplant(((CustomPlant) plant).getTransplant());
            }
            // The Observable that this returns is not subscribed here.
            myPlantService.updateMyPlant(myPlant);
        }

        return Observable.just(plant);
    }

    public Observable<List<MyPlant>> waterMyPlants(List<MyPlant> myPlants) {
        return myPlantService.waterMyPlants(myPlants);
    }
}
