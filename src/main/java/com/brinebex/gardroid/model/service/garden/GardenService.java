package com.brinebex.gardroid.model.service.garden;

import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.APIObjectCallback;

public interface GardenService {
    /**
     * Retrieves a list of gardens form the database
     * @param callback APIListCallback to handle returned gardens
     */
    public void retrieveGardens(APIListCallback<Garden> callback);

    /**
     * Retrieves a garden with a given ID
     * @param id garden's id
     * @param callback APIObjectCallback to handle the returned garden
     */
    public void retrieveGarden(long id, APIObjectCallback<Garden> callback);

    /**
     * Retrieves a garden and all of its beds and tiles
     * @param id garden's id
     * @param callback APIObjectCallback to handle the returned garden
     */
    public void retrieveGardenWithTiles(long id, APIObjectCallback<Garden> callback);

    /**
     * Create a garden in the database
     * @param garden garden to create
     * @return id of created garden
     */
    long createGarden(Garden garden);

    /**
     * Update a garden in the database
     * @param garden garden to update
     */
    void updateGarden(Garden garden);


}
