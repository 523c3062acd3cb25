package com.brinebex.gardroid.model.service.garden;

import android.os.AsyncTask;

import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.database.BedDataSource;
import com.brinebex.gardroid.model.database.GardenDataSource;
import com.brinebex.gardroid.model.database.TileDataSource;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.APIObjectCallback;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

/**
 * Implementation of the GardenService
 */
public class GardenServiceImpl implements GardenService {
    @Inject
    GardenDataSource gardenDataSource;
    @Inject
    BedDataSource bedDataSource;
    @Inject
    TileDataSource tileDataSource;
    private static WeakReference<GardenServiceImpl> serviceReference;

    /**
     * Constructor creates one instance with dependencies injected
     */
    public GardenServiceImpl(){
        Injector.component().inject(this);
        serviceReference = new WeakReference<>(this);
    }

    public static WeakReference getServiceReference() {
        return serviceReference;
    }

    /**
     * Retrieves a list of gardens form the database
     *
     * @param callback APIListCallback to handle returned gardens
     */
    @Override
    public void retrieveGardens(APIListCallback<Garden> callback) {
        new LoadGardensTask(callback).execute();
    }

    /**
     * Retrieves a garden with a given ID
     *
     * @param id garden's id
     * @param callback APIObjectCallback to handle the returned garden
     */
    @Override
    public void retrieveGarden(long id, APIObjectCallback<Garden> callback) {
        new LoadGardenTask(callback).execute(Long.toString(id));
    }

    /**
     * Retrieves a garden and all of its beds and tiles
     *
     * @param id garden's id
     * @param callback APIObjectCallback to handle the returned garden
     */
    @Override
    public void retrieveGardenWithTiles(long id, APIObjectCallback<Garden> callback) {
        new LoadGardenWithTilesTask(callback).execute(Long.toString(id));
    }

    /**
     * Create a garden in the database
     *
     * @param garden garden to create
     * @return id of created garden
     */
    @Override
    public long createGarden(Garden garden) {
        return gardenDataSource.insert(garden);
    }

    /**
     * Update a garden in the database
     *
     * @param garden garden to update
     */
    @Override
    public void updateGarden(Garden garden) {
        gardenDataSource.update(garden);
    }

    public static class LoadGardensTask extends AsyncTask<Void, Void, List<Garden>> {
        private final APIListCallback<Garden> callback;

        /**
         * Constructor takes a callback for the garden list
         * @param callback callback for a list of gardens
         */
        public LoadGardensTask(APIListCallback<Garden> callback) {
            this.callback = callback;
        }

        /**
         * Retrieves a list of gardens from the database
         * @param voids unused
         * @return list of gardens, or null if the service is gone
         */
        @Override
        public List<Garden> doInBackground(Void... voids) {
            GardenServiceImpl gardenService = (GardenServiceImpl) GardenServiceImpl.getServiceReference().get();
            if (gardenService != null){
                return gardenService.gardenDataSource.getGardens();
            }
            return null;
        }

        /**
         * Provides the results to the callback function
         * @param gardens list of gardens
         */
        @Override
        public void onPostExecute(List<Garden> gardens) {
            super.onPostExecute(gardens);
            if (gardens != null) {
                this.callback.onSuccess(gardens);
            } else {
                this.callback.onError(new Exception("Gardens not found"));
            }
        }
    }

    public static class LoadGardenTask extends AsyncTask<String, Void, Garden> {
        private final APIObjectCallback<Garden> callback;

        /**
         * Constructor takes a callback for a garden
         * @param callback callback for a garden
         */
        public LoadGardenTask(APIObjectCallback<Garden> callback) {
            this.callback = callback;
        }

        /**
         * Retrieves a garden from the database
         * @param objects id of garden
         * @return the garden requested
         */
        @Override
        public Garden doInBackground(String... objects) {
            GardenServiceImpl gardenService = (GardenServiceImpl) GardenServiceImpl.getServiceReference().get();
            if (gardenService != null) {
                return gardenService.gardenDataSource.getGarden(objects[0]);
            }
            return null;
        }

        /**
         * Provides the results to the callback function
         * @param garden the requested garden
         */
        @Override
        public void onPostExecute(Garden garden) {
            super.onPostExecute(garden);
            if (garden != null) {
                this.callback.onSuccess(garden);
            } else {
                this.callback.onError(new Exception("Garden not found"));
            }
        }
    }

    public static class LoadGardenWithTilesTask extends AsyncTask<String, Void, Garden> {
        private final APIObjectCallback<Garden> callback;

        /**
         * Constructor takes a callback for a garden
         * @param callback callback for a garden
         */
        public LoadGardenWithTilesTask(APIObjectCallback<Garden> callback) {
            this.callback = callback;
        }

        /**
         * Retrieves a garden from the database
         * @param objects id of garden
         * @return the garden requested
         */
        @Override
        public Garden doInBackground(String... objects) {
            GardenServiceImpl gardenService = (GardenServiceImpl) GardenServiceImpl.getServiceReference().get();
            Garden garden = null;
            garden = gardenService != null ? gardenService.gardenDataSource.getGarden(objects[0]) : null;
            if (garden != null) {
                List<Bed> beds = gardenService.bedDataSource.getBedsWithSpot(garden);
                int bedCount = beds.size();
                for (int i = 0; i < bedCount; i++){
                    Bed bed = beds.get(i);
                    bed.setGarden(garden);
                    bed.setTiles(gardenService.tileDataSource.getTilesForBed(bed));
                }
                garden.setBeds(beds);
            }
            return garden;
        }

        /**
         * Provides the results to the callback function
         * @param garden the requested object
         */
        @Override
        public void onPostExecute(Garden garden) {
            super.onPostExecute(garden);
            if (garden != null) {
                this.callback.onSuccess(garden);
            } else {
                this.callback.onError(new Exception("Garden not found"));
            }
        }
    }
}
