/*
 * Drives the My Garden beds list through HomeActivity under Robolectric. Each test stores beds and
 * plants through the injected services and helpers, opens the home screen on its beds tab, acts
 * through clicks, dialogs and adapter calls, then checks both the rows on screen and what the
 * services hold afterwards. shown(count) is the shared reader: it waits for the adapter to reach
 * the count, lets the main looper settle, then reads each laid-out row as "name plants-text".
 * openBeds must run before shown, because it is what sets home and list.
 */
package com.brinebex.gardroid.mygarden.bed.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.Lists;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.service.bed.BedService;
import com.brinebex.gardroid.mygarden.Screens;
import com.brinebex.gardroid.mygarden.Planted;
import com.brinebex.gardroid.mygarden.bed.detail.BedActivity;
import com.brinebex.gardroid.utils.Gardener;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** My Garden's beds: created from the list, opened onto their plants, deleted with their plants and undone. */
@RunWith(RobolectricTestRunner.class)
public class BedsTest {
    /**
     * Bed service taken in setUp after Device.prepare; tests use it to read back what the screen
     * saved, such as the created bed's id or a deleted bed's absence.
     */
    private BedService beds;
    /**
     * Set by openBeds, and replaced by the rebuilt activity when a test turns the screen.
     */
    private HomeActivity home;
    private RecyclerView list;

    @After
    public void closeScreens() {
        // Runs after every test, failed ones included, so no screen opened through Screens
        // outlives its test.
        Screens.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        // Device.prepare is called before the injector is asked for the bed service, so the
        // service is read from the prepared application.
        Device.prepare(RuntimeEnvironment.getApplication());
        beds = Injector.component().bedService();
    }

