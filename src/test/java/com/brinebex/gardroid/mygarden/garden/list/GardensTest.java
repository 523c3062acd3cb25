/*
 * Drives gardens through the garden manager on the home screen and the garden chooser
 * (GardenActivity). The tests create a garden and choose it, rename and resize the manager's
 * garden, and delete the only garden with its bed and plant before undoing. Screens opened by
 * clicks are captured as intents and started through Screens. Chosen gardens are checked through
 * PrefsUtil, and sizes through the grid's array dimensions (rows × columns).
 */
package com.brinebex.gardroid.mygarden.garden.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.adapter.GardenAdapter;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.model.service.APIObjectCallback;
import com.brinebex.gardroid.mygarden.Screens;
import com.brinebex.gardroid.mygarden.Planted;
import com.brinebex.gardroid.mygarden.garden.edit.GardenEditActivity;
import com.brinebex.gardroid.mygarden.garden.manager.view.GardenView;
import com.brinebex.gardroid.utils.Gardener;
import com.brinebex.gardroid.utils.PrefsUtil;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Gardens: created and chosen from the garden manager, resized, and deleted with their beds until undone. */
@RunWith(RobolectricTestRunner.class)
public class GardensTest {
    /**
     * Filled by openGardenManager; null in tests that never open the manager.
     */
    private HomeActivity home;
    private GardenView grid;
    private PrefsUtil prefs;

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        Device.prepare(RuntimeEnvironment.getApplication());
        prefs = Injector.component().prefsUtil();
    }

    /**
     * The grid is built after the fragment appears, so the wait for a non-null grid keeps later
     * size checks from reading an empty view.
     */
    private void openGardenManager() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("notification_my_plants", true);
        home = Screens.open(HomeActivity.class, intent);
        Waiter.until(() -> home.<View>findViewById(R.id.action_garden)).performClick();
        grid = Waiter.until(() -> home.findViewById(R.id.grd_view));
        Waiter.until(() -> grid.getGrid() != null);
    }

    /**
     * Fills and saves the garden form that the given intent opens. Height ends up as the grid's
     * row count and width as its column count, and the asserted finish shows the save was
     * accepted.
     */
    private GardenEditActivity edit(Intent intent, String name, int height, int width) throws Exception {
        assertEquals(GardenEditActivity.class.getName(), intent.getComponent().getClassName());
        GardenEditActivity edit = Screens.open(GardenEditActivity.class, intent);
        // Idling first lets the form finish setting up before the fields are overwritten.
        Waiter.idle();
        ((EditText) edit.findViewById(R.id.edt_garden_name)).setText(name);
        ((NumberPicker) edit.findViewById(R.id.nmb_garden_height)).setValue(height);
        ((NumberPicker) edit.findViewById(R.id.nmb_garden_width)).setValue(width);
        shadowOf(edit).clickMenuItem(R.id.action_save);
        assertTrue(edit.isFinishing());
        return edit;
    }

    /**
     * Waits for count items and a laid-out list, then reads each attached row's garden name in
     * display order.
     */
    private List<String> shown(RecyclerView list, int count) throws Exception {
        Waiter.until(() -> list.getAdapter().getItemCount() == count);
        Waiter.idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_garden_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void aNewGardenIsCreatedAndChosenForTheManager() throws Exception {
        openGardenManager();
        shadowOf(home).clickMenuItem(R.id.action_choose_garden);
        // The chooser intent is kept because its result must later be delivered to home by hand.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        GardenActivity gardens = Screens.open(GardenActivity.class, chooser);
        RecyclerView list = Waiter.until(() -> gardens.findViewById(R.id.rcl_gardens));
        // The database starts with one garden, "My garden".
        assertEquals(List.of("My garden"), shown(list, 1));

        // Back on the untouched form of a new garden closes it without asking
        gardens.findViewById(R.id.fab_create).performClick();
        GardenEditActivity untouched = Screens.open(GardenEditActivity.class, shadowOf(gardens).getNextStartedActivity());
        Waiter.idle();
        untouched.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(untouched.isFinishing());

        gardens.findViewById(R.id.fab_create).performClick();
        edit(shadowOf(gardens).getNextStartedActivity(), "Allotment", 12, 8);
        // The new garden is listed before "My garden".
        assertEquals(List.of("Allotment", "My garden"), shown(list, 2));

        list.getChildAt(0).performClick();
        assertTrue(gardens.isFinishing());
        // Picking the row stores the garden's id as the selection; the new garden is id 2, after
        // the initial garden's id 1.
        assertEquals(2L, prefs.getSelectedGarden());
        // Robolectric does not send the chooser's result back on its own. It is delivered here
        // with request code 400, and home then rebuilds the grid at 12 rows by 8 columns.
        shadowOf(home).receiveResult(chooser, 400, shadowOf(gardens).getResultIntent());
        Waiter.until(() -> grid.getGrid().length == 12 && grid.getGrid()[0].length == 8);
    }

    @Test
    public void theManagersGardenIsRenamedAndResized() throws Exception {
        openGardenManager();
        // The initial garden is 10 rows high; waiting on it first makes sure the later 6-row check
        // reflects the edit.
        Waiter.until(() -> grid.getGrid().length == 10);
        shadowOf(home).clickMenuItem(R.id.action_edit);
        edit(shadowOf(home).getNextStartedActivity(), "Back yard", 6, 14);

        AtomicReference<Garden> stored = new AtomicReference<>();
        // onError does nothing, so a failed lookup leaves the reference empty and the wait below
        // never gets a garden.
        Injector.component().gardenService().retrieveGarden(1, new APIObjectCallback<Garden>() {
            @Override public void onSuccess(Garden garden) { stored.set(garden); }
            @Override public void onError(Exception e) { }
        });
        Garden saved = Waiter.until(stored::get);
        assertEquals("Back yard", saved.getName());
        assertEquals(6, saved.getHeight());
        assertEquals(14, saved.getWidth());
        // The open manager must redraw at the new size, 6 rows by 14 columns, without being
        // reopened.
        Waiter.until(() -> grid.getGrid().length == 6 && grid.getGrid()[0].length == 14);
    }

    @Test
    public void theChosenGardenIsDeletedWithItsBedsUntilUndone() throws Exception {
        Bed bed = Planted.bed("Front");
        new Gardener().plant(Planted.vegetable("vegetables-tomato"), bed);
        // The chooser is opened without an intent, directly on the only garden.
        GardenActivity gardens = Screens.open(GardenActivity.class, null);
        RecyclerView list = Waiter.until(() -> gardens.findViewById(R.id.rcl_gardens));
        shown(list, 1);

        ((GardenAdapter) list.getAdapter()).onItemDismiss(0);
        View undo = Waiter.until(() -> gardens.<View>findViewById(com.google.android.material.R.id.snackbar_action));
        shown(list, 0);
        // Deleting the chosen garden sets the stored selection to 0.
        assertEquals(0L, prefs.getSelectedGarden());
        assertEquals(null, Injector.component().bedService().getBed(bed.getId()));
        // The bed and its tomato go with the garden.
        assertTrue(Injector.component().myPlantService().loadMyPlants().blockingFirst().isEmpty());

        undo.performClick();
        assertEquals(List.of("My garden"), shown(list, 1));
        Bed back = Injector.component().bedService().loadBeds().get(0);
        assertEquals("Front", back.getName());
        // Undo restores the garden, its bed and the bed's plant, read back from storage.
        assertEquals("Tomato", back.getMyPlants().get(0).getName());
    }
}
