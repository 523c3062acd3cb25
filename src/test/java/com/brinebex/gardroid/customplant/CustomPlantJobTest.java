/*
 * Robolectric job test for the "My plants" screen. It opens the screen from the drawer and checks
 * where the create menu places its buttons and cards once opened. It then runs the create wizard
 * through CustomPlants.finishWizard, checks the plant stored in CustomPlantDataSource, and opens
 * that plant's row in the detail screen. inWindow supplies positions for the layout checks.
 */
package com.brinebex.gardroid.customplant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.customplant.create.CreatePlantActivity;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.model.database.CustomPlantDataSource;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.plant.detail.PlantActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** "My plants": a plant made in the wizard is stored, listed, and opens its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomPlantJobTest {

    /** Where the view stands in the window, without the rotation of its animation. */
    private static Rect inWindow(View view) {
        // Uses the parent's window position plus the view's layout bounds; getLeft and getTop
        // exclude translation and rotation, so an animation still running does not skew the
        // result.
        int[] parent = new int[2];
        ((View) view.getParent()).getLocationInWindow(parent);
        return new Rect(parent[0] + view.getLeft(), parent[1] + view.getTop(), parent[0] + view.getRight(), parent[1] + view.getBottom());
    }

    @Test
    public void plantCreatedInTheWizardIsListedAndOpens() throws Exception {
        Device.prepare(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        // Calls the activity's drawer handler directly with the menu item.
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_myplants));
        Waiter.idle();

        // the button menu opens closed; its buttons and cards stand above the create button
        View fabCreate = home.findViewById(R.id.fab_create);
        View createNew = home.findViewById(R.id.fab_create_new);
        View createExisting = home.findViewById(R.id.fab_create_existing);
        View cardNew = home.findViewById(R.id.crd_create_new);
        // All three are hidden while the menu is closed.
        assertFalse(createNew.isShown() || createExisting.isShown() || cardNew.isShown());
        fabCreate.performClick();
        // Half a second of main-looper time lets the opening animation finish before positions are
        // read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(createNew.isShown() && createExisting.isShown() && cardNew.isShown());
        // The new-plant button stands above the existing-plant button, which stands above the
        // create button.
        assertTrue(inWindow(createNew).bottom <= inWindow(createExisting).top);
        assertTrue(inWindow(createExisting).bottom <= inWindow(fabCreate).top);
        // The card sits wholly to the left of its button.
        assertTrue(inWindow(cardNew).right <= inWindow(createNew).left);
        TextView text = (TextView) ((ViewGroup) cardNew).getChildAt(0);
        // The card's text view is at least as wide as its measured text, so the label is not cut
        // off.
        assertTrue(text.getWidth() >= text.getPaint().measureText(text.getText().toString()));

        cardNew.performClick();
        Intent create = shadowOf(home).getNextStartedActivity();
        assertEquals(CreatePlantActivity.class.getName(), create.getComponent().getClassName());
        // The wizard is built from the intent home sent.
        CreatePlantActivity wizard = Robolectric.buildActivity(CreatePlantActivity.class, create).setup().get();
        Waiter.idle();
        ((EditText) wizard.findViewById(R.id.edt_custom_name)).setText("Oca");
        CustomPlants.finishWizard(wizard);

        List<CustomPlant> stored = new CustomPlantDataSource().getAllCustomPlants();
        // Exactly one plant was stored, with the typed name in its local part.
        assertEquals(1, stored.size());
        assertEquals("Oca", stored.get(0).getPlantLocal().getName());

        RecyclerView list = home.findViewById(R.id.rcl_custom_plants);
        // Waits until the list has laid out its first row.
        RecyclerView.ViewHolder row = Waiter.until(() -> list.findViewHolderForAdapterPosition(0));
        row.itemView.findViewById(R.id.plant_item_container).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(PlantActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the stored id as a string in "customPlantId".
        assertEquals(String.valueOf(stored.get(0).getId()), detail.getStringExtra("customPlantId"));

        PlantActivity plantScreen = Robolectric.buildActivity(PlantActivity.class, detail).setup().get();
        Toolbar toolbar = plantScreen.findViewById(R.id.toolbar);
        // The detail screen loads the plant and shows its name as the toolbar title.
        Waiter.until(() -> "Oca".contentEquals(String.valueOf(toolbar.getTitle())));
    }
}
