/*
 * Gives the app one local store for its garden: my plants, notes, custom plants with their
 * companion and foe links, and the alerts tied to them. It works by delegating to injected data
 * sources, the remote APIService, Firebase Storage and the alert services. Simple writes and a few
 * reads call a data source directly on the caller's thread. Most reads and multi-step jobs are
 * static AsyncTask subclasses that query in doInBackground and report to a callback in
 * onPostExecute. Those tasks hold no service field and fetch the live instance from the static
 * serviceReference, so an instance must be constructed before any task runs; once that instance
 * has been collected, loaders report null, an empty list or an error instead of data.
 */
package com.brinebex.gardroid.model.service;

import android.net.Uri;
import android.os.AsyncTask;

import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.model.database.CompanionDataSource;
import com.brinebex.gardroid.model.database.CustomPlantDataSource;
import com.brinebex.gardroid.model.database.CustomPlantLocalDataSource;
import com.brinebex.gardroid.model.database.FoeDataSource;
import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.model.database.NoteDataSource;
import com.brinebex.gardroid.model.database.TileDataSource;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.Companion;
import com.brinebex.gardroid.model.pojo.CustomCompanion;
import com.brinebex.gardroid.model.pojo.CustomFoe;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.CustomPlantLocal;
import com.brinebex.gardroid.model.pojo.Flower;
import com.brinebex.gardroid.model.pojo.Fruit;
import com.brinebex.gardroid.model.pojo.Herb;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Note;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Tile;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.utils.Constants;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.alert.AlertManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

/**
 * Injected fields are left package-visible, and the nested static tasks read them directly through
 * the instance they obtain from serviceReference, so no task keeps data source references of its
 * own.
 */
public class LocalDatastoreService implements LocalService {

    /**
     * Points at the most recently constructed service, and each construction replaces it. Being
     * weak, it does not keep the service alive for pending tasks, which is why every task checks
     * get() for null. It stays null until the first constructor call, and calling get() on it
     * before then would throw.
     */
    private static WeakReference<LocalDatastoreService> serviceReference;

    @Inject
    APIService apiService;
    @Inject
    MyPlantDatasource myPlantDatasource;
    @Inject
    AlertService alertService;
    @Inject
    AlertDataSource alertDataSource;
    @Inject
    NoteDataSource noteDataSource;
    @Inject
    TileDataSource tileDataSource;
    @Inject
    CustomPlantDataSource customPlantDataSource;
    @Inject
    CustomPlantLocalDataSource customPlantLocalDataSource;
    @Inject
    CompanionDataSource companionDataSource;
    @Inject
    FoeDataSource foeDataSource;
    @Inject
    AlertManager alertManager;
    @Inject
    PrefsUtil prefsUtil;


    public LocalDatastoreService() {
        // Injection happens before the reference is published, so a task that picks up the
        // instance never sees unset data sources.
        Injector.component().inject(this);
        serviceReference = new WeakReference<>(this);
    }

    /**
     * Returns the raw shared reference, which is null until an instance exists; callers must cast
     * what get() returns.
     */
    public static WeakReference getServiceReference() {
        return serviceReference;
    }

    //region MyPlants

    @Override
    public long plantMyPlant(MyPlant myPlant) {
        // Runs the insert on the calling thread and hands back the long that the data source
        // returns for the new row.
        return myPlantDatasource.insert(myPlant);
    }

    @Override
    public void retrieveMyPlant(long myPlantId, APIObjectCallback<MyPlant> callback) {
        // The id goes in as a string because the task is typed on String and looks the plant up
        // with objectIds[0]. The callback then fires from onPostExecute with either the plant or a
        // not-found error.
        new LoadMyPlantTask(callback).execute(Long.toString(myPlantId));
    }

    @Override
    public void retrieveMyPlantsWithPlantId(String plantId, APIListCallback<MyPlant> callback) {
        // The task reads only its first argument, so one plant id is looked up per call.
        new LoadMyPlantsTaskWithId(callback).execute(plantId);
    }

    @Override
    public void retrieveMyPlantsWithoutBed(APIListCallback<MyPlant> callback) {
        // Selecting plants without a bed is left to the data source; this only moves the query off
        // the caller's thread.
        new LoadMyPlantsWithoutBedTask(callback).execute();
    }


    @Override
    public void retrieveMyPlants(APIListCallback<MyPlant> callback) {
        new LoadMyPlantsTask(callback).execute();
    }

    /**
     * Adds the two table counts after casting each to int, e.g. 3 my plants and 2 custom plants
     * give 5. Both count queries run on the caller's thread.
     */
    @Override
    public int countLocalPlants() {
        return (int) myPlantDatasource.getAmountOfMyPlants() + (int) customPlantDataSource.getAmountOfCustomPlants();
    }

    @Override
    public void checkMyPlantImages() {
        // Starts the image backfill; once its loop has dispatched all requests it launches
        // CheckJpgThumbs, so one call runs both passes.
        new LocalDatastoreService.CheckMyPlantImages().execute();
    }

    @Override
    public void waterMyPlants(List<MyPlant> myPlants, APIDoneCallback callback) {
        // Each plant is saved as an updated copy carrying the current time as last watered, and
        // its repeating alerts are rescheduled before the callback's onComplete runs.
        new WaterMyPlantsTask(myPlants, callback).execute();
    }

    @Override
    public void deleteMyPlant(MyPlant myPlant, APIObjectCallback<MyPlant> callback) {
        // The plant object is passed whole; the task fills in its notes, alerts and tiles before
        // deleting it.
        new DeleteMyPlantTask(callback).execute(myPlant);
    }

