/*
 * Robolectric tests of the archive screen, run on a tomato and a carrot that setUp plants and then
 * marks archived through the local service. openArchive starts the archive activity and stores its
 * list view in the list field, and shown reads row names from that field, so openArchive must run
 * before shown. One test reaches the archive from Home's menu and unarchives the tomato from its
 * own screen. The other dismisses a row as a swipe would, then checks the deletion and the
 * snackbar's undo. Screens are closed after each test.
 */
package com.brinebex.gardroid.mygarden.plant.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.activity.MyPlantActivity;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.mygarden.Screens;
import com.brinebex.gardroid.mygarden.Planted;
import com.brinebex.gardroid.mygarden.plant.MyPlantService;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The archive: archived plants are listed there, can be restored to My Garden, or deleted for good. */
@RunWith(RobolectricTestRunner.class)
public class MyPlantArchiveTest {
    private MyPlantService plants;
    /**
     * Set by openArchive and read by shown; it is null until an archive screen has been opened.
     */
    private RecyclerView list;

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        Device.prepare(RuntimeEnvironment.getApplication());
        plants = Injector.component().myPlantService();
        // Both plants are archived before any test opens a screen, so the archive starts with two
        // rows and My Garden's list with none.
        for (String key : List.of("vegetables-tomato", "vegetables-carrot")) {
            MyPlant plant = Planted.plant(key);
            plant.setArchived(true);
            Injector.component().localService().updateMyPlant(plant);
        }
    }

    private MyPlantArchiveActivity openArchive(Intent intent) throws Exception {
        MyPlantArchiveActivity archive = Screens.open(MyPlantArchiveActivity.class, intent);
        // Waits until the archive's list view exists, then keeps it for shown.
        list = Waiter.until(() -> archive.findViewById(R.id.rcl_my_plants));
        return archive;
    }

    /**
     * Waits until the adapter holds count items, then idles so the rows are laid out. It reads
     * names from the laid-out children, in screen order, not from the adapter.
     */
    private List<String> shown(int count) throws Exception {
        Waiter.until(() -> list.getAdapter().getItemCount() == count);
        Waiter.idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_archive_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void archivedPlantsAreListedAndOneIsRestored() throws Exception {
        // Home is opened with the notification_my_plants extra, and the test waits for its plant
        // list before using the menu.
        Intent myGarden = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("notification_my_plants", true);
        HomeActivity home = Screens.open(HomeActivity.class, myGarden);
        Waiter.until(() -> home.findViewById(R.id.rcl_plants) != null);
        shadowOf(home).clickMenuItem(R.id.action_archived_plants);
        // The archive is opened with the intent that Home's menu item started, so the test checks
        // that the menu leads to this screen.
        MyPlantArchiveActivity archive = openArchive(shadowOf(home).getNextStartedActivity());
        assertEquals(List.of("Carrot", "Tomato"), shown(2));

        // Row 1 is Tomato, by the order just asserted.
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(archive).getNextStartedActivity();
        assertEquals(MyPlantActivity.class.getName(), detail.getComponent().getClassName());
        MyPlantActivity tomato = Screens.open(MyPlantActivity.class, detail);
        Waiter.until(() -> ((RecyclerView) tomato.findViewById(R.id.rcl_myplant_info)).getChildCount() > 0);
        // The tomato is already archived, so this tap restores it, and no confirmation dialog is
        // clicked.
        shadowOf(tomato).clickMenuItem(R.id.action_archive);

        // The archive drops the tomato, and the garden's list now has it as its first element.
        assertEquals(List.of("Carrot"), shown(1));
        assertEquals("Tomato", plants.loadMyPlants().blockingFirst().get(0).getName());
    }

    @Test
    public void swipedPlantIsDeletedForGoodUnlessUndone() throws Exception {
        openArchive(new Intent(RuntimeEnvironment.getApplication(), MyPlantArchiveActivity.class));
        shown(2);
        // Element 0 of the archived plants is the carrot, matching the Carrot-first order on
        // screen.
        long carrot = plants.loadArchivedPlants().blockingFirst().get(0).getId();

        ((MyPlantArchiveAdapter) list.getAdapter()).onItemDismiss(0);
        // The carrot row is gone and loadMyPlant returns null for its id, so the dismiss deleted
        // the plant rather than hiding it.
        assertEquals(List.of("Tomato"), shown(1));
        assertNull(plants.loadMyPlant(carrot));

        // The snackbar is searched from the root view, and the test waits until its action button
        // exists.
        View undo = Waiter.until(() -> list.getRootView().findViewById(com.google.android.material.R.id.snackbar_action));
        undo.performClick();
        assertEquals(List.of("Carrot", "Tomato"), shown(2));
        // After undo the carrot is listed first again and is still archived, not moved to My
        // Garden.
        assertTrue(plants.loadArchivedPlants().blockingFirst().get(0).isArchived());
    }
}
