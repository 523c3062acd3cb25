/*
 * Drives the garden manager's GardenView with hand-built touch events under Robolectric. Helpers
 * store beds and tiles straight through the services, openGarden opens the garden tab, and tests
 * tap, long-press or pinch the grid, then read beds, tiles and plants back from the services.
 * touch turns a row and column into pixels from the tile geometry and the grid's current scale
 * factor, so cells keep the same row and column after a pinch switches to the beds view. beds()
 * and tile() query the bed service on every call, so Waiter.until polls saved state. openGarden
 * sets the home and grid fields that touch, pinchIn and moveBed use, so it must run before them.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Tile;
import com.brinebex.gardroid.mygarden.Screens;
import com.brinebex.gardroid.mygarden.Planted;
import com.brinebex.gardroid.mygarden.garden.manager.view.GardenView;
import com.brinebex.gardroid.plant.picker.PlantPickerFragment;
import com.brinebex.gardroid.utils.Gardener;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** The garden manager: beds are placed on the garden's grid and plants put on their tiles. */
@RunWith(RobolectricTestRunner.class)
public class GardenManagerTest {
    private HomeActivity home;
    /**
     * Set by openGarden; touch and pinchIn send their events straight to this view.
     */
    private GardenView grid;

    @After
    public void closeScreens() {
        // Runs after every test so screens from one test, and their receivers, don't react during
        // the next.
        Screens.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        Device.prepare(RuntimeEnvironment.getApplication());
    }

