/*
 * Hosts the navigation drawer and swaps screen fragments into one container. onCreate picks the
 * menu item to start on from the start-screen preference, a notification extra or the saved
 * instance state. It then checks that item, shows its screen through presentScreen and sets the
 * toolbar title. Drawer selections go through presentScreen and checkItem. Back presses first
 * close the drawer, then return to home, and only after that leave the activity.
 */
package com.brinebex.gardroid.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.about.AboutActivity;
import com.brinebex.gardroid.activity.BaseActivity;
import com.brinebex.gardroid.activity.SettingsActivity;
import com.brinebex.gardroid.category.ui.CategoryFragment;
import com.brinebex.gardroid.customplant.CustomPlantMainFragment;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.favourite.list.FavouriteFragment;
import com.brinebex.gardroid.fragment.HomeFragment;
import com.brinebex.gardroid.fragment.MyGardenFragment;
import com.brinebex.gardroid.note.list.NotesFragment;
import com.brinebex.gardroid.plant.main.FlowerMainFragment;
import com.brinebex.gardroid.plant.main.FruitMainFragment;
import com.brinebex.gardroid.plant.main.HerbMainFragment;
import com.brinebex.gardroid.plant.main.VegetableMainFragment;
import com.brinebex.gardroid.utils.PrefsUtil;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class HomeActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * True only between onStart and onStop; because it is static, it is shared by every instance.
     */
    public static boolean isRunning;
    /**
     * Bundle key under which the checked menu item id, not a position index, is saved and
     * restored.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    private Toolbar mToolbar;
    private DrawerLayout drawer;
    private NavigationView navigationView;

    @Inject
    PrefsUtil prefsUtil;

    /**
     * Read by AbstractHomeFragment to find the search action view for its transition; it is null
     * if the layout has no toolbar.
     */
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void onBackPressed() {
        // Order matters. With the drawer closed and a screen other than home checked, back returns
        // to home. With the drawer open, back only closes it. Otherwise the default back handling
        // runs.
        if (!drawer.isDrawerOpen(Gravity.START) && (navigationView != null) && (navigationView.getCheckedItem().getItemId() != R.id.nav_home)) {
            navigationView.setCheckedItem(R.id.nav_home);
            presentScreen(R.id.nav_home);
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle(navigationView.getCheckedItem().getTitle());
        } else if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Injection has to happen before prefsUtil is read below.
        Injector.component().inject(this);
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        //select standard screen
        int selectedPosition = prefsUtil.getStartScreen();

        // A notification extra overrides the preference: notification_my_plants gives 3 and
        // notification_favourites gives 3 + 2 = 5, which getMenuId maps to nav_mygarden and
        // nav_favourites.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("notification_my_plants")) {
                selectedPosition = getMyGardenPosition();
            } else if (extras.containsKey("notification_favourites")) {
                selectedPosition = getMyGardenPosition() + 2;
            }
        }

        //restore selected state
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_SELECTED_POSITION)) {
            // A saved value is already a menu id, so it skips getMenuId and wins over both the
            // preference and any notification.
            selectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
        } else {
            selectedPosition = getMenuId(selectedPosition);
        }
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The checked item must be set before presentScreen runs and before its title is read two
        // lines below.
        navigationView.setCheckedItem(selectedPosition);
        navigationView.bringToFront();
        presentScreen(selectedPosition);
        getSupportActionBar().setTitle(navigationView.getCheckedItem().getTitle());
    }

    /**
     * Index of the garden screen in the numbering that getMenuId uses.
     */
    private int getMyGardenPosition() {
        return 3;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawer.closeDrawer(GravityCompat.START);
        // Settings and About start activities here, and checkItem does not check them, so the
        // previous item and title remain.
        presentScreen(item.getItemId());
        checkItem(item);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Only items whose screens are hosted in the container get checked and set the toolbar title;
     * settings, about and unknown ids leave the current state as it is.
     */
    private void checkItem(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.nav_home:
            case R.id.nav_myplants:
            case R.id.nav_vegetables:
            case R.id.nav_herbs:
            case R.id.nav_flowers:
            case R.id.nav_fruits:
            case R.id.nav_mygarden:
            case R.id.nav_note:
            case R.id.nav_categories:
            case R.id.nav_favourites:
                menuItem.setChecked(true);
                getSupportActionBar().setTitle(menuItem.getTitle());
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // android.R.id.home is the toolbar's up button, enabled in onCreate; here it opens the
        // drawer instead of navigating up.
        if (item.getItemId() == android.R.id.home) {
            drawer.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The checked item can be null. When nothing is saved, onCreate falls back to the
        // preference.
        if (navigationView.getCheckedItem() != null) {
            outState.putInt(STATE_SELECTED_POSITION, navigationView.getCheckedItem().getItemId());
        }
    }

    /**
     * Takes a menu item id, not a position. For screen ids it reuses a fragment already registered
     * under that screen's tag or creates one, then replaces the container content; the tag string
     * must match between lookup and replace. commitAllowingStateLoss lets this run even after
     * state was saved, though the change is lost if the activity is recreated. Settings and About
     * open separate activities and commit nothing, and other ids do nothing.
     */
    private void presentScreen(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction;
        fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment;
        switch (position) {
            case R.id.nav_home:
                fragment = fragmentManager.findFragmentByTag("HomeFragment");
                fragmentTransaction.replace(R.id.container, fragment != null ? fragment : new HomeFragment(), "HomeFragment").commitAllowingStateLoss();
                break;
            case R.id.nav_myplants:
                fragment = fragmentManager.findFragmentByTag("CustomPlantMainFragment");
                fragmentTransaction.replace(R.id.container, fragment != null ? fragment : new CustomPlantMainFragment(), "CustomPlantMainFragment").commitAllowingStateLoss();
                break;
            case R.id.nav_vegetables:
                fragment = fragmentManager.findFragmentByTag("VegetableMainFragment");
                fragmentTransaction.replace(R.id.container, fragment != null ? fragment : new VegetableMainFragment(), "VegetableMainFragment").commitAllowingStateLoss();
                break;
            case R.id.nav_herbs:
                fragment = fragmentManager.findFragmentByTag("HerbMainFragment");
                fragmentTransaction.replace(R.id.container, fragment != null ? fragment : new HerbMainFragment(), "HerbMainFragment").commitAllowingStateLoss();
                break;
            case R.id.nav_flowers:
                fragment = fragmentManager.findFragmentByTag("FlowerMainFragment");
                fragmentTransaction.replace(R.id.container, fragment != null ? fragment : new FlowerMainFragment(), "FlowerMainFragment").commitAllowingStateLoss();
                break;
            case R.id.nav_fruits:
                fragment = fragmentManager.findFragmentByTag("FruitMainFragment");
                fragmentTransaction.replace(R.id.container, fragment != null ? fragment : new FruitMainFragment(), "FruitMainFragment").commitAllowingStateLoss();
                break;
            case R.id.nav_mygarden:
                fragment = fragmentManager.findFragmentByTag("MyGardenFragment");
                fragmentTransaction.replace(R.id.container, fragment != null ? fragment : new MyGardenFragment(), "MyGardenFragment").commitAllowingStateLoss();
                break;
            case R.id.nav_note:
                fragment = fragmentManager.findFragmentByTag("NotesFragment");
                fragmentTransaction.replace(R.id.container, fragment != null ? fragment : new NotesFragment(), "NotesFragment").commitAllowingStateLoss();
                break;
            case R.id.nav_categories:
                fragment = fragmentManager.findFragmentByTag("CategoryFragment");
                fragmentTransaction.replace(R.id.container, fragment != null ? fragment : new CategoryFragment(), "CategoryFragment").commitAllowingStateLoss();
                break;
            case R.id.nav_favourites:
                fragment = fragmentManager.findFragmentByTag("FavouriteFragment");
                fragmentTransaction.replace(R.id.container, fragment != null ? fragment : new FavouriteFragment(), "FavouriteFragment").commitAllowingStateLoss();
                break;
            case R.id.nav_settings:
                Intent intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_about:
                Intent i = new Intent(this, AboutActivity.class);
                startActivity(i);
                break;
        }
    }

    /**
     * Maps the start-screen preference index to a menu id: 1 gives nav_vegetables and 5 gives
     * nav_favourites. 0, negative values and anything above 10 fall back to nav_home.
     */
    private int getMenuId(int position) {
        switch (position) {
            case 1:
                return R.id.nav_vegetables;
            case 2:
                return R.id.nav_categories;
            case 3:
                return R.id.nav_mygarden;
            case 4:
                return R.id.nav_note;
            case 5:
                return R.id.nav_favourites;
            case 6:
                return R.id.nav_settings;
            case 7:
                return R.id.nav_about;
            case 8:
                return R.id.nav_note;
            case 9:
                return R.id.nav_settings;
            case 10:
                return R.id.nav_about;
            default:
                return R.id.nav_home;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isRunning = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isRunning = false;
    }
}
