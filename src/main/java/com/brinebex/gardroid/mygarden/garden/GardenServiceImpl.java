/*
 * Implements GardenService over six data sources: one each for gardens, beds, tiles, plants, notes
 * and alerts. Create, update and list delegate to the garden source. The other two methods
 * assemble an object graph: a garden holds its beds, each bed holds its tiles (and, on delete, its
 * plants), and each plant holds its notes and alerts. Garden and plant ids are passed to the
 * sources as decimal strings through Long.toString.
 */
package com.brinebex.gardroid.mygarden.garden;

import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.model.database.BedDataSource;
import com.brinebex.gardroid.model.database.GardenDataSource;
import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.model.database.NoteDataSource;
import com.brinebex.gardroid.model.database.TileDataSource;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Note;
import com.brinebex.gardroid.model.pojo.Tile;

import java.util.List;

import javax.inject.Inject;

public class GardenServiceImpl implements GardenService {
    private final GardenDataSource gardenDataSource;
    private final BedDataSource bedDataSource;
    private final TileDataSource tileDataSource;
    private final MyPlantDatasource myPlantDatasource;
    private final NoteDataSource noteDataSource;
    private final AlertDataSource alertDataSource;

    @Inject
    public GardenServiceImpl(GardenDataSource gardenDataSource, BedDataSource bedDataSource
            , TileDataSource tileDataSource, MyPlantDatasource myPlantDatasource, NoteDataSource noteDataSource
            , AlertDataSource alertDataSource) {
        this.gardenDataSource = gardenDataSource;
        this.bedDataSource = bedDataSource;
        this.tileDataSource = tileDataSource;
        this.myPlantDatasource = myPlantDatasource;
        this.noteDataSource = noteDataSource;
        this.alertDataSource = alertDataSource;
    }

    @Override
    public Garden createGarden(Garden garden) {
        // The id returned by insert is written back into the caller's object, and that object is
        // returned, so the same instance now carries its stored id.
        long gardenID = gardenDataSource.insert(garden);
        garden.setId(gardenID);

        return garden;
    }

    @Override
    public Garden deleteGarden(Garden garden) {
        // The whole tree under the garden is read before delete is called, so the returned garden
        // carries the beds, tiles, plants, notes and alerts it had beforehand. When no beds come
        // back as an empty list, the loop is skipped and the garden is still deleted.
        List<Bed> beds = bedDataSource.getBeds(Long.toString(garden.getId()));

        for (Bed bed : beds) {
            List<MyPlant> myPlants = myPlantDatasource.getMyPlantsForBed(bed, 0, false);
            for (MyPlant myPlant : myPlants) {
                List<Note> notes = noteDataSource.getAllNotesForMyPlant(myPlant);
                List<Alert> alerts = alertDataSource.getAlerts(Long.toString(myPlant.getId()));

                myPlant.setNotes(notes);
                myPlant.setAlerts(alerts);
            }
            List<Tile> tiles = tileDataSource.getTilesForBed(bed);

            bed.setTiles(tiles);
            bed.setMyPlants(myPlants);
        }

        garden.setBeds(beds);

        gardenDataSource.delete(garden);

        return garden;
    }

    @Override
    public Garden getGardenWithTiles(long gardenId) {
        Garden garden = gardenDataSource.getGarden(Long.toString(gardenId));
        // A missing garden is reported by throwing rather than by returning null; through
        // GardenRepository it arrives as onError.
        if (garden == null) {
            throw new RuntimeException("No garden found");
        }

        List<Bed> beds = bedDataSource.getBedsWithSpot(garden);

        for (Bed bed : beds) {
            // Each bed gets a back-reference to its garden, so the result forms a cycle from
            // garden to beds and back to garden.
            bed.setGarden(garden);
            bed.setTiles(tileDataSource.getTilesForBed(bed));
        }

        garden.setBeds(beds);

        return garden;
    }

    @Override
    public List<Garden> getGardens() {
        return gardenDataSource.getGardens();
    }

    @Override
    public void updateGarden(Garden garden) {
        gardenDataSource.update(garden);
    }
}
