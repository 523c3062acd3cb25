/*
 * Loads one garden plant for the detail screen and publishes it, then its notes, as Resource
 * states through two LiveData fields. A plant load runs on the io scheduler and fills in the end
 * of the progress range, a transplant day count and the remaining watering days from the plant's
 * alerts. The result is delivered on the main thread, where success starts the notes load.
 * Archiving flips the flag and saves the plant in the background. When the plant ends up archived,
 * its alerts are disabled and it is removed from tiles.
 */
package com.brinebex.gardroid.mygarden.plant.detail;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brinebex.gardroid.alert.AlertRepository;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Note;
import com.brinebex.gardroid.model.service.tile.TileService;
import com.brinebex.gardroid.mygarden.plant.AbstractMyPlantViewModel;
import com.brinebex.gardroid.mygarden.plant.MyPlantRepository;
import com.brinebex.gardroid.note.NoteRepository;
import com.brinebex.gardroid.plant.PlantRepository;
import com.brinebex.gardroid.utils.Converter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class MyPlantViewModel extends AbstractMyPlantViewModel {

    private final NoteRepository noteRepository;
    private final AlertRepository alertRepository;
    private final TileService tileService;
    /**
     * Holds loading, success or error for the plant. It stays null until the first load
     * subscribes, and loadPlant relies on that.
     */
    private final MutableLiveData<Resource<MyPlant>> myPlantData;
    private final MutableLiveData<Resource<List<Note>>> notesData;

    @Inject
    public MyPlantViewModel(
            Application application,
            MyPlantRepository myPlantRepository,
            NoteRepository noteRepository,
            AlertRepository alertRepository,
            PlantRepository plantRepository,
            TileService tileService
    ) {
        super(application, myPlantRepository, plantRepository);

        this.noteRepository = noteRepository;
        this.alertRepository = alertRepository;
        this.tileService = tileService;

        this.myPlantData = new MutableLiveData<>();
        this.notesData = new MutableLiveData<>();
    }

    public void loadPlant(long plantId) {
        // Only the first call loads, and later calls reuse the cached value. refreshPlant forces a
        // reload.
        if (myPlantData.getValue() == null) {
            refreshPlant(plantId);
        }
    }

    public void refreshPlant(long plantId) {
        // The three map steps run in order on the io thread, each changing and returning the same
        // plant, before the result is delivered on the main thread.
        disposable.add(myPlantRepository.getMyPlant(plantId)
                .map(this::setMaxProgress)
                .map(this::setTransplant)
                .map(this::setWaterDays)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::setPlantLoading)
                .subscribe(this::setPlantValue, this::setPlantError)
        );
    }

    public void archiveMyPlant(MyPlant myPlant) {
        // Archived is flipped, so a second call unarchives, but harvested is set to true either
        // way.
        myPlant.setArchived(!myPlant.isArchived());
        myPlant.setHarvested(true);

        // The save runs on the io scheduler, and the next two steps act only if the plant is
        // archived after the update.
        disposable.add(Observable.fromCallable(() -> {
                    myPlantRepository.updateMyPlant(myPlant);
                    return myPlant;
                })
                .map(result -> disableArchivedAlerts(myPlant, result))
                .map(result -> deleteArchivedTiles(myPlant, result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }

    private MyPlant setWaterDays(MyPlant myPlant) {
        Alert waterAlert = alertRepository.getFirstAlert(myPlant, 5);

        if (waterAlert != null) {
            // Gives the days until the first alert of type 5 fires, computed by Converter, and the
            // cast truncates the result to an int.
            int days = (int) Converter.convertMillisToDays(waterAlert.getTrigger() - System.currentTimeMillis());

            // A count of zero does not show which calendar day the trigger falls on, so the dates
            // are compared: the same date gives 0, and any other date gives 1.
            if (days == 0) {
                Calendar alertDay = Calendar.getInstance();
                alertDay.setTimeInMillis(waterAlert.getTrigger());

                Calendar today = Calendar.getInstance();
                if ((alertDay.get(Calendar.DATE) == today.get(Calendar.DATE)) &&
                        (alertDay.get(Calendar.MONTH) == today.get(Calendar.MONTH)) &&
                        (alertDay.get(Calendar.YEAR) == today.get(Calendar.YEAR))
                ) {
                    myPlant.setRemainingWaterDays(0);
                } else {
                    myPlant.setRemainingWaterDays(1);
                }
            } else {
                myPlant.setRemainingWaterDays(days);
            }
        } else {
            // Without such an alert, the remaining days are estimated from the last-watered time
            // and the plant's water level.
            int days = getDefaultWaterDays(myPlant);
            myPlant.setRemainingWaterDays(days);
        }
        return myPlant;
    }

    private int getDefaultWaterDays(MyPlant myPlant) {
        long days = Converter.convertMillisToDays(System.currentTimeMillis() - myPlant.getLastWatered());

        // Water level 1 allows 7 days, 2 allows 4 and 3 allows 2. Any other value falls back to 4.
        switch (myPlant.getWater()) {
            case 1:
                return checkWaterNeed(days, 7);
            case 2:
                return checkWaterNeed(days, 4);
            case 3:
                return checkWaterNeed(days, 2);
            default:
                return checkWaterNeed(days, 4);
        }
    }

    /**
     * Returns the days left in the interval, floored at 0. For example, waterDays 4 with 1 day
     * since watering gives 3, and with 5 days it gives 0.
     */
    private static int checkWaterNeed(long days, int waterDays) {
        if (days >= waterDays)
            return 0;
        else
            return waterDays - (int) days;
    }

    private MyPlant setTransplant(MyPlant myPlant) {
        // The first alert of type 2 sets the transplant day count, and Integer.MIN_VALUE marks
        // that no such alert exists.
        Alert harvestAlert = alertRepository.getFirstAlert(myPlant, 2);
        if (harvestAlert != null) {
            int daysToHarvest = (int) Converter.convertMillisToDays(harvestAlert.getTrigger() - System.currentTimeMillis());
            myPlant.setTransplant(daysToHarvest);
        } else {
            myPlant.setTransplant(Integer.MIN_VALUE);
        }

        return myPlant;
    }

    private MyPlant setMaxProgress(MyPlant myPlant) {
        try {
            // The progress maximum comes from the trigger of the type 4 alert. Otherwise it comes
            // from the harvest date, but only when both days and harvest date are positive.
            Alert endedAlert = alertRepository.getFirstAlert(myPlant, 4);
            if (endedAlert != null) {
                myPlant.setMaxProgress(endedAlert.getTrigger());
            } else if (myPlant.getDays() > 0 && myPlant.getHarvestDate() > 0) {
                myPlant.setMaxProgress(myPlant.getHarvestDate());
            } else {
                throw new RuntimeException("Alert not found");
            }
        } catch (Exception e) {
            // Any exception leaves -1 as the progress maximum. This covers the exception thrown
            // when neither source exists and any error from the alert lookup.
            myPlant.setMaxProgress(-1L);
        }

        return myPlant;
    }

    public LiveData<Resource<MyPlant>> getMyPlantData() {
        return myPlantData;
    }

    public LiveData<Resource<List<Note>>> getNotesData() {
        return notesData;
    }

    public void loadNotes(MyPlant myPlant) {
        disposable.add(noteRepository.getNotes(myPlant)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::setNotesLoading)
                .subscribe(this::setNotesValue, this::setNotesError)
        );
    }

    /**
     * Within archiveMyPlant both arguments are the same object, so the check reads the archived
     * flag after the update.
     */
    private MyPlant disableArchivedAlerts(MyPlant myPlant, MyPlant myPlantResult) throws Throwable {
        if (myPlantResult.isArchived()) {
            alertRepository.disableAlerts(myPlant);
        }
        return myPlant;
    }

    private MyPlant deleteArchivedTiles(MyPlant myPlant, MyPlant myPlantResult) throws Throwable {
        if (myPlantResult.isArchived()) {
            tileService.deleteMyPlantForTiles(myPlant.getId());
        }
        return myPlant;
    }

    private void setNotesValue(List<Note> notes) throws Throwable {
        notesData.setValue(Resource.success(notes));
    }

    private void setNotesError(Throwable throwable) throws Throwable {
        notesData.setValue(Resource.error(throwable, null));
    }

    private void setNotesLoading(Disposable disposable) throws Throwable {
        notesData.setValue(Resource.loading(null));
    }

    /**
     * Every successful plant load then starts a notes load for that plant.
     */
    private void setPlantValue(MyPlant myPlant) throws Throwable {
        myPlantData.setValue(Resource.success(myPlant));

        loadNotes(myPlant);
    }

    private void setPlantError(Throwable throwable) throws Throwable {
        myPlantData.setValue(Resource.error(throwable, null));
    }

    /**
     * Sets loading with no data as soon as the chain is subscribed, which also makes loadPlant's
     * null check fail from then on.
     */
    private void setPlantLoading(Disposable disposable) throws Throwable {
        myPlantData.setValue(Resource.loading(null));
    }

}