    @Override
    public void updatePlantInfo() {
        // Loads every my plant first so the update task gets the full list; the alert flag is set
        // only on the paths below.
        retrieveMyPlants(new APIListCallback<MyPlant>() {
            @Override
            public void onSuccess(List<MyPlant> myPlants) {
                // An empty list, or one whose first entry is null, skips the update task and marks
                // the alert step as done at once, since there is nothing to attach alerts to. With
                // 0 plants the flag is set here; with 3 plants it is set when UpdateMyPlantsTask
                // finishes.
                if (myPlants.size() > 0 && myPlants.get(0) != null) {
                    new LocalDatastoreService.UpdateMyPlantsTask(myPlants).execute();
                } else {
                    prefsUtil.applyUpdatedMyPlantsWithAlerts(true);
                }
            }

            // A load failure is only logged to Crashlytics, so the alert flag stays unset and a
            // later call still finds it unset.
            @Override
            public void onError(Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        });
    }

    //endregion

    //region Notes

    @Override
    public void retrieveNote(long noteId, APIObjectCallback<Note> callback) {
        new LoadNoteTask(callback).execute(Long.toString(noteId));
    }

    @Override
    public void retrieveNotes(MyPlant myPlant, APIListCallback<Note> callback) {
        // The whole MyPlant is passed so the data source can select its notes. A non-null result,
        // even an empty one, reaches onSuccess, while a collected service gives onError.
        new LoadNotesTask(callback).execute(myPlant);
    }

    @Override
    public void updateNote(Note note) {
        // Note writes run synchronously on the caller's thread, unlike the note loaders above.
        noteDataSource.update(note);
    }

    @Override
    public void saveNote(Note note) {
        noteDataSource.insert(note);
    }

    @Override
    public void deleteNote(Note note) {
        noteDataSource.delete(note);
    }

    //endregion

    //region CustomPlants

    @Override
    public void retrieveCustomPlant(long customPlantId, APIObjectCallback<CustomPlant> callback) {
        // The id is converted to a decimal string for the task; UpdateMyPlantsTask reaches this
        // method with an id it parsed from a string.
        new LoadCustomPlantTask(callback).execute(Long.toString(customPlantId));
    }

    @Override
    public void retrieveCustomPlants(APIListCallback<CustomPlant> callback) {
        new LoadCustomPlantsTask(callback).execute();
    }

    @Override
    public void saveCustomPlant(CustomPlant customPlant) {
        // Saving goes through a task because it may insert or update two rows and then rebuilds
        // every companion and foe link.
        new SaveCustomPlant().execute(customPlant);
    }

    @Override
    public List<CustomPlant> retrieveCustomPlants() {
        // Synchronous twin of the callback version: the query runs on the caller's thread and its
        // list is returned as is.
        return customPlantDataSource.getAllCustomPlants();
    }

    @Override
    public void updateCustomPlant(CustomPlant customPlant) {
        // Updates only the plant row, synchronously; the local part and the companion and foe
        // links are left untouched, unlike saveCustomPlant.
        customPlantDataSource.update(customPlant);
    }

    @Override
    public void deleteCustomPlant(CustomPlant myPlant) {
        customPlantDataSource.delete(myPlant);
    }

    @Override
    public void updateMyPlant(MyPlant myPlant) {
        // Writes the given object as is; WaterMyPlantsTask and the catalog update path build or
        // change the object before calling this.
        myPlantDatasource.update(myPlant);
    }

    //region AsyncTasks

    public static class WaterMyPlantsTask extends AsyncTask<Void, Void, List<MyPlant>> {

        /**
         * Read only inside doInBackground; a null list makes the task do nothing but still signal
         * completion.
         */
        private final List<MyPlant> myPlants;
        private final APIDoneCallback callback;

        public WaterMyPlantsTask(List<MyPlant> myPlants, APIDoneCallback callback) {
            this.myPlants = myPlants;
            this.callback = callback;
        }

        @Override
        public List<MyPlant> doInBackground(Void... voids) {
            LocalDatastoreService localDatastoreService = serviceReference.get();

            // Either missing input ends the work early, yet onPostExecute still calls onComplete,
            // so the caller cannot tell a skipped run from a finished one.
            if (localDatastoreService == null || myPlants == null) return null;


            MyPlant myPlant;
            int myPlantCount = myPlants.size();

            for (int i = 0; i < myPlantCount; i++) {
                myPlant = myPlants.get(i);
                // The update is made on a copy built by MyPlant's copy constructor, with a fresh
                // timestamp taken per plant, so plants in one batch may differ by a few
                // milliseconds. The objects in the caller's list are not given the new time here.
                MyPlant updateMyPlant = new MyPlant(myPlant);
                updateMyPlant.setLastWatered(System.currentTimeMillis());
                localDatastoreService.updateMyPlant(updateMyPlant);

                // Reschedule the active repeating alerts of type 5 for this plant
                List<Alert> alerts = localDatastoreService.alertDataSource.getAllAlertsForType(Long.toString(myPlant.getId()), Integer.toString(5));
                // Alerts are fetched by plant id and type, both as strings. Only entries that both
                // repeat and are active get a next occurrence computed and scheduled, so one-off
                // or inactive alerts of this type keep their current state.
                int alertCount = alerts.size();

                for (int i1 = 0; i1 < alertCount; i1++) {
                    Alert alert = alerts.get(i1);
                    if (alert.isRepeat() && alert.isActive())
                        localDatastoreService.alertManager.setNextAlertAndSchedule(alert);
                }

            }

            return null;
        }

        @Override
        public void onPostExecute(List<MyPlant> myPlants) {
            super.onPostExecute(myPlants);
            // Runs on the main thread even when the background work was skipped.
            callback.onComplete();
        }
    }

    /**
     * Produces one sorted list holding both the remote catalog plants and the locally stored
     * custom plants, and always answers through onSuccess.
     */
    public static class LoadAllPlants extends AsyncTask<String, Void, List<Plant>> {

        private final APIListCallback<Plant> callback;
        /**
         * Shared with the remote callback below, which appends into the same list that the custom
         * plants are added to.
         */
        private final List<Plant> plants = new ArrayList<>();
        private final CountDownLatch countDownLatch = new CountDownLatch(2);

        public LoadAllPlants(APIListCallback<Plant> myCallback) {
            callback = myCallback;
        }

        @Override
        public List<Plant> doInBackground(String... strings) {
            LocalDatastoreService localDatastoreService = (LocalDatastoreService) serviceReference.get();

            if (localDatastoreService != null) {

                // On success the remote plants are appended to plants; on error nothing is added
                // and the local plants are still returned.
                localDatastoreService.apiService.retrievePlants(new APIListCallback<Plant>() {
                    @Override
                    public void onSuccess(List<Plant> plantList) {
                        plants.addAll(plantList);
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onError(Exception e) {
                        countDownLatch.countDown();
                    }
                });

                List<CustomPlant> customPlants = localDatastoreService.customPlantDataSource.getAllCustomPlants();

                // When prefsUtil.isSuitableMyGarden() is true, custom plants are passed through
                // FirebaseService.filterPlants with the same prefs before they join the list.
                if (localDatastoreService.prefsUtil.isSuitableMyGarden()) {
                    FirebaseService.filterPlants(customPlants, localDatastoreService.prefsUtil);
                }

                plants.addAll(customPlants);

                // Sorting uses Plant's natural ordering, so catalog and custom entries come back
                // interleaved by that order rather than grouped by source.
                Collections.sort(plants);
            }
            // A collected service yields the still-empty list, which onPostExecute passes to
            // onSuccess instead of reporting an error.
            return plants;
        }

        @Override
        public void onPostExecute(List<Plant> plants) {
            super.onPostExecute(plants);
            callback.onSuccess(plants);
        }
    }

    public static class LoadAllCompanions extends AsyncTask<Void, Void, List<CustomCompanion>> {

        private final APIListCallback<CustomCompanion> callback;

        public LoadAllCompanions(APIListCallback<CustomCompanion> myCallback) {
            callback = myCallback;
        }

        @Override
        public List<CustomCompanion> doInBackground(Void... voids) {
            LocalDatastoreService localDatastoreService = (LocalDatastoreService) serviceReference.get();

            if (localDatastoreService != null) {
                return localDatastoreService.companionDataSource.getAllCompanions();
            }
            // Unlike the my plant loaders, a missing service is not turned into onError; onSuccess
            // receives null here.
            return null;
        }

        @Override
        public void onPostExecute(List<CustomCompanion> companions) {
            super.onPostExecute(companions);
            callback.onSuccess(companions);
        }
    }

    public static class LoadAllFoes extends AsyncTask<Void, Void, List<CustomFoe>> {

        private final APIListCallback<CustomFoe> callback;

        public LoadAllFoes(APIListCallback<CustomFoe> myCallback) {
            callback = myCallback;
        }

        @Override
        public List<CustomFoe> doInBackground(Void... voids) {
            LocalDatastoreService localDatastoreService = (LocalDatastoreService) serviceReference.get();

            if (localDatastoreService != null) {
                return localDatastoreService.foeDataSource.getAllFoes();
            }
            // As with companions, callers must cope with a null list arriving through onSuccess.
            return null;
        }

        @Override
        public void onPostExecute(List<CustomFoe> companions) {
            super.onPostExecute(companions);
            callback.onSuccess(companions);
        }
    }

    public static class LoadMyPlantTask extends AsyncTask<String, Void, MyPlant> {

        private final APIObjectCallback<MyPlant> callback;

        public LoadMyPlantTask(APIObjectCallback<MyPlant> callback) {
            this.callback = callback;
        }

        @Override
        public MyPlant doInBackground(String... objectIds) {
            LocalDatastoreService localDatastoreService = (LocalDatastoreService) serviceReference.get();

            if (localDatastoreService != null) {
                // Only objectIds[0] is read. A null from the data source and a collected service
                // both end up as the same not-found error.
                return localDatastoreService.myPlantDatasource.getMyPlant(objectIds[0]);
            }
            return null;
        }

        @Override
        public void onPostExecute(MyPlant myPlant) {
            super.onPostExecute(myPlant);

            if (myPlant != null) {
                callback.onSuccess(myPlant);
            } else {
                callback.onError(new Exception("My plant not found"));
            }
        }

    }

    public static class LoadMyPlantsTask extends AsyncTask<Void, Void, List<MyPlant>> {

        private final APIListCallback<MyPlant> callback;

        public LoadMyPlantsTask(APIListCallback<MyPlant> callback) {
            this.callback = callback;
        }

        @Override
        public List<MyPlant> doInBackground(Void... voids) {
            LocalDatastoreService localDatastoreService = (LocalDatastoreService) serviceReference.get();

            if (localDatastoreService != null) {
                return localDatastoreService.myPlantDatasource.getAllMyPlants();
            }

            return null;
        }

        @Override
        public void onPostExecute(List<MyPlant> myPlants) {
            super.onPostExecute(myPlants);

            // A non-null list, even an empty one, goes to onSuccess; null becomes onError.
            if (myPlants != null) {
                callback.onSuccess(myPlants);
            } else {
                callback.onError(new Exception("My plants not found"));
            }
        }
    }

    public static class LoadMyPlantsTaskWithId extends AsyncTask<String, Void, List<MyPlant>> {

        private final APIListCallback<MyPlant> callback;

        public LoadMyPlantsTaskWithId(APIListCallback<MyPlant> callback) {
            this.callback = callback;
        }

        @Override
        public List<MyPlant> doInBackground(String... plantIds) {
            LocalDatastoreService localDatastoreService = (LocalDatastoreService) serviceReference.get();

            if (localDatastoreService != null) {
                // Passes plantIds[0] to getAllMyPlantsWithPlantId; any further arguments are
                // ignored.
                return localDatastoreService.myPlantDatasource.getAllMyPlantsWithPlantId(plantIds[0]);
            }

            return null;
        }

        @Override
        public void onPostExecute(List<MyPlant> myPlants) {
            super.onPostExecute(myPlants);

            if (myPlants != null) {
                callback.onSuccess(myPlants);
            } else {
                callback.onError(new Exception("My plants not found"));
            }
        }
    }

    public static class LoadMyPlantsWithoutBedTask extends AsyncTask<Void, Void, List<MyPlant>> {

        private final APIListCallback<MyPlant> callback;

        public LoadMyPlantsWithoutBedTask(APIListCallback<MyPlant> callback) {
            this.callback = callback;
        }

        @Override
        public List<MyPlant> doInBackground(Void... voids) {
            LocalDatastoreService localDatastoreService = (LocalDatastoreService) serviceReference.get();

            if (localDatastoreService != null) {
                return localDatastoreService.myPlantDatasource.getMyPlantsWithoutBed();
            }

            return null;
        }

        @Override
        public void onPostExecute(List<MyPlant> myPlants) {
            super.onPostExecute(myPlants);

            if (myPlants != null) {
                callback.onSuccess(myPlants);
            } else {
                callback.onError(new Exception("My plants not found"));
            }
        }
    }

    public static class DeleteMyPlantTask extends AsyncTask<MyPlant, Void, MyPlant> {

        private final APIObjectCallback<MyPlant> callback;

        public DeleteMyPlantTask(APIObjectCallback<MyPlant> callback) {
            this.callback = callback;
        }

        @Override
        public MyPlant doInBackground(MyPlant... myPlants) {
            LocalDatastoreService localDatastoreService = (LocalDatastoreService) serviceReference.get();

            // A collected service returns null here, which onPostExecute reports as a failed
            // delete.
            if (localDatastoreService == null) return null;

            MyPlant myPlant = myPlants[0];
            String myPlantId = Long.toString(myPlant.getId());

            // Notes, alerts and tiles are gathered before the delete and attached to the plant, so
            // the callback receives the removed plant together with the records that belonged to
            // it.
            List<Note> notes = localDatastoreService.noteDataSource.getAllNotesForMyPlant(myPlant);
            List<Alert> alerts = localDatastoreService.alertDataSource.getAlerts(myPlantId);
            List<Tile> tiles = localDatastoreService.tileDataSource.getTilesForMyPlant(myPlant);

            myPlant.setNotes(notes);
            myPlant.setAlerts(alerts);
            myPlant.setTiles(tiles);

            // The alerts just read are disabled through alertService before the plant row is
            // removed.
            localDatastoreService.alertService.disableAlerts(alerts);
            localDatastoreService.myPlantDatasource.delete(myPlant);

            return myPlant;
        }

        @Override
        public void onPostExecute(MyPlant myPlant) {
            super.onPostExecute(myPlant);

            // A null callback is allowed here, unlike the loaders, so a delete can be fired
            // without listening for the result.
            if (callback != null) {
                if (myPlant != null) {
                    callback.onSuccess(myPlant);
                } else {
                    callback.onError(new Exception("Plant could not be deleted"));
                }
            }
        }
    }

    public static class LoadNotesTask extends AsyncTask<MyPlant, Void, List<Note>> {

        private final APIListCallback<Note> callback;

        public LoadNotesTask(APIListCallback<Note> callback) {
            this.callback = callback;
        }

        @Override
        public List<Note> doInBackground(MyPlant... myPlants) {
            LocalDatastoreService localDatastoreService = (LocalDatastoreService) serviceReference.get();

            if (localDatastoreService != null) {
                return localDatastoreService.noteDataSource.getAllNotesForMyPlant(myPlants[0]);
            }

            return null;
        }

        @Override
        public void onPostExecute(List<Note> notes) {
            super.onPostExecute(notes);

            if (notes != null) {
                callback.onSuccess(notes);
            } else {
                callback.onError(new Exception("Notes not found"));
            }
        }
    }

    public static class LoadNoteTask extends AsyncTask<String, Void, Note> {

        private final APIObjectCallback<Note> callback;

        public LoadNoteTask(APIObjectCallback<Note> callback) {
            this.callback = callback;
        }

        @Override
        public Note doInBackground(String... noteIds) {
            LocalDatastoreService localDatastoreService = (LocalDatastoreService) serviceReference.get();

            if (localDatastoreService != null) {
                return localDatastoreService.noteDataSource.getNote(noteIds[0]);
            }

            return null;
        }

        @Override
        public void onPostExecute(Note note) {
            super.onPostExecute(note);

            if (note != null) {
                callback.onSuccess(note);
            } else {
                callback.onError(new Exception("Note not found"));
            }
        }
    }

    public static class LoadCustomPlantsTask extends AsyncTask<Void, Void, List<CustomPlant>> {

        private final APIListCallback<CustomPlant> callback;

        public LoadCustomPlantsTask(APIListCallback<CustomPlant> callback) {
            this.callback = callback;
        }

        @Override
        public List<CustomPlant> doInBackground(Void... voids) {
            LocalDatastoreService localDatastoreService = (LocalDatastoreService) serviceReference.get();

            if (localDatastoreService != null) {
                return localDatastoreService.customPlantDataSource.getAllCustomPlants();
            }

            return null;
        }

        @Override
        public void onPostExecute(List<CustomPlant> customPlants) {
            super.onPostExecute(customPlants);

            if (customPlants != null) {
                callback.onSuccess(customPlants);
            } else {
                callback.onError(new Exception("CustomPlants not found"));
            }
        }
    }

    public static class LoadCustomPlantTask extends AsyncTask<String, Void, CustomPlant> {

        private final APIObjectCallback<CustomPlant> callback;

        public LoadCustomPlantTask(APIObjectCallback<CustomPlant> callback) {
            this.callback = callback;
        }

        @Override
        public CustomPlant doInBackground(String... customPlantIds) {
            LocalDatastoreService localDatastoreService = (LocalDatastoreService) serviceReference.get();

            if (localDatastoreService != null) {
                // customPlantIds[0] is the decimal string form of the id given to
                // retrieveCustomPlant.
                return localDatastoreService.customPlantDataSource.getCustomPlant(customPlantIds[0]);
            }

            return null;
        }

        @Override
        public void onPostExecute(CustomPlant customPlant) {
            super.onPostExecute(customPlant);

            if (customPlant != null) {
                callback.onSuccess(customPlant);
            } else {
                callback.onError(new Exception("CustomPlant not found"));
            }
        }
    }

    public static class UpdateMyPlantsTask extends AsyncTask<Void, Void, Void> {

        /**
         * Each entry is dereferenced in the loop, so the list must not contain null.
         */
        private final List<MyPlant> plants;

        public UpdateMyPlantsTask(List<MyPlant> myPlants) {
            plants = myPlants;
        }

        @Override
        public Void doInBackground(Void... voids) {
            LocalDatastoreService localDatastoreService = (LocalDatastoreService) serviceReference.get();

            if (localDatastoreService == null) return null;

            // For each plant that has a catalog reference, the matching catalog entry is fetched
            // by plant type. When it arrives, its water and transplant values are copied onto the
            // plant and saved. Plant types with no case are skipped.
            for (MyPlant plant : plants) {
                if (plant.getParseObject() != null) {
                    switch (plant.getPlantType()) {
                        case Constants.VEGETABLE_TYPE:
                            // The anonymous callbacks capture the loop's plant, so each response
                            // updates the plant it was requested for even if it arrives after the
                            // loop has moved on.
                            localDatastoreService.apiService.retrieveVegetable(plant.getParseObject(), new APIObjectCallback<Vegetable>() {
                                @Override
                                public void onSuccess(Vegetable vegetable) {
                                    localDatastoreService.updateMyPlant(plant, vegetable);
                                }

                                @Override
                                public void onError(Exception e) {
                                    // A failed fetch is only logged; the plant keeps its old
                                    // values and the loop continues.
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                }
                            });
                            break;
                        case Constants.HERB_TYPE:
                            localDatastoreService.apiService.retrieveHerb(plant.getParseObject(), new APIObjectCallback<Herb>() {
                                @Override
                                public void onSuccess(Herb herb) {
                                    localDatastoreService.updateMyPlant(plant, herb);
                                }

                                @Override
                                public void onError(Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                }
                            });
                            break;
                        case Constants.FRUIT_TYPE:
                            localDatastoreService.apiService.retrieveFruit(plant.getParseObject(), new APIObjectCallback<Fruit>() {
                                @Override
                                public void onSuccess(Fruit fruit) {
                                    localDatastoreService.updateMyPlant(plant, fruit);
                                }

                                @Override
                                public void onError(Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                }
                            });
                            break;
                        case Constants.FLOWER_TYPE:
                            localDatastoreService.apiService.retrieveFlower(plant.getParseObject(), new APIObjectCallback<Flower>() {
                                @Override
                                public void onSuccess(Flower flower) {
                                    localDatastoreService.updateMyPlant(plant, flower);
                                }

                                @Override
                                public void onError(Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                }
                            });
                            break;
                        case Constants.CUSTOM_PLANT_TYPE:
                            // For custom plants the reference holds the local row id as a decimal
                            // string, and Long.parseLong throws NumberFormatException out of
                            // doInBackground for anything else. The lookup itself starts another
                            // task, so this update lands later still.
                            localDatastoreService.retrieveCustomPlant(Long.parseLong(plant.getParseObject()), new APIObjectCallback<CustomPlant>() {
                                @Override
                                public void onSuccess(CustomPlant myCustomPlant) {
                                    localDatastoreService.updateMyPlant(plant, myCustomPlant);
                                }

                                @Override
                                public void onError(Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                }
                            });
                            break;
                    }
                }

                // Until the flag is set, every plant gets its alerts saved, including plants
                // without a catalog reference. Once the flag is set, this step is skipped on later
                // runs.
                if (!localDatastoreService.prefsUtil.hasUpdatedMyPlantsWithAlerts())
                    localDatastoreService.alertService.saveAlertsForPlant(plant);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void myPlant) {
            super.onPostExecute(myPlant);

            LocalDatastoreService localDatastoreService = (LocalDatastoreService) serviceReference.get();

            if (localDatastoreService != null) {
                // The flag is set once the loop has only dispatched the fetches, so it can be true
                // before the catalog updates have been saved. A collected service leaves it unset.
                localDatastoreService.prefsUtil.applyUpdatedMyPlantsWithAlerts(true);
            }
        }
    }

    public static class CheckMyPlantImages extends AsyncTask<Void, Void, Void> {

        /**
         * Root of the default Firebase Storage bucket, taken on the thread that creates the task;
         * image paths are built as children of it.
         */
        private final StorageReference storageReference;

        public CheckMyPlantImages() {
            storageReference = FirebaseStorage.getInstance().getReference();
        }

        @Override
        public Void doInBackground(Void... voids) {
            LocalDatastoreService localDatastoreService = (LocalDatastoreService) serviceReference.get();

            if (localDatastoreService == null) return null;

            // Only plants the data source reports as lacking images are visited, and only the four
            // catalog types are handled; custom plants fall through the switch unchanged.
            List<MyPlant> myPlants = localDatastoreService.myPlantDatasource.getMyPlantsWithoutImages();

            int myPlantCount = myPlants.size();

            for (int i = 0; i < myPlantCount; i++) {
                MyPlant myPlant = myPlants.get(i);

                switch (myPlant.getPlantType()) {
                    case Constants.VEGETABLE_TYPE:
                        localDatastoreService.apiService.retrieveVegetable(myPlant.getParseObject(), new APIObjectCallback<Vegetable>() {
                            @Override
                            public void onSuccess(Vegetable vegetable) {
                                loadImages(vegetable, myPlant, localDatastoreService);
                            }

                            // Fetch failures are ignored, and the plant is left as it was.
                            @Override
                            public void onError(Exception e) {

                            }
                        });
                        break;
                    case Constants.HERB_TYPE:
                        localDatastoreService.apiService.retrieveHerb(myPlant.getParseObject(), new APIObjectCallback<Herb>() {
                            @Override
                            public void onSuccess(Herb herb) {
                                loadImages(herb, myPlant, localDatastoreService);
                            }

                            @Override
                            public void onError(Exception e) {

                            }
                        });
                        break;
                    case Constants.FRUIT_TYPE:
                        localDatastoreService.apiService.retrieveFruit(myPlant.getParseObject(), new APIObjectCallback<Fruit>() {
                            @Override
                            public void onSuccess(Fruit fruit) {
                                loadImages(fruit, myPlant, localDatastoreService);
                            }

                            @Override
                            public void onError(Exception e) {

                            }
                        });
                        break;
                    case Constants.FLOWER_TYPE:
                        localDatastoreService.apiService.retrieveFlower(myPlant.getParseObject(), new APIObjectCallback<Flower>() {
                            @Override
                            public void onSuccess(Flower flower) {
                                loadImages(flower, myPlant, localDatastoreService);
                            }

                            @Override
                            public void onError(Exception e) {

                            }
                        });
                        break;
                }

            }
            return null;
        }

        /**
         * Derives storage paths from the catalog entry's class and name: a Vegetable named Tomato
         * gives images/vegetables/Tomato.jpg and thumbnails/vegetables/Tomato.png. Each field is
         * filled only while it is still null, and only when the download URL lookup succeeds. No
         * failure listener is attached, so a failed lookup leaves the field null.
         */
        private void loadImages(Plant plant, MyPlant myPlant, LocalDatastoreService localDatastoreService) {

            if (myPlant.getImage() == null) {
                StorageReference imageReference = storageReference.child("images/" + plant.getClass().getSimpleName().toLowerCase() + "s/" + plant.getName() + ".jpg");
                Task<Uri> uriTask = imageReference.getDownloadUrl();
                uriTask.addOnSuccessListener(uri -> {
                    myPlant.setImage(uri.toString());
                    // Both listeners change and save the same MyPlant object, so whichever
                    // finishes second writes a row that holds both new values.
                    localDatastoreService.myPlantDatasource.update(myPlant);
                });
            }

            if (myPlant.getThumbnail() == null) {
                StorageReference thumbReference = storageReference.child("thumbnails/" + plant.getClass().getSimpleName().toLowerCase() + "s/" + plant.getName() + ".png");
                Task<Uri> thumbTask = thumbReference.getDownloadUrl();
                thumbTask.addOnSuccessListener(uri -> {
                    myPlant.setThumbnail(uri.toString());
                    localDatastoreService.myPlantDatasource.update(myPlant);
                });
            }
        }

        @Override
        public void onPostExecute(Void myPlantWithoutImages) {
            super.onPostExecute(myPlantWithoutImages);
            // Starts the jpg thumbnail pass once this loop has queued its requests; the download
            // URL lookups above may still be pending at that point.
            new CheckJpgThumbs().execute();
        }

    }

    public static class CheckJpgThumbs extends AsyncTask<Void, Void, Void> {

        private final StorageReference storageReference;

        public CheckJpgThumbs() {
            storageReference = FirebaseStorage.getInstance().getReference();
        }

        @Override
        public Void doInBackground(Void... voids) {
            LocalDatastoreService localDatastoreService = (LocalDatastoreService) serviceReference.get();

            if (localDatastoreService == null) return null;

            // Selects the plants the data source reports as having jpg thumbnails. The same
            // four-type switch as in the image check maps each one to its catalog entry.
            List<MyPlant> myPlants = localDatastoreService.myPlantDatasource.getMyPlantsWithJpgThumb();

            int myPlantCount = myPlants.size();

            for (int i = 0; i < myPlantCount; i++) {
                MyPlant myPlant = myPlants.get(i);

                switch (myPlant.getPlantType()) {
                    case Constants.VEGETABLE_TYPE:
                        localDatastoreService.apiService.retrieveVegetable(myPlant.getParseObject(), new APIObjectCallback<Vegetable>() {
                            @Override
                            public void onSuccess(Vegetable vegetable) {
                                replaceThumb(vegetable, myPlant, localDatastoreService);
                            }

                            @Override
                            public void onError(Exception e) {

                            }
                        });
                        break;
                    case Constants.HERB_TYPE:
                        localDatastoreService.apiService.retrieveHerb(myPlant.getParseObject(), new APIObjectCallback<Herb>() {
                            @Override
                            public void onSuccess(Herb herb) {
                                replaceThumb(herb, myPlant, localDatastoreService);
                            }

                            @Override
                            public void onError(Exception e) {

                            }
                        });
                        break;
                    case Constants.FRUIT_TYPE:
                        localDatastoreService.apiService.retrieveFruit(myPlant.getParseObject(), new APIObjectCallback<Fruit>() {
                            @Override
                            public void onSuccess(Fruit fruit) {
                                replaceThumb(fruit, myPlant, localDatastoreService);
                            }

                            @Override
                            public void onError(Exception e) {

                            }
                        });
                        break;
                    case Constants.FLOWER_TYPE:
                        localDatastoreService.apiService.retrieveFlower(myPlant.getParseObject(), new APIObjectCallback<Flower>() {
                            @Override
                            public void onSuccess(Flower flower) {
                                replaceThumb(flower, myPlant, localDatastoreService);
                            }

                            @Override
                            public void onError(Exception e) {

                            }
                        });
                        break;
                }

            }
            return null;
        }

        /**
         * Swaps a thumbnail only when it is a Firebase Storage URL containing .jpg, pointing it at
         * the .png under the same thumbnails/<type>s/<name> path. Thumbnails from anywhere else
         * are kept. getThumbnail() is read without a null check, so every plant selected above
         * must have one.
         */
        private void replaceThumb(Plant plant, MyPlant myPlant, LocalDatastoreService localDatastoreService) {
            if (myPlant.getThumbnail().contains("https://firebasestorage.googleapis.com") && myPlant.getThumbnail().contains(".jpg")) {
                StorageReference thumbReference = storageReference.child("thumbnails/" + plant.getClass().getSimpleName().toLowerCase() + "s/" + plant.getName() + ".png");
                Task<Uri> thumbTask = thumbReference.getDownloadUrl();
                thumbTask.addOnSuccessListener(uri -> {
                    myPlant.setThumbnail(uri.toString());
                    localDatastoreService.myPlantDatasource.update(myPlant);
                });
            }
        }

    }

    public static class LoadCompanions extends AsyncTask<String, Void, List<Companion>> {

        private final APIListCallback<Companion> callback;
        private final Plant plant;

        public LoadCompanions(Plant plant, APIListCallback<Companion> callback) {
            this.callback = callback;
            this.plant = plant;
        }

        @Override
        public List<Companion> doInBackground(String... strings) {
            LocalDatastoreService localDatastoreService = (LocalDatastoreService) serviceReference.get();

            // When the service is gone or the plant has no key, an empty list is delivered through
            // onSuccess instead of an error. The lookup itself passes plant.getObjectId().
            if (localDatastoreService != null && plant.getKey() != null) {
                return localDatastoreService.companionDataSource.getCompanions(plant.getObjectId());
            }
            return new ArrayList<>();
        }

        @Override
        public void onPostExecute(List<Companion> companions) {
            super.onPostExecute(companions);
            callback.onSuccess(companions);
        }
    }

    @Override
    public void saveCompanion(CustomCompanion companion) {
        // A companion is saved through the data source's update, on the caller's thread.
        companionDataSource.update(companion);
    }

    public static class DeleteLinkedCompanions extends AsyncTask<String, Void, Void> {

        /**
         * Private, so only this class creates the task, through deleteLinkedCompanions.
         */
        private DeleteLinkedCompanions() {}

        @Override
        public Void doInBackground(String... strings) {
            LocalDatastoreService localDatastoreService = (LocalDatastoreService) serviceReference.get();

            if (localDatastoreService != null) {
                // Removes the companion rows linked to strings[0], the only argument read; here
                // that is the plant key.
                localDatastoreService.companionDataSource.deleteLinkedCompanions(strings[0]);
            }
            return null;
        }

    }

    @Override
    public void deleteLinkedCompanions(Plant plant) {
        // Runs in the background with no callback, so callers are not told when the rows are gone.
        new DeleteLinkedCompanions().execute(plant.getKey());
    }

    //endregion

    public static class LoadFoes extends AsyncTask<String, Void, List<Companion>> {

        private final APIListCallback<Companion> callback;
        private final Plant plant;

        public LoadFoes(Plant plant, APIListCallback<Companion> callback) {
            this.callback = callback;
            this.plant = plant;
        }

        @Override
        public List<Companion> doInBackground(String... strings) {
            LocalDatastoreService localDatastoreService = (LocalDatastoreService) serviceReference.get();

            // Returns foe links typed as Companion; a missing service or key gives an empty list
            // rather than an error.
            if (localDatastoreService != null && plant.getKey() != null) {
                return localDatastoreService.foeDataSource.getFoes(plant.getObjectId());
            }
            return new ArrayList<>();
        }

        @Override
        public void onPostExecute(List<Companion> companions) {
            super.onPostExecute(companions);
            callback.onSuccess(companions);
        }
    }

    @Override
    public void saveFoe(CustomFoe foe) {
        foeDataSource.update(foe);
    }

    public static class DeleteLinkedFoes extends AsyncTask<String, Void, Void> {

        private DeleteLinkedFoes() {}

        @Override
        public Void doInBackground(String... strings) {
            LocalDatastoreService localDatastoreService = (LocalDatastoreService) serviceReference.get();

            if (localDatastoreService != null) {
                localDatastoreService.foeDataSource.deleteLinkedFoes(strings[0]);
            }
            return null;
        }

    }

    @Override
    public void deleteLinkedFoes(Plant plant) {
        // Linked foes are removed by the plant's object id, in the background and without a
        // callback.
        new DeleteLinkedFoes().execute(plant.getObjectId());
    }

    public static class SaveCustomPlant extends AsyncTask<CustomPlant, Void, Void> {

        private SaveCustomPlant() {}

        @Override
        public Void doInBackground(CustomPlant... customPlants) {
            LocalDatastoreService localDatastoreService = (LocalDatastoreService) serviceReference.get();

            // If the service is gone, nothing is written and no one is told, since this task has
            // no callback.
            if (localDatastoreService == null) return null;

            CustomPlant customPlant = customPlants[0];
            long id = customPlant.getId();
            // The local part must be a CustomPlantLocal; otherwise the cast throws
            // ClassCastException.
            CustomPlantLocal customPlantLocal = (CustomPlantLocal) customPlant.getPlantLocal();


            // An id above -1 marks a plant that is already stored, so both rows are updated, the
            // local one keyed by the plant id. Otherwise, e.g. with id -1, the plant row is
            // inserted first so its new id can key the local row, and both objects receive their
            // new ids.
            if (id > -1) {
                localDatastoreService.customPlantDataSource.update(customPlant);
                localDatastoreService.customPlantLocalDataSource.update(customPlantLocal, id);
            } else {
                customPlant.setId(localDatastoreService.customPlantDataSource.insert(customPlant));
                id = customPlant.getId();
                customPlantLocal.setId(localDatastoreService.customPlantLocalDataSource.insert(customPlantLocal, id));
            }

            // Links are replaced wholesale: every companion and foe row for this plant is removed
            // and rebuilt from the current lists, so an entry dropped from a list disappears. This
            // runs after the insert, so a new plant already carries its id.
            localDatastoreService.companionDataSource.deleteCompanions(customPlant);
            localDatastoreService.foeDataSource.deleteFoes(customPlant);

            if (customPlant.getCompanions() != null) {
                // Each companion becomes one row from this plant's id to exactly one target column
                // chosen by runtime type, e.g. plant 7 with a Vegetable keyed k1 gives a row from
                // 7 to vegetable k1. Custom targets are stored by numeric id rather than key, and
                // a type matching no branch is saved with only its source set.
                for (Plant companion : customPlant.getCompanions()) {
                    CustomCompanion newCompanion = new CustomCompanion();
                    newCompanion.setFromCustomPlant(String.valueOf(id));

                    if (companion instanceof Vegetable) {
                        newCompanion.setToVegetable(companion.getKey());
                    } else if (companion instanceof Herb) {
                        newCompanion.setToHerb(companion.getKey());
                    } else if (companion instanceof Fruit) {
                        newCompanion.setToFruit(companion.getKey());
                    } else if (companion instanceof Flower) {
                        newCompanion.setToFlower(companion.getKey());
                    } else if (companion instanceof CustomPlant) {
                        newCompanion.setToCustomPlant(String.valueOf(((CustomPlant) companion).getId()));
                    }
                    localDatastoreService.companionDataSource.insert(newCompanion);
                }
            }

            // Foes follow the same scheme in their own table; a null list adds nothing, but the
            // old rows have still been cleared above.
            if (customPlant.getFoes() != null) {
                for (Plant foe : customPlant.getFoes()) {
                    CustomFoe newFoe = new CustomFoe();
                    newFoe.setFromCustomPlant(String.valueOf(id));

                    if (foe instanceof Vegetable) {
                        newFoe.setToVegetable(foe.getKey());
                    } else if (foe instanceof Herb) {
                        newFoe.setToHerb(foe.getKey());
                    } else if (foe instanceof Fruit) {
                        newFoe.setToFruit(foe.getKey());
                    } else if (foe instanceof Flower) {
                        newFoe.setToFlower(foe.getKey());
                    } else if (foe instanceof CustomPlant) {
                        newFoe.setToCustomPlant(String.valueOf(((CustomPlant) foe).getId()));
                    }
                    localDatastoreService.foeDataSource.insert(newFoe);
                }
            }
            return null;
        }
    }

    //endregion


    @Override
    public void retrieveAllPlants(APIListCallback<Plant> callback) {
        new LocalDatastoreService.LoadAllPlants(callback).execute();
    }

    @Override
    public void retrieveCompanions(Plant plant, APIListCallback<Companion> callback) {
        new LocalDatastoreService.LoadCompanions(plant, callback).execute();
    }

    @Override
    public void retrieveFoes(Plant plant, APIListCallback<Companion> callback) {
        new LocalDatastoreService.LoadFoes(plant, callback).execute();
    }

    @Override
    public void retrieveAllCompanions(APIListCallback<CustomCompanion> callback) {
        // Gives every stored companion link, not just those of one plant; onSuccess may receive
        // null if the service is gone.
        new LocalDatastoreService.LoadAllCompanions(callback).execute();
    }

    @Override
    public void retrieveAllFoes(APIListCallback<CustomFoe> callback) {
        new LocalDatastoreService.LoadAllFoes(callback).execute();
    }

    /**
     * Refreshes a my plant from its catalog entry. Language is set to the current one and water is
     * copied over. Transplant is copied only from vegetables and custom plants, so herbs, fruits
     * and flowers keep their old transplant value. The row is saved on the caller's thread.
     */
    @Override
    public void updateMyPlant(MyPlant myPlant, Plant plant) {
        myPlant.setLanguage(Constants.getCurrentLanguage());
        myPlant.setWater(plant.getWater());
        if (plant instanceof Vegetable) {
            myPlant.setTransplant(((Vegetable) plant).getTransplant());
        }
        if (plant instanceof CustomPlant) {
            myPlant.setTransplant(((CustomPlant) plant).getTransplant());
        }

        myPlantDatasource.update(myPlant);
    }
}
