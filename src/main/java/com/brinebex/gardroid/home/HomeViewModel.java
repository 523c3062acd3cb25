/*
 * Holds the home screen's data. The constructor fixes the current month and requests that month's
 * plants and a saying from the repositories once, and the getters return those same LiveData
 * objects on every call.
 */
package com.brinebex.gardroid.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.brinebex.gardroid.home.saying.SayingRepository;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Saying;
import com.brinebex.gardroid.plant.PlantRepository;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class HomeViewModel extends ViewModel {
    private int month;
    private LiveData<Resource<List<? extends Plant>>> monthPlants;
    private LiveData<Resource<Saying>> saying;
    private PlantRepository plantRepository;

    @Inject
    public HomeViewModel(PlantRepository plantRepository, SayingRepository sayingRepository) {
        this.plantRepository = plantRepository;
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; in March, 2 + 1 = 3 is passed
        // to the repository.
        month = now.get(Calendar.MONTH) + 1;
        monthPlants = plantRepository.getPlantsForMonth(month);
        saying = sayingRepository.getSayingData();
    }

    public LiveData<Resource<List<? extends Plant>>> getPlantsForMonth() {
        return monthPlants;
    }

    public LiveData<Resource<Saying>> getSaying() {
        return saying;
    }

    /**
     * Uses the month captured at construction, so it does not move to a new month while this view
     * model lives.
     */
    public void refreshPlantsForMonth() {
        plantRepository.refreshPlantsForMonth(month);
    }

}
