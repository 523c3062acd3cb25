/*
 * Stores, updates and looks up user-defined plants by delegating to two injected data sources: one
 * for the plant record and one for its local record. Synchronous methods call the data sources on
 * the caller's thread, and the Observable method defers its query until subscription. Each
 * retrieve method starts an AsyncTask that queries or filters in the background and reports to a
 * callback on the main thread. The static nested tasks reach the data source through a static weak
 * reference to the most recently constructed service. So a service instance must be constructed
 * and still reachable before any task runs.
 */
package com.brinebex.gardroid.customplant;

import android.os.AsyncTask;

import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.database.CustomPlantDataSource;
import com.brinebex.gardroid.model.database.CustomPlantLocalDataSource;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.CustomPlantLocal;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.APIObjectCallback;

import io.reactivex.rxjava3.core.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CustomPlantServiceImpl implements CustomPlantService {

    /**
     * Overwritten by every constructor call, so tasks always see the newest instance; being weak,
     * it does not keep that instance alive, and get() yields null once it is collected.
     */
    private static WeakReference<CustomPlantServiceImpl> serviceReference;

    /**
     * Filled by the injector during construction; no method here assigns it.
     */
    @Inject
    CustomPlantDataSource customPlantDataSource;

    @Inject
    CustomPlantLocalDataSource customPlantLocalDataSource;

    /**
     * Injection must precede any data source use, and the reference is published only after
     * injection so tasks never see an instance with unset fields.
     */
    public CustomPlantServiceImpl() {
        Injector.component().inject(this);
        serviceReference = new WeakReference<>(this);
    }

    /**
     * Returns a raw WeakReference, so each task casts the result of get() back to
     * CustomPlantServiceImpl.
     */
    public static WeakReference getServiceReference() {
        return serviceReference;
    }

    /**
     * Creates a new customPlant in the database
     * @param customPlant The CustomPlant to be created
     */
    private void createCustomPlant(CustomPlant customPlant) {
        // The cast throws ClassCastException if the plant carries a local object of another type.
        CustomPlantLocal customPlantLocal = (CustomPlantLocal) customPlant.getPlantLocal();
        // Assign inserted id to CustomPlant object
        long customPlantId = customPlantDataSource.insert(customPlant);
        // The plant must be inserted first because the local insert below needs its generated id
        // as the parent reference; the plant object is updated in place so the caller sees the new
        // id.
        customPlant.setId(customPlantId);
        // Assign inserted id to CustomPlantLocal object, insert reference to CustomPlant
        customPlantLocal.setId(customPlantLocalDataSource.insert(customPlantLocal, customPlant.getId()));
    }

    private void updateCustomPlant(CustomPlant customPlant) {
        // Assumes the plant already has a valid id, which saveCustomPlant ensures by routing ids
        // of 1 or more here.
        CustomPlantLocal customPlantLocal = (CustomPlantLocal) customPlant.getPlantLocal();
        customPlantDataSource.update(customPlant);
        // Update CustomPlantLocal object with reference to CustomPlant
        customPlantLocalDataSource.update(customPlantLocal, customPlant.getId());
    }

    /**
     * Calls only the plant data source; this method makes no call to the local data source.
     */
    @Override
    public void deleteCustomPlant(CustomPlant customPlant) {
        customPlantDataSource.delete(customPlant);
    }

    /**
     * The id is passed on as a String, unlike the long ids used by retrieveCustomPlant.
     */
    @Override
    public CustomPlant loadCustomPlant(String id) {
        return customPlantDataSource.getCustomPlant(id);
    }

    @Override
    public List<CustomPlant> loadCustomPlants() {
        return customPlantDataSource.getAllCustomPlants();
    }

    @Override
    public Observable<List<CustomPlant>> loadCustomPlantsForHardiness(int hardinessZone) {
        // fromCallable runs the query once per subscription, on whatever thread the subscriber
        // chooses, and emits its list as the single item.
        return Observable.fromCallable(() -> customPlantDataSource.getCustomPlantsForHardiness(hardinessZone));
    }

    @Override
    public Observable<List<CustomPlant>> loadCustomPlantsForWeek(int week) {
        return Observable.empty();
    }

    @Override
    public void retrieveCustomPlant(long id, APIObjectCallback<CustomPlant> callback) {
        // Plain execute() runs on AsyncTask's serial executor, so these loads queue behind other
        // serially executed tasks instead of running in parallel.
        new LoadCustomPlantTask(callback).execute(id);
    }

    @Override
    public void retrieveCustomPlants(APIListCallback<CustomPlant> callback) {
        new LoadCustomPlantsTask(callback).execute();
    }

    @Override
    public void retrieveCustomPlantsBetweenDays(int month, int day, APIListCallback<CustomPlant> callback) {
        // Month and day are passed as varargs and read back by the task as days[0] and days[1], so
        // their order here must match the task.
        new LoadCustomPlantsBetweenDaysTask(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, month, day);
    }

    @Override
    public void retrieveCustomPlantsForHardinessZone(int zone, APIListCallback<CustomPlant> callback) {
        // Runs on the shared thread pool, so it can overlap with other parallel tasks; the task
        // filters all plants in memory rather than running a zone query.
        new LoadCustomPlantsForHardinessZoneTask(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, zone);
    }

    @Override
    public void retrieveCustomPlantsForLocation(int location, APIListCallback<CustomPlant> callback) {
        new LoadCustomPlantsForLocationTask(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, location);
    }

    @Override
    public void retrieveCustomPlantsForMonth(int month, APIListCallback<CustomPlant> callback) {
        new LoadCustomPlantsForMonthTask(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, month);
    }

    @Override
    public void retrieveCustomPlantsForPH(int ph, APIListCallback<CustomPlant> callback) {
        new LoadCustomPlantsForPHTask(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ph);
    }

    @Override
    public void retrieveCustomPlantsForSoilType(int soilType, APIListCallback<CustomPlant> callback) {
        new LoadCustomPlantsForSoilTypeTask(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, soilType);
    }

    @Override
    public void retrieveCustomPlantsForSun(boolean day, APIListCallback<CustomPlant> callback) {
        // The boolean travels as a Boolean vararg and reaches the data source as day[0].
        new LoadCustomPlantsForSunTask(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, day);
    }

    @Override
    public void retrieveCustomPlantsForWater(int importance, APIListCallback<CustomPlant> callback) {
        new LoadCustomPlantsForWaterTask(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, importance);
    }

    @Override
    public void saveCustomPlant(CustomPlant customPlant) {
        // Ids below 1 mean the plant has not been stored yet: an id of 0 creates a new row and
        // sets the id, while an id of 5 updates the existing rows.
        if(customPlant.getId() < 1) {
            createCustomPlant(customPlant);
        } else {
            updateCustomPlant(customPlant);
        }
    }

    @Override
    public List<CustomPlant> searchCustomPlants(String searchString) {
        // Runs synchronously on the caller's thread, like the other non-retrieve methods.
        return customPlantDataSource.searchCustomPlants(searchString);
    }

    /**
     * Loads one plant by numeric id and reports a not-found error when the data source returns
     * null.
     */
    public static class LoadCustomPlantTask extends AsyncTask<Long, Void, CustomPlant> {
        private final APIObjectCallback<CustomPlant> callback;
        public LoadCustomPlantTask(APIObjectCallback<CustomPlant> callback) {
            this.callback = callback;
        }

        @Override
        public CustomPlant doInBackground(Long... id) {
            // Reads the service from the shared weak reference on the worker thread.
            CustomPlantServiceImpl service = (CustomPlantServiceImpl) CustomPlantServiceImpl.getServiceReference().get();
            // Converts the long to the String form the data source expects, for example 7 becomes
            // "7".
            return service.customPlantDataSource.getCustomPlant(Long.toString(id[0]));
        }

        @Override
        public void onPostExecute(CustomPlant customPlant) {
            super.onPostExecute(customPlant);
            // onPostExecute runs on the main thread, so callbacks may touch UI state directly.
            if (customPlant != null) {
                callback.onSuccess(customPlant);
            } else {
                callback.onError(new Exception("CustomPlant not found"));
            }
        }
    }

    /**
     * Loads every plant; a null result from a collected service or from the data source becomes an
     * error callback.
     */
    public static class LoadCustomPlantsTask extends AsyncTask<Void, Void, List<CustomPlant>> {
        private final APIListCallback<CustomPlant> callback;

        public LoadCustomPlantsTask(APIListCallback<CustomPlant> callback) {
            this.callback = callback;
        }

        @Override
        public List<CustomPlant> doInBackground(Void... nothing) {
            CustomPlantServiceImpl service = (CustomPlantServiceImpl) CustomPlantServiceImpl.getServiceReference().get();
            // Guards against the service having been garbage-collected between scheduling and
            // running the task.
            if (service != null) {
                return service.customPlantDataSource.getAllCustomPlants();
            } else {
                return null;
            }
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

    /**
     * Passes the first vararg to the water-need query; only importance[0] is read, so extra values
     * are ignored.
     */
    public static class LoadCustomPlantsForWaterTask extends AsyncTask<Integer, Void, List<CustomPlant>> {
        private final APIListCallback<CustomPlant> callback;

        public LoadCustomPlantsForWaterTask(APIListCallback<CustomPlant> callback) {
            this.callback = callback;
        }

        @Override
        public List<CustomPlant> doInBackground(Integer... importance) {
            CustomPlantServiceImpl service = (CustomPlantServiceImpl) CustomPlantServiceImpl.getServiceReference().get();
            if (service != null) {
                return service.customPlantDataSource.getCustomPlantsForWaterNeed(importance[0]);
            } else {
                return null;
            }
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

    /**
     * Asks the data source for plants matching the given sun flag.
     */
    public static class LoadCustomPlantsForSunTask extends AsyncTask<Boolean, Void, List<CustomPlant>> {
        private final APIListCallback<CustomPlant> callback;

        public LoadCustomPlantsForSunTask(APIListCallback<CustomPlant> callback) {
            this.callback = callback;
        }

        @Override
        public List<CustomPlant> doInBackground(Boolean... day) {
            CustomPlantServiceImpl service = (CustomPlantServiceImpl) CustomPlantServiceImpl.getServiceReference().get();
            if (service != null) {
                return service.customPlantDataSource.getCustomPlantsForSunny(day[0]);
            } else {
                return null;
            }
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

    /**
     * Forwards soilType[0] unchanged to the data source query.
     */
    public static class LoadCustomPlantsForSoilTypeTask extends AsyncTask<Integer, Void, List<CustomPlant>> {
        private final APIListCallback<CustomPlant> callback;

        public LoadCustomPlantsForSoilTypeTask(APIListCallback<CustomPlant> callback) {
            this.callback = callback;
        }

        @Override
        public List<CustomPlant> doInBackground(Integer... soilType) {
            CustomPlantServiceImpl service = (CustomPlantServiceImpl) CustomPlantServiceImpl.getServiceReference().get();
            if (service != null) {
                return service.customPlantDataSource.getCustomPlantsForSoilType(soilType[0]);
            } else {
                return null;
            }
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

    /**
     * Forwards ph[0] unchanged to the data source query.
     */
    public static class LoadCustomPlantsForPHTask extends AsyncTask<Integer, Void, List<CustomPlant>> {
        private final APIListCallback<CustomPlant> callback;

        public LoadCustomPlantsForPHTask(APIListCallback<CustomPlant> callback) {
            this.callback = callback;
        }

        @Override
        public List<CustomPlant> doInBackground(Integer... ph) {
            CustomPlantServiceImpl service = (CustomPlantServiceImpl) CustomPlantServiceImpl.getServiceReference().get();
            if (service != null) {
                return service.customPlantDataSource.getCustomPlantsForPH(ph[0]);
            } else {
                return null;
            }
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

    /**
     * Forwards location[0] unchanged to the data source query.
     */
    public static class LoadCustomPlantsForLocationTask extends AsyncTask<Integer, Void, List<CustomPlant>> {
        private final APIListCallback<CustomPlant> callback;

        public LoadCustomPlantsForLocationTask(APIListCallback<CustomPlant> callback) {
            this.callback = callback;
        }

        @Override
        public List<CustomPlant> doInBackground(Integer... location) {
            CustomPlantServiceImpl service = (CustomPlantServiceImpl) CustomPlantServiceImpl.getServiceReference().get();
            if (service != null) {
                return service.customPlantDataSource.getCustomPlantsForLocation(location[0]);
            } else {
                return null;
            }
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

    /**
     * Filters the full plant list in memory instead of querying by month.
     */
    public static class LoadCustomPlantsForMonthTask extends AsyncTask<Integer, Void, List<CustomPlant>> {
        private final APIListCallback<CustomPlant> callback;

        public LoadCustomPlantsForMonthTask(APIListCallback<CustomPlant> callback) {
            this.callback = callback;
        }

        @Override
        public List<CustomPlant> doInBackground(Integer... month) {
            CustomPlantServiceImpl service = (CustomPlantServiceImpl) CustomPlantServiceImpl.getServiceReference().get();
            List<CustomPlant> allCustomPlants;

            if (service != null) {
                allCustomPlants = service.customPlantDataSource.getAllCustomPlants();
            } else {
                allCustomPlants = null;
            }
            // The result starts empty and is returned even when the service is gone, so this task
            // reports an empty list rather than null in that case.
            List<CustomPlant> filteredCustomPlants = new ArrayList<>();
            if (allCustomPlants != null) {
                // The size is read once before looping; the list is only read, not modified,
                // during iteration.
                for (int i = 0, size = allCustomPlants.size(); i < size; i++) {
                    CustomPlant plant = allCustomPlants.get(i);
                    // The month is boxed to Integer for contains; a plant with sow months [3, 4]
                    // and no plant months matches month 4 through the first test, while null lists
                    // are skipped.
                    if ((plant.getSowMonths() != null && plant.getSowMonths().contains(month[0]))
                            || (plant.getPlantMonths() != null && plant.getPlantMonths().contains(month[0]))) {
                        filteredCustomPlants.add(plant);
                    }
                }
            }
            return filteredCustomPlants;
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

    /**
     * Hands both integers to a single data source query covering the span between days.
     */
    public static class LoadCustomPlantsBetweenDaysTask extends AsyncTask<Integer, Void, List<CustomPlant>> {
        private final APIListCallback<CustomPlant> callback;

        public LoadCustomPlantsBetweenDaysTask(APIListCallback<CustomPlant> callback) {
            this.callback = callback;
        }

        @Override
        public List<CustomPlant> doInBackground(Integer... days) {
            
            CustomPlantServiceImpl service = (CustomPlantServiceImpl) CustomPlantServiceImpl.getServiceReference().get();
            if (service != null) {
                // The first value is the month and the second is the day, as passed by
                // retrieveCustomPlantsBetweenDays.
                return service.customPlantDataSource.getCustomPlantsBetweenDays(days[0], days[1]);
            } else {
                return null;
            }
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

    /**
     * Loads all plants and keeps those whose zone list contains the requested zone.
     */
    public static class LoadCustomPlantsForHardinessZoneTask extends AsyncTask<Integer, Void, List<CustomPlant>> {
        private final APIListCallback<CustomPlant> callback;

        public LoadCustomPlantsForHardinessZoneTask(APIListCallback<CustomPlant> callback) {
            this.callback = callback;
        }

        @Override
        public List<CustomPlant> doInBackground(Integer... hStart) {
            CustomPlantServiceImpl service = (CustomPlantServiceImpl) CustomPlantServiceImpl.getServiceReference().get();
            List<CustomPlant> allCustomPlants;
            if (service != null) {
                allCustomPlants = service.customPlantDataSource.getAllCustomPlants();
            } else {
                allCustomPlants = null;
            }
            List<CustomPlant> filteredCustomPlants = new ArrayList<>();
            if (allCustomPlants != null) {
                for (int i = 0, size = allCustomPlants.size(); i < size; i++) {
                    CustomPlant plant = allCustomPlants.get(i);
                    // Matches by membership, not by range: zones [5, 6, 7] match a request for 6
                    // but not for 8.
                    if (plant.getHardinessZones().contains(hStart[0])) {
                        filteredCustomPlants.add(plant);
                    }
                }
            }
            return filteredCustomPlants;
        }

        @Override
        public void onPostExecute(List<CustomPlant> customPlants) {
            super.onPostExecute(customPlants);
            if (customPlants != null) {
                // The callback receives the filtered list, which may be empty when no plant lists
                // the zone.
                callback.onSuccess(customPlants);
            } else {
                callback.onError(new Exception("CustomPlants not found"));
            }
        }
    }
}
