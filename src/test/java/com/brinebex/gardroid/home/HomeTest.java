/*
 * Checks the home screen against a JSON data file read from disk. The first test works out from
 * the file which vegetables are sown or planted this month, then expects the home pager to show
 * exactly those and to open the shown one by its key. The second turns on the favourites-on-home
 * preference and expects the single stored favourite instead. Device.prepare runs before each
 * test, so both start from the same state.
 */
package com.brinebex.gardroid.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.model.database.FavouriteDataSource;
import com.brinebex.gardroid.model.pojo.Favourite;
import com.brinebex.gardroid.plant.detail.PlantActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Home shows a saying and this month's vegetables (or favourites) from the stand-in; a slide tap opens the plant. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void device() throws Exception {
        Device.prepare(RuntimeEnvironment.getApplication());
    }

    @Test
    public void homeShowsSayingAndMonthPlantsAndSlideOpensPlant() throws Exception {
        // The path is relative to the working directory the tests run in.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/firebase-database.json")), "UTF-8"));
        // Calendar months count from 0, so adding 1 gives 1 to 12 as in the data.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        Map<String, String> monthVegetables = new HashMap<>();
        JSONObject vegetables = data.getJSONObject("vegetables");
        for (Iterator<String> keys = vegetables.keys(); keys.hasNext(); ) {
            JSONObject vegetable = vegetables.getJSONObject(keys.next());
            // Both arrays are joined as text, for example [3,4],[5] for sow months 3 and 4 and
            // plant month 5; a missing array prints as null.
            String months = vegetable.optJSONArray("sowMonths") + "," + vegetable.optJSONArray("plantMonths");
            // The month must sit between a bracket or comma on each side, so month 1 matches [1,5]
            // but not [10,11].
            if (months.matches(".*[\\[,]" + month + "[\\],].*")) {
                // Keyed by name so the slide title shown can be mapped back to its key.
                monthVegetables.put(vegetable.getString("name"), vegetable.getString("key"));
            }
        }

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager2 pager = home.findViewById(R.id.pager);
        TextView saying = home.findViewById(R.id.txt_home_saying);
        // Waits for the adapter, a non-empty saying and a bound slide, which all arrive after the
        // data loads.
        Waiter.until(() -> pager.getAdapter() != null && saying.getText().length() > 0
                && home.findViewById(R.id.txt_slide_title) != null);

        String sayings = data.getJSONObject("sayings").toString();
        // The saying must appear as a quoted string in the sayings object; the message shows the
        // text if it does not.
        assertTrue(saying.getText().toString(), sayings.contains("\"" + saying.getText() + "\""));
        assertTrue(sayings.contains("\"" + ((TextView) home.findViewById(R.id.txt_home_author)).getText() + "\""));
        // The pager must hold one page for each vegetable found for this month.
        assertEquals(monthVegetables.size(), pager.getAdapter().getItemCount());

        String shown = ((TextView) home.findViewById(R.id.txt_slide_title)).getText().toString();
        assertTrue(shown, monthVegetables.containsKey(shown));
        // Tapping the slide must open PlantActivity with that vegetable's key under vegetableId.
        home.findViewById(R.id.rlt_slide_vegetable).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PlantActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(monthVegetables.get(shown), next.getStringExtra("vegetableId"));
    }

    @Test
    public void favouritesOnHomeShowTheFavouriteInsteadOfTheCatalogue() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes at once, so the preference is in place before home is created.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.preference_home_favourite), true).commit();
        Favourite chives = new Favourite();   // planted all year round in the stand-in
        chives.setId("herbs-chives");
        // Stored with plant type 1, and the detail intent below carries its key under herbId.
        chives.setPlantType(1);
        new FavouriteDataSource().insert(chives);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager2 pager = home.findViewById(R.id.pager);
        Waiter.until(() -> pager.getAdapter() != null && home.findViewById(R.id.txt_slide_title) != null);
        // Only the favourite fills the pager, not this month's catalogue.
        assertEquals(1, pager.getAdapter().getItemCount());
        assertEquals("Chives", ((TextView) home.findViewById(R.id.txt_slide_title)).getText().toString());
        home.findViewById(R.id.rlt_slide_vegetable).performClick();
        assertEquals("herbs-chives", shadowOf(home).getNextStartedActivity().getStringExtra("herbId"));
    }
}
