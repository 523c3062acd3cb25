package com.brinebex.gardroid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.MyPlantActivity;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.mygarden.bed.detail.BedActivity;
import com.brinebex.gardroid.mygarden.bed.detail.BedFragment;
import com.brinebex.gardroid.mygarden.plant.detail.AbstractMyPlantFragment;
import com.brinebex.gardroid.mygarden.plant.list.MyPlantsFragment;

public class MyPlantMainFragment extends Fragment implements MyPlantsFragment.OnMyPlantListener,
		AbstractMyPlantFragment.OnMyPlantFragmentListener
{
	
	/**
	 * Static, so every instance shares the value. onCreateView sets it from whichever layout was
	 * inflated last.
	 */
	protected static boolean dualPane;
	private FragmentManager fragmentManager;
	private long activePlantId;
	
	public MyPlantMainFragment()
	{
		Injector.component().inject(this);
	}
	
	/**
	 * Check if app is running in dual pane mode (two frames visible side by side)
	 */
	private boolean isDualPane()
	{
		View detailsFrame = getView();
		return detailsFrame != null && detailsFrame.findViewById(R.id.fgm_plant_detail) != null;
	}
	
	/**
	 * Shows an empty fragment. Used in dual pane mode when no plant is selected.
	 */
	private void showEmptyFragment()
	{
		if (dualPane)
		{
			// An existing EmptyFragment is reused before a new one is built.
			EmptyFragment emptyFragment =
					(EmptyFragment) fragmentManager.findFragmentByTag("EmptyFragment");
			
			if (emptyFragment == null)
			{
				emptyFragment = EmptyFragment.newInstance(R.drawable.seedling,
						getString(R.string.no_plant_selected));
			}
			
			fragmentManager.beginTransaction().replace(R.id.fgm_plant_detail, emptyFragment,
					"EmptyFragment").commit();
		}
	}
	
	/**
	 * Either replaces the empty fragment with a details view or updates the detail
	 * of an existing details view.
	 *
	 * @param myPlantId
	 * 		The selected plant in the list
	 */
	private void showMyPlantFragment(long myPlantId, int position)
	{
		MyPlantFragment myPlantFragment =
				(MyPlantFragment) fragmentManager.findFragmentByTag("MyPlantFragment");
		
		// A new detail fragment is added only while HomeActivity or BedActivity is running.
		// Otherwise, if none exists, the call does nothing.
		if (myPlantFragment == null && (HomeActivity.isRunning || BedActivity.isRunning))
		{
			myPlantFragment = MyPlantFragment.newInstance(this);
			Bundle extras = new Bundle();
			extras.putBoolean("dualPane", dualPane);
			extras.putLong("myPlantId", myPlantId);
			extras.putInt("MY_PLANT_POSITION", position);
			myPlantFragment.setArguments(extras);
			
			// Unlike commit, this does not throw if the host state is already saved, but the
			// change can then be lost on restore.
			fragmentManager.beginTransaction().replace(R.id.fgm_plant_detail, myPlantFragment,
					"MyPlantFragment").commitAllowingStateLoss();
		}
		else
		{
			if (myPlantFragment != null)
			{
				myPlantFragment.showMyPlant(myPlantId, position);
				// The reused fragment is pointed at this instance so its callbacks reach the
				// current parent.
				myPlantFragment.setListener(this);
			}
		}
	}
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_plant_main, container, false);
		fragmentManager = getChildFragmentManager();
		
		// The detail frame exists only in the two-pane layout, so its presence decides the mode.
		dualPane = rootView.findViewById(R.id.fgm_plant_detail) != null;
		if (dualPane)
		{
			showEmptyFragment();
		}
		
		MyPlantsFragment plantsFragment =
				(MyPlantsFragment) fragmentManager.findFragmentByTag("MyPlantsFragment");
		
		if (plantsFragment == null)
		{
			Fragment listFragment;
			// A bedId argument switches the list to BedFragment. Either list gets the same
			// arguments and is stored under the one tag.
			if (getArguments() != null && getArguments().containsKey("bedId"))
			{
				listFragment = BedFragment.newInstance(this, dualPane);
			}
			else
			{
				listFragment = MyPlantsFragment.newInstance(this, dualPane);
			}
			listFragment.setArguments(getArguments());
			
			fragmentManager.beginTransaction()
					.replace(R.id.fgm_plant_list, listFragment, "MyPlantsFragment").commit();
			
		}
		else
		{
			// A list found by its tag gets this instance as its listener again.
			plantsFragment.setListener(this);
		}
		
		return rootView;
	}
	
	/**
	 * When archiving the active plant, show an empty fragment in dual pane mode.
	 */
	@Override
	public void onMyPlantArchive(MyPlant plant)
	{
		// Only archiving the shown plant clears the detail pane. In single pane mode
		// showEmptyFragment does nothing.
		if (plant.getId() == activePlantId)
		{
			showEmptyFragment();
		}
	}
	
	/**
	 * When deleting the active plant, show an empty fragment in dual pane mode.
	 */
	@Override
	public void onMyPlantDelete(MyPlant plant)
	{
		if (plant.getId() == activePlantId)
		{
			showEmptyFragment();
		}
	}
	
	/**
	 * Called when list item is clicked.
	 * Either show in-place or start a new activity depending on the dual pane
	 * mode.
	 *
	 * @param myPlantId
	 * 		The selected list item id.
	 */
	@Override
	public void onMyPlantSelect(long myPlantId, int position)
	{
		// When neither host activity is running, the selection is ignored and activePlantId stays
		// unchanged.
		if (!HomeActivity.isRunning && !BedActivity.isRunning)
		{
			return;
		}
		
		activePlantId = myPlantId;
		
		/*
		 * If we are in dual pane mode we replace the detail fragment with the
		 * selected plant's information.
		 * If there is a valid id show the detail view.
		 */
		if (dualPane)
		{
			// Ids of zero or below count as no selection.
			if (myPlantId > 0)
			{
				showMyPlantFragment(myPlantId, position);
			}
			// No valid id, show empty detail fragment with no
			// plant selected message
			else
			{
				showEmptyFragment();
			}
			
			/*
			 * If we are not in dual pane mode, then we are in single pane mode.
			 *
			 * Create new intent with the detail activity and put the selected
			 * plant as an extra.
			 */
		}
		else
		{
			Intent intent = new Intent(getActivity(), MyPlantActivity.class);
			intent.putExtra("myPlantId", myPlantId);
			intent.putExtra("MY_PLANT_POSITION", position);
			startActivity(intent);
		}
	}
}
