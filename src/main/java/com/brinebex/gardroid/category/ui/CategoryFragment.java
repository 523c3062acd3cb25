/*
 * Hosts a tabbed ViewPager2 of plant pages, and a spinner in the action bar chooses which category
 * of pages it shows. onCreateView injects dependencies, finds the pager and tab strip, registers
 * with the settings observer and restores the saved page. onCreateOptionsMenu builds the spinner
 * from the stored category. Each spinner selection calls changeCategory, which swaps in a new
 * adapter, picks the start page and rebuilds the tab titles through setupTabLayout. The restored
 * page in currentPosition lasts only until the first category build after a restore.
 */
package com.brinebex.gardroid.category.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.SettingsObserver;
import com.brinebex.gardroid.adapter.viewpager.CategoryViewPagerAdapter;
import com.brinebex.gardroid.adapter.viewpager.DayAdapter;
import com.brinebex.gardroid.adapter.viewpager.HardinessAdapter;
import com.brinebex.gardroid.adapter.viewpager.HardinessZoneAdapter;
import com.brinebex.gardroid.adapter.viewpager.LastFrostWeekInsideAdapter;
import com.brinebex.gardroid.adapter.viewpager.LastFrostWeekOutsideAdapter;
import com.brinebex.gardroid.adapter.viewpager.LocationAdapter;
import com.brinebex.gardroid.adapter.viewpager.MonthAdapter;
import com.brinebex.gardroid.adapter.viewpager.PHAdapter;
import com.brinebex.gardroid.adapter.viewpager.SoilAdapter;
import com.brinebex.gardroid.adapter.viewpager.SunAdapter;
import com.brinebex.gardroid.adapter.viewpager.WaterAdapter;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.utils.PrefsUtil;

