/*
 * Variant of the plant picker dialog that fills a given bed: it uses a garden-specific tab
 * adapter, stores its tab under separate preferences, and reports each pick together with the bed.
 * The bed is saved in instance state and restored when the view is rebuilt.
 */
package com.brinebex.gardroid.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.brinebex.gardroid.adapter.viewpager.GardenPlantTabAdapter;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;

public class PlantFillBedDialogFragment extends PlantDialogFragment
{
	
	/**
	 * These fields shadow the parent's same-named private fields; newInstance sets only these, and
	 * the overridden click handlers use only these.
	 */
	private OnPlantFillBedDialogListener listener;
	private Bed bed;
	
	public static PlantFillBedDialogFragment newInstance(Bed bed,
			OnPlantFillBedDialogListener onPlantFillBedDialogListener)
	{
		PlantFillBedDialogFragment plantFillBedDialogInstance = new PlantFillBedDialogFragment();
		plantFillBedDialogInstance.bed = bed;
		plantFillBedDialogInstance.listener = onPlantFillBedDialogListener;
		
		return plantFillBedDialogInstance;
	}
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// The parent's onCreateView already calls this class's setupViewPager, which does nothing
		// while bed is null.
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		
		if (savedInstanceState != null)
		{
			// A recreated fragment is built without newInstance, so bed is null until restored
			// here; the next call then builds the pager with it.
			bed = savedInstanceState.getParcelable("bed");
		}
		
		setupViewPager();
		
		return rootView;
	}
	
	/**
	 * Called when a plant is clicked.
	 */
	@Override
	public void onMyPlantClick(MyPlant myPlant)
	{
		listener.onFillMyPlantSelected(myPlant, bed);
		dismiss();
	}
	
	@Override
	public void onPlantClick(Plant plant)
	{
		listener.onFillPlantSelected(plant, bed);
		dismiss();
	}
	
	/**
	 * Saves the bed so it can be restored with the fragment's state.
	 */
	@Override
	public void onSaveInstanceState(@NonNull Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putParcelable("bed", bed);
	}
	
	public void setListener(OnPlantFillBedDialogListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public void setupViewPager()
	{
		// Without a bed, no adapter or page listener is installed.
		if (bed != null)
		{
			onPageChangeListener = new ViewPager.OnPageChangeListener()
			{
				@Override
				public void onPageScrolled(int position, float positionOffset,
						int positionOffsetPixels)
				{
				}
				
				@Override
				public void onPageSelected(int position)
				{
					// Uses the garden picker preference, so this dialog remembers its tab apart
					// from the bed picker.
					prefsUtil.applyGardenPlantPickerTab(position);
				}
				
				@Override
				public void onPageScrollStateChanged(int state)
				{
				}
			};
			viewPager.setAdapter(new GardenPlantTabAdapter(getChildFragmentManager(), bed, context,
					this, this));
			viewPager.setCurrentItem(prefsUtil.getGardenPlantPickerTab());
			viewPager.addOnPageChangeListener(onPageChangeListener);
		}
	}
	
	public interface OnPlantFillBedDialogListener
	{
		void onFillPlantSelected(Plant plant, Bed bed);
		
		void onFillMyPlantSelected(MyPlant myPlant, Bed bed);
	}
}
