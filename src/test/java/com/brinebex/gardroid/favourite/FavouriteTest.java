/*
 * Exercises favourites from the home screen: marking one in a plant list, finding it under
 * Favourites, opening and unmarking it on the detail screen, and adding one through the add
 * button's plant picker. Navigation goes through the drawer menu, lists are read and clicked
 * through the Lists helpers, and stored Favourite rows are checked through FavouriteDataSource.
 * Activities are built from the intents home recorded, and the picker's answer is passed back with
 * receiveResult. A later step only works once the earlier one has run, because each relies on the
 * intent or result the previous step left behind.
 */
package com.brinebex.gardroid.favourite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.Lists;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.activity.MyPlantActivity;
import com.brinebex.gardroid.activity.PlantDialogActivity;
import com.brinebex.gardroid.favourite.list.FavouriteViewModel;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.model.database.FavouriteDataSource;
import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.model.pojo.Favourite;
import com.brinebex.gardroid.plant.detail.PlantActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** Favourites marked in a list or picked through the add button are Favourite rows listed in Favourites. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {

    /**
     * Built fresh before each test, so both tests start on the home screen with its drawer.
     */
    private HomeActivity home;
    private NavigationView navigation;

    @Before
    public void openHome() throws Exception {
        Device.prepare(RuntimeEnvironment.getApplication());
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        navigation = home.findViewById(R.id.navigation_view);
    }

    @Test
    public void markInListShowsInFavouritesAndUnmarkInDetailRemovesIt() throws Exception {
        navigation.getMenu().performIdentifierAction(R.id.nav_fruits, 0);
        RecyclerView fruits = Waiter.until(() -> home.findViewById(R.id.rcl_plants));
        // The names are read first, expecting three, before row index 2 is clicked.
        Lists.texts(fruits, R.id.txt_plant_name, 3);

        // Row index 2 is the strawberry, as the key looked up below shows.
        Lists.click(fruits, 2, R.id.btn_plant_favourite);
        TextView snackbar = Waiter.until(() -> home.findViewById(com.google.android.material.R.id.snackbar_text));
        assertEquals("Added to favourites", snackbar.getText().toString());
        Favourite favourite = new FavouriteDataSource().getFavourite("fruits-strawberry");
        // A plant marked from the fruits list is stored with plant type 2.
        assertEquals(2, favourite.getPlantType());

        navigation.getMenu().performIdentifierAction(R.id.nav_favourites, 0);
        RecyclerView favourites = Waiter.until(() -> home.findViewById(R.id.rcl_favourites));
        assertEquals(Arrays.asList("Strawberry"), Lists.texts(favourites, R.id.txt_favourite, 1));
        Lists.click(favourites, 0, 0);
        // The favourite opens the detail screen with the fruit's key under fruitId.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("fruits-strawberry", next.getStringExtra("fruitId"));

        PlantActivity detail = Robolectric.buildActivity(PlantActivity.class, next).setup().get();
        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        // The title appears once the plant has loaded; clicking the menu before that would race
        // the load.
        Waiter.until(() -> "Strawberry".equals(String.valueOf(toolbar.getTitle())));
        shadowOf(detail).clickMenuItem(R.id.action_favourite);
        Waiter.idle();
        assertNull(new FavouriteDataSource().getFavourite("fruits-strawberry"));
    }

    @Test
    public void plantPickedFromTheAddButtonIsListedAndCanBePlanted() throws Exception {
        // Inserted directly so the list starts with one entry before the picker adds a second.
        Favourite strawberry = new Favourite();   // one favourite already stored
        strawberry.setId("fruits-strawberry");
        strawberry.setPlantType(2);
        new FavouriteDataSource().insert(strawberry);
        navigation.getMenu().performIdentifierAction(R.id.nav_favourites, 0);
        Lists.texts(Waiter.until(() -> home.findViewById(R.id.rcl_favourites)), R.id.txt_favourite, 1);
        // In that order the later list reads Strawberry before Carrot.
        Lists.sortBy(home, 2, FavouriteViewModel.SORT_NAME);   // the name sort, tapped again: Z to A
        Waiter.until(() -> home.<View>findViewById(R.id.fab_create)).performClick();
        // The add button starts the picker for a result; the recorded request supplies the intent
        // that builds the picker and that is used again to return its result.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PlantDialogActivity.class.getName(), request.intent.getComponent().getClassName());

        PlantDialogActivity dialog = Robolectric.buildActivity(PlantDialogActivity.class, request.intent).setup().get();
        RecyclerView plants = Waiter.until(() -> dialog.findViewById(R.id.rcl_plants));
        // The picker lists four names alphabetically, so index 1, clicked next, is Carrot.
        assertEquals(Arrays.asList("Bean", "Carrot", "Lettuce", "Tomato"), Lists.texts(plants, R.id.txt_plant_name, 4));
        Lists.click(plants, 1, 0);
        assertEquals(100, shadowOf(dialog).getResultCode());

        // Hands the picker's result intent back to home, which stores the favourite and refreshes
        // its list.
        shadowOf(home).receiveResult(request.intent, 100, shadowOf(dialog).getResultIntent());
        RecyclerView favourites = home.findViewById(R.id.rcl_favourites);
        assertEquals(Arrays.asList("Strawberry", "Carrot"), Lists.texts(favourites, R.id.txt_favourite, 2));
        // A plant picked through the dialog is stored with plant type 0.
        assertEquals(0, new FavouriteDataSource().getFavourite("vegetables-carrot").getPlantType());

        Lists.click(favourites, 1, R.id.btn_favourite_plant);
        Intent myPlant = shadowOf(home).getNextStartedActivity();
        assertEquals(MyPlantActivity.class.getName(), myPlant.getComponent().getClassName());
        // With one planted row in the table, get(0) is the new plant whose id must be passed as
        // myPlantId.
        assertEquals(new MyPlantDatasource().getAllMyPlants().get(0).getId(), myPlant.getLongExtra("myPlantId", -1));
    }
}
