/*
 * Holds the edit screen's name, height and width as LiveData and writes the result through
 * GardenRepository. loadGarden fills the three values from a Garden, and the setters replace them
 * with what the fragment reports. save copies the final values onto the garden and picks create or
 * update by its id.
 */
package com.brinebex.gardroid.mygarden.garden.edit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.mygarden.garden.GardenRepository;

import javax.inject.Inject;

public class EditGardenViewModel extends ViewModel {

    private final GardenRepository gardenRepository;

    /**
     * These start with no value, so observers receive nothing until loadGarden or a setter runs.
     */
    private final MutableLiveData<String> gardenName;
    private final MutableLiveData<Integer> gardenHeight;
    private final MutableLiveData<Integer> gardenWidth;

    @Inject
    public EditGardenViewModel(GardenRepository gardenRepository) {
        this.gardenRepository = gardenRepository;

        gardenName = new MutableLiveData<>();
        gardenHeight = new MutableLiveData<>();
        gardenWidth = new MutableLiveData<>();
    }

    public LiveData<Integer> getGardenHeight() {
        return gardenHeight;
    }

    public LiveData<String> getGardenName() {
        return gardenName;
    }

    public LiveData<Integer> getGardenWidth() {
        return gardenWidth;
    }

    public void loadGarden(Garden garden) {
        gardenName.setValue(garden.getName());
        gardenHeight.setValue(garden.getHeight());
        gardenWidth.setValue(garden.getWidth());
    }

    /**
     * Changes the passed garden itself, so the caller's object holds the new values afterwards. Id
     * 0 means not yet stored and goes to createGarden; any other id goes to updateGarden.
     */
    public void save(Garden garden, String name, int height, int width) {
        garden.setName(name);
        garden.setHeight(height);
        garden.setWidth(width);

        if (garden.getId() == 0) {
            gardenRepository.createGarden(garden);
        } else {
            gardenRepository.updateGarden(garden);
        }
    }

    public void setGardenHeight(int gardenHeight) {
        this.gardenHeight.setValue(gardenHeight);
    }

    public void setGardenName(String gardenName) {
        this.gardenName.setValue(gardenName);
    }

    public void setGardenWidth(int gardenWidth) {
        this.gardenWidth.setValue(gardenWidth);
    }
}
