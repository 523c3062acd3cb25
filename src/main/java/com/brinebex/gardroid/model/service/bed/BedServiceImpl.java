package com.brinebex.gardroid.model.service.bed;

import android.os.AsyncTask;

import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.model.database.BedDataSource;
import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.model.database.NoteDataSource;
import com.brinebex.gardroid.model.database.TileDataSource;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Note;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.APIObjectCallback;
import com.brinebex.gardroid.model.service.tile.TileService;
import com.brinebex.gardroid.utils.PrefsUtil;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class BedServiceImpl implements BedService {

    @Inject BedDataSource bedDataSource;
    @Inject MyPlantDatasource myPlantDatasource;
    @Inject NoteDataSource noteDataSource;
    @Inject AlertDataSource alertDataSource;
    @Inject TileDataSource tileDataSource;
    @Inject TileService tileService;
    @Inject PrefsUtil prefsUtil;

    public BedServiceImpl() {
        Injector.component().inject(this);
    }

    /**
     * Adds plants and tiles to beds specified
     * @param beds in this list
     */
    private void loadMyPlantsForBeds(List<Bed> beds) {
        int count = beds.size();
        for (int i = 0; i < count; i++) {
            Bed bed = beds.get(i);
            bed.setMyPlants(
                    myPlantDatasource.getMyPlantsForBed(bed, prefsUtil.getMyPlantSortOrder(),
                            prefsUtil.isMyPlantSortOrderAscending()));
            bed.setTiles(tileDataSource.getTilesForBed(bed));
        }
    }

    /**
     * Creates a new empty Bed
     * @return id of created Bed
     */
    @Override
    public long createBed(Bed bed) {
        return bedDataSource.insert(bed);
    }

    /**
     * Deletes bed after loading the plants in it with their alerts and notes
     * @param bed
     * @param callback
     */
    @Override
    public void deleteBed(Bed bed, APIObjectCallback<Bed> callback) {
        new DeleteBedTask(callback).execute(bed);
    }

    /**
     * Removes a bed from the garden by deleting its tiles and resetting its position.
     * @param bed
     */
    @Override
    public void deleteBedFromGarden(Bed bed) {
        tileDataSource.deleteTilesForBed(Long.toString(bed.getId()));
        resetBedPosition(bed);
    }

    public class DeleteBedTask extends AsyncTask<Bed, Void, Bed> {
        private final APIObjectCallback<Bed> callback;

        public DeleteBedTask(APIObjectCallback<Bed> callback) {
            this.callback = callback;
        }

        @Override
        public Bed doInBackground(Bed... bed){
            Bed currentBed = bed[0];
            if (currentBed != null) {
                List<MyPlant> myPlants = myPlantDatasource.getMyPlantsForBed(currentBed, 0, false);
                int count = myPlants.size();
                for (int i = 0; i < count; i++) {
                    MyPlant plant = myPlants.get(i);
                    List<Note> notes = noteDataSource.getAllNotesForMyPlant(plant);
                    List<Alert> alerts = alertDataSource.getAlerts(Long.toString(plant.getId()));
                    plant.setNotes(notes);
                    plant.setAlerts(alerts);
                }
                currentBed.setMyPlants(myPlants);
                bedDataSource.delete(currentBed);
            }
            return currentBed;
        }


        @Override
        public void onPostExecute(Bed bed) {
            super.onPostExecute(bed);
            callback.onSuccess(bed);
        }
    }

    /**
     * Gets bed from local database
     * @param mId Bed id
     * @return Bed
     */
    @Override
    public Bed getBed(long mId){
        Bed bed = bedDataSource.getBed(Long.toString(mId));
        return bed;
    }

    /**
     * Gets all beds from local database with plants and tiles
     * @return list of all beds
     */
    @Override
    public List<Bed> loadBeds(){
        List<Bed> beds = bedDataSource.getAllBeds();
        loadMyPlantsForBeds(beds);
        return beds;
    }

    /**
     * Resets bed position params and width and length
     * @param bed
     */
    @Override
    public void resetBedPosition(Bed bed) {
        bed.setX(-1);
        bed.setY(-1);
        bed.setWidth(0);
        bed.setLength(0);
        bedDataSource.update(bed);
    }

    /**
     * Load bed from database
     * @param bedId
     * @param callback
     */
    @Override
    public void retrieveBed(long bedId, APIObjectCallback<Bed> callback) {
        new LoadBedTask(callback).execute(Long.toString(bedId));
    }

    /**
     * Load beds of a garden from database, optionally with plants and tiles
     * @param gardenId
     * @param withPlants if plants wanted in bed
     * @param callback
     */
    @Override
    public void retrieveBeds(long gardenId, boolean withPlants, final APIListCallback<Bed> callback) {
        new LoadBedsTask(withPlants, callback).execute(Long.toString(gardenId));
    }

    /**
     * Load beds from database that have no tiles
     * @param gardenId
     * @param callback
     */
    @Override
    public void retrieveBedsWithoutTiles(final long gardenId, final APIListCallback<Bed> callback) {
        new LoadBedsWithoutTilesTask(callback).execute();
    }


    @Override
    public List<Bed> sortBedsOnAmountOfPlants(final List<Bed> myPlants, final boolean sortOrderAscending){
        Collections.sort(myPlants, (v1, v2) -> {
            if (v1.getMyPlants().size() > v2.getMyPlants().size()) {
                if (sortOrderAscending) {
                    return 1;
                } else {
                    return -1;
                }
            } else if (v1.getMyPlants().size() < v2.getMyPlants().size()) {
                if (sortOrderAscending) {
                    return -1;
                } else {
                    return 1;
                }
            } else {
                return Integer.valueOf(v1.getMyPlants().size())
                        .compareTo(Integer.valueOf(v2.getMyPlants().size()));
            }
        });
        return myPlants;
    }

    /**
     * Updates bed in local database
     * @param bed
     */
    @Override
    public void updateBed(Bed bed) {
        bedDataSource.update(bed);
    }

    /**
     * Gets beds for myGarden specified
     * @param gardenId my garden
     * @return list of beds
     */
    @Override
    public List<Bed> loadBeds(long gardenId, boolean withPlants){
        List<Bed> beds = bedDataSource.getBeds(Long.toString(gardenId));
        if(withPlants)
            loadMyPlantsForBeds(beds);
        return beds;
    }

    /**
     * Task to load beds from database that are not added to my garden
     */
    public class LoadBedsWithoutTilesTask extends AsyncTask<Void, Void, List<Bed>> {
        private final APIListCallback<Bed> callback;

        public LoadBedsWithoutTilesTask(APIListCallback<Bed> callback) {
            this.callback = callback;
        }
        @Override
        public List<Bed> doInBackground(Void... params) {
            return bedDataSource.getBedsWithoutTiles();
        }
        @Override
        public void onPostExecute(List<Bed> beds) {
            super.onPostExecute(beds);
            if(beds!=null && beds.size()>0){
                callback.onSuccess(beds);
            }
            else{
                callback.onError(new Exception("No beds found"));
            }
        }
    }

    /**
     * Task to load a single bed from database
     */
    public class LoadBedTask extends AsyncTask<String, Void, Bed>{
        private final APIObjectCallback<Bed> callback;
        public LoadBedTask(APIObjectCallback<Bed> callback) {
            this.callback = callback;
        }
        @Override
        public Bed doInBackground(String... bedId){
            return bedDataSource.getBed(bedId[0]);
        }
        @Override
        public void onPostExecute(Bed bed) {
            super.onPostExecute(bed);
            if(bed!=null){
                callback.onSuccess(bed);
            }
            else{
                callback.onError(new Exception("No bed found"));
            }
        }
    }

    /**
     * Task to load beds from database, optionally with plants and tiles
     */
    public class LoadBedsTask extends AsyncTask<String, Void, List<Bed>>{
        private final boolean withPlants;
        private final APIListCallback<Bed> callback;

        public LoadBedsTask(boolean withPlants, APIListCallback<Bed> callback) {
            this.withPlants = withPlants;
            this.callback = callback;
        }
        @Override
        public List<Bed> doInBackground(String... gardenId){
            List<Bed> beds = bedDataSource.getBeds(gardenId[0]);
            if(withPlants){
                int count = beds.size();
                for (int i = 0; i < count; i++) {
                    Bed bed = beds.get(i);
                    bed.setMyPlants(
                            myPlantDatasource.getMyPlantsForBed(bed, prefsUtil.getMyPlantSortOrder(),
                                    prefsUtil.isMyPlantSortOrderAscending()));
                    bed.setTiles(tileDataSource.getTilesForBed(bed));
                }
            }
            return beds;
        }
        @Override
        public void onPostExecute(List<Bed> beds) {
            super.onPostExecute(beds);
            if(beds!=null){
                callback.onSuccess(beds);
            }
            else{
                callback.onError(new Exception("No beds found"));
            }
        }
    }
}
