/*
 * Robolectric tests of EditMyPlantActivity reached from a tomato's own screen. setUp plants the
 * tomato and waits for its type 4 alert. It then opens MyPlantActivity, taps edit and opens the
 * intent that was started. It waits until the name field reads "Tomato", so the form is loaded
 * before a test edits it. harvestAlert and field read the alert and the form fields. One test
 * saves new values and follows the alert's trigger; the other checks that a blank name is refused
 * and that back asks before dropping changes.
 */
package com.brinebex.gardroid.mygarden.plant.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.activity.MyPlantActivity;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.mygarden.Screens;
import com.brinebex.gardroid.mygarden.Planted;
import com.brinebex.gardroid.mygarden.plant.MyPlantService;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Editing a planted plant from its screen: name, variety and days to harvest are saved, the harvest alert follows the days. */
@RunWith(RobolectricTestRunner.class)
public class EditMyPlantTest {
    /**
     * Milliseconds in a day: 24 × 3,600,000 = 86,400,000.
     */
    private static final long DAY = 24 * 3600_000L;
    private MyPlant tomato;
    private EditMyPlantActivity screen;

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        Device.prepare(RuntimeEnvironment.getApplication());
        tomato = Planted.plant("vegetables-tomato");
        // The harvest test reads this alert's trigger, so it must exist before the edit starts.
        Waiter.until(() -> harvestAlert() != null);
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), MyPlantActivity.class)
                .putExtra("myPlantId", tomato.getId());
        MyPlantActivity plantScreen = Screens.open(MyPlantActivity.class, detail);
        Waiter.until(() -> ((RecyclerView) plantScreen.findViewById(R.id.rcl_myplant_info)).getChildCount() > 0);
        shadowOf(plantScreen).clickMenuItem(R.id.action_edit);
        screen = Screens.open(EditMyPlantActivity.class, shadowOf(plantScreen).getNextStartedActivity());
        Waiter.until(() -> "Tomato".equals(field(R.id.edt_edit_my_plant_name).getText().toString()));
    }

    /**
     * Returns the first of the tomato's alerts with type 4, or null if it has none yet.
     */
    private Alert harvestAlert() {
        for (Alert alert : Injector.component().alertService().getAlertsForPlant(tomato)) {
            if (alert.getType() == 4) return alert;
        }
        return null;
    }

    private EditText field(int id) {
        return screen.findViewById(id);
    }

    @Test
    public void nameVarietyAndDaysAreSaved() throws Exception {
        // The trigger before the edit is the baseline for the shift checked at the end.
        long harvest = harvestAlert().getTrigger();
        field(R.id.edt_edit_my_plant_name).setText("Cherry tomato");
        field(R.id.edt_edit_my_plant_variety).setText("Sungold");
        // The days go to 90; the detail test has the tomato's harvest at sow date plus 80 days, so
        // the change is 10 days.
        field(R.id.edt_edit_my_plant_days).setText("90");
        shadowOf(screen).clickMenuItem(R.id.action_save);

        // A valid save finishes the edit screen at once.
        assertTrue(screen.isFinishing());
        MyPlantService plants = Injector.component().myPlantService();
        MyPlant saved = plants.loadMyPlant(tomato.getId());
        assertEquals("Cherry tomato", saved.getName());
        assertEquals("Sungold", saved.getVariety());
        assertEquals(90, saved.getDays());
        // The trigger moves by 90 − 80 = 10 days, which is 864,000,000 ms after the old value.
        Waiter.until(() -> harvestAlert().getTrigger() == harvest + 10 * DAY);
    }

    @Test
    public void anEmptyNameIsRefusedAndBackAsksBeforeDroppingChanges() throws Exception {
        // A name of a single space is refused, so a name counts as empty after trimming.
        field(R.id.edt_edit_my_plant_name).setText(" ");
        shadowOf(screen).clickMenuItem(R.id.action_save);
        TextInputLayout name = screen.findViewById(R.id.til_edit_my_plant_name);
        // The error is shown on the name's TextInputLayout, and the screen stays open.
        assertEquals(screen.getString(R.string.name_required), name.getError().toString());
        assertFalse(screen.isFinishing());

        // Back with unsaved changes does not finish; it shows a dialog, and its positive button
        // discards the changes.
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(screen.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Waiter.idle();
        assertTrue(screen.isFinishing());
        // The discarded edit left the stored name unchanged.
        assertEquals("Tomato", Injector.component().myPlantService().loadMyPlant(tomato.getId()).getName());
    }
}
