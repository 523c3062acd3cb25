/*
 * Robolectric tests for the category screen of HomeActivity, opened from the navigation drawer.
 * The setup runs before each test and stores the home activity and the fragment tagged
 * "CategoryFragment". tab selects a tab and returns that page's grid once its progress bar is
 * gone. category first picks an entry in the toolbar spinner and then walks through every tab,
 * collecting each tab's title together with the vegetable names its grid shows. Tests compare
 * these names, in order, and check the intent that a click on a vegetable starts.
 */
package com.brinebex.gardroid.category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.Lists;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.plant.detail.PlantActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A category tab shows the stand-in's matching vegetables; a click opens the vegetable. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    private HomeActivity home;
    private Fragment categories;

    @Before
    public void openCategories() throws Exception {
        // Runs before each test, so every test starts on a freshly built home screen showing
        // categories.
        Device.prepare(RuntimeEnvironment.getApplication());
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_categories, 0);
        // The pager gets its adapter only after the categories have loaded; searching for page
        // fragments earlier would find none.
        Waiter.until(() -> ((ViewPager2) home.findViewById(R.id.vpg_category)).getAdapter() != null);
        categories = home.getSupportFragmentManager().findFragmentByTag("CategoryFragment");
    }

    /** Selects a tab; returns its page's grid once the page has its result. */
    private RecyclerView tab(int position) throws Exception {
        ((TabLayout) home.findViewById(R.id.tab_category)).getTabAt(position).select();
        View page = Waiter.until(() -> {
            // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id,
            // which by default is its position, so tab 1 is "f1"; the fragment or its view may
            // still be missing, and null keeps the wait going.
            Fragment fragment = categories.getChildFragmentManager().findFragmentByTag("f" + position);
            return fragment == null ? null : fragment.getView();
        });
        // The page's progress bar is hidden once its result has arrived; reading the grid earlier
        // could give an empty or partial list.
        Waiter.until(() -> page.findViewById(R.id.prg_category).getVisibility() == View.GONE);
        return page.findViewById(R.id.rcl_category_plants);
    }

    private List<String> names(RecyclerView grid) throws Exception {
        // Reads the name text of every item the adapter currently holds, in adapter order.
        return Lists.texts(grid, R.id.txt_companion_name, grid.getAdapter().getItemCount());
    }

    @Test
    public void monthTabShowsItsVegetablesAndOpensOne() throws Exception {
        RecyclerView february = tab(1);
        // The test's February tab lists its vegetables sorted by name.
        assertEquals(Arrays.asList("Lettuce", "Tomato"), names(february));

        // Item 1 is the tomato, as the extra checked below confirms.
        Lists.click(february, 1, 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PlantActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives the vegetable's key, not its display name.
        assertEquals("vegetables-tomato", next.getStringExtra("vegetableId"));
    }

    /** Picks a category in the toolbar spinner; returns the title of each of its tabs, in order, with the vegetables it shows. */
    private Map<String, List<String>> category(int position, int tabCount) throws Exception {
        ((Spinner) ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.spinner).getActionView()).setSelection(position);
        TabLayout tabs = home.findViewById(R.id.tab_category);
        // The tab count changes only when the new category's tabs are in place; waiting for the
        // expected count keeps the old tabs from being read.
        Waiter.until(() -> tabs.getTabCount() == tabCount);
        // LinkedHashMap keeps tab order, so keySet can be compared as an ordered list.
        Map<String, List<String>> shown = new LinkedHashMap<>();
        for (int i = 0; i < tabCount; i++) {
            shown.put(tabs.getTabAt(i).getText().toString(), names(tab(i)));
        }
        return shown;
    }

    @Test
    public void sunAndWaterTabsShowPlantsMatchingTheirTitles() throws Exception {
        List<String> all = Arrays.asList("Bean", "Carrot", "Lettuce", "Tomato");
        // Spinner entry 3 gives two tabs.
        Map<String, List<String>> sun = category(3, 2);
        assertEquals(List.of("Full sun", "Shadow"), List.copyOf(sun.keySet()));
        assertEquals(all, sun.get("Full sun"));
        assertEquals(Collections.emptyList(), sun.get("Shadow"));

        // the stand-in's vegetables all need water 2, which the plant detail shows as "Moist"
        Map<String, List<String>> water = category(4, 4);
        assertEquals(List.of("Little", "Moist", "Generous", "Wet"), List.copyOf(water.keySet()));
        assertEquals(all, water.get("Moist"));
        assertEquals(Collections.emptyList(), water.get("Little"));
    }
}
