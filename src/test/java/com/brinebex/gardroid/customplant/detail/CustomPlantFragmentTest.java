/*
 * Drives the detail screen of one stored custom plant under Robolectric and checks the database
 * after each menu action or button. The setup stores a plant, opens PlantActivity on its key and
 * waits for the toolbar title, so every test starts with the plant already loaded. Each test then
 * clicks a menu item or the plant button and waits for the background work through Waiter. It
 * reads the outcome back through new data-source objects rather than from the screen.
 */
package com.brinebex.gardroid.customplant.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.activity.MyPlantActivity;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.customplant.CustomPlants;
import com.brinebex.gardroid.customplant.create.CreatePlantActivity;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.database.CompanionDataSource;
import com.brinebex.gardroid.model.database.CustomPlantDataSource;
import com.brinebex.gardroid.model.database.FavouriteDataSource;
import com.brinebex.gardroid.model.database.FoeDataSource;
import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.plant.detail.PlantActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The custom plant's detail screen and its menu: edit, delete, favourite. */
@RunWith(RobolectricTestRunner.class)
public class CustomPlantFragmentTest {
    /**
     * The plant stored by the setup; its key opens the screen and is the lookup key for every
     * assertion, while its id identifies the stored row.
     */
    private CustomPlant oca;
    private PlantActivity screen;

    @Before
    public void openTheStoredPlant() throws Exception {
        Device.prepare(RuntimeEnvironment.getApplication());
        oca = CustomPlants.store("Oca");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PlantActivity.class)
                .putExtra("customPlantId", oca.getKey());
        // setup() takes the activity through create, start and resume, so the menu and views exist
        // before any click.
        screen = Robolectric.buildActivity(PlantActivity.class, open).setup().get();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The title is filled in only once the plant has loaded, so waiting on it keeps later
        // clicks from racing the load.
        Waiter.until(() -> "Oca".contentEquals(String.valueOf(toolbar.getTitle())));
    }

    @Test
    public void editingChangesTheSamePlantAndItsPlantedCopies() throws Exception {
        // One planted copy is made before editing so the test can see whether an edit reaches
        // planted copies too.
        Injector.component().localService().plantMyPlant(new MyPlant(oca));
        shadowOf(screen).clickMenuItem(R.id.action_edit);
        // The edit item starts the creation wizard instead of editing in place; the recorded
        // intent is replayed here to build that wizard.
        Intent edit = shadowOf(screen).getNextStartedActivity();
        CreatePlantActivity wizard = Robolectric.buildActivity(CreatePlantActivity.class, edit).setup().get();
        EditText name = wizard.findViewById(R.id.edt_custom_name);
        // The wizard prefills the current name; waiting for it keeps the typed name from being
        // overwritten by the prefill.
        Waiter.until(() -> "Oca".contentEquals(name.getText()));
        name.setText("Oca roja");
        // Next moves to the wizard page with the days field, and idle lets that page appear before
        // the field is looked up.
        wizard.findViewById(R.id.btn_create_custom_next).performClick();
        Waiter.idle();
        ((EditText) wizard.findViewById(R.id.edt_custom_days)).setText("90");
        CustomPlants.finishWizard(wizard);

        List<CustomPlant> stored = new CustomPlantDataSource().getAllCustomPlants();
        // Exactly one row, carrying the original id, shows the edit updated the plant rather than
        // storing a second one.
        assertEquals(1, stored.size());
        assertEquals(oca.getId(), stored.get(0).getId());
        assertEquals("Oca roja", stored.get(0).getPlantLocal().getName());
        assertEquals(1, new CompanionDataSource().getCompanions(oca.getKey()).size());
        // The planted copy takes the 90 days typed in the wizard.
        assertEquals(90, new MyPlantDatasource().getAllMyPlantsWithPlantId(oca.getKey()).get(0).getDays());
    }

    @Test
    public void deleteRemovesThePlantWithItsCompanionsAndFoes() throws Exception {
        // No dialog is answered; idle lets the removal finish before the plant, companion and foe
        // tables are read.
        shadowOf(screen).clickMenuItem(R.id.action_delete);
        Waiter.idle();

        assertNull(new CustomPlantDataSource().getCustomPlant(oca.getKey()));
        assertTrue(new CompanionDataSource().getCompanions(oca.getKey()).isEmpty());
        assertTrue(new FoeDataSource().getFoes(oca.getKey()).isEmpty());
    }

    @Test
    public void favouriteIsMarkedAndUnmarked() throws Exception {
        shadowOf(screen).clickMenuItem(R.id.action_favourite);
        // The first click marks the plant; waiting for the favourite row before the second click
        // keeps the unmark from running before anything is stored.
        Waiter.until(() -> new FavouriteDataSource().getFavourite(oca.getKey()));
        shadowOf(screen).clickMenuItem(R.id.action_favourite);
        Waiter.idle();
        assertNull(new FavouriteDataSource().getFavourite(oca.getKey()));
    }

    @Test
    public void plantButtonPlantsItAndOpensTheNewMyPlant() throws Exception {
        screen.findViewById(R.id.fab_plant).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waiter.idle();

        List<MyPlant> planted = new MyPlantDatasource().getAllMyPlantsWithPlantId(oca.getKey());
        assertEquals(1, planted.size());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyPlantActivity.class.getName(), next.getComponent().getClassName());
        // The started activity must get the id of the row just planted; -1 is only the default for
        // a missing extra and would fail the check.
        assertEquals(planted.get(0).getId(), next.getLongExtra("myPlantId", -1));
    }
}
