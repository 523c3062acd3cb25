/*
 * Drives the garden grid screen. Taps and long taps on grid tiles become actions chosen by an
 * integer mode held in gardenMode, and results reach the screen through LiveData fields it
 * observes. Most saving work runs as RxJava chains on the io scheduler: each chain changes tiles,
 * beds or plants through the repositories, Gardener and TileService, then reloads the selected
 * garden, often rebuilds GridManager's grid, and posts the garden to gardenData. Actions that take
 * several taps, such as filling or clearing a range of a bed or moving a bed, keep their state in
 * the fill fields, activeBed and selectedTile between taps, so the method that sets the mode must
 * run before the tap that completes the action. Every subscription goes into one
 * CompositeDisposable, which onCleared clears.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.Status;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Tile;
import com.brinebex.gardroid.model.service.tile.TileService;
import com.brinebex.gardroid.mygarden.bed.BedRepository;
import com.brinebex.gardroid.mygarden.garden.GardenRepository;
import com.brinebex.gardroid.mygarden.garden.manager.exception.BedOverlapException;
import com.brinebex.gardroid.mygarden.garden.manager.exception.GardenSizeException;
import com.brinebex.gardroid.mygarden.plant.MyPlantRepository;
import com.brinebex.gardroid.utils.Gardener;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.Recovery;
import com.brinebex.gardroid.viewmodel.Event;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class GardenViewModel extends AndroidViewModel {
    private final GardenRepository gardenRepository;
    private final MyPlantRepository myPlantRepository;
    private final BedRepository bedRepository;
    private final PrefsUtil prefsUtil;
    private final Gardener gardener;
    private final TileService tileService;
    private final GridManager gridManager;
    private final Recovery recovery;
    /**
     * Holds every chain started here, so onCleared can dispose them all at once and no callback
     * posts to LiveData after the view model is gone.
     */
    private final CompositeDisposable disposable;



    /**
     * Carries the load state of the selected garden (loading, success or error); refreshGarden
     * reads it to skip a reload while another one is in flight.
     */
    private final MutableLiveData<Resource<Garden>> gardenData;
    /**
     * Fires after watering, because watering marks tiles as watered in memory without reloading
     * the garden, so the screen has to repaint on its own.
     */
    private final MutableLiveData<Event<Boolean>> redraw;
    /**
     * Says whether the FAB menu is open; checkFABState toggles it only while the mode is 0.
     */
    private final MutableLiveData<Boolean> openFab;
    private final MutableLiveData<Event<MyPlant>> openPlant;
    private final MutableLiveData<Event<Bed>> openBed;
    private final MutableLiveData<Event<String>> message;
    /**
     * Interaction mode that onTileTap dispatches on: 0 means none, 1 water, 2 dig up, 3 move a
     * plant, 4 place a bed, 5 add tiles to a bed, 6 and 7 pick the fill start and end, 8 and 9
     * pick the clear start and end.
     */
    private final MutableLiveData<Integer> gardenMode;
    private final MutableLiveData<Tile> selectedTileData;
    private final MutableLiveData<Event<Tile>> showPlantDialog;
    private final MutableLiveData<Event<Bed>> editBedBottomSheet;
    private final MutableLiveData<Event<Bed>> fillBedDialog;
    private final MutableLiveData<Event<Bed>> undoFillBedSnackbar;
    private final MutableLiveData<Event<Bed>> undoRemoveBedSnackbar;
    private final MutableLiveData<Event<Bed>> confirmBedRemoval;

    /**
     * Tile from the last long tap. Mode 3 uses it as the plant's source tile, and moveBedToTile
     * uses it as the bed's old anchor when computing the move offset.
     */
    private Tile selectedTile;
    /**
     * Catalogue plant for a fill. When it is set, fillBedPlaceTiles plants it and ignores
     * fillMyPlant.
     */
    private Plant fillPlant;
    /**
     * Existing plant for a fill. After a fill it is replaced by the plant actually placed, so
     * undoFillBedWithPlant can find the tiles that hold exactly that plant.
     */
    private MyPlant fillMyPlant;
    /**
     * Bed that a fill or clear works within. clearArea and startClearAreaSelected reject tiles
     * whose bed id differs from it.
     */
    private Bed fillBed;
    /**
     * Bed being edited, moved or given new tiles. It is set by a long tap on a bed and by the pick
     * methods, and read by modes 4 and 5.
     */
    private Bed activeBed;
    /**
     * First corner of the range that tileService.getTilesBetweenRange receives, set in mode 6 or
     * 8.
     */
    private Tile fillStartTile;
    /**
     * Second corner of the range, kept after a fill so that an undo can cover the same range.
     */
    private Tile fillEndTile;
    /**
     * Last garden loaded. New beds are attached to it, and moveTilesOfBedToNewPosition grows it;
     * it stays null until the first load succeeds.
     */
    private Garden garden;

    /**
     * gardenMode and openFab get values here because checkFABState, onLongTap and onTileTap unbox
     * them to primitives, and unboxing a null value would throw.
     */
    @Inject
    public GardenViewModel(@NonNull Application application, GardenRepository gardenRepository,
                           MyPlantRepository myPlantRepository, BedRepository bedRepository,
                           PrefsUtil prefsUtil, Gardener gardener, TileService tileService,
                           GridManager gridManager, Recovery recovery) {
        super(application);
        this.gardenRepository = gardenRepository;
        this.myPlantRepository = myPlantRepository;
        this.bedRepository = bedRepository;
        this.prefsUtil = prefsUtil;
        this.gardener = gardener;
        this.tileService = tileService;
        this.gridManager = gridManager;
        this.recovery = recovery;
        this.disposable = new CompositeDisposable();
        this.gardenData = new MutableLiveData<>();
        this.redraw = new MutableLiveData<>();
        this.openFab = new MutableLiveData<>();
        this.openPlant = new MutableLiveData<>();
        this.openBed = new MutableLiveData<>();
        this.message = new MutableLiveData<>();
        this.gardenMode = new MutableLiveData<>();
        this.gardenMode.setValue(0); // default mode - nothing to pick
        this.selectedTileData = new MutableLiveData<>();
        this.showPlantDialog = new MutableLiveData<>();
        this.editBedBottomSheet = new MutableLiveData<>();
        this.fillBedDialog = new MutableLiveData<>();
        this.undoFillBedSnackbar = new MutableLiveData<>();
        this.undoRemoveBedSnackbar = new MutableLiveData<>();
        this.confirmBedRemoval = new MutableLiveData<>();
        // FAB menu starts closed
        this.openFab.setValue(false);
    }


    /**
     * The screen observes this for the garden to draw and for the loading or error state that
     * comes before it.
     */
    public LiveData<Resource<Garden>> getGardenData() {
        return gardenData;
    }

    public LiveData<Event<MyPlant>> getOpenPlant() {
        return openPlant;
    }

    public LiveData<Boolean> getOpenFab() {
        return openFab;
    }

    public LiveData<Event<Boolean>> getRedraw() {
        return redraw;
    }

    public LiveData<Event<Bed>> getOpenBed() {
        return openBed;
    }

    public LiveData<Integer> getGardenMode() {
        return gardenMode;
    }

    public LiveData<Event<String>> getMessage() {
        return message;
    }

    public LiveData<Tile> getSelectedTileData() {
        return selectedTileData;
    }

    public LiveData<Event<Tile>> getShowPlantDialog() {
        return showPlantDialog;
    }

    public LiveData<Event<Bed>> getEditBedBottomSheet() {
        return editBedBottomSheet;
    }

    public LiveData<Event<Bed>> getFillBedDialog() {
        return fillBedDialog;
    }

    public LiveData<Event<Bed>> getUndoFillBedSnackbar() {
        return undoFillBedSnackbar;
    }

    public LiveData<Event<Bed>> getUndoRemoveBedSnackbar() {
        return undoRemoveBedSnackbar;
    }

    public LiveData<Event<Bed>> getConfirmBedRemoval() {
        return confirmBedRemoval;
    }


    /**
     * Loads only while nothing has been posted yet, so repeated calls, for example from a
     * recreated screen, keep the current value; later reloads go through refreshGarden.
     */
    public void loadGarden() {
        if (this.gardenData.getValue() == null) {
            // first start
            refreshGarden();
        }
    }


    /**
     * Reloads the selected garden and rebuilds the grid. A chain that leaves gardenData in
     * LOADING, such as a fill or bed creation, also makes this call do nothing until that chain
     * posts again.
     */
    public void refreshGarden() {
        if (this.gardenData.getValue() != null && this.gardenData.getValue().status == Status.LOADING)
            return;
        // The selected garden id is read on the io thread, and the grid is rebuilt there before
        // the result moves to the main thread, so the grid always matches the garden that gets
        // posted.
        this.disposable.add(Observable.fromCallable(prefsUtil::getSelectedGarden)
                .switchMap(gardenRepository::getGardenWithTiles)
                .doOnNext(gridManager::generateGrid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((d) -> gardenData.postValue(Resource.loading(null)))
                .subscribe(garden -> {
                            // Cached so later bed operations can attach beds to this garden and
                            // check its size.
                            this.garden = garden;
                            this.gardenData.postValue(Resource.success(garden));
                        },
                        throwable -> gardenData.postValue(Resource.error(throwable.getMessage(), null))
                )
        );
    }


    /**
     * Any FAB button ends the current mode. The bed button closes the menu and the other button
     * opens it: passing true sets openFab to false.
     */
    public void onFabClick(boolean isBedButton) {
        gardenMode.setValue(0);
        openFab.setValue(!isBedButton);
    }

    /**
     * Keeps the field and the LiveData pointing to the same tile.
     */
    private void setSelectedTile(Tile tile) {
        this.selectedTile = tile;
        selectedTileData.setValue(this.selectedTile);
    }

    /**
     * A long tap in modes 1 to 4 only cancels the mode. In modes 5 to 9 the mode stays, and
     * onTileLongTap returns at once because the mode is not 0. The tile is selected either way, so
     * a later bed move uses it as its old anchor.
     */
    public void onLongTap(@Nullable Tile tile, boolean isEmptySpot) {
        setSelectedTile(tile);
        checkFABState(tile, isEmptySpot);
        int mode = gardenMode.getValue();
        if (mode == 1 || mode == 2 || mode == 3 || mode == 4) {
            gardenMode.setValue(0);
            return;
        }
        // A null tile means the long tap fell outside the grid; only the selection and the FAB
        // state change.
        if (tile == null) return;

        onTileLongTap(tile, isEmptySpot);
    }

    /**
     * Runs only in mode 0. For example, with the menu closed, a long tap on an empty spot whose
     * tile id is 0 opens it and a second one closes it. A null tile, or a tile that belongs to a
     * bed, closes it.
     */
    private void checkFABState(@Nullable Tile tile, boolean isEmptySpot) {
        if (gardenMode.getValue() != 0)
            return; // don't change fab status when user is in particular mode
        if (tile == null) {
            openFab.setValue(false);
        } else if (isEmptySpot && tile.getId() == 0) {
            openFab.setValue(!openFab.getValue());
        } else if (!isEmptySpot && tile.getBed() == null) {
            openFab.setValue(!openFab.getValue());
        } else {
            openFab.setValue(false);
        }
    }

    /**
     * On an empty spot, a planted tile starts a plant move and an unplanted tile with a positive
     * id opens the plant picker. Otherwise the tile's bed becomes activeBed and its edit sheet
     * opens.
     */
    private void onTileLongTap(@NonNull Tile tile, boolean isEmptySpot) {
        if (gardenMode.getValue() != 0)
            return;

        if (isEmptySpot) {
            if (tile.getMyPlant() != null) {
                pickNewLocationForMyPlant(tile);
            } else if (tile.getId() > 0) {
                showPlantDialog.setValue(new Event<>(tile));
            }
        } else {
            Bed bed = tile.getBed();
            // Assigned even when the bed is null, which drops any bed chosen earlier.
            activeBed = bed;
            if (bed != null)
                editBedBottomSheet.setValue(new Event<>(bed));
        }
    }

    /**
     * A tap outside the grid (null tile) cancels whatever mode is active.
     */
    public void onTap(@Nullable Tile tile, boolean isEmptySpot) {
        checkFABState(tile, isEmptySpot);
        if (tile == null) {
            // unset selected mode
            gardenMode.setValue(0);
            return;
        }
        onTileTap(tile, isEmptySpot);
    }

    /**
     * Every case from 1 to 9 returns, so the default open-detail behaviour below runs only in mode
     * 0 or for an unknown mode.
     */
    private void onTileTap(@NonNull Tile tile, boolean isEmptySpot) {
        switch (gardenMode.getValue()) {
            case 1: waterTile(tile, isEmptySpot); return;
            case 2: digUpTile(tile, isEmptySpot); return;
            case 3: moveMyPlantToTile(tile); return;
            case 4: moveBedToTile(activeBed, tile); return;
            case 5: addTileToBed(tile, activeBed); return;
            case 6: startTileSelected(tile); return;
            case 7: fillBedWithPlant(tile); return;
            case 8: startClearAreaSelected(tile); return;
            case 9: clearArea(tile); return;
        }

        if (isEmptySpot) {
            if (tile.getMyPlant() != null) {
                openPlant.setValue(new Event<>(tile.getMyPlant())); // show MyPlant detail
            } else if (tile.getId() > 0) {
                showPlantDialog.setValue(new Event<>(tile)); // pick plant dialog
            }
        } else {
            Bed bed = tile.getBed();
            if (bed != null)
                openBed.setValue(new Event<>(bed)); // go to bed detail
        }
    }

    /**
     * resetFill runs first because fillBedPlaceTiles checks fillPlant before fillMyPlant, and a
     * catalogue plant left over from an earlier fill would otherwise be planted instead. Mode 6
     * then waits for the start tile.
     */
    public void fillMyPlantSelected(MyPlant myPlant, Bed bed) {
        resetFill();
        this.fillBed = bed;
        this.fillMyPlant = myPlant;
        gardenMode.setValue(6);
    }
    /**
     * Same as fillMyPlantSelected, but the fill later plants a new plant from the catalogue entry.
     */
    public void fillPlantSelected(Plant plant, Bed bed) {
        resetFill();
        this.fillBed = bed;
        this.fillPlant = plant;
        gardenMode.setValue(6);
    }



    /**
     * Gardener moves the plant on the io thread inside doOnNext, then the garden is reloaded; this
     * chain does not rebuild the grid.
     */
    public void placeMyPlantOnTile(MyPlant plant, Tile tile) {
        disposable.add(
                Observable.just(plant)
                        .doOnNext(myPlant -> gardener.moveMyPlant(plant, tile))
                        .flatMap(myPlant -> gardenRepository.getGardenWithTiles(prefsUtil.getSelectedGarden()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                garden -> {
                                    this.garden = garden;
                                    gardenData.postValue(Resource.success(garden));
                                },
                                error -> gardenData.postValue(Resource.error(error.getMessage(), null))
                        )
        );
    }

    /**
     * Gardener plants the catalogue plant on the tile on the io thread, then the garden is
     * reloaded and posted.
     */
    public void startPlant(Plant plant, Tile tile) {
        disposable.add(
                Observable.just(plant)
                        .doOnNext(p -> gardener.plantOnTile(plant, tile))
                        .flatMap(p -> gardenRepository.getGardenWithTiles(prefsUtil.getSelectedGarden()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                garden -> {
                                    this.garden = garden;
                                    gardenData.postValue(Resource.success(garden));
                                },
                                error -> gardenData.postValue(Resource.error(error.getMessage(), null))
                        )
        );
    }

    /**
     * Mode 9 tap: the end tile must lie in fillBed, otherwise a message is shown and the mode
     * stays 9 so another tile can be picked. The mode is reset before the async work so further
     * taps don't start the clear again. The chain gets the tiles in range, clears them, reloads
     * and rebuilds the grid.
     */
    private void clearArea(Tile startingTile) {
        if (startingTile.getBed() == null || startingTile.getBed().getId() != fillBed.getId()) {
            message.setValue(new Event<>(getApplication().getString(R.string.select_tile_from_same_bed)));
            return;
        }
        gardenMode.setValue(0);
        fillEndTile = startingTile;
        disposable.add(Observable.just(startingTile)
                .map(tile -> clearAreaTilesBetween(tile))
                .map(this::clearAreaClearPlants)
                .flatMap(this::clearAreaLoadGarden)
                .doOnNext(gridManager::generateGrid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::clearAreaSuccess,
                        this::clearAreaError
                )
        );
    }

    /**
     * Clears every tile in the range whether or not it holds a plant, saving each tile on the io
     * thread one by one.
     */
    private List<Tile> clearAreaClearPlants(List<Tile> tiles) {
        for (Tile tile : tiles) {
            tile.setMyPlant(null);
            tile.setImage(null);
            tile.setThirsty(false);
            tileService.updateTile(tile);
        }
        return tiles;
    }

    /**
     * Uses the start tile stored by startClearAreaSelected and the bed stored by clearPlant.
     */
    private List<Tile> clearAreaTilesBetween(Tile tile) {
        return tileService.getTilesBetweenRange(fillBed, fillStartTile, tile);
    }

    /**
     * The tile list is ignored; it only orders the reload after the clearing.
     */
    private ObservableSource<Garden> clearAreaLoadGarden(List<Tile> tiles) {
        return gardenRepository.getGardenWithTiles(prefsUtil.getSelectedGarden());
    }

    private void clearAreaSuccess(Garden garden) {
        this.garden = garden;
        gardenData.postValue(Resource.success(garden));
    }

    /**
     * Any failure shows the same message; the throwable is not inspected.
     */
    private void clearAreaError(Throwable throwable) {
        message.setValue(new Event<>(getApplication().getString(R.string.error_bed_not_deleted)));
    }

    /**
     * Mode 8 tap: takes the first corner only from fillBed. It also stores the plant on that tile
     * in fillMyPlant, then waits in mode 9 for the second corner.
     */
    private void startClearAreaSelected(Tile tile) {
        if (tile.getBed() == null || tile.getBed().getId() != fillBed.getId()) {
            message.setValue(new Event<>(getApplication().getString(R.string.select_tile_from_bed)));
            return;
        }
        fillStartTile = tile;
        fillMyPlant = tile.getMyPlant();
        gardenMode.setValue(9);
    }

    /**
     * Mode 6 tap: accepts any tile as the first corner; the range lookup with fillBed decides
     * which tiles the fill covers.
     */
    private void startTileSelected(Tile tile) {
        fillStartTile = tile;
        gardenMode.setValue(7);
    }


    /**
     * Mode 7 tap: the mode is reset first, then empty tiles in the range are planted, the garden
     * is reloaded, and success offers an undo. The grid is not rebuilt in this chain.
     */
    private void fillBedWithPlant(@NonNull Tile endTile) {
        gardenMode.setValue(0);

        fillEndTile = endTile;

        disposable.add(
                getEmptyTilesForBed(fillBed, fillStartTile, fillEndTile)
                        .doOnNext(this::fillBedPlaceTiles)
                        .flatMap(this::fillBedLoadGarden)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::fillBedShowLoading)
                        .subscribe(
                                this::fillBedSuccess,
                                this::fillBedError
                        )
        );
    }

    /**
     * If the range lookup returns null, the filter drops it and the chain completes without
     * emitting, so neither fillBedSuccess nor fillBedError follows the loading state. Otherwise
     * only unplanted tiles pass: a range of 6 tiles with 2 planted yields 4.
     */
    private Observable<List<Tile>> getEmptyTilesForBed(Bed bed, Tile startTile, Tile endTile) {
        return Observable.just(bed)
                .map(bed1 -> this.emptyTilesForBedBetween(startTile, endTile, bed1))
                .filter(GardenViewModel::emptyTilesNotNull)
                .flatMapSingle(GardenViewModel::emptyTilesAsSingle);
    }

    private void fillBedError(Throwable throwable) {
        gardenData.postValue(Resource.error(throwable.getMessage(), null));
    }

    /**
     * Runs on the main thread, so setValue is used. The undo event carries fillBed, whose fill
     * fields stay set until onSnackbarDoneClick.
     */
    private void fillBedSuccess(Garden garden) {
        this.garden = garden;
        gardenData.setValue(Resource.success(garden));
        undoFillBedSnackbar.setValue(new Event<>(fillBed));
    }

    private void fillBedShowLoading(Disposable disposable) {
        gardenData.postValue(Resource.loading(null));
    }

    private ObservableSource<Garden> fillBedLoadGarden(List<Tile> tiles) {
        return gardenRepository.getGardenWithTiles(prefsUtil.getSelectedGarden());
    }

    /**
     * Each fill creates one plant in the bed through Gardener and fills all the given tiles with
     * it. The result is stored in fillMyPlant so the undo can match those tiles.
     */
    private void fillBedPlaceTiles(List<Tile> tiles) {
        // either a new plant from the catalogue or an already planted one
        MyPlant myPlant;
        if (fillPlant != null) {
            myPlant = gardener.plant(fillBed, fillPlant);
        } else {
            myPlant = gardener.plant(fillBed, fillMyPlant);
        }
        fillMyPlant = myPlant;
        gardener.fillTilesWithMyPlant(myPlant, tiles);
    }

    private static SingleSource<List<Tile>> emptyTilesAsSingle(List<Tile> tiles) {
        return Observable.fromIterable(tiles).filter(tile -> tile.getMyPlant() == null).toList();
    }

    private static boolean emptyTilesNotNull(List<Tile> tiles) {
        return tiles != null;
    }

    private List<Tile> emptyTilesForBedBetween(Tile startTile, Tile endTile, Bed bed) {
        return tileService.getTilesBetweenRange(bed, startTile, endTile);
    }

    /**
     * Covers the same range as the fill but keeps only tiles holding the given plant, compared
     * with MyPlant.equals, so tiles holding other plants are never touched by the undo.
     */
    private Observable<List<Tile>> getTilesWithPlantForBed(Bed bed, MyPlant myPlant, Tile startTile, Tile endTile) {
        return Observable.just(bed)
                .map(bed1 -> this.tilesWithPlantForBedRef(startTile, endTile, bed1))
                .filter(GardenViewModel::tilesWithPlantNotNullRef)
                .flatMapSingle(tiles -> tilesWithPlantSourceRef(myPlant, tiles));
    }

    private static SingleSource<List<Tile>> tilesWithPlantSourceRef(MyPlant myPlant, List<Tile> tiles) {
        return Observable.fromIterable(tiles).filter(tile -> tileHasPlantRef(myPlant, tile)).toList();
    }

    private static boolean tileHasPlantRef(MyPlant myPlant, Tile tile) {
        return tile.getMyPlant() != null && tile.getMyPlant().equals(myPlant);
    }

    private static boolean tilesWithPlantNotNullRef(List<Tile> tiles) {
        return tiles != null;
    }

    private List<Tile> tilesWithPlantForBedRef(Tile startTile, Tile endTile, Bed bed) {
        return tileService.getTilesBetweenRange(bed, startTile, endTile);
    }

    private void undoFillBedWithPlantErrorRef(Throwable throwable) {
        gardenData.postValue(Resource.error(throwable.getMessage(), null));
    }

    private void undoFillBedWithPlantSuccessRef(Garden garden) {
        this.garden = garden;
        gardenData.postValue(Resource.success(garden));
    }

    private ObservableSource<Garden> undoFillBedWithPlantLoadGardenRef(List<Tile> tiles) {
        return gardenRepository.getGardenWithTiles(prefsUtil.getSelectedGarden());
    }

    /**
     * Clears only the fill and clear state; activeBed and selectedTile keep their values.
     */
    private void resetFill() {
        fillPlant = null;
        fillMyPlant = null;
        fillBed = null;
        fillStartTile = null;
        fillEndTile = null;
    }

    /**
     * Ends a fill once the undo snackbar is dismissed by returning to mode 0 and dropping the fill
     * state.
     */
    public void onSnackbarDoneClick() {
        gardenMode.setValue(0);
        resetFill();
    }

    /**
     * Needs fillBed, fillMyPlant and both corners to still hold the values from the fill, so it
     * has to run before onSnackbarDoneClick. The chain clears the matching tiles, then reloads and
     * posts the garden without rebuilding the grid.
     */
    public void undoFillBedWithPlant() {
        disposable.add(
                getTilesWithPlantForBed(fillBed, fillMyPlant, fillStartTile, fillEndTile)
                        .map(this::undoFillBedWithPlantClearRef)
                        .flatMap(this::undoFillBedWithPlantLoadGardenRef)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::undoFillBedWithPlantSuccessRef,
                                this::undoFillBedWithPlantErrorRef
                        )
        );
    }

    /**
     * Only the plant reference is cleared here; image and thirsty flags stay as they were, unlike
     * clearArea.
     */
    private List<Tile> undoFillBedWithPlantClearRef(List<Tile> tiles) {
        for (Tile tile : tiles) {
            tile.setMyPlant(null);
            tileService.updateTile(tile);
        }
        return tiles;
    }

    /**
     * Shifts the bed's tiles with moveTilesOfBedToNewPosition using the two given tiles, saves the
     * bed, posts loading, reloads and rebuilds the grid. GardenSizeException and
     * BedOverlapException end in handleError.
     */
    public void updateBed(Bed bed, Tile fromTile, Tile toTile) {
        disposable.add(
                Observable.just(bed)
                        .doOnNext(bed1 -> updateBedMoveRef(bed1, fromTile, toTile))
                        .doOnNext(bedRepository::updateBed)
                        .doOnNext(bed1 -> updateBedLoadingRef(bed1))
                        .flatMap(bed1 -> updateBedLoadGardenRef(bed1))
                        .doOnNext(gridManager::generateGrid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::updateBedSuccessRef,
                                this::handleError
                        )
        );
    }

    private void updateBedMoveRef(Bed bed, Tile fromTile, Tile toTile) {
        moveTilesOfBedToNewPosition(bed, fromTile, toTile);
    }

    private void updateBedSuccessRef(Garden garden) {
        gardenData.postValue(Resource.success(garden));
    }

    private ObservableSource<Garden> updateBedLoadGardenRef(Bed bed) {
        return gardenRepository.getGardenWithTiles(prefsUtil.getSelectedGarden());
    }

    private void updateBedLoadingRef(Bed bed) {
        gardenData.postValue(Resource.loading(null));
    }

    /**
     * After the repository deletes the bed, the garden is reloaded and the grid rebuilt. Success
     * posts an undo event carrying the deleted bed, and any failure shows the not-deleted message.
     */
    public void deleteBedFromGarden(Bed bed) {
        disposable.add(
                bedRepository.deleteBedFromGarden(bed)
                        .flatMap(res -> gardenRepository.getGardenWithTiles(prefsUtil.getSelectedGarden()))
                        .doOnNext(gridManager::generateGrid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                garden -> {
                                    this.garden = garden;
                                    gardenData.postValue(Resource.success(garden));
                                    undoRemoveBedSnackbar.postValue(new Event<>(bed));
                                },
                                throwable -> message.setValue(new Event<>(getApplication().getString(R.string.error_bed_not_deleted)))
                        )
        );
    }

    /**
     * Only asks the screen for the fill dialog; nothing changes until fillPlantSelected or
     * fillMyPlantSelected sets mode 6.
     */
    public void fillBed(Bed bed) {
        fillBedDialog.setValue(new Event<>(bed));
    }


    /**
     * The next tap runs moveBedToTile for this bed.
     */
    public void pickNewLocationForBed(Bed bed) {
        this.activeBed = bed;
        gardenMode.setValue(4); // pickBed
    }

    /**
     * Stores the source tile; the next tap (mode 3) runs moveMyPlantToTile.
     */
    private void pickNewLocationForMyPlant(Tile tile) {
        this.selectedTile = tile;
        gardenMode.setValue(3); // pickMyPlant
    }

    /**
     * Mode 5 tap: saves one tile into the bed, then reloads and rebuilds the grid. The mode stays
     * 5, so each further tap adds another tile.
     */
    private void addTileToBed(@NonNull Tile tile, Bed bed) {
        disposable.add(
                Observable.just(bed)
                        .doOnNext(bed1 -> addTileToBedPersistRef(tile, bed))
                        .flatMap(bed1 -> addTileToBedLoadGardenRef(bed1))
                        .doOnNext(gridManager::generateGrid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> addTileToBedLoadingRef(disposable))
                        .subscribe(
                                garden -> addTileToBedSuccessRef(garden),
                                throwable -> addTileToBedErrorRef(throwable)
                        )
        );
    }

    private void addTileToBedPersistRef(Tile tile, Bed bed) {
        bedRepository.addTileToBed(tile, bed);
    }

    private void addTileToBedLoadingRef(Disposable disposable) {
        gardenData.postValue(Resource.loading(null));
    }

    private void addTileToBedSuccessRef(Garden garden) {
        this.garden = garden;
        gardenData.postValue(Resource.success(garden));
    }

    private void addTileToBedErrorRef(Throwable throwable) {
        gardenData.postValue(Resource.error(throwable.getMessage(), null));
    }

    private ObservableSource<Garden> addTileToBedLoadGardenRef(Bed bed) {
        return gardenRepository.getGardenWithTiles(prefsUtil.getSelectedGarden());
    }

    /**
     * Saves the bed on the calling thread before entering mode 5. A bed with id 0 gets the current
     * garden and the id returned by createBed, so the tiles added later point to a stored bed; a
     * bed that already has an id is updated.
     */
    public void pickTilesForNewBed(Bed bed) {
        activeBed = bed;
        if (bed.getId() == 0) {
            bed.setGarden(garden);
            bed.setId(bedRepository.createBed(bed));
        } else {
            bedRepository.updateBed(bed);
        }
        gardenMode.setValue(5); // pickTiles
    }


    /**
     * Places a bed that does not have tiles yet: the tapped tile becomes its top-left corner, its
     * tiles are generated and checked for overlap, then the bed and tiles are saved, the garden
     * reloaded and the grid rebuilt. A null tile is filtered out and nothing happens.
     */
    private void createBed(Bed bed, Tile tile) {
        disposable.add(
                Observable.just(tile)
                        .filter(GardenViewModel::tileNotNullRef)
                        .doOnNext(this::createBedLoadingRef)
                        .map(tile1 -> createBedFillTilesRef(bed, tile1))
                        .map(tiles -> createBedSaveRef(bed, tiles))
                        .flatMap(bed1 -> createBedLoadGardenRef(bed1))
                        .doOnNext(gridManager::generateGrid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::createBedSuccessRef,
                                this::handleError
                        )
        );
    }

    private void createBedSuccessRef(Garden garden) {
        this.garden = garden;
        gardenData.postValue(Resource.success(garden));
    }

    /**
     * Resets the mode in every case. Size and overlap errors only show a message and leave
     * gardenData untouched; any other error is posted as an error resource.
     */
    private void handleError(Throwable error) {
        gardenMode.postValue(0);
        if (error instanceof GardenSizeException) {
            message.postValue(new Event<>(getApplication().getString(R.string.error_garden_beds_size)));
        } else if (error instanceof BedOverlapException) {
            message.postValue(new Event<>(getApplication().getString(R.string.error_garden_overlaps)));
        } else {
            gardenData.postValue(Resource.error(error.getMessage(), null));
        }
    }

    private ObservableSource<Garden> createBedLoadGardenRef(Bed bed) {
        return gardenRepository.getGardenWithTiles(prefsUtil.getSelectedGarden());
    }

    /**
     * Checks for overlap before anything is saved, so an overlapping bed stores neither the bed
     * nor its tiles.
     */
    private Bed createBedSaveRef(Bed bed, List<Tile> tiles) {
        if (gridManager.overlaps(tiles)) {
            throw new BedOverlapException();
        }
        bed.setGarden(garden);
        if (bed.getId() == 0) {
            bed.setId(bedRepository.createBed(bed));
        } else {
            bedRepository.updateBed(bed);
        }
        tileService.createTiles(tiles);
        gardenMode.postValue(0);
        return bed;
    }

    /**
     * The bed anchor is taken from the tapped tile: X is its column and Y is its row.
     */
    private List<Tile> createBedFillTilesRef(Bed bed, Tile tile) {
        bed.setX(tile.getColumn());
        bed.setY(tile.getRow());
        return tileService.fillBedWithTiles(bed);
    }

    private void createBedLoadingRef(Tile tile) {
        gardenData.postValue(Resource.loading(null));
    }

    private static boolean tileNotNullRef(Tile tile) {
        return tile != null;
    }

    /**
     * Mode 4 tap: a grid tile with a positive id that belongs to a different bed blocks the move,
     * and the mode stays 4 so another spot can be tried. A bed flagged as initialised with a size
     * is created at the tapped tile; any other bed is shifted by the offset between the tap and
     * selectedTile.
     */
    private void moveBedToTile(Bed bed, Tile tile) {
        // new top left tile
        Tile newPos = gridManager.getGrid()[tile.getRow()][tile.getColumn()];
        if (newPos.getId() > 0 && newPos.getBed().getId() != bed.getId()) {
            // another bed already occupies this tile
            message.setValue(new Event<>(getApplication().getString(R.string.error_garden_overlaps)));
            return;
        }
        if (bed.isInitializeWithSize()) {
            // bed doesn't exists as tiles (yet)
            createBed(bed, tile);
        } else {
            // bed has tiles -> move them to new place
            moveBed(bed, tile, selectedTile);
        }
    }

    /**
     * Shifts the bed, saves it, posts loading, reloads the garden and rebuilds the grid; size and
     * overlap errors go to handleError.
     */
    private void moveBed(Bed bed, Tile newTile, Tile oldTile) {
        disposable.add(
                Observable.just(bed)
                        .doOnNext(bed1 -> moveBedMoveTilesRef(bed1, newTile, oldTile))
                        .doOnNext(bedRepository::updateBed)
                        .doOnNext(this::moveBedLoadingRef)
                        .flatMap(this::moveBedLoadGardenRef)
                        .doOnNext(gridManager::generateGrid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::moveBedSuccessRef,
                                this::handleError
                        )
        );
    }

    private void moveBedSuccessRef(Garden garden) {
        gardenData.postValue(Resource.success(garden));
    }

    private ObservableSource<Garden> moveBedLoadGardenRef(Bed bed) {
        return gardenRepository.getGardenWithTiles(prefsUtil.getSelectedGarden());
    }

    private void moveBedLoadingRef(Bed bed) {
        gardenData.postValue(Resource.loading(null));
    }

    private void moveBedMoveTilesRef(Bed bed, Tile newTile, Tile oldTile) {
        moveTilesOfBedToNewPosition(bed, newTile, oldTile);
    }

    /**
     * The offset is the new tile minus the old tile. For example, old row 2, column 3 and new row
     * 4, column 1 give a row offset of +2 and a column offset of -2, so a tile at 5,6 moves to
     * 7,4. A missing tile or a zero offset returns before anything changes, and the mode is not
     * reset.
     */
    private void moveTilesOfBedToNewPosition(Bed bed, Tile newTile, Tile oldTile) {
        int columnOffset;
        int rowOffset;
        if (newTile != null && oldTile != null) {
            columnOffset = newTile.getColumn() - oldTile.getColumn();
            rowOffset = newTile.getRow() - oldTile.getRow();
        } else {
            columnOffset = 0;
            rowOffset = 0;
        }
        if (newTile == null || (columnOffset == 0 && rowOffset == 0)) {
            return;
        }
        bed.setX(newTile.getColumn());
        bed.setY(newTile.getRow());
        // Height and width become the largest row and column among the moved tiles plus one, so a
        // bottom tile at row 9 needs a height of 10. Either value above 100 throws before any tile
        // is saved.
        List<Tile> tiles = tileService.getTiles(bed.getId());
        int height = 0;
        int width = 0;
        for (int i = 0; i < tiles.size(); i++) {
            Tile tile = tiles.get(i);
            tile.setColumn(tile.getColumn() + columnOffset);
            tile.setRow(tile.getRow() + rowOffset);
            if (height < tile.getRow()) {
                height = tile.getRow();
            }
            if (width < tile.getColumn()) {
                width = tile.getColumn();
            }
        }
        height++;
        width++;
        if (height > 100 || width > 100) {
            throw new GardenSizeException();
        }
        // grow the garden when the moved bed reaches beyond it
        if (height > garden.getHeight() || width > garden.getWidth()) {
            if (height > garden.getHeight()) {
                garden.setHeight(height);
            }
            if (width > garden.getWidth()) {
                garden.setWidth(width);
            }
            // The larger size is saved and the grid rebuilt before the overlap check, so that
            // check sees the enlarged grid, and the stored size stays even if an overlap is then
            // thrown.
            gardenRepository.updateGarden(garden);
            gridManager.generateGrid(garden);
        }
        if (gridManager.overlaps(tiles)) {
            throw new BedOverlapException();
        }
        tileService.updateTiles(tiles);
        gardenMode.postValue(0);
    }

    /**
     * Recreates every tile of the bed, recomputes its anchor, saves the bed, reloads the garden
     * and rebuilds the grid.
     */
    public void replantBed(Bed bed) {
        disposable.add(
                Observable.just(bed)
                        .map(bed1 -> replantBedCreateRef(bed, bed1))
                        .flatMap(this::replantBedLoadGardenRef)
                        .doOnNext(gridManager::generateGrid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::replantBedSuccessRef,
                                this::replantBedErrorRef
                        )
        );
    }

    private void replantBedErrorRef(Throwable throwable) {
        gardenData.postValue(Resource.error(throwable.getMessage(), null));
    }

    private void replantBedSuccessRef(Garden garden) {
        this.garden = garden;
        gardenData.postValue(Resource.success(garden));
    }

    private ObservableSource<Garden> replantBedLoadGardenRef(List<Tile> tiles) {
        return gardenRepository.getGardenWithTiles(prefsUtil.getSelectedGarden());
    }

    /**
     * A negative X or Y counts as unset, so the anchor ends at the smallest column and row. For
     * example, X of -1 with tile columns 4, 2 and 3 becomes 4, then 2.
     */
    private List<Tile> replantBedCreateRef(Bed bed, Bed emittedBed) {
        if (bed.getTiles() != null) {
            for (int i = 0; i < bed.getTiles().size(); i++) {
                Tile tile = bed.getTiles().get(i);
                tileService.createTile(tile);
                // removing the bed reset its position: it follows its top left tile again
                if (bed.getX() < 0 || tile.getColumn() < bed.getX()) bed.setX(tile.getColumn());
                if (bed.getY() < 0 || tile.getRow() < bed.getY()) bed.setY(tile.getRow());
            }
        }
        bedRepository.updateBed(bed);
        return bed.getTiles();
    }

    /**
     * Mode 3 tap: the plant, image and thirsty flag are moved only when both tiles are in the same
     * bed and the cells differ. Both tiles are saved on the calling thread, and the mode returns
     * to 0 whether or not anything moved.
     */
    private void moveMyPlantToTile(@NonNull Tile tile) {
        if (selectedTile != null
                && tile.getBed() != null && selectedTile.getBed() != null
                && tile.getBed().getId() == selectedTile.getBed().getId()
                && (tile.getRow() != selectedTile.getRow() || tile.getColumn() != selectedTile.getColumn())) {
            // can move my plant only within same bed
            tile.setMyPlant(selectedTile.getMyPlant());
            tile.setImage(selectedTile.getImage());
            tile.setThirsty(selectedTile.isThirsty());
            // update both tiles
            tileService.updateTile(tile);
            selectedTile.setMyPlant(null);
            selectedTile.setImage(null);
            selectedTile.setThirsty(false);
            tileService.updateTile(selectedTile);
        }
        gardenMode.setValue(0); // unset selected mode
    }

    /**
     * A tap on an empty spot waters the single plant there; any other tap waters the whole bed
     * under it.
     */
    private void waterTile(@NonNull Tile tile, boolean isEmptySpot) {
        if (isEmptySpot) {
            waterMyPlant(tile);
        } else {
            waterBed(tile.getBed());
        }
    }

    /**
     * A tap outside a bed cancels the mode. Otherwise the bed's plants are loaded and watered, the
     * bed's tiles are marked in memory, and a redraw is fired; the mode stays 1 for more taps.
     */
    private void waterBed(Bed bed) {
        if (bed == null) {
            gardenMode.setValue(0);
            return;
        }
        disposable.add(
                myPlantRepository.getMyPlantsForBed(bed, 0, true)
                        .switchMap(myPlantRepository::waterMyPlants)
                        .doOnNext(plants -> waterBedTilesRef(bed, plants))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::waterBedDoneRef,
                                this::waterBedErrorRef
                        )
        );
    }

    /**
     * Waters only the tapped tile's plant, then marks every tile in its bed holding that plant. An
     * unplanted tile cancels the mode.
     */
    private void waterMyPlant(Tile tile) {
        if (tile.getMyPlant() == null) {
            gardenMode.setValue(0);
            return;
        }
        ArrayList<MyPlant> myPlants = new ArrayList<>(1);
        myPlants.add(tile.getMyPlant());
        disposable.add(
                myPlantRepository.waterMyPlants(myPlants)
                        .doOnNext(plants -> waterMyPlantWaterRef(tile, plants))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::waterMyPlantDoneRef,
                                this::waterMyPlantErrorRef
                        )
        );
    }

    /**
     * Plants are matched by id rather than by object, and the tapped tile must belong to a bed
     * whose tile list this walks.
     */
    private void markTilesAsWatered(Tile tile) {
        List<Tile> tiles = tile.getBed().getTiles();
        if (tiles != null) {
            for (int i = 0; i < tiles.size(); i++) {
                Tile bedTile = tiles.get(i);
                // mark every tile of the bed holding the same plant
                if (bedTile.getMyPlant() != null && bedTile.getMyPlant().getId() == tile.getMyPlant().getId()) {
                    bedTile.setThirsty(false);
                    bedTile.setWatered(true);
                }
            }
        }
    }

    /**
     * A tap on an empty spot digs up that plant; any other tap digs up the bed under it.
     */
    private void digUpTile(@NonNull Tile tile, boolean isEmptySpot) {
        if (isEmptySpot) {
            digUpPlant(tile);
        } else {
            digUpBed(tile);
        }
    }

    /**
     * The tile is cleared and saved on the calling thread, then refreshGarden reloads it; that
     * reload is skipped if another load is still in flight. The mode stays 2 after a plant is
     * removed.
     */
    private void digUpPlant(Tile tile) {
        if (tile.getMyPlant() == null) {
            gardenMode.setValue(0);
            return;
        }
        tile.setMyPlant(null);
        tile.setImage(null);
        tile.setThirsty(false);
        tileService.updateTile(tile);
        refreshGarden();
    }

    /**
     * The first dig on a planted bed clears all its plants. A dig on a bed with no plants instead
     * posts a removal confirmation. Both paths reload the garden, rebuild the grid and end mode 2
     * on success.
     */
    private void digUpBed(Tile tile) {
        Bed bed = tile.getBed();
        AtomicBoolean ficusNeeded = new AtomicBoolean(false);
        if (bed == null) {
            gardenMode.setValue(0);
            return;
        }
        disposable.add(
                Observable.just(bed)
                        .map(tileService::getTilesWithMyPlants)
                        .flatMap(tiles -> digUpBedResolveRef(ficusNeeded, bed, tiles))
                        .flatMap(this::digUpBedLoadGardenRef)
                        .doOnNext(gridManager::generateGrid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::digUpBedSuccessRef,
                                this::digUpBedErrorRef
                        )
        );
    }

    private void digUpBedErrorRef(Throwable throwable) {
        message.setValue(new Event<>(getApplication().getString(R.string.error_bed_not_deleted)));
    }

    private void digUpBedSuccessRef(Garden garden) {
        this.garden = garden;
        gardenMode.setValue(0);
        gardenData.postValue(Resource.success(garden));
    }

    /**
     * The argument is either the cleared tile list or the bed, and it is ignored; it only orders
     * the reload.
     */
    private ObservableSource<Garden> digUpBedLoadGardenRef(Object object) {
        return gardenRepository.getGardenWithTiles(prefsUtil.getSelectedGarden());
    }

    /**
     * A null or empty list means nothing is planted, and only this case fires confirmBedRemoval.
     */
    private ObservableSource<?> digUpBedResolveRef(AtomicBoolean ficusNeeded, Bed bed, List<Tile> tiles) {
        if (tiles != null && tiles.size() != 0) {
            // clear the planted tiles first
            for (int i = 0; i < tiles.size(); i++) {
                Tile tile = tiles.get(i);
                tile.setMyPlant(null);
                tile.setImage(null);
                tile.setThirsty(false);
                tileService.updateTile(tile);
            }
            return Observable.just(tiles);
        }
        // nothing planted -> ask to remove the whole bed
        ficusNeeded.set(true);
        confirmBedRemoval.postValue(new Event<>(bed));
        return Observable.just(bed);
    }

    private void waterBedErrorRef(Throwable throwable) {
        message.setValue(new Event<>(getApplication().getString(R.string.error_water)));
    }

    private void waterBedDoneRef(List tiles) {
        redraw.setValue(new Event<>(true));
    }

    /**
     * Marks every tile of the bed as watered, planted or not, and ignores the list of watered
     * plants; the bed's tile list must not be null.
     */
    private static void waterBedTilesRef(Bed bed, List plants) {
        List<Tile> tiles = bed.getTiles();
        for (int i = 0; i < tiles.size(); i++) {
            Tile tile = tiles.get(i);
            tile.setThirsty(false);
            tile.setWatered(true);
        }
    }

    private void waterMyPlantErrorRef(Throwable throwable) {
        message.setValue(new Event<>(getApplication().getString(R.string.error_water)));
    }

    private void waterMyPlantDoneRef(List plants) {
        redraw.setValue(new Event<>(true));
    }

    private void waterMyPlantWaterRef(Tile tile, List plants) {
        markTilesAsWatered(tile);
    }

    /**
     * Unlike pickTilesForNewBed, this enters mode 5 without saving the bed first.
     */
    public void pickTilesForBed(Bed bed) {
        this.activeBed = bed;
        gardenMode.setValue(5); // pickTiles
    }

    /**
     * Same effect as pickNewLocationForBed: the next tap places this bed.
     */
    public void pickSpotForBed(Bed bed) {
        this.activeBed = bed;
        gardenMode.setValue(4); // pickBed
    }

    /**
     * Stores the bed whose area will be cleared; the next two taps pick the corners.
     */
    public void clearPlant(Bed bed) {
        this.fillBed = bed;
        gardenMode.setValue(8); // pickClearStart
    }

    /**
     * Calling it twice returns to mode 0. Called while in mode 2, it switches straight to
     * watering.
     */
    public void toggleWater() {
        if (gardenMode.getValue() != null)
            gardenMode.setValue(gardenMode.getValue() == 1 ? 0 : 1);
    }

    /**
     * Calling it twice returns to mode 0. Called while in mode 1, it switches straight to digging.
     */
    public void toggleDigUp() {
        if (gardenMode.getValue() != null)
            gardenMode.setValue(gardenMode.getValue() == 2 ? 0 : 2);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes every running chain, so no callback posts to LiveData after the view model is
        // cleared.
        disposable.clear();
    }
}
