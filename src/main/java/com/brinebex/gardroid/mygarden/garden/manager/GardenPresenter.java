/*
 * Runs the garden editing screen. It loads the selected garden with its tiles, reacts to tile and
 * bed gestures from the view, and writes changes through the bed, tile, garden and local services,
 * usually ending with loadGarden(). Calls share some state: the cached garden, which each load
 * replaces; the tile a bed was grabbed from; the long-pressed tile; and the watered-tile map,
 * which exists only while water mode is on. Bed placement is checked against the view's tile grid,
 * and moving a bed can grow the garden up to 100 rows and 100 columns.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import android.content.Context;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.fragment.BedDialogFragment;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Tile;
import com.brinebex.gardroid.model.service.APIDoneCallback;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.APIObjectCallback;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.bed.BedService;
import com.brinebex.gardroid.model.service.garden.GardenService;
import com.brinebex.gardroid.model.service.tile.TileService;
import com.brinebex.gardroid.mygarden.garden.manager.exception.GardenSizeException;
import com.brinebex.gardroid.mygarden.plant.MyPlantService;
import com.brinebex.gardroid.utils.Gardener;
import com.brinebex.gardroid.utils.LongSparseArrayParcelable;
import com.brinebex.gardroid.utils.PrefsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GardenPresenter implements BedDialogFragment.OnBedDialogListener, GardenContract.Presenter {

    private final GardenContract.View gardenView;
    private final MyPlantService myPlantService;
    private final GardenService gardenService;
    private final LocalService localService;
    private final TileService tileService;
    private final BedService bedService;
    private final PrefsUtil prefsUtil;
    private final Gardener gardener;
    private final Context context;
    /**
     * Holds the waterBed subscriptions.
     */
    private CompositeDisposable disposable;
    /**
     * The tile a bed was grabbed from; updateBed measures how far the bed moved against this tile.
     */
    private Tile selectedTile;
    private Garden garden;
    /**
     * Tiles watered in the current water-mode session, keyed by tile id; it is null outside water
     * mode and can be restored through setWateredTiles.
     */
    private LongSparseArrayParcelable<Tile> wateredTiles;
    /**
     * The last long-pressed tile, kept even when that tile holds no plant.
     */
    private Tile longSelectedTile;

    @Inject
    GardenPresenter(GardenContract.View gardenView, MyPlantService myPlantService,
                    GardenService gardenService, LocalService localService,
                    TileService tileService, BedService bedService, PrefsUtil prefsUtil,
                    Gardener gardener, Context context) {
        this.gardenView = gardenView;
        this.myPlantService = myPlantService;
        this.gardenService = gardenService;
        this.localService = localService;
        this.tileService = tileService;
        this.bedService = bedService;
        this.prefsUtil = prefsUtil;
        this.gardener = gardener;
        this.context = context;

        // Starts the first garden load as soon as the presenter is built, before disposable
        // exists; loadGarden works through a callback, not the disposable, so this order is
        // harmless.
        loadGarden();
        disposable = new CompositeDisposable();
    }

    @Override
    public void loadGarden() {
        // Loads the garden whose id is stored in preferences. On success the cached garden is
        // replaced and drawn, and in water mode its tiles get their watered flags back; an error
        // only hides the progress indicator.
        gardenService.retrieveGardenWithTiles(prefsUtil.getSelectedGarden(), new APIObjectCallback<Garden>() {
            @Override
            public void onSuccess(Garden garden) {
                GardenPresenter.this.garden = garden;
                gardenView.drawGarden(garden);
                gardenView.showProgress(false);
                // wateredTiles is null outside water mode, so the watered flags are only reapplied
                // while watering.
                if (wateredTiles != null) {
                    markWateredTiles();
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                gardenView.showProgress(false);
            }
        });
    }

    @Override
    public void onMyPlantSelect(MyPlant plant, Tile tile) {
        // The existing plant moves into the tile's bed and is saved locally before the tile is
        // pointed at it.
        plant.setBed(tile.getBed());
        localService.updateMyPlant(plant);
        updateTileWithMyPlant(tile, plant);
    }

    @Override
    public void onTileLongClick(Tile tile) {
        longSelectedTile = tile;
        // Only a tile that holds a plant starts a plant move, but an empty tile is still
        // remembered as long-selected.
        if (tile.getMyPlant() != null) {
            gardenView.movePlant(tile);
        }
    }

    @Override
    public void onDeleteBed(Bed bed, Context context) {
        deleteBedFromGarden(bed);
    }

    private void deleteBedFromGarden(Bed bed) {
        // A successful delete reloads the garden; a failed delete changes nothing on screen.
        bedService.deleteBedFromGarden(bed, new APIObjectCallback<Bed>() {
            @Override
            public void onSuccess(Bed object) {
                loadGarden();
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    @Override
    public Tile getSelectedTile() {
        return selectedTile;
    }

    @Override
    public Tile getLongSelectedTile() {
        return longSelectedTile;
    }

    @Override
    public Garden getGarden() {
        return garden;
    }

    @Override
    public void setSelectedTile(Tile selectedTile) {
        this.selectedTile = selectedTile;
    }

    @Override
    public LongSparseArrayParcelable<Tile> getWateredTiles() {
        return wateredTiles;
    }

    @Override
    public void setWateredTiles(LongSparseArrayParcelable<Tile> wateredTiles) {
        this.wateredTiles = wateredTiles;
    }

    @Override
    public void onPlantSelect(Plant plant, Tile tile) {
        // Gardener makes a new MyPlant from the Plant for the tile's bed, and that new plant then
        // fills the tile.
        MyPlant myPlant = gardener.plant(plant, tile.getBed());
        updateTileWithMyPlant(tile, myPlant);
    }

    private void updateTileWithMyPlant(Tile tile, MyPlant myPlant) {
        // Saves the tile and draws its image at once, then reloads the whole garden so the cached
        // beds match the change.
        tile.setMyPlant(myPlant);
        tileService.updateTile(tile);
        gardenView.loadImage(tile);
        loadGarden();
    }

    @Override
    public void waterMyPlant(Tile tile) {
        // Waters only this tile's plant, with an empty completion callback. The steps after that
        // run at once, without waiting for the watering to finish.
        List<MyPlant> myPlants = new ArrayList<>(1);
        MyPlant myPlant = tile.getMyPlant();
        myPlants.add(myPlant);
        localService.waterMyPlants(myPlants, () -> {
        });
        tile.setThirsty(false);
        // The bed is looked up by id in the cached garden rather than taken from the tile, so the
        // flags are set on the garden's own tile objects.
        long bedId = tile.getBed().getId();
        Bed bed = null;
        if (garden != null) {
            for (Bed findingBed : garden.getBeds()) {
                if (findingBed.getId() == bedId) {
                    bed = findingBed;
                    break;
                }
            }
        }
        if (bed != null) {
            List<Tile> tiles = bed.getTiles();
            if (tiles != null) {
                int size = bed.getTiles().size();
                for (int i = 0; i < size; i++) {
                    Tile bedTile = tiles.get(i);
                    if (bedTile.getMyPlant() != null) {
                        // Every tile in the bed that holds the same plant id is flagged, so a
                        // plant shown on several tiles is marked on all of them.
                        if (bedTile.getMyPlant().getId() == myPlant.getId()) {
                            bedTile.setThirsty(false);
                            bedTile.setWatered(true);
                            // Relies on water mode being on, because wateredTiles exists only
                            // then.
                            wateredTiles.put(bedTile.getId(), bedTile);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void waterBed(Bed bed) {
        // Loads the bed's plants on the io scheduler and handles them on the main thread. After
        // the local service has watered them, every tile of the given bed is flagged as watered
        // and recorded, and the view refreshes. A load error shows the watering error message
        // instead.
        disposable.add(
                myPlantService.loadMyPlantsForBed(bed, 0, true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(myPlants -> {
                            localService.waterMyPlants(myPlants, () -> {
                                List<Tile> tiles = bed.getTiles();
                                for (int i = 0, size = tiles.size(); i < size; i++) {
                                    Tile tile = tiles.get(i);
                                    tile.setThirsty(false);
                                    tile.setWatered(true);
                                    wateredTiles.put(tile.getId(), tile);
                                }
                                gardenView.refresh();
                            });
                        }, e -> gardenView.showMessage(context.getString(R.string.error_water))));
    }

    @Override
    public void updateTile(Tile tile) {
        tileService.updateTile(tile);
    }

    @Override
    public void moveBed(Bed bed) {
        gardenView.moveBed(bed);
    }

    @Override
    public void onSaveBed(Bed bed) {
        // An id of 0 means the bed is not stored yet. Such a bed is linked to the selected garden
        // through a Garden that holds only the garden id, then created, then given the returned
        // id, so pickTiles gets the stored bed.
        if (bed.getId() == 0) {
            Garden garden = new Garden();
            garden.setId(prefsUtil.getSelectedGarden());
            bed.setGarden(garden);
            long id = bedService.createBed(bed);
            bed.setId(id);
        } else {
            bedService.updateBed(bed);
        }
        gardenView.pickTiles(bed);
    }

    @Override
    public void spotPicked(Tile oldTile, Tile tile) {
        // Moves a plant from one tile to another. The target takes the plant, image and thirsty
        // flag and is saved before the source is cleared and saved; picking the same tile does
        // nothing.
        if (oldTile.getId() != tile.getId()) {
            tile.setMyPlant(oldTile.getMyPlant());
            tile.setImage(oldTile.getImage());
            tile.setThirsty(oldTile.isThirsty());
            tileService.updateTile(tile);

            oldTile.setMyPlant(null);
            oldTile.setImage(null);
            oldTile.setThirsty(false);
            tileService.updateTile(oldTile);
        }
    }

    @Override
    public boolean spotPicked(Bed bed, Tile tile) {
        // The view's grid cell at the drop point decides this. Only ids above 0 count as stored
        // tiles, so an unsaved cell never blocks the drop.
        Tile oldBedTile = gardenView.getGrid()[tile.getRow()][tile.getColumn()];
        if (oldBedTile.getId() > 0) {
            //A saved tile belonging to another bed means the target spot is taken
            if (oldBedTile.getBed().getId() != bed.getId()) {
                gardenView.showMessage(context.getString(R.string.error_garden_overlaps));
                return false;
            }
        }
        // Returns false here only on this overlap, or when onSaveBed itself fails.
        return onSaveBed(bed, tile);
    }

    @Override
    public void onPickSpot(Bed bed, Tile tile) {
        // Remembers the grabbed tile so that updateBed can later work out how far the bed was
        // moved.
        this.selectedTile = tile;
        gardenView.moveBed(bed);
    }

    @Override
    public void onPickTiles(Bed bed) {
        gardenView.pickTiles(bed);
    }

    @Override
    public void addTileToBed(Tile tile, Bed bed) {
        // Works as a toggle. A tile already in this bed is deleted, and if that leaves the bed
        // with no tiles its position is reset. Any other tile joins the bed, loses its plant, and
        // is updated if it is stored (id above 0) or created if not.
        if (tile.getBed() != null && tile.getBed().getId() == bed.getId()) {
            tileService.deleteTile(tile);
            if (tileService.countTilesForBed(bed) == 0) {
                bedService.resetBedPosition(bed);
            }
        } else {
            tile.setBed(bed);
            tile.setMyPlant(null);
            if (tile.getId() > 0) {
                tileService.updateTile(tile);
            } else {
                tileService.createTile(tile);
            }

            //Auto fix bed wrong initial position
            if (bed.getX() < 0) {
                // A negative coordinate is replaced by the tile's own column or row.
                bed.setX(tile.getColumn());
                bedService.updateBed(bed);
            }
            if (bed.getY() < 0) {
                bed.setY(tile.getRow());
                bedService.updateBed(bed);
            }
            // Keeps the bed's origin at its top-left tile. For example, a bed at x=3, y=2 that
            // gains a tile at column 1, row 5 gets x=1 and keeps y=2.
            if (tile.getColumn() < bed.getX()) {
                bed.setX(tile.getColumn());
                bedService.updateBed(bed);
            }
            if (tile.getRow() < bed.getY()) {
                bed.setY(tile.getRow());
                bedService.updateBed(bed);
            }
        }
        // Reloads in both branches so the grid shows the tile that was added or removed.
        loadGarden();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public boolean onSaveBed(Bed bed, Tile tile) {
        boolean progressVisible = true;
        // Progress is shown here and hidden later by the callbacks or error paths of createBed and
        // updateBed.
        gardenView.showProgress(progressVisible);

        // A bed flagged to start with a size is laid out as a full rectangle by createBed, and its
        // result is returned. Any other bed goes to updateBed, and true is returned at once,
        // before the asynchronous move has run.
        if (bed.isInitializeWithSize()) {
            return createBed(bed, tile);
        } else {
            updateBed(bed, tile);
            return true;
        }
    }

    @Override
    public boolean toggleWaterMode() {
        // Mode 1 is water mode and 0 is the default, as the setCurrentMode call below shows.
        // Entering water mode creates an empty wateredTiles; leaving it sets wateredTiles to null.
        boolean wasWaterMode = gardenView.getCurrentMode() == 1;
        if (wasWaterMode) {
            wateredTiles = null;
        } else {
            wateredTiles = new LongSparseArrayParcelable<>();
        }
        if (garden != null) {
            //Reset watered flag of cached bed tiles
            List<Bed> beds = garden.getBeds();
            for (int i = 0, bedsSize = beds.size(); i < bedsSize; i++) {
                List<Tile> tiles = beds.get(i).getTiles();
                for (int j = 0, tilesSize = tiles.size(); j < tilesSize; j++) {
                    // Every cached tile's watered flag is set to the old mode: true when leaving
                    // water mode, false when entering it.
                    tiles.get(j).setWatered(wasWaterMode);
                }
            }
        }

        gardenView.setCurrentMode(wasWaterMode ? 0 : 1);
        // Returns whether water mode was on before the toggle.
        return wasWaterMode;
    }

    /**
     * Builds a rectangular bed starting at the given tile. It sets the bed's origin to the tile's
     * column and row and creates one Tile for each cell. For example, a tile at row 2, column 3
     * with length 2 and width 3 gives rows = 4 and columns = 6, so rows 2–3 and columns 3–5, six
     * tiles in all.
     */
    private boolean createBed(final Bed bed, Tile tile) {
        if (tile != null) {
            bed.setX(tile.getColumn());
            bed.setY(tile.getRow());

            if (bed.isInitializeWithSize()) {
                int initialRow = tile.getRow();
                int initialColumn = tile.getColumn();
                int rows = bed.getLength() + bed.getY();
                int columns = bed.getWidth() + bed.getX();

                List<Tile> tiles = new ArrayList<>();
                for (int i = initialRow; i < rows; i++) {
                    for (int j = initialColumn; j < columns; j++) {
                        Tile bedTile = new Tile(i, j);
                        bedTile.setBed(bed);
                        tiles.add(bedTile);
                    }
                }

                // If any tile falls outside the grid, overlaps throws GardenSizeException, which
                // is shown as a size error. If a tile overlaps another bed, an overlap message is
                // shown and nothing is saved.
                try {
                    if (!overlaps(tiles)) {
                        Garden garden = new Garden();
                        garden.setId(prefsUtil.getSelectedGarden());
                        bed.setGarden(garden);
                        // The bed is created or updated only after the checks pass. Each tile is
                        // then given the bed, which now has its stored id, before all the tiles
                        // are created together.
                        if (bed.getId() == 0) {
                            long id = bedService.createBed(bed);
                            bed.setId(id);
                        } else {
                            bedService.updateBed(bed);
                        }

                        for (int i = 0, size = tiles.size(); i < size; i++) {
                            tiles.get(i).setBed(bed);
                        }
                        // Returns true before the tiles finish saving; when they do, the
                        // completion reloads the garden, goes back to the default mode and hides
                        // progress.
                        tileService.createTiles(tiles, new APIDoneCallback() {
                            @Override
                            public void onComplete() {
                                loadGarden();
                                gardenView.defaultMode();
                                gardenView.showProgress(false);
                            }
                        });
                        return true;
                    } else {
                        gardenView.showMessage(context.getString(R.string.error_garden_overlaps));
                        gardenView.showProgress(false);
                        return false;
                    }
                } catch (GardenSizeException e) {
                    gardenView.showMessage(context.getString(R.string.error_garden_size));
                    gardenView.showProgress(false);
                }
            } else {
                // A bed not flagged for size is only reloaded, and the method falls through to
                // return false.
                loadGarden();
                gardenView.defaultMode();
            }
            gardenView.showProgress(false);
        }
        // Reached after a size error, for a bed not flagged for size, or when the tile is null.
        return false;
    }

    private void updateBed(Bed bed, Tile tile) {
        // The move offset is the drop tile minus selectedTile. If either tile is missing, or the
        // offset is zero, the bed is simply saved and reloaded.
        int xDifference = 0, yDifference = 0;
        if (tile != null && selectedTile != null) {
            xDifference = tile.getColumn() - selectedTile.getColumn();
            yDifference = tile.getRow() - selectedTile.getRow();
        }
        if (xDifference == 0 && yDifference == 0) {
            bedService.updateBed(bed);
            loadGarden();
        } else {
            final int finalXDifference = xDifference;
            final int finalYDifference = yDifference;

            // For a real move, the stored bed is fetched first and kept as the copy to revert to.
            // Then the new origin is saved, and the bed's stored tiles are shifted by the offset.
            // For example, grabbed at row 4, column 2 and dropped at row 6, column 5, every tile
            // moves 2 rows down and 3 columns right.
            bedService.retrieveBed(bed.getId(), new APIObjectCallback<Bed>() {
                @Override
                public void onSuccess(final Bed oldBed) {
                    bed.setX(tile.getColumn());
                    bed.setY(tile.getRow());
                    bedService.updateBed(bed);

                    tileService.retrieveTiles(bed.getId(), new APIListCallback<Tile>() {
                        @Override
                        public void onSuccess(List<Tile> tiles) {
                            int maxRow = 0, maxColumn = 0;
                            for (int i = 0, size = tiles.size(); i < size; i++) {
                                Tile bedTile = tiles.get(i);
                                bedTile.setColumn(bedTile.getColumn() + finalXDifference);
                                bedTile.setRow(bedTile.getRow() + finalYDifference);
                                if (maxRow < bedTile.getRow()) {
                                    maxRow = bedTile.getRow();
                                }
                                if (maxColumn < bedTile.getColumn()) {
                                    maxColumn = bedTile.getColumn();
                                }
                            }
                            maxRow += 1; //Row and column zero indexed, size one indexed
                            maxColumn += 1;
                            try {
                                //Check the moved bed fits, growing the garden if needed
                                if (maxRow > 100 || maxColumn > 100) {
                                    throw new GardenSizeException();
                                }
                                // Height and width are each grown, saved and redrawn in the grid
                                // before the overlap check reads the grid.
                                if (maxRow > garden.getHeight()) {
                                    garden.setHeight(maxRow);
                                    gardenService.updateGarden(garden);
                                    gardenView.updateGrid(garden);
                                }
                                if (maxColumn > garden.getWidth()) {
                                    garden.setWidth(maxColumn);
                                    gardenService.updateGarden(garden);
                                    gardenView.updateGrid(garden);
                                }
                                // The shifted tiles are saved only when there is no overlap, and
                                // the garden is reloaded after they are written.
                                if (!overlaps(tiles)) {
                                    tileService.updateTiles(tiles, () -> loadGarden());
                                } else {
                                    // On an overlap or a size error, the fetched bed is saved
                                    // back, which restores its old origin; the shifted tiles were
                                    // never saved.
                                    revertBed(oldBed, context.getString(R.string.error_garden_overlaps));
                                }
                            } catch (GardenSizeException e) {
                                revertBed(oldBed, context.getString(R.string.error_garden_beds_size));
                            }
                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
                }

                @Override
                public void onError(Exception e) {
                    gardenView.showProgress(false);
                }
            });
        }
    }

    /**
     * Checks each candidate tile against the view's grid. A cell outside the grid throws
     * GardenSizeException instead of returning. An overlap is a stored grid cell (id above 0)
     * owned by a bed whose id differs from the tile's bed; unsaved cells and cells of the same bed
     * never count.
     */
    private boolean overlaps(List<Tile> tiles) {
        Tile[][] grid = gardenView.getGrid();
        for (int i = 0, size = tiles.size(); i < size; i++) {
            Tile bedTile = tiles.get(i);
            int row = bedTile.getRow();
            int column = bedTile.getColumn();
            if (row < 0 || row >= grid.length || column < 0 || column >= grid[row].length) {
                throw new GardenSizeException();
            }

            //A saved grid tile belonging to another bed means overlap
            Bed bedFromField = grid[row][column].getBed();
            if (grid[bedTile.getRow()][bedTile.getColumn()].getId() > 0
                    && bedFromField != null && bedTile.getBed() != null
                    && bedFromField.getId() != bedTile.getBed().getId()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Shows the message, hides progress, saves the given bed back and reloads so the bed is
     * redrawn at its stored place.
     */
    private void revertBed(Bed bed, String message) {
        gardenView.showMessage(message);
        gardenView.showProgress(false);

        bedService.updateBed(bed);
        loadGarden();
    }

    /**
     * Needs both garden and wateredTiles to be set, which loadGarden checks before calling it.
     * Each cached tile is flagged as watered exactly when its id is in wateredTiles, so a freshly
     * loaded garden keeps the session's marks.
     */
    private void markWateredTiles() {
        List<Bed> beds = garden.getBeds();
        for (int i = 0, bedsSize = beds.size(); i < bedsSize; i++) {
            List<Tile> bedTiles = beds.get(i).getTiles();
            for (int j = 0, tilesSize = bedTiles.size(); j < tilesSize; j++) {
                Tile tile = bedTiles.get(j);
                if (wateredTiles.get(tile.getId()) != null) {
                    tile.setWatered(true);
                } else {
                    tile.setWatered(false);
                }
            }
        }
    }

    /**
     * Returns true at the first tile that holds a plant; a bed with an empty tile list gives
     * false.
     */
    private boolean containsPlants(Bed bed) {
        List<Tile> bedTiles = bed.getTiles();
        for (int i = 0, size = bedTiles.size(); i < size; i++) {
            Tile tile = bedTiles.get(i);
            if (tile.getMyPlant() != null) {
                return true;
            }
        }
        return false;
    }
}
