/*
 * Re-creates a garden, bed or plant tree in storage through the injected services. Each object
 * takes its newly assigned id, and each child is linked to its parent before it is saved.
 * recoverGarden saves the garden and then each bed. recoverBed saves the bed, then its plants,
 * then its tiles. recoverMyPlant saves the plant, then its notes, then its alerts, then its tiles.
 * myPlantIds is state shared across these calls: it maps each plant's previous id to its new one,
 * so tiles saved after the plants can point at the new ids.
 */
package com.brinebex.gardroid.utils;

import androidx.collection.LongSparseArray;

import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Note;
import com.brinebex.gardroid.model.pojo.Tile;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.model.service.bed.BedService;
import com.brinebex.gardroid.model.service.tile.TileService;
import com.brinebex.gardroid.mygarden.garden.GardenService;
import com.brinebex.gardroid.utils.alert.AlertManager;

import java.util.List;

import javax.inject.Inject;

public class Recovery {

    @Inject
    AlertService alertService;
    @Inject
    LocalService localService;
    @Inject
    BedService bedService;
    @Inject
    TileService tileService;
    @Inject
    AlertManager alertManager;
    @Inject
    GardenService gardenService;
    /**
     * Maps old plant ids to new ones. It stays null until recoverBed first runs, so a standalone
     * recoverMyPlant called before that records nothing.
     */
    private LongSparseArray<Long> myPlantIds;

    public Recovery() {
        Injector.component().inject(this);
    }

    public Bed recoverBed(Bed bed) {
        // A fresh map for each bed, so tile lookups only see plants recovered within this bed.
        myPlantIds = new LongSparseArray<>();
        bed.setId(bedService.createBed(bed));
        if (bed.getMyPlants() != null) {
            for (int i = 0, end = bed.getMyPlants().size(); i < end; ++i) {
                MyPlant myPlant = bed.getMyPlants().get(i);
                myPlant.setBed(bed);
                recoverMyPlant(myPlant);
            }
        }
        // Tiles are saved after the plants because they need the new ids. Example: a tile whose
        // plant had id 7, and that plant was re-saved as 42, is rewritten to 42 before createTile.
        if (bed.getTiles() != null) {
            for (int i = 0, end = bed.getTiles().size(); i < end; ++i) {
                Tile tile = bed.getTiles().get(i);
                MyPlant myPlant = tile.getMyPlant();
                if (myPlant != null) {
                    myPlant.setId(myPlantIds.get(myPlant.getId()));
                }
                tileService.createTile(tile);
            }
        }
        return bed;
    }

    public Garden recoverGarden(Garden garden) {
        gardenService.createGarden(garden);
        // The bed list is not null-checked, so a garden with a null bed list throws
        // NullPointerException here.
        for (int i = 0, end = garden.getBeds().size(); i < end; ++i) {
            Bed bed = garden.getBeds().get(i);
            bed.setGarden(garden);
            recoverBed(bed);
        }
        return garden;
    }

    public MyPlant recoverMyPlant(MyPlant myPlant) {
        long newId = localService.plantMyPlant(myPlant);
        // The old id is read here, before setId below overwrites it with the new one.
        if (myPlantIds != null) {
            myPlantIds.put(myPlant.getId(), newId);
        }
        myPlant.setId(newId);
        if (myPlant.getNotes() != null) {
            for (int j = 0, end1 = myPlant.getNotes().size(); j < end1; ++j) {
                Note note = myPlant.getNotes().get(j);
                note.setMyPlant(myPlant);
                localService.saveNote(note);
            }
        }
        if (myPlant.getAlerts() != null) {
            for (int k = 0, end1 = myPlant.getAlerts().size(); k < end1; ++k) {
                Alert alert = myPlant.getAlerts().get(k);
                alert.setMyPlant(myPlant);
                alert.setId(alertService.saveAlert(alert));
            }
            // Scheduling runs once for each plant whose alert list is non-null, even when that
            // list is empty, and only after all of its alerts are saved.
            alertManager.scheduleFirstAlert();
        }
        if (myPlant.getTiles() != null) {
            for (int j = 0, end = myPlant.getTiles().size(); j < end; ++j) {
                Tile tile = myPlant.getTiles().get(j);
                tile.setMyPlant(myPlant);
                // Tiles reached from the plant are updated, whereas tiles reached from a bed are
                // created.
                tileService.updateTile(tile);
            }
        }
        return myPlant;
    }
}
