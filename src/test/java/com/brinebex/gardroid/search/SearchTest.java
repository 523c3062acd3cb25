/*
 * Exercises the search screen reached through the home toolbar's search action. The @Before method
 * builds HomeActivity, clicks the action, checks the recorded intent and builds
 * QueryMaterialActivity from it. It keeps that activity in the search field that type() works on.
 * type() sets the query without submitting and returns the results list, so matches come from the
 * text change alone. The second test turns on the botanical-search preference partway through,
 * after which a query matches botanic names.
 */
package com.brinebex.gardroid.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import android.widget.SearchView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.Lists;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.plant.detail.PlantActivity;
import com.brinebex.gardroid.search.query.QueryMaterialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Typing in the search screen lists the matching plants; a result opens the plant. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private QueryMaterialActivity search;

    @Before
    public void openSearch() throws Exception {
        Device.prepare(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home screen is idled before its search menu item is clicked.
        Waiter.idle();
        shadowOf(home).clickMenuItem(R.id.action_search);
        Intent next = shadowOf(home).getNextStartedActivity();
        // The click records an explicit intent for the search activity, which the next line builds
        // and keeps.
        assertEquals(QueryMaterialActivity.class.getName(), next.getComponent().getClassName());
        search = Robolectric.buildActivity(QueryMaterialActivity.class, next).setup().get();
    }

    /**
     * Passing false to setQuery changes the text without submitting, so results must follow from
     * the typed text alone.
     */
    private RecyclerView type(String query) {
        ((SearchView) search.findViewById(R.id.search_view)).setQuery(query, false);
        return search.findViewById(R.id.search_results);
    }

    @Test
    public void typedQueryListsMatchingPlantAndOpensIt() throws Exception {
        RecyclerView results = type("toma");
        // "toma" matches Tomato alone.
        assertEquals(Arrays.asList("Tomato"), Lists.texts(results, R.id.txt_plant_name, 1));

        // Clicking the only result opens the plant with its id under vegetableId, as a catalogue
        // row does.
        Lists.click(results, 0, 0);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(PlantActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("vegetables-tomato", next.getStringExtra("vegetableId"));
    }

    @Test
    public void shortQueryNoMatchAndBotanicalName() throws Exception {
        // Two letters are enough to search. "an" occurs in Bean only at its end, so a match is not
        // limited to the start of a name.
        RecyclerView results = type("an");
        assertEquals(Arrays.asList("Bean"), Lists.texts(results, R.id.txt_plant_name, 1));

        type("xyz");
        // With no match, the empty-results layout becomes visible and quotes the query back.
        Waiter.until(() -> search.findViewById(R.id.llt_query_no_search_results).getVisibility() == View.VISIBLE);
        assertEquals("No plants found matching \"xyz\"", ((TextView) search.findViewById(R.id.txt_query_noresults)).getText().toString());

        // commit stores the flag synchronously, so the very next query on the same screen uses
        // botanic names.
        PreferenceManager.getDefaultSharedPreferences(search).edit()
                .putBoolean(search.getString(R.string.preference_botanical_search), true).commit();
        results = type("daucus");
        // Botanic matches are read from the txt_plant_botanic field of the result row.
        assertEquals(Arrays.asList("Daucus carota subsp. sativus"), Lists.texts(results, R.id.txt_plant_botanic, 1));
    }
}
