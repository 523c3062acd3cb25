package com.brinebex.gardroid.model.service.bed;

import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.APIObjectCallback;

import java.util.List;

public interface BedService {

    /**
     * Creates a new empty Bed
     * @return id of created Bed
     */
    public long createBed(Bed bed);

    /**
     * Deletes a bed, after loading the plants in it together with their notes and alerts.
     * @param bed
     * @param callback
     */
    public void deleteBed(final Bed bed, final APIObjectCallback<Bed> callback);

    /**
     * Removes a bed from the garden by deleting its tiles and resetting its position.
     * @param bed
     */
    public void deleteBedFromGarden(final Bed bed);

    /**
     * Retrieves specific Bed
     * @param mId Bed id
     * @return Bed
     */
    public Bed getBed(long mId);

    /**
     * Retrieves all beds, with their plants and tiles
     * @return List<Bed> beds
     */
    public List<Bed> loadBeds();

    /**
     * Resets x, y, width and length for bed
     * @param bed
     */
    public void resetBedPosition(final Bed bed);

    /**
     * Retrieves a bed.
     * @param bedId
     * @param callback
     */
    public void retrieveBed(final long bedId, final APIObjectCallback<Bed> callback);

    /**
     * Retrieves the beds of a garden from database, optionally with their plants and tiles.
     */
    public void retrieveBeds(final long gardenId, final boolean withPlants, final APIListCallback<Bed> callback);

    /**
     * Retrieves all beds from database that have no tiles, i.e. are not added to a garden.
     */
    public void retrieveBedsWithoutTiles(final long gardenId, final APIListCallback<Bed> callback);

    /**
     * Sort beds with plants on amount of plants in a bed
     * @param myPlants beds to sort
     * @param sortOrderAscending whether beds with fewer plants come first
     * @return the sorted list
     */
    public List<Bed> sortBedsOnAmountOfPlants(final List<Bed> myPlants, final boolean sortOrderAscending);

    /**
     * Updates an already added Bed
     * @param bed
     */
    public void updateBed(Bed bed);

    /**
     * Retrieves all beds for my garden, optionally with plants and tiles
     * @param gardenId my garden
     * @param withPlants plants in beds wanted or not
     * @return List<Bed> beds
     */
    public List<Bed> loadBeds(long gardenId, boolean withPlants);
}
