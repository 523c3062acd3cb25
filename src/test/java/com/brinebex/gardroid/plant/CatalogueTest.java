/*
 * Checks the catalogue lists reached from the home navigation drawer and the plant detail screen
 * they open. The @Before method runs Device.prepare on the application first. Lists are read
 * through Lists.texts, given the list, the id of the text view to read and the number of rows
 * expected. The second test commits three garden preferences before HomeActivity is built, so the
 * vegetable list is filtered from its first load. A snackbar then reports the filtering and links
 * to the settings screen.
 */
package com.brinebex.gardroid.plant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.Lists;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.activity.SettingsActivity;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.plant.detail.PlantActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** A catalogue list shows the stand-in's plants alphabetically (only those suiting the garden if asked); a click opens the plant's detail. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    @Before
    public void device() throws Exception {
        Device.prepare(RuntimeEnvironment.getApplication());
    }

    @Test
    public void vegetableListOpensDetailWithCompanionsAndFoes() throws Exception {
        // performIdentifierAction routes through the menu the way a tap would, switching the home
        // screen to the vegetable list.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_vegetables, 0);
        // The list is fetched through Waiter.until because it exists only once the page switch has
        // happened; the helper hands back the view it found.
        RecyclerView list = Waiter.until(() -> home.findViewById(R.id.rcl_plants));
        // Four names in alphabetical order, which makes the row at index 2 Lettuce.
        assertEquals(Arrays.asList("Bean", "Carrot", "Lettuce", "Tomato"), Lists.texts(list, R.id.txt_plant_name, 4));

        // The click goes to the row's container view. The started intent names the plant under the
        // vegetableId key, in the category-name form checked below.
        Lists.click(list, 2, R.id.plant_item_container);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PlantActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("vegetables-lettuce", next.getStringExtra("vegetableId"));

        // The detail screen is built from the same intent, so it receives the vegetableId extra.
        PlantActivity detail = Robolectric.buildActivity(PlantActivity.class, next).setup().get();
        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        // The toolbar title is awaited before the other fields are read, since it shows that the
        // plant has been filled in.
        Waiter.until(() -> "Lettuce".equals(String.valueOf(toolbar.getTitle())));
        assertEquals("Lactuca sativa", ((TextView) detail.findViewById(R.id.txt_plant_botanic)).getText().toString());
        // Companions and foes sit in separate lists that share the txt_companion_name row layout.
        assertEquals(Arrays.asList("Carrot", "Chives", "Strawberry", "Sunflower"),
                Lists.texts(detail.findViewById(R.id.rcl_plant_companion), R.id.txt_companion_name, 4));
        assertEquals(Arrays.asList("Parsley"), Lists.texts(detail.findViewById(R.id.rcl_plant_foe), R.id.txt_companion_name, 1));

        // Index 2 of the companions is Strawberry, a fruit, so its intent carries the id under
        // fruitId instead of vegetableId.
        Lists.click(detail.findViewById(R.id.rcl_plant_companion), 2, 0);
        assertEquals("fruits-strawberry", shadowOf(detail).getNextStartedActivity().getStringExtra("fruitId"));
    }

    @Test
    public void suitableForMyGardenHidesOtherPlantsAndLinksToSettings() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit, unlike apply, writes synchronously, so the suitability flag, soil type "2" and
        // hardiness "11" are stored before the home screen reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.preference_suitable_my_garden), true)
                .putString(app.getString(R.string.preference_soil_type_my_garden), "2")
                .putString(app.getString(R.string.preference_us_hardiness_my_garden), "11").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_vegetables, 0);

        RecyclerView list = Waiter.until(() -> home.findViewById(R.id.rcl_plants));
        // With these garden values only two of the four vegetables remain, still in alphabetical
        // order.
        assertEquals(Arrays.asList("Lettuce", "Tomato"), Lists.texts(list, R.id.txt_plant_name, 2));
        TextView snackbar = Waiter.until(() -> home.findViewById(com.google.android.material.R.id.snackbar_text));
        assertEquals(app.getString(R.string.plants_filtered_out), snackbar.getText().toString());
        // The snackbar's action leads to SettingsActivity, where the garden values can be changed.
        home.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
