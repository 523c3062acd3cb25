/*
 * Declares operations on data kept on the device: custom plants, the user's planted MyPlant
 * entries, notes, and custom companion and foe links. Reads mostly answer through APIListCallback
 * or APIObjectCallback, while saves, updates and deletes return void with no callback, so callers
 * get no completion or error signal from them.
 */
package com.brinebex.gardroid.model.service;

import com.brinebex.gardroid.model.pojo.Companion;
import com.brinebex.gardroid.model.pojo.CustomCompanion;
import com.brinebex.gardroid.model.pojo.CustomFoe;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Note;
import com.brinebex.gardroid.model.pojo.Plant;

import java.util.List;

public interface LocalService {
    void saveCustomPlant(CustomPlant customPlant);

    void deleteCustomPlant(CustomPlant customPlant);

    void updateCustomPlant(CustomPlant customPlant);

    void retrieveCustomPlants(APIListCallback<CustomPlant> listener);

    /**
     * This overload has no callback and returns the list directly, so it completes on the caller's
     * thread.
     */
    List<CustomPlant> retrieveCustomPlants();

    void retrieveAllPlants(APIListCallback<Plant> listener);

    void retrieveCustomPlant(long id, APIObjectCallback<CustomPlant> listener);

    void updatePlantInfo();

    long plantMyPlant(MyPlant myPlant);

    void deleteMyPlant(MyPlant myPlant, APIObjectCallback<MyPlant> listener);

    void checkMyPlantImages();

    void updateMyPlant(MyPlant myPlant, Plant plant);

    void updateMyPlant(MyPlant plant);

    void retrieveMyPlants(APIListCallback<MyPlant> listener);

    void retrieveMyPlantsWithPlantId(String plantId, APIListCallback<MyPlant> listener);

    void retrieveMyPlant(long id, APIObjectCallback<MyPlant> listener);

    /**
     * Completion goes through APIDoneCallback, which has onComplete but no onError, so a failed
     * watering cannot reach the listener.
     */
    void waterMyPlants(List<MyPlant> plants, APIDoneCallback listener);

    void updateNote(Note note);

    void saveNote(Note note);

    void retrieveNote(long id, APIObjectCallback<Note> listener);

    void retrieveNotes(MyPlant plant, APIListCallback<Note> listener);

    void deleteNote(Note note);

    void retrieveCompanions(Plant plant, APIListCallback<Companion> listener);

    void retrieveFoes(Plant plant, APIListCallback<Companion> listener);

    void saveCompanion(CustomCompanion companion);

    void saveFoe(CustomFoe foe);

    void retrieveAllCompanions(APIListCallback<CustomCompanion> listener);

    void retrieveAllFoes(APIListCallback<CustomFoe> listener);

    void deleteLinkedCompanions(Plant plant);

    void deleteLinkedFoes(Plant plant);

    void retrieveMyPlantsWithoutBed(APIListCallback<MyPlant> listener);

    /**
     * Synchronous count returned as an int, unlike the callback-based counts in APIService.
     */
    int countLocalPlants();
}
