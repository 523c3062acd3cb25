/*
 * Robolectric tests of My Garden's plant list in HomeActivity. Each test plants through Planted or
 * Gardener first. openMyGarden then opens Home with the notification_my_plants extra and keeps its
 * plant list, and shown waits for the adapter count before reading the names of the laid-out rows.
 * Actions are driven through Home's menu, a long-press selection mode, the adapter's dismiss call,
 * the add button with a result handed back, the sort option and a preference. Afterwards the
 * service is polled to check the stored plants, and screens are closed after each test.
 */
package com.brinebex.gardroid.mygarden.plant.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.Lists;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.mygarden.Screens;
import com.brinebex.gardroid.mygarden.Planted;
import com.brinebex.gardroid.mygarden.plant.MyPlantService;
import com.brinebex.gardroid.utils.Gardener;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** My Garden's plant list: what is planted is listed, and the list's actions change the plants. */
@RunWith(RobolectricTestRunner.class)
public class MyPlantsTest {
    private HomeActivity home;
    private RecyclerView list;
    private MyPlantService plants;

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        Device.prepare(RuntimeEnvironment.getApplication());
        plants = Injector.component().myPlantService();
    }

    /**
     * Sets both home and list; shown and tapSelectionAction need this to run first.
     */
    private void openMyGarden() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("notification_my_plants", true);
        home = Screens.open(HomeActivity.class, intent);
        list = Waiter.until(() -> home.findViewById(R.id.rcl_plants));
    }

    /**
     * Waits until the adapter holds count items, then idles so rows are laid out. It reads names
     * from the laid-out children in screen order.
     */
    private List<String> shown(int count) throws Exception {
        Waiter.until(() -> list.getAdapter().getItemCount() == count);
        Waiter.idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_plant_name)).getText().toString());
        }
        return names;
    }

    /** Taps an item of the action bar that a long press opened (AppCompat keeps its action mode to itself). */
    private void tapSelectionAction(int id) throws Exception {
        // Reads the delegate class's private mActionMode by reflection. getDeclaredField throws
        // NoSuchFieldException if that class has no such field, and a closed mode leaves the value
        // null.
        Field mode = home.getDelegate().getClass().getDeclaredField("mActionMode");
        mode.setAccessible(true);
        ((ActionMode) mode.get(home.getDelegate())).getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void plantedPlantsAreListed() throws Exception {
        // With no sort chosen, the rows come out as Carrot before Tomato, in alphabetical order of
        // name.
        Planted.plant("vegetables-tomato");
        Planted.plant("vegetables-carrot");
        openMyGarden();
        assertEquals(List.of("Carrot", "Tomato"), shown(2));
    }

    @Test
    public void waterAllWatersTheDryPlants() throws Exception {
        LocalService local = Injector.component().localService();
        // Ten days ago: now minus 864,000,000 ms, old enough for the water icon to show.
        long dry = System.currentTimeMillis() - 10 * 24 * 3600_000L;
        for (String key : List.of("vegetables-tomato", "vegetables-carrot")) {
            MyPlant plant = Planted.plant(key);
            plant.setLastWatered(dry);
            local.updateMyPlant(plant);
        }
        openMyGarden();
        shown(2);
        // The first row shows its water icon while the plants are dry.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.img_plant_water).getVisibility());

        shadowOf(home).clickMenuItem(R.id.action_water_all);
        // String.valueOf turns a missing toast into "null", so the comparison can't throw while no
        // toast has been shown yet.
        Waiter.until(() -> home.getString(R.string.plants_watered).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        for (MyPlant plant : plants.loadMyPlants().blockingFirst()) {
            assertTrue(plant.getName(), plant.getLastWatered() > dry);
        }
        // Both rows hide their water icon once the new watering times reach the list.
        Waiter.until(() -> list.getChildAt(0).findViewById(R.id.img_plant_water).getVisibility() == View.GONE
                && list.getChildAt(1).findViewById(R.id.img_plant_water).getVisibility() == View.GONE);
    }

    @Test
    public void selectedPlantsAreArchivedOrDeleted() throws Exception {
        Planted.plant("vegetables-tomato");
        Planted.plant("vegetables-carrot");
        Planted.plant("vegetables-bean");
        openMyGarden();
        assertEquals(List.of("Bean", "Carrot", "Tomato"), shown(3));

        // A long press starts the selection with Bean, and a tap on row 2 adds Tomato. Archiving
        // both leaves Carrot listed and two plants archived.
        list.getChildAt(0).performLongClick();
        list.getChildAt(2).performClick();
        tapSelectionAction(R.id.action_archive);
        assertEquals(List.of("Carrot"), shown(1));
        assertEquals(2, plants.loadArchivedPlants().blockingFirst().size());

        // Deleting asks for confirmation. Afterwards My Garden is empty and the archive still
        // holds two, so delete touched only the selected plant.
        list.getChildAt(0).performLongClick();
        tapSelectionAction(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shown(0);
        assertTrue(plants.loadMyPlants().blockingFirst().isEmpty());
        assertEquals(2, plants.loadArchivedPlants().blockingFirst().size());
    }

    @Test
    public void swipedPlantIsDeletedAndUndoBringsItBack() throws Exception {
        Planted.plant("vegetables-tomato");
        openMyGarden();
        shown(1);
        // The supplier returns null while the tomato has no alerts, so this waits for them and
        // keeps the list for the count check after undo.
        List<?> alerts = Waiter.until(() -> {
            List<?> a = Injector.component().alertService().getAlertsForPlant(plants.loadMyPlants().blockingFirst().get(0));
            return a.isEmpty() ? null : a;
        });

        ((MyPlantAdapter) list.getAdapter()).onItemDismiss(0);
        // Calling onItemDismiss(0) stands in for a swipe on the first row, and the plant is
        // removed from the store.
        shown(0);
        assertTrue(plants.loadMyPlants().blockingFirst().isEmpty());

        // Undo restores the plant with as many alerts as it had before the dismiss.
        View undo = Waiter.until(() -> home.findViewById(com.google.android.material.R.id.snackbar_action));
        undo.performClick();
        assertEquals(List.of("Tomato"), shown(1));
        MyPlant back = plants.loadMyPlants().blockingFirst().get(0);
        assertEquals(alerts.size(), Injector.component().alertService().getAlertsForPlant(back).size());
    }

    @Test
    public void vegetablePickedInThePlantDialogIsPlantedWithItsTransplantAndWaterNeed() throws Exception {
        Vegetable tomato = Planted.vegetable("vegetables-tomato");   // transplant 6
        tomato.setWater(4);   // wet, not the moist that MyPlant falls back to
        openMyGarden();
        // The add button starts an activity for a result, and its intent is captured to answer it.
        home.findViewById(R.id.fab_create).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        // Android parcels the picked plant on its way back; Robolectric would hand it on as it is
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(tomato, 0);
        parcel.setDataPosition(0);
        Vegetable picked = parcel.readParcelable(Vegetable.class.getClassLoader());
        parcel.recycle();
        // Result code 100 with the parcelled plant under "plant" is delivered to Home, as the
        // picker's answer would be.
        shadowOf(home).receiveResult(pick, 100, new Intent().putExtra("plant", picked));

        // Polls until a plant exists and returns the first one.
        MyPlant planted = Waiter.until(() -> {
            List<MyPlant> mine = plants.loadMyPlants().blockingFirst();
            return mine.isEmpty() ? null : mine.get(0);
        });
        // The expected values come from MyPlant's own constructor from the vegetable, so
        // transplant and water are compared with what that constructor copies.
        MyPlant expected = new MyPlant(tomato);
        assertEquals(expected.getTransplant(), planted.getTransplant());
        assertEquals(expected.getWater(), planted.getWater());
    }

    @Test
    public void sortOptionOrdersTheListAndASecondTapTurnsItRound() throws Exception {
        Planted.plant("vegetables-carrot");
        Planted.plant("vegetables-tomato");
        Planted.plant("vegetables-bean");
        openMyGarden();
        assertEquals(List.of("Bean", "Carrot", "Tomato"), shown(3));

        // Planting order was carrot, tomato, bean, so the first tap shows the newest first: Bean,
        // Tomato, Carrot. The second tap reverses this to planting order.
        Lists.sortBy(home, 4, MyPlantsViewModel.SORT_LAST_PLANTED);
        assertEquals(List.of("Bean", "Tomato", "Carrot"), shown(3));
        Lists.sortBy(home, 4, MyPlantsViewModel.SORT_LAST_PLANTED);
        assertEquals(List.of("Carrot", "Tomato", "Bean"), shown(3));
    }

    @Test
    public void onlyThePlantsOfTheSelectedGardenAreListedWhileThatIsSet() throws Exception {
        // A second garden with its own bed gets the carrot through Gardener, while the tomato is
        // planted by Planted.
        Garden other = new Garden();
        other.setName("Allotment");
        other.setId(Injector.component().gardenService().createGarden(other));
        Bed bed = new Bed();
        bed.setName("Far bed");
        bed.setGarden(other);
        bed.setId(Injector.component().bedService().createBed(bed));
        new Gardener().plant(Planted.vegetable("vegetables-carrot"), bed);
        Planted.plant("vegetables-tomato");
        openMyGarden();
        // While the selected-garden preference is set, the carrot in the other garden is left out.
        assertEquals(List.of("Tomato"), shown(1));

        // With the preference off, both plants are listed without reopening the screen, so the
        // list follows the preference change.
        PreferenceManager.getDefaultSharedPreferences(home).edit()
                .putBoolean(Injector.component().prefsUtil().SHOW_PLANTS_BEDS_OF_SELECTED_GARDEN, false).apply();
        assertEquals(List.of("Carrot", "Tomato"), shown(2));
    }
}