    private void openBeds() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("notification_my_plants", true);
        home = Screens.open(HomeActivity.class, intent);
        // Waiter.until returns the view once findViewById stops returning null, so the beds tab is
        // clicked only after the bottom navigation exists.
        Waiter.until(() -> home.<View>findViewById(R.id.action_beds)).performClick();
        // The beds list belongs to the fragment the tab click shows, so it only appears after the
        // main looper has run that change.
        list = Waiter.until(() -> home.findViewById(R.id.rcl_beds));
    }

    private List<String> shown(int count) throws Exception {
        // A count that never arrives makes Waiter.until throw an AssertionError after 10 s, which
        // is how an unexpected number of beds fails the test.
        Waiter.until(() -> list.getAdapter().getItemCount() == count);
        // The adapter can already report the count before the RecyclerView has laid out its rows;
        // idle gives it about half a second of looper turns, because getChildCount below counts
        // only laid-out rows.
        Waiter.idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row is the name and the plant count joined by a space; for example "Front" and
            // "1 plant" become "Front 1 plant".
            rows.add(((TextView) row.findViewById(R.id.txt_bed_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.txt_bed_plants)).getText());
        }
        return rows;
    }

    @Test
    public void aNewBedIsListedAndOpensOntoItsPlants() throws Exception {
        openBeds();
        // Waits for an empty list first, so the later check for one row proves the dialog added
        // the bed.
        shown(0);
        home.findViewById(R.id.fab_create).performClick();
        // Lets the FAB's dialog show before getLatestDialog picks it up.
        Waiter.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_bed_name)).setText("Herb bed");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(List.of("Herb bed 0 plants"), shown(1));

        // The only bed at this point is the one the dialog created; its id is needed to plant into
        // it.
        Bed herbBed = beds.loadBeds().get(0);
        new Gardener().plant(Planted.vegetable("vegetables-tomato"), herbBed);
        // In Robolectric the click only records the intent; nothing starts the activity, so it is
        // opened below through Screens with that same intent.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(BedActivity.class.getName(), open.getComponent().getClassName());
        // Opening it through Screens puts it on the list that closeScreens tears down.
        BedActivity bedScreen = Screens.open(BedActivity.class, open);
        RecyclerView plants = Waiter.until(() -> bedScreen.findViewById(R.id.rcl_plants));
        Waiter.until(() -> plants.getChildCount() == 1);
        assertEquals("Tomato", ((TextView) plants.getChildAt(0).findViewById(R.id.txt_plant_name)).getText().toString());
        assertEquals("Herb bed", bedScreen.getTitle().toString());
    }

    @Test
    public void aBedIsDeletedWithItsPlantsAndUndoBringsBothBack() throws Exception {
        Bed front = Planted.bed("Front");
        Planted.bed("Back");
        new Gardener().plant(Planted.vegetable("vegetables-carrot"), front);
        openBeds();
        // Back is listed before Front although Front was stored first; the default order is by
        // name, not by creation.
        assertEquals(List.of("Back 0 plants", "Front 1 plant"), shown(2));

        ((BedAdapter) list.getAdapter()).onItemDismiss(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The snackbar's undo action appears only after the confirmed delete, and by then the bed
        // and its carrot are already gone from the services.
        View undo = Waiter.until(() -> home.findViewById(com.google.android.material.R.id.snackbar_action));
        assertNull(beds.getBed(front.getId()));
        // blockingFirst takes the first list the plant stream emits, which is already empty.
        assertEquals(0, Injector.component().myPlantService().loadMyPlants().blockingFirst().size());

        undo.performClick();
        // Undo restores both the bed and the plant, so Front again counts one plant.
        assertEquals(List.of("Back 0 plants", "Front 1 plant"), shown(2));
        assertEquals("Carrot", Injector.component().myPlantService().loadMyPlants().blockingFirst().get(0).getName());
    }

    @Test
    public void sortingByAmountOfPlantsPutsTheFullestFirstThenTurnsRound() throws Exception {
        Gardener gardener = new Gardener();
        Bed a = Planted.bed("A");
        Planted.bed("B");
        Bed c = Planted.bed("C");
        gardener.plant(Planted.vegetable("vegetables-carrot"), a);
        gardener.plant(Planted.vegetable("vegetables-bean"), a);
        gardener.plant(Planted.vegetable("vegetables-bean"), c);
        openBeds();
        assertEquals(List.of("A 2 plants", "B 0 plants", "C 1 plant"), shown(3));

        // The first sort by number of plants puts the fullest bed first: 2, 1, 0.
        Lists.sortBy(home, 2, BedsViewModel.SORT_AMOUNT_OF_PLANTS);
        assertEquals(List.of("A 2 plants", "C 1 plant", "B 0 plants"), shown(3));
        // Choosing the same sort again reverses the order to 0, 1, 2.
        Lists.sortBy(home, 2, BedsViewModel.SORT_AMOUNT_OF_PLANTS);
        assertEquals(List.of("B 0 plants", "C 1 plant", "A 2 plants"), shown(3));
    }

    @Test
    public void sortSheetOpenWhenTheScreenTurnsIsClosedAndSortingGoesOn() throws Exception {
        Gardener gardener = new Gardener();
        Planted.bed("A");
        Bed b = Planted.bed("B");
        gardener.plant(Planted.vegetable("vegetables-bean"), b);
        openBeds();
        shadowOf(home).clickMenuItem(R.id.action_sort);
        Waiter.until(() -> home.getSupportFragmentManager().findFragmentByTag("SortBottomSheetFragment"));

        // turn returns a new activity rebuilt from the saved state, so home has to be replaced;
        // the old one no longer holds the views.
        home = Screens.turn(home);
        Waiter.idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("SortBottomSheetFragment"));
        // list still points at the destroyed activity's RecyclerView and must be looked up again,
        // because shown reads this field.
        list = Waiter.until(() -> home.findViewById(R.id.rcl_beds));
        Lists.sortBy(home, 2, BedsViewModel.SORT_AMOUNT_OF_PLANTS);
        // Sorting still works on the rebuilt screen: B with one plant comes before A with none.
        assertEquals(List.of("B 1 plant", "A 0 plants"), shown(2));
    }
}
