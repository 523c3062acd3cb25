/*
 * Walks every drawer entry of the home activity and checks what it opens. Entries shown inside
 * home come from a table giving the menu id, fragment tag, fragment class and one view id the
 * fragment's layout must hold; each is selected through the menu and the fragment in the container
 * is compared. Entries that leave home are checked through the recorded intent, and the started
 * activity is then built from it and searched for its main view.
 */
package com.brinebex.gardroid.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.about.AboutActivity;
import com.brinebex.gardroid.activity.SettingsActivity;
import com.brinebex.gardroid.category.ui.CategoryFragment;
import com.brinebex.gardroid.customplant.CustomPlantMainFragment;
import com.brinebex.gardroid.favourite.list.FavouriteFragment;
import com.brinebex.gardroid.fragment.HomeFragment;
import com.brinebex.gardroid.fragment.MyGardenFragment;
import com.brinebex.gardroid.note.list.NotesFragment;
import com.brinebex.gardroid.plant.main.FlowerMainFragment;
import com.brinebex.gardroid.plant.main.FruitMainFragment;
import com.brinebex.gardroid.plant.main.HerbMainFragment;
import com.brinebex.gardroid.plant.main.VegetableMainFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each drawer item opens its screen: the fragment in the container under its tag, or the started activity. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void everyDrawerItemOpensItsScreen() throws Exception {
        Device.prepare(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView navigation = home.findViewById(R.id.navigation_view);
        // Each row holds the menu item id, the expected tag, the expected class and a view the
        // screen must contain.
        Object[][] screens = {
                {R.id.nav_home, "HomeFragment", HomeFragment.class, R.id.pager},
                {R.id.nav_myplants, "CustomPlantMainFragment", CustomPlantMainFragment.class, R.id.rcl_custom_plants},
                {R.id.nav_vegetables, "VegetableMainFragment", VegetableMainFragment.class, R.id.rcl_plants},
                {R.id.nav_herbs, "HerbMainFragment", HerbMainFragment.class, R.id.rcl_plants},
                {R.id.nav_flowers, "FlowerMainFragment", FlowerMainFragment.class, R.id.rcl_plants},
                {R.id.nav_fruits, "FruitMainFragment", FruitMainFragment.class, R.id.rcl_plants},
                {R.id.nav_mygarden, "MyGardenFragment", MyGardenFragment.class, R.id.bnv_mygarden},
                {R.id.nav_note, "NotesFragment", NotesFragment.class, R.id.rcl_notes},
                {R.id.nav_categories, "CategoryFragment", CategoryFragment.class, R.id.vpg_category},
                {R.id.nav_favourites, "FavouriteFragment", FavouriteFragment.class, R.id.rcl_favourites},
        };
        for (Object[] screen : screens) {
            // performIdentifierAction runs the item as a tap would, so the navigation listener
            // handles it.
            navigation.getMenu().performIdentifierAction((int) screen[0], 0);
            // Fragment transactions commit on the main looper, so idle is needed before the
            // container is read.
            Waiter.idle();
            Fragment fragment = home.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(screen[1], fragment.getTag());
            assertEquals(screen[2], fragment.getClass());
            // requireView throws if the fragment has no view yet; the tag serves as the failure
            // message.
            assertNotNull(screen[1].toString(), fragment.requireView().findViewById((int) screen[3]));
        }

        // Each row holds the menu item id, the activity class and a view id inside that activity.
        Object[][] activities = {
                {R.id.nav_settings, SettingsActivity.class, R.id.recycler_view},
                {R.id.nav_about, AboutActivity.class, R.id.rcl_about},
        };
        for (Object[] screen : activities) {
            navigation.getMenu().performIdentifierAction((int) screen[0], 0);
            // getNextStartedActivity takes the intent off the recorded queue, so each item sees
            // only its own start.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) screen[1]).getName(), started.getComponent().getClassName());
            // The cast is unchecked; the table holds only activity classes.
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[1], started).setup().get();
            // Lets work the activity posts while loading finish before its view is searched.
            Waiter.idle();
            View main = activity.findViewById((int) screen[2]);
            assertNotNull(((Class<?>) screen[1]).getSimpleName(), main);
        }
    }
}
