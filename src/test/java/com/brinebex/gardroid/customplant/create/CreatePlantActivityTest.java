/*
 * Robolectric tests for the custom plant wizard, whose pages sit in a ViewPager2. Tests either
 * drive the wizard with its next button and pickers, or start it from the "My plants" list with a
 * catalogue plant returned as a result. Each ends with CustomPlants.finishWizard and then reads
 * CustomPlantDataSource and CompanionDataSource to check what was stored. One test needs no
 * activity: it round-trips a CustomPlant through a Parcel.
 */
package com.brinebex.gardroid.customplant.create;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.customplant.CustomPlants;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.model.database.CompanionDataSource;
import com.brinebex.gardroid.model.database.CustomPlantDataSource;
import com.brinebex.gardroid.model.pojo.Companion;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.model.pojo.WaterNeed;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The custom plant wizard: its name rule, its pickers, and a copy of a catalogue plant picked from the "My plants" list. */
@RunWith(RobolectricTestRunner.class)
public class CreatePlantActivityTest {

    @Test
    public void emptyNameKeepsTheWizardOnItsFirstPage() throws Exception {
        Device.prepare(RuntimeEnvironment.getApplication());
        CreatePlantActivity wizard = Robolectric.buildActivity(CreatePlantActivity.class).setup().get();
        Waiter.idle();
        ((EditText) wizard.findViewById(R.id.edt_custom_name)).setText("  ");
        // A name of only spaces counts as empty here.
        wizard.findViewById(R.id.btn_create_custom_next).performClick();
        Waiter.idle();

        // The pager stays on page 0, and the name field's layout shows the required-name error.
        assertEquals(0, ((ViewPager2) wizard.findViewById(R.id.vpg_create)).getCurrentItem());
        TextInputLayout name = wizard.findViewById(R.id.til_bed_name);
        assertEquals(wizard.getString(R.string.name_required), String.valueOf(name.getError()));
    }

    @Test
    public void waterNeedPickedOnTheSecondPageIsTheOneStored() throws Exception {
        Device.prepare(RuntimeEnvironment.getApplication());
        CreatePlantActivity wizard = Robolectric.buildActivity(CreatePlantActivity.class).setup().get();
        Waiter.idle();
        ((EditText) wizard.findViewById(R.id.edt_custom_name)).setText("Oca");
        wizard.findViewById(R.id.btn_create_custom_next).performClick();
        Waiter.idle();
        AutoCompleteTextView water = wizard.findViewById(R.id.act_custom_water);
        // Item 3 of the water dropdown is "Wet".
        assertEquals("Wet", water.getAdapter().getItem(3));
        // Calls the dropdown's item listener directly, as a tap on item 3 would; the null parent
        // and view are not needed for this check.
        water.getOnItemClickListener().onItemClick(null, null, 3, 3);
        ((EditText) wizard.findViewById(R.id.edt_custom_lowtemperature)).setText("-1");
        wizard.findViewById(R.id.btn_create_custom_next).performClick();
        Waiter.idle();
        // With a water need and a low temperature given, next reaches page 2, which then leads to
        // saving.
        assertEquals(2, ((ViewPager2) wizard.findViewById(R.id.vpg_create)).getCurrentItem());
        CustomPlants.finishWizard(wizard);

        CustomPlant oca = new CustomPlantDataSource().getAllCustomPlants().get(0);
        // Dropdown position 3 is stored as WaterNeed.WET.
        assertEquals(WaterNeed.WET, oca.getWaterNeed());
        assertEquals(-1, oca.getLowTemperature(), 0);
        assertEquals(-1000, oca.getHighTemperature(), 0);   // left empty: unset, not 0 °C
    }

    @Test
    public void customPlantKeptInASavedStateParcelKeepsItsCompanionsFoesHardinessAndNpk() {
        CustomPlant oca = new CustomPlant();
        oca.addCompanionKey("vegetables-carrot");
        oca.addFoeKey("herbs-chives");
        oca.setHardiness(7);
        oca.setNpk("5-10-10");
        // The plant is written as a Parcelable; rewinding to position 0 lets the read start at its
        // first byte.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(oca, 0);
        parcel.setDataPosition(0);
        CustomPlant back = parcel.readParcelable(CustomPlant.class.getClassLoader());
        // The parcel is recycled once the plant has been read back.
        parcel.recycle();

        assertEquals(Set.of("vegetables-carrot"), back.getCompanionKeys());
        assertEquals(Set.of("herbs-chives"), back.getFoeKeys());
        // The test fails if adding a key to the restored plant throws.
        back.addCompanionKey("herbs-basil");   // as the companion picker does with a restored plant
        assertEquals(7, back.getHardiness());
        assertEquals("5-10-10", back.getNpk());
    }

