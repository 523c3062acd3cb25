/*
 * Edits a stored bed through EditBedActivity. The test changes the name field, picks blue in the
 * colour picker dialog and saves from the menu. It then checks that the screen finishes and that
 * the stored bed carries both the new name and the new colour.
 */
package com.brinebex.gardroid.mygarden.bed.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.service.bed.BedService;
import com.brinebex.gardroid.mygarden.Screens;
import com.brinebex.gardroid.mygarden.Planted;
import com.flask.colorpicker.ColorPickerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Renaming and recolouring a bed. */
@RunWith(RobolectricTestRunner.class)
public class EditBedTest {

    /**
     * Searches depth-first through the dialog's view tree and returns the first ColorPickerView
     * found, or null if there is none; the picker is reached by type because it has no id here.
     */
    private static ColorPickerView swatches(View view) {
        if (view instanceof ColorPickerView) return (ColorPickerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorPickerView found = swatches(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void aBedIsRenamedAndRecoloured() throws Exception {
        Device.prepare(RuntimeEnvironment.getApplication());
        BedService beds = Injector.component().bedService();
        Bed bed = Planted.bed("Front");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditBedActivity.class).putExtra("bedId", bed.getId());
        EditBedActivity screen = Screens.open(EditBedActivity.class, intent);
        EditText name = screen.findViewById(R.id.edt_bed_name);
        // The name field is filled from the stored bed after the screen starts; waiting for
        // "Front" makes sure that load is done before the new name is typed.
        Waiter.until(() -> "Front".equals(name.getText().toString()));

        name.setText("Sunny border");
        screen.findViewById(R.id.btn_bed_color).performClick();
        // The latest dialog is the colour picker that the colour button just opened.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        swatches(picker.getWindow().getDecorView()).setSelectedColor(Color.BLUE);
        // Choosing a swatch alone does not apply it; the positive button hands the colour back to
        // the form.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waiter.idle();
        shadowOf(screen).clickMenuItem(R.id.action_save);

        // Saving finishes the screen, and the stored copy read back by id must hold both edits.
        assertTrue(screen.isFinishing());
        Bed saved = beds.getBed(bed.getId());
        assertEquals("Sunny border", saved.getName());
        assertEquals(Color.BLUE, saved.getColor());
    }
}