import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class CategoryFragment extends Fragment implements Observer {

    /**
     * Current page adapter. The tab title callback reads this field when each tab is configured,
     * so titles come from whichever adapter was set last.
     */
    private CategoryViewPagerAdapter adapter;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private TabLayoutMediator tabLayoutMediator;
    /**
     * Page to reopen after a restore; -1 means none, which lets each category choose its own start
     * page.
     */
    private int currentPosition = -1;

    @Inject
    PrefsUtil prefsUtil;
    @Inject
    SettingsObserver settingsObserver;

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.category, menu);

        // The spinner is the action view of the menu item, so it exists only after the menu has
        // been inflated above.
        Spinner spinner = (Spinner) menu.findItem(R.id.spinner).getActionView();
        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(getContext(), R.array.categories, R.layout.layout_drop_title);
        arrayAdapter.setDropDownViewResource(R.layout.layout_drop_list);
        spinner.setAdapter(arrayAdapter);
        // The listener is attached after this call, and the selection event the spinner delivers
        // once it is laid out is what first fills the pager for the stored category.
        spinner.setSelection(prefsUtil.getCategory());
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // changeCategory needs an attached fragment and its views. When the fragment is
                // detached the pager is left alone, but the choice is still persisted below.
                if (isAdded())
                    changeCategory(position);

                prefsUtil.applyCategory(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Injector.component().inject(this);
        View view = inflater.inflate(R.layout.fragment_category, container, false);

        viewPager = view.findViewById(R.id.vpg_category);
        tabLayout = view.findViewById(R.id.tab_category);

        settingsObserver.addObserver(this);

        // Without this, onCreateOptionsMenu is never called and the category spinner never
        // appears.
        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            // Page saved by onSaveInstanceState; the next changeCategory consumes it.
            currentPosition = savedInstanceState.getInt("fragmentPosition");
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration in onCreateView, so each view lifetime adds this fragment
        // once.
        settingsObserver.deleteObserver(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the visible page so a recreated fragment reopens it instead of the category's
        // default page.
        outState.putInt("fragmentPosition", viewPager.getCurrentItem());
    }

    /**
     * Maps a spinner index to a page adapter and to a default start page, which is used only when
     * no saved page is pending. For example, index 2 with currentPosition -1 opens page 7, while
     * the same index after a restore that saved page 3 opens page 3.
     */
    private void changeCategory(int position) {
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;

        switch (position) {
            case 10:
                adapter = new LastFrostWeekOutsideAdapter(this, activity);
                viewPager.setAdapter((FragmentStateAdapter) adapter);
                // The default start page for this category is 12 rather than 0.
                viewPager.setCurrentItem(currentPosition > -1 ? currentPosition : 12);
                break;
            case 9:
                adapter = new LastFrostWeekInsideAdapter(this, activity);
                viewPager.setAdapter((FragmentStateAdapter) adapter);
                viewPager.setCurrentItem(currentPosition > -1 ? currentPosition : 0);
                break;
            case 4:
                adapter = new WaterAdapter(this, activity);
                viewPager.setAdapter((FragmentStateAdapter) adapter);
                viewPager.setCurrentItem(currentPosition > -1 ? currentPosition : 0);
                break;
            case 6:
                adapter = new DayAdapter(this, activity);
                viewPager.setAdapter((FragmentStateAdapter) adapter);
                viewPager.setCurrentItem(currentPosition > -1 ? currentPosition : 0);
                break;
            case 3:
                adapter = new SunAdapter(this, activity);
                viewPager.setAdapter((FragmentStateAdapter) adapter);
                viewPager.setCurrentItem(currentPosition > -1 ? currentPosition : 0);
                break;
            case 2:
                adapter = new PHAdapter(this, activity);
                viewPager.setAdapter((FragmentStateAdapter) adapter);
                viewPager.setCurrentItem(currentPosition > -1 ? currentPosition : 7);
                break;
            case 5:
                adapter = new SoilAdapter(this, activity);
                viewPager.setAdapter((FragmentStateAdapter) adapter);
                viewPager.setCurrentItem(currentPosition > -1 ? currentPosition : 0);
                break;
            case 7:
                adapter = new LocationAdapter(this, activity);
                viewPager.setAdapter((FragmentStateAdapter) adapter);
                viewPager.setCurrentItem(currentPosition > -1 ? currentPosition : 0);
                break;
            case 8:
                adapter = new HardinessAdapter(this, activity);
                viewPager.setAdapter((FragmentStateAdapter) adapter);
                viewPager.setCurrentItem(currentPosition > -1 ? currentPosition : 0);
                break;
            case 1:
                adapter = new HardinessZoneAdapter(this, activity);
                viewPager.setAdapter((FragmentStateAdapter) adapter);
                viewPager.setCurrentItem(currentPosition > -1 ? currentPosition : 0);
                break;
            // Index 0 and any index not listed above land here. Calendar.MONTH is zero-based, so
            // with no saved page a date in March opens page 2.
            default:
                adapter = new MonthAdapter(this, activity);
                viewPager.setAdapter((FragmentStateAdapter) adapter);
                if (currentPosition > -1)
                    viewPager.setCurrentItem(currentPosition);
                else {
                    Calendar calendar = Calendar.getInstance();
                    viewPager.setCurrentItem(calendar.get(Calendar.MONTH));
                }
                break;
        }
        // Clearing the value here makes a later spinner change use the new category's default page
        // instead of a page restored for another category.
        currentPosition = -1;
        setupTabLayout();
    }

    private void setupTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The old mediator is bound to the previous adapter. Detaching it removes its listeners
        // before a new mediator binds the same tab layout and pager.
        if (tabLayoutMediator != null)
            tabLayoutMediator.detach();
        // With autoRefresh set to true, the tabs rebuild whenever the adapter's data changes. The
        // position indexes getTitles, so the titles array must be at least as long as the
        // adapter's page count.
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, true, (tab, position) -> tab.setText(adapter.getTitles()[position]));
        tabLayoutMediator.attach();
    }

    @Override
    public void update(Observable o, Object arg) {

    }
}