    private GardenFragment openGarden() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("notification_my_plants", true);
        home = Screens.open(HomeActivity.class, intent);
        Waiter.until(() -> home.<View>findViewById(R.id.action_garden)).performClick();
        grid = Waiter.until(() -> home.findViewById(R.id.grd_view));
        // Waits until the grid array exists and its first cell has a rect, meaning the view has
        // laid out its cells; taps sent earlier would miss them.
        Waiter.until(() -> grid.getGrid() != null && grid.getGrid()[0][0].getRect() != null);
        // The garden fragment sits inside MyGardenFragment's child fragment manager; tests need it
        // because the plant dialogs are added to its own child manager.
        return (GardenFragment) home.getSupportFragmentManager().findFragmentByTag("MyGardenFragment")
                .getChildFragmentManager().findFragmentByTag("GardenFragment");
    }

    /** A finger on the middle of a tile of the grid (48 dp tiles, 16 dp apart, at mdpi; scaled when zoomed out). */
    private void touch(int row, int column, boolean hold) throws Exception {
        // Coordinates are in tile units times the scale factor, so the same cell is hit whether
        // the grid shows tiles or, after pinchIn, beds.
        float scale = grid.getScaleState().getScaleFactor();
        // Worked example: column 3 at scale 1 gives x = 16 + 192 + 24 = 232, the tile's middle; at
        // scale 0.5 it gives 116.
        float x = (16 + column * 64 + 24) * scale;
        float y = (16 + row * 64 + 24) * scale;
        // Down and up share this downTime, so the view reads them as one gesture.
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // With hold, the main looper's clock moves on one second between down and up, longer than
        // the platform's long-press timeout, so the view treats the touch as a long press; without
        // hold it is a tap.
        if (hold) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Lets the grid's posted work, such as saves and dialogs, run before the test looks at the
        // result.
        Waiter.idle();
    }

    /** Two fingers pinching the grid together, until it shows beds instead of tiles. */
    private void pinchIn() throws Exception {
        long down = SystemClock.uptimeMillis();
        // Pointer ids 0 and 1 let each move event be matched to the two fingers.
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[0].id = 0;
        fingers[1].id = 1;
        for (int step = 0; step <= 10; step++) {
            // The distance between the fingers shrinks by 25 px a step, from 300 at step 0 to 50
            // at step 10.
            float span = 300 - step * 25;
            MotionEvent.PointerCoords a = new MotionEvent.PointerCoords();
            MotionEvent.PointerCoords b = new MotionEvent.PointerCoords();
            // Both fingers stay centred on (200, 200); at step 0 they are at x 50 and 350, at step
            // 10 at 175 and 225.
            a.x = 200 - span / 2; a.y = 200; b.x = 200 + span / 2; b.y = 200;
            // Step 0 lays the second finger down, with pointer index 1 encoded in the action's
            // pointer-index bits; every later step is a move.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            // The first finger's ACTION_DOWN has to come before the second finger's pointer-down
            // for the gesture to be valid.
            if (step == 0) grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, a.x, a.y, 0));
            // Each event is stamped 20 ms after the one before, starting 10 ms after down; the
            // trailing arguments set meta and button state to 0, precision to 1 and device, edge
            // flags, source and flags to 0.
            grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * step + 10, action, 2, fingers,
                    new MotionEvent.PointerCoords[]{a, b}, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // A cancel ends the gesture for both fingers at once, without separate lift events.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        // Lets the zoom change settle before the test checks which view the grid shows.
        Waiter.idle();
    }

    /** A bed with its tiles on the first garden, as the manager saves one placed with a size. */
    private Bed placedBed(String name, int row, int column, int length, int width) {
        Bed bed = Planted.bed(name);
        // Y holds the row and X the column, as the later assertions on getX and getY read them.
        bed.setY(row);
        bed.setX(column);
        bed.setLength(length);
        bed.setWidth(width);
        Injector.component().bedService().updateBed(bed);
        // The bed gets its tiles only from fillBedWithTiles and createTiles; the tests expect
        // length to count rows and width columns, so ("Row", 3, 1, 1, 3) gives tiles (3,1) to
        // (3,3).
        Injector.component().tileService().createTiles(Injector.component().tileService().fillBedWithTiles(bed));
        return bed;
    }

    private Tile tile(int row, int column) {
        // Searches every tile of every bed on the first garden; a cell that no bed covers gives
        // null, which callers use inside waits.
        for (Bed bed : beds()) {
            for (Tile tile : bed.getTiles()) {
                if (tile.getRow() == row && tile.getColumn() == column) return tile;
            }
        }
        return null;
    }

    /** A row of the catalogue tab ("All plants") of a plant picking dialog. */
    private View catalogueRow(DialogFragment dialog, int position) throws Exception {
        // The picker dialog holds several pages; the wait returns only a PlantPickerFragment page
        // whose view exists and that has laid out more rows than position.
        RecyclerView catalogue = Waiter.until(() -> {
            for (Fragment page : dialog.getChildFragmentManager().getFragments()) {
                if (page instanceof PlantPickerFragment && page.getView() != null) {
                    RecyclerView plants = page.getView().findViewById(R.id.rcl_plants);
                    if (plants.getChildCount() > position) return plants;
                }
            }
            return null;
        });
        return catalogue.getChildAt(position);
    }

    private List<Bed> beds() {
        // Reads the beds again on every call, so waits see what the screen has saved since the
        // last check.
        return Injector.component().bedService().loadBeds(1, true);
    }

    @Test
    public void aBedIsPlacedAndABeanPlantedOnIt() throws Exception {
        GardenFragment garden = openGarden();
        // The FAB opens the create-new button, and that button opens the bed dialog.
        home.findViewById(R.id.fab_garden).performClick();
        Waiter.idle();
        home.findViewById(R.id.fab_create_new).performClick();
        Waiter.idle();
        AlertDialog bedDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) bedDialog.findViewById(R.id.edt_bed_name)).setText("Beans");
        ((CheckBox) bedDialog.findViewById(R.id.chk_bed_size)).setChecked(true);
        bedDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waiter.idle();
        touch(2, 3, false);

        // Returns the bed only once exactly one bed with exactly one tile is stored, so the
        // placement has been saved completely.
        Bed bed = Waiter.until(() -> beds().size() == 1 && beds().get(0).getTiles().size() == 1 ? beds().get(0) : null);
        assertEquals("Beans", bed.getName());
        assertEquals(3, bed.getX());
        assertEquals(2, bed.getY());

        // Stored before the tap that opens the plant dialog, which then starts on the catalogue
        // tab that catalogueRow reads.
        Injector.component().prefsUtil().applyGardenPlantPickerTab(2);
        // A positive cell id means the grid has reloaded the saved tile; tapping before that would
        // hit an empty cell.
        Waiter.until(() -> grid.getGrid()[2][3].getId() > 0);
        touch(2, 3, false);
        DialogFragment plantDialog = Waiter.until(() -> (DialogFragment) garden.getChildFragmentManager()
                .findFragmentByTag("PlantGardenDialogFragment"));
        View bean = catalogueRow(plantDialog, 0);
        assertEquals("Bean", ((TextView) bean.findViewById(R.id.txt_plant_name)).getText().toString());
        bean.performClick();

        Tile tile = Waiter.until(() -> {
            Tile t = beds().get(0).getTiles().get(0);
            return t.getMyPlant() != null ? t : null;
        });
        assertEquals("Bean", tile.getMyPlant().getName());
        MyPlant planted = Injector.component().myPlantService().loadMyPlant(tile.getMyPlant().getId());
        // The new plant is also linked to the bed, not just put on the tile.
        assertEquals(bed.getId(), planted.getBed().getId());
    }

    @Test
    public void aBedIsFilledUpFromItsMenuAndTheFillingUndone() throws Exception {
        // A 2 by 2 bed at row 1, column 1 covers tiles (1,1) to (2,2).
        placedBed("Carrots", 1, 1, 2, 2);
        GardenFragment garden = openGarden();
        // In the beds view a long press on a bed opens its menu sheet instead of acting on a tile.
        pinchIn();
        assertFalse(grid.isTilesView());
        touch(1, 1, true);
        RecyclerView menu = Waiter.until(() -> {
            Fragment sheet = home.getSupportFragmentManager().findFragmentByTag("BedBottomSheetFragment");
            return sheet != null && sheet.getView() != null ? (RecyclerView) sheet.getView().findViewById(R.id.rcl_menu) : null;
        });
        // The menu is used only once all five items are laid out; item 3 is the one that starts
        // filling.
        Waiter.until(() -> menu.getChildCount() == 5);
        menu.getChildAt(3).performClick();
        Injector.component().prefsUtil().applyGardenPlantPickerTab(2);
        DialogFragment plantDialog = Waiter.until(() -> (DialogFragment) garden.getChildFragmentManager()
                .findFragmentByTag("PlantFillBedDialogFragment"));
        catalogueRow(plantDialog, 0).performClick();
        // Both taps come after the plant is picked and before every tile of the bed holds a plant.
        touch(1, 1, false);
        touch(2, 2, false);

        Waiter.until(() -> beds().get(0).getTiles().stream().allMatch(t -> t.getMyPlant() != null));
        List<MyPlant> planted = Injector.component().myPlantService().loadMyPlants().blockingFirst();
        // All four tiles hold a plant, yet only one plant is stored: the filling puts that one
        // plant on each tile.
        assertEquals(1, planted.size());
        assertEquals("Bean", planted.get(0).getName());

        // The snackbar's undo takes the plant off every tile again.
        Waiter.until(() -> home.<View>findViewById(com.google.android.material.R.id.snackbar_action)).performClick();
        Waiter.until(() -> beds().get(0).getTiles().stream().allMatch(t -> t.getMyPlant() == null));
    }

    @Test
    public void bedMenuOpenWhenTheScreenTurnsIsClosed() throws Exception {
        placedBed("Carrots", 1, 1, 2, 2);
        openGarden();
        pinchIn();
        touch(1, 1, true);
        Waiter.until(() -> home.getSupportFragmentManager().findFragmentByTag("BedBottomSheetFragment"));

        // Turning rebuilds the activity; the assertion checks that the bed menu does not come back
        // with it.
        home = Screens.turn(home);
        Waiter.idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("BedBottomSheetFragment"));
    }

    @Test
    public void digUpEmptiesATileThenTakesTheEmptyBedOffTheGardenUntilUndone() throws Exception {
        // One row, two columns at (2,2): tiles (2,2) and (2,3).
        Bed bed = placedBed("Herbs", 2, 2, 1, 2);
        new Gardener().plantOnTile(Planted.vegetable("vegetables-lettuce"), tile(2, 3));
        openGarden();
        // Digging is only tried once the grid shows the lettuce on its cell.
        Waiter.until(() -> grid.getGrid()[2][3].getMyPlant() != null);

        // Switches the grid into dig-up mode, so the next tap empties the tile it hits.
        shadowOf(home).clickMenuItem(R.id.action_digup);
        touch(2, 3, false);
        Waiter.until(() -> tile(2, 3).getMyPlant() == null);
        // Digging empties the tile, but the lettuce itself stays stored.
        assertEquals(1, Injector.component().myPlantService().loadMyPlants().blockingFirst().size());

        pinchIn();
        touch(2, 2, false);
        // Picks the first shown AlertDialog that is still showing, the confirmation raised by
        // tapping the now empty bed.
        Waiter.until(() -> {
            for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof AlertDialog && shown.isShowing()) return (AlertDialog) shown;
            }
            return null;
        }).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waiter.until(() -> beds().get(0).getTiles().isEmpty());
        // A bed taken off the garden keeps its record, with X set to -1.
        assertEquals(-1, Injector.component().bedService().getBed(bed.getId()).getX());

        Waiter.until(() -> home.<View>findViewById(com.google.android.material.R.id.snackbar_action)).performClick();
        Waiter.until(() -> beds().get(0).getTiles().size() == 2);
        Bed back = Injector.component().bedService().getBed(bed.getId());
        // Undo puts the bed back at its old place, column 2 and row 2, with both of its tiles.
        assertEquals(2, back.getX());
        assertEquals(2, back.getY());
        // The grid shows the restored tile again only after it reloads, so the test waits for that
        // too.
        Waiter.until(() -> grid.getGrid()[2][2].getId() > 0);
    }

    @Test
    public void aPlantIsWateredOnItsTileAndMovedWithinItsBed() throws Exception {
        placedBed("Row", 3, 1, 1, 3);
        new Gardener().plantOnTile(Planted.vegetable("vegetables-carrot"), tile(3, 1));
        MyPlant carrot = tile(3, 1).getMyPlant();
        // A small lastWatered makes any watering done now give a larger value, which the wait
        // below detects.
        carrot.setLastWatered(1000L);
        Injector.component().localService().updateMyPlant(carrot);
        openGarden();
        Waiter.until(() -> grid.getGrid()[3][1].getMyPlant() != null);

        // Switches the grid into water mode, so the next tap waters the plant on the tile it hits.
        shadowOf(home).clickMenuItem(R.id.action_water);
        touch(3, 1, false);
        Waiter.until(() -> Injector.component().myPlantService().loadMyPlant(carrot.getId()).getLastWatered() > 1000L);
        // Clicked a second time before the long presses below, which are meant as moves, not
        // waterings.
        shadowOf(home).clickMenuItem(R.id.action_water);

        // A long press picks up the plant; a tap on the same tile then drops it where it was.
        touch(3, 1, true);
        touch(3, 1, false);   // put back where it stood
        assertNotNull(tile(3, 1).getMyPlant());
        touch(3, 1, true);
        // Picked up again and dropped on (3,3), the other end of the same bed.
        touch(3, 3, false);
        Waiter.until(() -> tile(3, 3).getMyPlant() != null && tile(3, 1).getMyPlant() == null);
        // The same plant has moved, not a copy.
        assertEquals(carrot.getId(), tile(3, 3).getMyPlant().getId());
    }

    @Test
    public void aMovedBedTakesItsTilesAndPlantsAlong() throws Exception {
        // Bed at row 3 over columns 1 and 2; Herbs takes the single tile at (1,1).
        Bed bed = placedBed("Row", 3, 1, 1, 2);
        Bed herbs = placedBed("Herbs", 1, 1, 1, 1);
        new Gardener().plantOnTile(Planted.vegetable("vegetables-carrot"), tile(3, 2));
        openGarden();
        pinchIn();
        // Moving from (3,1) to (5,4) shifts the bed two rows down and three columns right, so the
        // carrot on (3,2) should end on (5,5).
        moveBed(3, 1, 5, 4);

        Waiter.until(() -> tile(5, 5) != null);
        assertNotNull(tile(5, 4));
        assertEquals("Carrot", tile(5, 5).getMyPlant().getName());
        Bed moved = Injector.component().bedService().getBed(bed.getId());
        assertEquals(4, moved.getX());
        assertEquals(5, moved.getY());

        // Herbs is moved into row 3, which the first bed has left; the wait below passes once that
        // move is saved.
        moveBed(1, 1, 3, 1);   // the place the row left is free
        Waiter.until(() -> Injector.component().bedService().getBed(herbs.getId()).getY() == 3);
    }

    /** Moves the bed from its menu (long press, "Move") while the grid shows beds. */
    private void moveBed(int row, int column, int toRow, int toColumn) throws Exception {
        touch(row, column, true);
        RecyclerView menu = Waiter.until(() -> {
            Fragment sheet = home.getSupportFragmentManager().findFragmentByTag("BedBottomSheetFragment");
            return sheet != null && sheet.getView() != null ? (RecyclerView) sheet.getView().findViewById(R.id.rcl_menu) : null;
        });
        // Menu item 1 is chosen only after all five items are laid out; the tap that follows picks
        // the new place.
        Waiter.until(() -> menu.getChildCount() == 5);
        menu.getChildAt(1).performClick();
        touch(toRow, toColumn, false);
    }
}
