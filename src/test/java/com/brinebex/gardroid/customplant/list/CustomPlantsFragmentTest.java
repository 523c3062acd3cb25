/*
 * Opens the My plants list from the home drawer with one stored custom plant and clicks both
 * buttons on its first row. Planting is checked through the MyPlant rows stored for the plant's
 * key, and favouriting through the favourite table, each after its background work ends.
 */
package com.brinebex.gardroid.customplant.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.customplant.CustomPlants;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.model.database.FavouriteDataSource;
import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The buttons of a row in the "My plants" list. */
@RunWith(RobolectricTestRunner.class)
public class CustomPlantsFragmentTest {

    @Test
    public void rowButtonsPlantAndFavouriteThePlant() throws Exception {
        Device.prepare(RuntimeEnvironment.getApplication());
        CustomPlant oca = CustomPlants.store("Oca");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        // Calls the drawer handler directly instead of tapping the menu, which still swaps in the
        // list fragment.
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_myplants));
        // The list and its first row holder only exist once the fragment is shown and the adapter
        // has bound, so each is waited for.
        RecyclerView list = Waiter.until(() -> home.findViewById(R.id.rcl_custom_plants));
        RecyclerView.ViewHolder row = Waiter.until(() -> list.findViewHolderForAdapterPosition(0));

        row.itemView.findViewById(R.id.btn_plant_plant).performClick();
        Waiter.idle();
        List<MyPlant> planted = new MyPlantDatasource().getAllMyPlantsWithPlantId(oca.getKey());
        assertEquals(1, planted.size());
        // The planted copy takes the custom plant's name.
        assertEquals("Oca", planted.get(0).getName());

        row.itemView.findViewById(R.id.btn_plant_favourite).performClick();
        // Waiter.until hands back the awaited value, so assertNotNull checks the favourite row it
        // found.
        assertNotNull(Waiter.until(() -> new FavouriteDataSource().getFavourite(oca.getKey())));
    }
}
