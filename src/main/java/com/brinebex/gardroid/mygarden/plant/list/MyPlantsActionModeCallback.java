/*
 * Runs the contextual action bar for selecting several plants at once. Creating the mode keeps a
 * reference to it and inflates the action menu. Any item click goes to the listener and then ends
 * the mode. setSelectedCount updates the title, or ends the mode when the count reaches zero.
 * Destroying the mode notifies the listener and drops the reference.
 */
package com.brinebex.gardroid.mygarden.plant.list;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.brinebex.gardroid.R;

public class MyPlantsActionModeCallback implements ActionMode.Callback
{
	private ActionMode actionMode;
	private final Context context;
	private final OnMyPlantsActionModalListener listener;
	
	public MyPlantsActionModeCallback(Context context, OnMyPlantsActionModalListener listener)
	{
		this.context = context;
		this.listener = listener;
	}
	
	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item)
	{
		listener.onActionItemClicked(item);
		actionMode.finish();
		return true;
	}
	
	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu)
	{
		actionMode = mode;
		MenuInflater inflater = mode.getMenuInflater();
		inflater.inflate(R.menu.menu_my_plants_action, menu);
		return true;
	}
	
	@Override
	public void onDestroyActionMode(ActionMode mode)
	{
		listener.onDestroyActionMode();
		actionMode = null;
	}
	
	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu)
	{
		// false means the menu was not changed.
		return false;
	}
	
	/**
	 * Only valid while the mode is active, since actionMode is null before onCreateActionMode and
	 * after onDestroyActionMode.
	 */
	public void setSelectedCount(int count)
	{
		if(count > 0)
		{
			actionMode.setTitle(context.getString(R.string.selected, count));
		}
		else
		{
			actionMode.finish();
		}
	}
	
	public interface OnMyPlantsActionModalListener
	{
		void onActionItemClicked(MenuItem item);
		
		void onDestroyActionMode();
	}
}