    @Test
    public void cataloguePlantPickedInTheListIsCopiedWithItsCompanions() throws Exception {
        Device.prepare(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_myplants));
        Waiter.idle();
        // The existing-plant card starts an activity for a result; the request intent is then
        // answered directly by the test.
        home.findViewById(R.id.crd_create_existing).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        Vegetable tomato = new Vegetable();
        tomato.setKey("vegetables-tomato");
        // The answer carries only a tomato with its key set; home uses it to start the wizard.
        shadowOf(home).receiveResult(pick, 100, new Intent().putExtra("plant", tomato));
        Waiter.idle();

        Intent copy = shadowOf(home).getNextStartedActivity();
        CreatePlantActivity wizard = Robolectric.buildActivity(CreatePlantActivity.class, copy).setup().get();
        EditText name = wizard.findViewById(R.id.edt_custom_name);
        // The wizard fills the name from the catalogue tomato, and the fill can arrive after
        // setup.
        Waiter.until(() -> "Tomato".contentEquals(name.getText()));
        // Idling after the name appears lets the rest of the copied data settle before the wizard
        // is taken to its end.
        Waiter.idle();
        CustomPlants.finishWizard(wizard);

        List<CustomPlant> stored = new CustomPlantDataSource().getAllCustomPlants();
        assertEquals(1, stored.size());
        assertEquals("Tomato", stored.get(0).getPlantLocal().getName());
        Set<String> companions = new HashSet<>();
        for (Companion companion : new CompanionDataSource().getCompanions(stored.get(0).getKey())) {
            // Each companion row points to either a herb or a vegetable; whichever is set is
            // collected.
            companions.add(companion.getToHerb() != null ? companion.getToHerb() : companion.getToVegetable());
        }
        // The copy keeps the tomato's three companions.
        assertEquals(Set.of("herbs-basil", "vegetables-carrot", "herbs-parsley"), companions);
    }

    @Test
    public void monthsAndCompanionsPickedOnTheLastPageAreSaved() throws Exception {
        Device.prepare(RuntimeEnvironment.getApplication());
        CreatePlantActivity wizard = Robolectric.buildActivity(CreatePlantActivity.class).setup().get();
        Waiter.idle();
        ((EditText) wizard.findViewById(R.id.edt_custom_name)).setText("Oca");
        // Two clicks on next reach page 2, tagged "f2" by the pager.
        for (int page = 0; page < 2; page++) {
            wizard.findViewById(R.id.btn_create_custom_next).performClick();
            Waiter.idle();
        }
        Fragment lastPage = wizard.getSupportFragmentManager().findFragmentByTag("f2");
        wizard.findViewById(R.id.btn_sow_months_picker).performClick();
        Waiter.idle();
        // Position 3 in the month picker is stored as month 4: positions start at 0 and months at
        // 1.
        pick(lastPage, "MonthPickerFragment", 3);
        wizard.findViewById(R.id.btn_companion_picker).performClick();
        Waiter.idle();
        // Position 1 in the companion picker is the carrot.
        pick(lastPage, "CompanionPickerFragment", 1);
        CustomPlants.finishWizard(wizard);

        CustomPlant oca = new CustomPlantDataSource().getAllCustomPlants().get(0);
        assertEquals(List.of(4), oca.getSowMonths());
        List<Companion> companions = new CompanionDataSource().getCompanions(oca.getKey());
        assertEquals(1, companions.size());
        assertEquals("vegetables-carrot", companions.get(0).getToVegetable());
    }

    private static void pick(Fragment page, String picker, int position) throws Exception {
        // Pickers are dialog fragments held by the page's child fragment manager under their tag.
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag(picker);
        RecyclerView options = dialog.requireView().findViewById(R.id.rcl_plants);
        // Waits for the option's row to be laid out, then clicks it.
        Waiter.until(() -> options.findViewHolderForAdapterPosition(position)).itemView.performClick();
        // Dismissing the dialog and idling lets the choice reach the page before the wizard goes
        // on.
        dialog.dismiss();
        Waiter.idle();
    }
}
