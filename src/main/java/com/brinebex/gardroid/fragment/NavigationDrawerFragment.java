package com.brinebex.gardroid.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.adapter.NavAdapter;
import com.brinebex.gardroid.model.pojo.NavigationItem;
import com.brinebex.gardroid.utils.recycler.NavigationItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment implements NavAdapter.OnNavAdapterListener {

    /**
     * Remember the position of the selected item.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";
    /**
     * Remember the selected drawer item.
     */
    private static final String STATE_SELECTED_DRAWER_ITEM = "selected_navigation_drawer_item";
    /**
     * The drawer is shown on launch until the user manually expands it. This shared preference
     * tracks this.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";
    public static int myGardenPosition;
    public static int settingsPosition;
    private int mCurrentSelectedPosition = 0;
    private NavigationDrawerCallbacks mCallbacks;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private View mFragmentContainerView;
    private DrawerItem mCurrentSelectedDrawerItem = DrawerItem.HOME;
    private boolean mUserLearnedDrawer;
    private boolean mFromSavedInstanceState;
    private RecyclerView recyclerView;

    public NavigationDrawerFragment() {
    }

    @Override
    public void onNavDrawerItemClick(int position) {
        selectItem(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mUserLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(PREF_USER_LEARNED_DRAWER, false);

        if (savedInstanceState != null) {
            mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            mCurrentSelectedDrawerItem = (DrawerItem) savedInstanceState.getSerializable(STATE_SELECTED_DRAWER_ITEM);
            mFromSavedInstanceState = true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Indicate that this fragment would like to influence the set of actions in the action bar.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        settingsPosition = 6;
        myGardenPosition = 3;
        List<NavigationItem> navigationItems = new ArrayList<>();
        navigationItems.add(new NavigationItem(getString(R.string.title_home), R.drawable.ic_home, DrawerItem.HOME));
        navigationItems.add(new NavigationItem(getString(R.string.title_vegetables), R.drawable.seedling_nav, DrawerItem.VEGETABLE));

        navigationItems.add(new NavigationItem(getString(R.string.categories), R.drawable.category_nav, DrawerItem.CATEGORY));
        navigationItems.add(new NavigationItem(getString(R.string.title_my_garden), R.drawable.mplant_nav, DrawerItem.MYPLANTS));
        navigationItems.add(new NavigationItem(getString(R.string.notebook), R.drawable.note_nav, DrawerItem.NOTE));
        navigationItems.add(new NavigationItem(getString(R.string.title_favourites), R.drawable.star, DrawerItem.FAVOURITE));
        navigationItems.add(new NavigationItem(getString(R.string.title_settings), R.drawable.ic_settings, DrawerItem.SETTINGS));
        navigationItems.add(new NavigationItem(getString(R.string.title_about), R.drawable.about_nav, DrawerItem.ABOUT));

        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new NavAdapter(navigationItems, this, mCurrentSelectedPosition, getActivity()));
        recyclerView.addItemDecoration(new NavigationItemDecoration(getActivity(),
                ContextCompat.getDrawable(getActivity(), R.drawable.list_divider), settingsPosition));
        if (mCurrentSelectedDrawerItem == DrawerItem.SETTINGS || mCurrentSelectedDrawerItem == DrawerItem.ABOUT) {
        } else {
            selectItem(mCurrentSelectedPosition);

        }
        return recyclerView;
    }

    public boolean isDrawerOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar, int startPosition) {
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;

        // set a custom shadow that overlays the main content when the drawer opens
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // ActionBarDrawerToggle ties together the the proper interactions
        // between the navigation drawer and the action bar app icon.
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), /* host Activity */
                mDrawerLayout,                    /* DrawerLayout object */
                toolbar,                              /* toolbar ActionBar icon to replace drawer icon */
                R.string.navigation_drawer_open,  /* "open drawer" description for accessibility */
                R.string.navigation_drawer_close  /* "close drawer" description for accessibility */
        ) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (!isAdded()) {
                    return;
                }

                mCallbacks.restoreActionBar();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (!isAdded()) {
                    return;
                }

                if (!mUserLearnedDrawer) {
                    // The user manually opened the drawer; store this flag to prevent auto-showing
                    // the navigation drawer automatically in the future.
                    mUserLearnedDrawer = true;
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    sp.edit().putBoolean(PREF_USER_LEARNED_DRAWER, true).apply();
                }
                mCallbacks.restoreActionBar();
            }
        };

        // If the user hasn't 'learned' about the drawer, open it to introduce them to the drawer.
        if (!mUserLearnedDrawer && !mFromSavedInstanceState) {
            mDrawerLayout.openDrawer(mFragmentContainerView);
        }

        // Defer code dependent on restoration of previous instance state.
        mDrawerLayout.post(() -> mDrawerToggle.syncState());

        mDrawerLayout.addDrawerListener(mDrawerToggle);

        if (startPosition != mCurrentSelectedPosition) {
            selectItem(startPosition);
            ((NavAdapter) recyclerView.getAdapter()).setNavigationItem(startPosition);
        }

    }

    private void selectItem(int position) {

        // Settings and about are not remembered as the selected position
        if (position < settingsPosition) {
            mCurrentSelectedPosition = position;
        }
        if (recyclerView != null && recyclerView.getAdapter() != null && ((NavAdapter) recyclerView.getAdapter()).getNavItemForPosition(position) != null) {
            mCurrentSelectedDrawerItem = ((NavAdapter) recyclerView.getAdapter()).getNavItemForPosition(position).menuItem;
            if (mCurrentSelectedDrawerItem == null) {
                mCurrentSelectedDrawerItem = DrawerItem.HOME;
            }

        } else {
            position = 0;
            mCurrentSelectedDrawerItem = DrawerItem.HOME;
        }

        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
        if (mCallbacks != null) {
            mCallbacks.onNavigationDrawerItemSelected(position, mCurrentSelectedDrawerItem);
        }
    }

    public DrawerItem getmCurrentSelectedDrawerItem() {
        return mCurrentSelectedDrawerItem;
    }

    public void selectNavItem(int position) {
        selectItem(position);
        ((NavAdapter) recyclerView.getAdapter()).setNavigationItem(position);
    }

    public void closeNavDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mCallbacks = (NavigationDrawerCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTED_POSITION, mCurrentSelectedPosition);
        outState.putSerializable(STATE_SELECTED_DRAWER_ITEM, mCurrentSelectedDrawerItem);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forward the new configuration the drawer toggle component.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // If the drawer is open, show the global app actions in the action bar. See also
        // showGlobalContextActionBar, which controls the top-left area of the action bar.
        if (mDrawerLayout != null && isDrawerOpen()) {
            showGlobalContextActionBar();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /**
     * Updates the action bar to show the global app 'context', rather than just what's in the
     * current screen.
     */
    private void showGlobalContextActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(R.string.app_name);
        }
    }

    private ActionBar getActionBar() {
        if (mCallbacks != null) {
            return mCallbacks.getActionbar();
        }
        return null;
    }

    public void restoreNavDrawer(int position) {
        mCurrentSelectedPosition = position;
    }

    /**
     * Callbacks interface that all activities using this fragment must implement.
     */
    public interface NavigationDrawerCallbacks {
        /**
         * Called when an item in the navigation drawer is selected.
         *
         * @param position Position in navigation drawer.
         * @param menuItem Menu item selected in navigation drawer.
         */

        void onNavigationDrawerItemSelected(int position, DrawerItem menuItem);

        ActionBar getActionbar();

        void restoreActionBar();
    }

    public enum DrawerItem {
        HOME, VEGETABLE, HERB, FRUIT, FLOWER, CUSTOMPLANT, CATEGORY, MYPLANTS, NOTE, FAVOURITE, SETTINGS, ABOUT
    }
}
