/*
 * Runs BedActivity end to end under Robolectric. The test seeds a bed holding two long-unwatered
 * plants, plus a tomato in no bed. It checks that only the bed's two plants are listed and that
 * "water all" updates both stored plants. It then swipes one plant off and brings it back with the
 * snackbar's undo. Each check on the database waits or idles first, because the screen writes in
 * the background.
 */
package com.brinebex.gardroid.mygarden.bed.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.mygarden.Screens;
import com.brinebex.gardroid.mygarden.Planted;
import com.brinebex.gardroid.mygarden.plant.list.MyPlantAdapter;
import com.brinebex.gardroid.utils.Gardener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A bed's own screen: its plants only, watered together, and a swiped one back with undo. */
@RunWith(RobolectricTestRunner.class)
public class BedDetailTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void theBedsPlantsAreWateredTogetherAndASwipedOneComesBack() throws Exception {
        Device.prepare(RuntimeEnvironment.getApplication());
        Bed bed = Planted.bed("Front");
        Gardener gardener = new Gardener();
        // Ten days back: 10 × 24 × 3,600,000 ms = 864,000,000 ms before now; any later watering
        // time beats it.
        long dry = System.currentTimeMillis() - 10 * 24 * 3600_000L;
        for (String key : List.of("vegetables-carrot", "vegetables-bean")) {
            MyPlant plant = gardener.plant(Planted.vegetable(key), bed);
            plant.setLastWatered(dry);
            // setLastWatered only changes the object in memory; updateMyPlant stores it so the
            // screen loads the dry time.
            Injector.component().localService().updateMyPlant(plant);
        }
        // The tomato has no bed, so a count of exactly 2 below proves the screen shows only this
        // bed's plants.
        Planted.plant("vegetables-tomato");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BedActivity.class)
                .putExtra("bedId", bed.getId()).putExtra("bedName", bed.getName());
        BedActivity screen = Screens.open(BedActivity.class, intent);
        RecyclerView list = Waiter.until(() -> screen.findViewById(R.id.rcl_plants));
        Waiter.until(() -> list.getChildCount() == 2);
        // Bean heads the list, although Carrot was planted first.
        assertEquals("Bean", ((TextView) list.getChildAt(0).findViewById(R.id.txt_plant_name)).getText().toString());

        shadowOf(screen).clickMenuItem(R.id.action_water_all);
        Waiter.until(() -> screen.getString(R.string.watered_all).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The toast appears before the writes are surely done, so the looper is drained before the
        // database is read.
        Waiter.idle();
        assertTrue(Injector.component().myPlantService().loadMyPlantsForBed(bed, 0, true).blockingFirst()
                .stream().allMatch(plant -> plant.getLastWatered() > dry));

        ((MyPlantAdapter) list.getAdapter()).onItemDismiss(0);
        // Both the adapter and the stored list must drop to one, showing the swipe deletes the
        // plant rather than just hiding its row.
        Waiter.until(() -> list.getAdapter().getItemCount() == 1);
        Waiter.until(() -> Injector.component().myPlantService().loadMyPlantsForBed(bed, 0, true).blockingFirst().size() == 1);
        // The undo button is the snackbar's action view, found by the Material library's id.
        View undo = Waiter.until(() -> screen.<View>findViewById(com.google.android.material.R.id.snackbar_action));
        undo.performClick();
        Waiter.until(() -> list.getAdapter().getItemCount() == 2);
        // Undo must restore the stored Bean, not only the row.
        assertTrue(Injector.component().myPlantService().loadMyPlantsForBed(bed, 0, true).blockingFirst()
                .stream().anyMatch(plant -> plant.getName().equals("Bean")));
    }
}
