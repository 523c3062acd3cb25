/*
 * Robolectric tests of MyPlantActivity for one planted tomato. setUp plants it and waits until the
 * tomato has exactly one alert of type 5 and one of type 4. The tests read these through
 * alerts(type) to see how archiving and a new sow date change them. open starts the screen by
 * plant id and waits until the info list has a bound row, so later menu clicks and row taps find a
 * ready screen. Each test then polls the service with Waiter until the stored plant or its alerts
 * show the change.
 */
package com.brinebex.gardroid.mygarden.plant.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.R;
import com.google.android.material.textfield.TextInputLayout;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.activity.MyPlantActivity;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Alert;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** A planted plant's own screen: its menu waters, archives and deletes it, its first row changes the sow date. */
@RunWith(RobolectricTestRunner.class)
public class MyPlantDetailTest {
    /**
     * Milliseconds in a day: 24 × 3,600,000 = 86,400,000.
     */
    private static final long DAY = 24 * 3600_000L;
    private MyPlantService plants;
    private MyPlant tomato;
    private MyPlantActivity screen;

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        Device.prepare(RuntimeEnvironment.getApplication());
        plants = Injector.component().myPlantService();
        tomato = Planted.plant("vegetables-tomato");
        Waiter.until(() -> alerts(5).size() == 1 && alerts(4).size() == 1);
    }

    /**
     * Removes every alert whose type differs from the argument from the service's list for the
     * tomato, then returns it. The result can be empty, so callers that use get(0) rely on setUp's
     * wait.
     */
    private List<Alert> alerts(int type) {
        List<Alert> all = Injector.component().alertService().getAlertsForPlant(tomato);
        all.removeIf(alert -> alert.getType() != type);
        return all;
    }

    /**
     * The plant is chosen by the myPlantId extra. Waiting for a child row ensures the fragment has
     * loaded the plant before menus are used.
     */
    private void open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPlantActivity.class)
                .putExtra("myPlantId", tomato.getId());
        screen = Screens.open(MyPlantActivity.class, intent);
        RecyclerView info = screen.findViewById(R.id.rcl_myplant_info);
        Waiter.until(() -> info.getAdapter() != null && info.getChildCount() > 0);
    }

    @Test
    public void wateringIsSavedAndTold() throws Exception {
        // The last-watered time is set to 1000 ms and saved, so any real watering time afterwards
        // is larger.
        tomato.setLastWatered(1000L);
        Injector.component().localService().updateMyPlant(tomato);
        open();

        shadowOf(screen).clickMenuItem(R.id.action_water);
        // The toast text is the plant's name followed by "watered".
        assertEquals("Tomato watered", ShadowToast.getTextOfLatestToast());
        assertTrue(plants.loadMyPlant(tomato.getId()).getLastWatered() > 1000L);
    }

    @Test
    public void deleteRemovesThePlant() throws Exception {
        open();
        shadowOf(screen).clickMenuItem(R.id.action_delete);
        // No confirmation dialog is clicked here; the test only waits until loadMyPlant returns
        // null.
        Waiter.until(() -> plants.loadMyPlant(tomato.getId()) == null);
    }

    @Test
    public void archiveAfterConfirmingStopsTheAlertsAndASecondTapRestores() throws Exception {
        open();
        // Archiving first shows a confirmation dialog, and its positive button is pressed to go
        // on.
        shadowOf(screen).clickMenuItem(R.id.action_archive);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waiter.until(() -> plants.loadMyPlant(tomato.getId()).isArchived());
        // Archiving makes the type 5 alert inactive and drops the tomato from loadMyPlants, which
        // leaves it empty.
        Waiter.until(() -> !alerts(5).get(0).isActive());
        assertTrue(plants.loadMyPlants().blockingFirst().isEmpty());

        // A second tap on an archived plant restores it straight away, with no dialog.
        shadowOf(screen).clickMenuItem(R.id.action_archive);
        Waiter.until(() -> !plants.loadMyPlant(tomato.getId()).isArchived());
        assertEquals(1, plants.loadMyPlants().blockingFirst().size());
    }

    @Test
    public void aLaterSowDateMovesTheHarvestAndStopsWateringAlerts() throws Exception {
        open();
        // The type 4 trigger is read before the change, as the baseline for the final check.
        long harvestAlert = alerts(4).get(0).getTrigger();
        SimpleDateFormat format = new SimpleDateFormat("M/d/yyyy", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Formats today plus ten days as M/d/yyyy in UTC and parses it back, which drops the time
        // of day, so later is UTC midnight of that date. A time of 14:30 UTC becomes 00:00 ten
        // days on, and this value matches the date typed into the picker.
        long later = format.parse(format.format(new Date(System.currentTimeMillis() + 10 * DAY))).getTime();

        ((RecyclerView) screen.findViewById(R.id.rcl_myplant_info)).getChildAt(0).performClick();
        // Tapping the first info row opens a MaterialDatePicker as a child fragment of
        // MyPlantFragment; the test waits until that fragment exists.
        DialogFragment picker = Waiter.until(() -> (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("MyPlantFragment").getChildFragmentManager().findFragmentByTag("MaterialDatePicker"));
        Waiter.idle();
        View dialog = picker.requireDialog().getWindow().getDecorView();
        // The header toggle switches the picker to text input so the date can be typed in.
        dialog.findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
        Waiter.idle();
        TextInputLayout input = dialog.findViewById(com.google.android.material.R.id.mtrl_picker_text_input_date);
        input.getEditText().setText(format.format(new Date(later)));
        dialog.findViewById(com.google.android.material.R.id.confirm_button).performClick();
        // After the picker confirms, the screen shows an AlertDialog, and its positive button
        // accepts the new date.
        Waiter.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The supplier returns null until the stored sow date equals later, so Waiter keeps
        // polling until the save lands.
        MyPlant saved = Waiter.until(() -> {
            MyPlant p = plants.loadMyPlant(tomato.getId());
            return p.getSowDate() == later ? p : null;
        });
        // The harvest date is the sow date plus 80 days: later + 80 × 86,400,000 = later +
        // 6,912,000,000 ms.
        assertEquals(later + 80 * DAY, saved.getHarvestDate());
        // the open screen shows the new harvest date
        TextView shown = ((RecyclerView) screen.findViewById(R.id.rcl_myplant_info)).getChildAt(0).findViewById(R.id.txt_myplant_harvestdate);
        // The expected text uses the device's date format for this screen, as the row does.
        String harvestDate = android.text.format.DateFormat.getDateFormat(screen).format(saved.getHarvestDate());
        Waiter.until(() -> harvestDate.equals(shown.getText().toString()));
        // later was cut back to midnight UTC, so the shift from the old trigger need not be
        // exactly ten days; the check asks for more than nine.
        Waiter.until(() -> alerts(4).get(0).getTrigger() > harvestAlert + 9 * DAY);
        Waiter.until(() -> !alerts(5).get(0).isActive());
    }
}
