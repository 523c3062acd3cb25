/*
 * Shows the user's plants in a RecyclerView, one row per plant with name, variety, an optional bed
 * label, a thumbnail and a progress bar and harvest text worked out from the sow and harvest
 * dates. setPlants diffs the incoming list against the held one with MyPlantDiffUtilCallback,
 * replaces the contents in place and then sends only the changed rows. Selection is the union of
 * one activated position and a map of toggled positions, and both are read in onBindViewHolder.
 * Clicks, long clicks and swipe dismissals go to OnMyPlantAdapterListener, and the adapter never
 * changes its own list in response.
 */
package com.brinebex.gardroid.mygarden.plant.list;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.glide.GardroidGlideModule;
import com.brinebex.gardroid.glide.GlideApp;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.service.APIObjectCallback;
import com.brinebex.gardroid.utils.ColorUtils;
import com.brinebex.gardroid.utils.Converter;
import com.brinebex.gardroid.utils.helper.MyPlantHelper;
import com.brinebex.gardroid.utils.recycler.itemtouch.ItemTouchHelperAdapter;
import com.brinebex.gardroid.view.RippleViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPlantAdapter extends RecyclerView.Adapter<MyPlantAdapter.MyPlantViewHolder> implements ItemTouchHelperAdapter
{
	private final OnMyPlantAdapterListener listener;
	private final MyPlantHelper myPlantHelper;
	private boolean showBed;
	private List<MyPlant> plants;
	/**
	 * Keyed by the adapter position at the time of toggling; a row counts as selected when its
	 * position is a key here.
	 */
	private Map<Integer, MyPlant> selectedItems;
	/**
	 * -1 means no activated row; only setItemChecked changes it.
	 */
	private int activatedPosition;
	
	public MyPlantAdapter(boolean showBed, OnMyPlantAdapterListener listener)
	{
		this.plants = new ArrayList<>(0);
		this.showBed = showBed;
		this.listener = listener;
		this.activatedPosition = -1;
		this.myPlantHelper = new MyPlantHelper();
		selectedItems = new HashMap<>();
		// Stable ids come from getItemId, which returns the plant id, so each plant in the list
		// needs a distinct id.
		setHasStableIds(true);
	}
	
	public void clearSelectedItems()
	{
		selectedItems.clear();
		// A full rebind is used because any row may have been selected.
		notifyDataSetChanged();
	}
	
	@Override
	public int getItemCount()
	{
		return plants.size();
	}
	
	@Override
	public long getItemId(int position)
	{
		return plants.get(position).getId();
	}
	
	public List<MyPlant> getMyPlants()
	{
		return plants;
	}
	
	public int getSelectedItemCount()
	{
		return selectedItems.size();
	}
	
	public List<MyPlant> getSelectedMyPlants()
	{
		// Returns a new list, so changing it does not touch the map; its order follows HashMap
		// iteration, not list order.
		return new ArrayList<>(selectedItems.values());
	}
	
	@NonNull
	@Override
	public MyPlantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_plant, parent, false);
		return new MyPlantViewHolder(view);
	}
	
	@Override
	public void onItemDismiss(int position)
	{
		// Only reports the swipe; the row stays until the caller pushes a new list.
		listener.onPlantDismiss(position, plants.get(position));
	}
	
	public void setItemChecked(int position)
	{
		activatedPosition = position;
		// A full rebind is needed because the previously activated row must also lose its
		// highlight.
		notifyDataSetChanged();
	}
	
	public void setPlants(List<MyPlant> plants)
	{
		// The diff must be computed before clear(): the callback holds a reference to this.plants
		// itself, so clearing first would compare against an empty old list.
		DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MyPlantDiffUtilCallback(this.plants, plants));
		this.plants.clear();
		this.plants.addAll(plants);
		diffResult.dispatchUpdatesTo(this);
	}
	
	public void showBeds(boolean showBed)
	{
		// Only stores the flag; rows already on screen keep their bed label until they are bound
		// again.
		this.showBed = showBed;
	}
	
	public void toggleSelection(int pos)
	{
		
		// Toggles membership: a present key is removed, an absent one is added with the plant now
		// at that position, so toggling position 3 twice leaves the map as it was.
		if(selectedItems.get(pos) != null)
		{
			selectedItems.remove(pos);
		}
		else
		{
			selectedItems.put(pos, plants.get(pos));
		}
		
		notifyItemChanged(pos);
	}
	
	@Override
	public void onBindViewHolder(@NonNull MyPlantViewHolder holder, int position)
	{
		holder.bindPlant(plants.get(position));
		// Both activated and selected are set from one flag, so the row's background can react to
		// either state.
		boolean isSelected = position == activatedPosition || selectedItems.get(position) != null;
		
		holder.itemView.setActivated(isSelected);
		holder.itemView.setSelected(isSelected);
	}
	
	@Override
	public void onViewRecycled(@NonNull MyPlantViewHolder holder)
	{
		super.onViewRecycled(holder);
		// Resets the bar so the next bind animates from 0 and not from the previous plant's value.
		holder.progressBar.setProgress(0);
	}
	
	/**
	 * Rows match by plant id, and their contents match only when every field that bindPlant draws
	 * is unchanged.
	 */
	public class MyPlantDiffUtilCallback extends DiffUtil.Callback
	{
		//new List of my plant with updated data.
		private List<MyPlant> newMyPlants;
		//old List of plants.
		private List<MyPlant> oldMyPlants;
		
		public MyPlantDiffUtilCallback(List<MyPlant> oldMyPlants, List<MyPlant> newMyPlants)
		{
			this.oldMyPlants = oldMyPlants;
			this.newMyPlants = newMyPlants;
		}
		
		private boolean areBedsTheSame(MyPlant oldPlant, MyPlant newPlant)
		{
			Bed oldPlantBed = oldPlant.getBed();
			Bed newPlantBed = newPlant.getBed();
			
			if(oldPlantBed == null || newPlantBed == null)
			{
				// Equal only when both are null; a bed added or removed counts as a change.
				return oldPlantBed == null && newPlantBed == null;
			}
			else
			{
				// Two beds with null names count as different, which forces a rebind.
				return oldPlantBed.getName() != null && oldPlantBed.getName().equals(newPlantBed.getName()) && oldPlantBed.getColor() == newPlantBed.getColor();
			}
		}
		
		private boolean areVarietiesTheSame(MyPlant oldPlant, MyPlant newPlant)
		{
			String oldPlantVariety = oldPlant.getVariety();
			String newPlantVariety = newPlant.getVariety();
			
			// Null-safe string equality: both null, or equal non-null values.
			return oldPlantVariety == null && newPlantVariety == null || oldPlantVariety != null && oldPlantVariety.equals(newPlantVariety);
		}
		
		private boolean isThumbEqual(MyPlant oldPlant, MyPlant newPlant)
		{
			// A null thumbnail is treated as an empty string, so null and "" compare equal.
			String oldPlantThumbnail = oldPlant.getThumbnail() == null ? "" : oldPlant.getThumbnail();
			String newPlantThumbnail = newPlant.getThumbnail() == null ? "" : newPlant.getThumbnail();
			
			return oldPlantThumbnail.equals(newPlantThumbnail);
		}
		
		@Override
		public boolean areContentsTheSame(int oldPosition, int newPosition)
		{
			MyPlant oldMyPlant = oldMyPlants.get(oldPosition);
			MyPlant newMyPlant = newMyPlants.get(newPosition);
			// Requires a non-null name on the old plant.
			return oldMyPlant.getName().equals(newMyPlant.getName())
				&& oldMyPlant.getCurrentProgress() == newMyPlant.getCurrentProgress()
				&& oldMyPlant.getDays() == newMyPlant.getDays()
				&& oldMyPlant.getLastWatered() == newMyPlant.getLastWatered()
				&& oldMyPlant.isTransplanted() == newMyPlant.isTransplanted()
				&& oldMyPlant.isHarvested() == newMyPlant.isHarvested()
				&& isThumbEqual(oldMyPlant, newMyPlant)
				&& areVarietiesTheSame(oldMyPlant, newMyPlant)
				&& areBedsTheSame(oldMyPlant, newMyPlant);
		}
		
		@Override
		public boolean areItemsTheSame(int oldPosition, int newPosition)
		{
			//Plant Id's are the same.
			return oldMyPlants.get(oldPosition).getId() == newMyPlants.get(newPosition).getId();
		}
		
		@Override
		public int getNewListSize()
		{
			return newMyPlants.size();
		}
		
		@Override
		public int getOldListSize()
		{
			return oldMyPlants.size();
		}
	}
	
	/**
	 * Caches the row's views once and reads the item view's context for resources and Glide.
	 */
	public class MyPlantViewHolder extends RippleViewHolder implements View.OnClickListener, View.OnLongClickListener
	{
		private final Context context;
		private final ImageView imgPlant;
		private final ImageView imgTransplant;
		private final ImageView imgWater;
		private final TextView txtName;
		private final TextView txtHarvest;
		private final TextView txtVariety;
		private final TextView txtBed;
		private final ProgressBar progressBar;
		
		public MyPlantViewHolder(View itemView)
		{
			super(itemView);
			context = itemView.getContext();
			imgPlant = itemView.findViewById(R.id.img_plant_picture);
			imgTransplant = itemView.findViewById(R.id.img_plant_transplant);
			imgWater = itemView.findViewById(R.id.img_plant_water);
			txtName = itemView.findViewById(R.id.txt_plant_name);
			txtHarvest = itemView.findViewById(R.id.txt_plant_harvest);
			txtVariety = itemView.findViewById(R.id.txt_plant_variety);
			txtBed = itemView.findViewById(R.id.txt_plant_bed);
			progressBar = itemView.findViewById(R.id.prg_plant);
			// The picture gets its own click listener; onClick tells it apart from the row by its
			// view type.
			imgPlant.setOnClickListener(this);
			itemView.setOnClickListener(this);
			itemView.setOnLongClickListener(this);
		}
		
		public void bindPlant(final MyPlant plant)
		{
			txtName.setText(plant.getName());
			
			String plantVariety = plant.getVariety();
			// A null or empty variety hides the line so that the row collapses.
			if(plantVariety == null || plantVariety.isEmpty())
			{
				txtVariety.setText("");
				txtVariety.setVisibility(View.GONE);
			}
			else
			{
				txtVariety.setText(plantVariety);
				txtVariety.setVisibility(View.VISIBLE);
			}
			
			// The bed line appears only when the adapter flag is on and the plant has a bed, and
			// its text is the bed name formatted into a string resource.
			if(showBed && plant.getBed() != null)
			{
				txtBed.setText(String.format(context.getString(R.string.bed_plant), plant.getBed().getName()));
				txtBed.setVisibility(View.VISIBLE);
			}
			else
			{
				txtBed.setVisibility(View.GONE);
			}
			
			// Loads the thumbnail as a centre-cropped square of the my_plant_image size, caches
			// the source data on disk and cross-fades in over the seedling placeholder.
			int size = context.getResources().getDimensionPixelSize(R.dimen.my_plant_image);
			GlideApp.with(context)
					.load(plant.getThumbnail())
					.diskCacheStrategy(DiskCacheStrategy.DATA)
					.override(size, size)
					.centerCrop()
					.transition(DrawableTransitionOptions.withCrossFade(GardroidGlideModule.getFactory()))
					.placeholder(R.drawable.seedling)
					.into(imgPlant);
			
			// A harvested plant shows a full bar (max 1, progress 1) and hides the water icon.
			if(plant.isHarvested())
			{
				txtHarvest.setText(context.getString(R.string.harvested));
				progressBar.setMax(1);
				progressBar.setProgress(1);
				txtHarvest.setTextColor(ContextCompat.getColor(context, ColorUtils.getTextColorPrimary(context)));
				imgWater.setVisibility(View.GONE);
			}
			else
			{
				// Default scale; the growing branch below can replace it with the sow-to-harvest
				// span.
				progressBar.setMax(plant.getDays());
				long systemDate = System.currentTimeMillis();
				long harvestDate = plant.getHarvestDate();
				int currentProgress = plant.getCurrentProgress();
				
				// A past harvest date is "ready" only when days and harvest date are both
				// positive; otherwise, for example with a harvest date of 0, the text is
				// "unknown".
				if(harvestDate < systemDate)
				{
					if(plant.getDays() > 0 && plant.getHarvestDate() > 0L)
					{
						txtHarvest.setTextColor(ContextCompat.getColor(context, ColorUtils.getTextColorPrimary(context)));
						progressBar.setMax(1);
						progressBar.setProgress(1);
						txtHarvest.setText(context.getString(R.string.ready_to_harvest));
						txtHarvest.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
					}
					else
					{
						txtHarvest.setText(context.getString(R.string.unknown));
						txtHarvest.setTextColor(ContextCompat.getColor(context, ColorUtils.getTextColorPrimary(context)));
					}
				}
				else
				{
					
					// Growing case: sowing already happened and progress is non-negative.
					if(plant.getSowDate() <= systemDate && currentProgress >= 0)
					{
						// If the sow-to-harvest span converts to 30 days and currentProgress is
						// 12, the bar runs 12 of 30 and the text shows 18 days left.
						int harvestDays = (int)Converter.convertMillisToDays(harvestDate - plant.getSowDate());
						int daysLeft = harvestDays - currentProgress;
						
						// The bar is rescaled only for a positive sow date; otherwise it keeps the
						// getDays maximum.
						if(plant.getSowDate() > 0)
						{
							progressBar.setMax(harvestDays);
							// The animated setProgress overload exists from API 24; older versions
							// animate the "progress" property over 700 ms instead.
							if(Build.VERSION.SDK_INT >= 24)
							{
								progressBar.setProgress(currentProgress, true);
							}
							else
							{
								ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", currentProgress);
								animation.setDuration(700);
								animation.setInterpolator(new AccelerateDecelerateInterpolator());
								animation.start();
							}
						}
						
						// On harvest day the text says "today" rather than a day count.
						if(DateUtils.isToday(harvestDate))
						{
							txtHarvest.setText(context.getString(R.string.today));
							txtHarvest.setTextColor(ContextCompat.getColor(context, ColorUtils.getTextColorPrimary(context)));
						}
						else
						{
							// daysLeft picks the plural form and is also the formatted number.
							txtHarvest.setText(context.getResources().getQuantityString(R.plurals.days, daysLeft, daysLeft));
							txtHarvest.setTextColor(ContextCompat.getColor(context, ColorUtils.getTextColorPrimary(context)));
						}
					}
					else
					{
						// Sow date still ahead, or progress negative: the text shows the days
						// until sowing.
						int sowInDays = (int)Converter.convertMillisToStartDays(plant.getSowDate() - systemDate);
						txtHarvest.setText(context.getResources().getQuantityString(R.plurals.sow_in_day, sowInDays, sowInDays));
						txtHarvest.setTextColor(ContextCompat.getColor(context, ColorUtils.getTextColorPrimary(context)));
					}
				}
				// A negative progress hides both the water and the transplant icons.
				if(plant.getCurrentProgress() >= 0)
				{
					if(!plant.isTransplanted())
					{
						// The transplant icon shows when the helper reports zero or fewer days
						// left, and is hidden on error.
						myPlantHelper.getTransplantDays(plant, new APIObjectCallback<Integer>()
						{
							@Override
							public void onError(Exception e)
							{
								imgTransplant.setVisibility(View.GONE);
							}
							
							@Override
							public void onSuccess(Integer daysLeft)
							{
								imgTransplant.setVisibility(daysLeft > 0 ? View.GONE : View.VISIBLE);
							}
						});
					}
					else
					{
						imgTransplant.setVisibility(View.GONE);
					}
					imgWater.setVisibility(plant.needsWater() ? View.VISIBLE : View.GONE);
				}
				else
				{
					imgWater.setVisibility(View.GONE);
					imgTransplant.setVisibility(View.GONE);
				}
			}
		}
		
		@Override
		public void onClick(View view)
		{
			// The plant picture is the only ImageView with this listener, so an ImageView here
			// means a picture click.
			if(view instanceof ImageView)
			{
				listener.onImageClick(plants.get(getLayoutPosition()));
			}
			else
			{
				listener.onPlantClick(getAdapterPosition(), plants.get(getLayoutPosition()));
			}
		}
		
		@Override
		public boolean onLongClick(View view)
		{
			// Returning true consumes the long press, so no click follows it.
			view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
			listener.onLongClick(getAdapterPosition());
			return true;
		}
	}
	
	/**
	 * Implemented by the hosting screen to receive row interactions.
	 */
	public interface OnMyPlantAdapterListener
	{
		void onImageClick(MyPlant plant);
		
		void onLongClick(int itemPosition);
		
		void onPlantClick(int itemPosition, MyPlant plant);
		
		void onPlantDismiss(int itemPosition, MyPlant plant);
	}
}
