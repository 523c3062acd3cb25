/*
 * Shows a titleless dialog for choosing a plant for a bed: a toolbar search field on top and
 * tabbed picker pages in a ViewPager below. Typed text is debounced and published to the static
 * searchQuery subject, where any observer can read the current query. Picking a plant or one of
 * the user's own plants passes it to the listener and dismisses the dialog. The open tab index is
 * stored in PrefsUtil on every page change and restored when the pager is built. onDestroyView
 * detaches the page listener, ends the search subscription and resets the query to empty.
 */
package com.brinebex.gardroid.fragment;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.adapter.viewpager.BedPlantTabAdapter;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.mygarden.plant.picker.MyPlantPickerFragment;
import com.brinebex.gardroid.plant.picker.PlantPickerFragment;
import com.brinebex.gardroid.utils.ImeUtils;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.jakewharton.rxbinding4.appcompat.RxSearchView;
import com.jakewharton.rxbinding4.appcompat.SearchViewQueryTextEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PlantDialogFragment extends DialogFragment implements
		MyPlantPickerFragment.OnMyPlantPickerListener,
		PlantPickerFragment.OnPlantPickerListener
{
	/**
	 * Shared by every instance; a new subscriber gets the latest query at once, starting from ""
	 * and set back to "" when a dialog's view is destroyed.
	 */
	public static BehaviorSubject<String> searchQuery = BehaviorSubject.createDefault("");
	protected Context context;
	protected ViewPager viewPager;
	/**
	 * Protected so a subclass's setupViewPager can store its own listener here, which
	 * onDestroyView then removes.
	 */
	protected ViewPager.OnPageChangeListener onPageChangeListener;
	@Inject
	PrefsUtil prefsUtil;
	private OnPlantDialogListener listener;
	private Bed bed;
	private SearchView searchView;
	private TabLayout tabLayout;
	private Disposable searchDisposable;
	
	/**
	 * Injects in the constructor so prefsUtil is available when setupViewPager reads and writes
	 * the tab.
	 */
	public PlantDialogFragment()
	{
		Injector.component().inject(this);
	}
	
	public static PlantDialogFragment newInstance(Bed bed,
			OnPlantDialogListener onPlantDialogListener)
	{
		PlantDialogFragment plantDialogFragmentInstance = new PlantDialogFragment();
		plantDialogFragmentInstance.bed = bed;
		plantDialogFragmentInstance.listener = onPlantDialogListener;
		
		return plantDialogFragmentInstance;
	}
	
	private void setupSearchView()
	{
		SearchManager searchManager =
				(SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
		// The SearchView's inner text field, restyled for the toolbar's colors.
		TextView autoCompleteTextView =
				(SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
		
		autoCompleteTextView.setHintTextColor(getResources().getColor(R.color.light_green));
		autoCompleteTextView.setTextColor(Color.WHITE);
		
		searchView.setSearchableInfo(
				searchManager.getSearchableInfo(getActivity().getComponentName()));
		
		searchView.setQueryHint(getString(R.string.search_hint));
		searchView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
		// OR-ing keeps the existing options while adding no extract UI, no fullscreen keyboard and
		// a search action key.
		searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI
				| EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_SEARCH);
		
		// debounce emits only after 500 ms without a new event, so quickly typing "tom" yields one
		// event, and distinctUntilChanged drops an event equal to the one before. debounce
		// delivers on a background scheduler, hence observeOn main, since searchPlants touches the
		// view.
		searchDisposable = RxSearchView.queryTextChangeEvents(searchView)
				.debounce(500L, TimeUnit.MILLISECONDS)
				.distinctUntilChanged()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::searchPlants);
	}
	
	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// requestFeature must run before the dialog's content is set, so it happens here and not
		// in onCreateView.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_garden_plant_dialog, container, false);
		context = getActivity();
		
		Toolbar topToolBar = rootView.findViewById(R.id.toolbar);
		topToolBar.setTitle(getString(R.string.select_plant));
		topToolBar.inflateMenu(R.menu.query);
		
		MenuItem searchItem = topToolBar.getMenu().findItem(R.id.action_search);
		// Expanding first leaves the search field open as soon as the dialog appears.
		searchItem.expandActionView();
		searchView = (SearchView) searchItem.getActionView();
		
		// Needs searchView assigned just above.
		setupSearchView();
		
		viewPager = rootView.findViewById(R.id.vpg_garden_plant);
		// Needs viewPager and context assigned; the tabs are linked afterwards so they take their
		// titles from the adapter.
		setupViewPager();
		tabLayout = rootView.findViewById(R.id.tab_garden_plant);
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
		tabLayout.setTabMode(TabLayout.MODE_FIXED);
		
		setHasOptionsMenu(true);
		return rootView;
	}
	
	@Override
	public void onDestroyView()
	{
		// Removing the listener stops page changes during teardown from writing the tab
		// preference.
		viewPager.removeOnPageChangeListener(onPageChangeListener);
		if (searchDisposable != null && !searchDisposable.isDisposed())
		{
			searchDisposable.dispose();
		}
		searchQuery.onNext("");
		super.onDestroyView();
	}
	
	/**
	 * Called when an item of the my plants list is clicked.
	 *
	 * @param myPlant
	 * 		The selected item in the list.
	 */
	@Override
	public void onMyPlantClick(MyPlant myPlant)
	{
		listener.onMyPlantSelected(myPlant);
		dismiss();
	}
	
	@Override
	public void onPlantClick(Plant plant)
	{
		listener.onPlantSelected(plant);
		dismiss();
	}
	
	/**
	 * Every query event is published, whether typed or submitted; a submit also hides the keyboard
	 * and drops focus.
	 */
	public void searchPlants(SearchViewQueryTextEvent onQueryTextListener)
	{
		if (onQueryTextListener.isSubmitted())
		{
			ImeUtils.hideIme(searchView);
			searchView.clearFocus();
		}
		searchQuery.onNext(onQueryTextListener.getQueryText().toString());
	}
	
	public void setListener(OnPlantDialogListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * Public and overridable, so a subclass can supply its own adapter and preference keys.
	 */
	public void setupViewPager()
	{
		onPageChangeListener = new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
			}
			
			@Override
			public void onPageSelected(int position)
			{
				prefsUtil.applyBedPlantPickerTab(position);
			}
			
			@Override
			public void onPageScrollStateChanged(int state)
			{
			}
		};
		
		viewPager.setAdapter(new BedPlantTabAdapter(getChildFragmentManager(),
				bed, context, this, this));
		// Restoring the page before the listener is attached keeps this jump from writing the
		// preference back.
		viewPager.setCurrentItem(prefsUtil.getBedPlantPickerTab());
		viewPager.addOnPageChangeListener(onPageChangeListener);
	}
	
	public interface OnPlantDialogListener
	{
		void onPlantSelected(Plant plant);
		
		void onMyPlantSelected(MyPlant myPlant);
	}
}
