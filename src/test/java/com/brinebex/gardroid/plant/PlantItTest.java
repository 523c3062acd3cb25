/*
 * Covers the two ways to plant from the catalogue, each expected to save exactly one MyPlant row
 * through MyPlantDatasource. From the detail screen, the plant FAB raises a confirm dialog. Its
 * positive button saves the plant, shows a toast and starts MyPlantActivity with the new row's id.
 * From a herb list row, the plant button saves at once and reports through a snackbar on the home
 * screen. Device.prepare runs before each test.
 */
package com.brinebex.gardroid.plant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.Lists;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.activity.MyPlantActivity;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.plant.detail.PlantActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** "Plant it" from a plant's detail or from a catalogue list saves a MyPlant row. */
@RunWith(RobolectricTestRunner.class)
public class PlantItTest {

    @Before
    public void device() throws Exception {
        Device.prepare(RuntimeEnvironment.getApplication());
    }

    @Test
    public void plantFromDetailSavesMyPlantAndOpensIt() throws Exception {
        // Opens the detail directly with an explicit intent, using the same vegetableId extra that
        // a list click puts on it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PlantActivity.class).putExtra("vegetableId", "vegetables-tomato");
        PlantActivity detail = Robolectric.buildActivity(PlantActivity.class, open).setup().get();
        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        // The title is awaited before the FAB is clicked, so the plant being saved has been
        // loaded.
        Waiter.until(() -> "Tomato".equals(String.valueOf(toolbar.getTitle())));

        detail.findViewById(R.id.fab_plant).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle wait lets the save and the following navigation run before the database and
        // started intents are read.
        Waiter.idle();

        List<MyPlant> myPlants = new MyPlantDatasource().getAllMyPlants();
        assertEquals(1, myPlants.size());
        assertEquals("Tomato planted", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyPlantActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default turns a missing extra into a mismatch against the stored row's id.
        assertEquals(myPlants.get(0).getId(), next.getLongExtra("myPlantId", -1));
    }

    @Test
    public void plantFromListSavesMyPlantAndSaysPlanted() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_herbs, 0);
        RecyclerView list = Waiter.until(() -> home.findViewById(R.id.rcl_plants));
        // The three herb names are read only so the rows are in place before row 1's plant button
        // is clicked.
        Lists.texts(list, R.id.txt_plant_name, 3);

        // Row 1 of the herb list is Chives; the click goes to its plant button, not to the row.
        Lists.click(list, 1, R.id.btn_plant_plant);
        TextView snackbar = Waiter.until(() -> home.findViewById(com.google.android.material.R.id.snackbar_text));

        assertEquals("Chives planted", snackbar.getText().toString());
        List<MyPlant> myPlants = new MyPlantDatasource().getAllMyPlants();
        assertEquals(1, myPlants.size());
        // The stored row takes its name from the listed plant.
        assertEquals("Chives", myPlants.get(0).getName());
    }
}
