/*
 * Hosts a bottom navigation bar whose three tabs swap a plants, a beds or a garden child fragment
 * into one container. Each tab selection goes through navigateToTab, which reuses an existing
 * child found by its tag or creates a new one. It then records the tab index in PrefsUtil: plants
 * 0, beds 1, garden 2. onCreateView reads that index back and clicks the matching item, so the
 * last tab opens again through the same selection path. The injected PrefsUtil must be set before
 * any of this runs.
 */
package com.brinebex.gardroid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.mygarden.bed.list.BedsFragment;
import com.brinebex.gardroid.mygarden.garden.introduction.GardenIntroActivity;
import com.brinebex.gardroid.mygarden.garden.manager.GardenFragment;
import com.brinebex.gardroid.utils.PrefsUtil;

import javax.inject.Inject;

public class MyGardenFragment extends Fragment
{
	@Inject
	PrefsUtil prefsUtil;
	private BottomNavigationView bnvGarden;
	
	/**
	 * Handles a selection in the bottom navigation.
	 * 
	 * @param menuItem
	 * @return boolean
	 */
	public static boolean onNavigationTabSelected(MyGardenFragment _this, MenuItem menuItem)
	{
		return _this.navigateToTab(menuItem);
	}
	
	/**
	 * Returns true for the three known item ids so the bar marks the item selected, and false for
	 * any other id, which leaves the selection unchanged.
	 */
	private boolean navigateToTab(MenuItem menuItem)
	{
		FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
		int id = menuItem.getItemId();
		
		if (id == R.id.action_garden)
		{
			// The intro activity is started on top, but the garden fragment is still swapped in
			// below it, so it is ready when the intro closes.
			if (!prefsUtil.hasSeenGardenTutorial())
			{
				Intent introIntent = new Intent(getActivity(), GardenIntroActivity.class);
				startActivity(introIntent);
			}
			// Looking up by tag reuses a child the child FragmentManager already holds, such as
			// after recreation, instead of stacking a new instance.
			Fragment gardenFragment = getChildFragmentManager().findFragmentByTag("GardenFragment");
			
			if (gardenFragment == null)
			{
				gardenFragment = new GardenFragment();
			}
			// commitAllowingStateLoss lets this run even after state has been saved; a change made
			// then may not survive a restore.
			fragmentTransaction.replace(R.id.container, gardenFragment, "GardenFragment").commitAllowingStateLoss();
			
			prefsUtil.applySelectedMyGardenTab(2);
			
			return true;
			
		}
		else if (id == R.id.action_beds)
		{
			Fragment bedsFragment = getChildFragmentManager().findFragmentByTag("BedsFragment");
			
			if (bedsFragment == null)
			{
				bedsFragment = new BedsFragment();
			}
			fragmentTransaction.replace(R.id.container, bedsFragment, "BedsFragment").commitAllowingStateLoss();
			
			prefsUtil.applySelectedMyGardenTab(1);
			
			return true;
			
		}
		else if (id == R.id.action_plants)
		{
			Fragment myPlantMainFragment = getChildFragmentManager().findFragmentByTag("MyPlantMainFragment");
			
			if (myPlantMainFragment == null)
			{
				myPlantMainFragment = new MyPlantMainFragment();
			}
			fragmentTransaction.replace(R.id.container, myPlantMainFragment, "MyPlantMainFragment")
					.commitAllowingStateLoss();
			
			prefsUtil.applySelectedMyGardenTab(0);
			
			return true;
		}
		
		return false;
	}
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_my_garden, container, false);
		// Injection has to come before the prefsUtil reads below, including those in navigateToTab
		// triggered by performClick.
		Injector.component().inject(this);
		
		bnvGarden = rootView.findViewById(R.id.bnv_mygarden);
		bnvGarden.setOnNavigationItemSelectedListener(new FragmentCallbacks(this));
		
		int selectedTab = prefsUtil.getSelectedMyGardenTab();
		View tabItemView;
		switch (selectedTab)
		{
			case 1:
				tabItemView = bnvGarden.findViewById(R.id.action_beds);
				break;
			
			case 2:
				tabItemView = bnvGarden.findViewById(R.id.action_garden);
				break;
			
			case 0:
				// plants tab, also the fallback for any other value
			default:
				tabItemView = bnvGarden.findViewById(R.id.action_plants);
				break;
		}
		// Clicking the item view selects it the way a user tap would, so the stored tab is shown;
		// for example, a stored 1 opens BedsFragment and writes 1 back.
		tabItemView.performClick();
		setHasOptionsMenu(true);
		
		return rootView;
	}
}
