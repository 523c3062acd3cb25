/*
 * Garden persistence contract behind GardenRepository, covering create, update, delete, listing,
 * and loading one garden by id with its tiles.
 */
package com.brinebex.gardroid.mygarden.garden;

import com.brinebex.gardroid.model.pojo.Garden;

import java.util.List;

public interface GardenService {
    Garden createGarden(Garden garden);
    void updateGarden(Garden garden);
    Garden deleteGarden(Garden garden);
    List<Garden> getGardens();
    Garden getGardenWithTiles(long gardenId);
}
