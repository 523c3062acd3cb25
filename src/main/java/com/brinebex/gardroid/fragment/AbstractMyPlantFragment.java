/*
 * Displays one saved plant: loads it by id from local storage, fills a list of info rows and
 * notes, shows its picture under a collapsing toolbar, and offers menu actions for watering,
 * alerts, editing, calendar, deletion and adding notes. The plant id, list position and dual-pane
 * flag come from the arguments, are overridden by saved state, and are written back in
 * onSaveInstanceState. showMyPlant's asynchronous callback stores the plant and calls setupViews,
 * which loads notes, sets the title, loads the image and rebuilds the options menu. Changes are
 * announced through local broadcasts, and three receivers registered in onCreateView and removed
 * in onDestroy reload notes, progress or the image when other screens send events.
 */
package com.brinebex.gardroid.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.crashlytics.android.Crashlytics;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.MyPlantActivity;
import com.brinebex.gardroid.adapter.MyPlantInfoAdapter;
import com.brinebex.gardroid.alert.AlertActivity;
import com.brinebex.gardroid.glide.GardroidGlideModule;
import com.brinebex.gardroid.glide.GlideApp;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Note;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.APIObjectCallback;
import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.note.detail.NoteActivity;
import com.brinebex.gardroid.utils.Converter;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.helper.MyPlantHelper;
import com.brinebex.gardroid.utils.recycler.RecyclerItemDecoration;
import com.brinebex.gardroid.utils.recycler.itemtouch.MyPlantsItemTouchHelperCallback;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Abstract base that also receives row clicks and note swipes from MyPlantInfoAdapter and the
 * reload request from the edit dialog.
 */
public abstract class AbstractMyPlantFragment extends Fragment implements MyPlantInfoAdapter.OnMyPlantInfoAdapterListener, EditMyPlantFragment.OnEditMyPlantListener {

	/**
	 * These four fields are assigned by AbstractMyPlantFragment_MembersInjector and must be set
	 * before onCreateView, which calls showMyPlant and so uses localService.
	 */
	@Inject LocalService  localService;
	@Inject APIService    apiService;
	@Inject AlertService  alertService;
	@Inject PrefsUtil     prefsUtil;

	protected MyPlant myPlant;
	private   ImageView imgPlant;
	protected RecyclerView rclInfo;

	private Context                   context;
	/**
	 * Kept so that a new watering toast can cancel the previous one instead of queueing behind it.
	 */
	private Toast                     toast;
	private MyPlantHelper             myPlantHelper;
	private CollapsingToolbarLayout   collapsingToolbarLayout;
	private LinearLayout              errorLayout;

	private Note deletedNote;

	/**
	 * Counts watering actions for the life of this fragment instance; it is not saved in the
	 * instance state, so it restarts at zero after recreation.
	 */
	private int waterCounter;

	/**
	 * -1 means "no position"; progressChange then sends its broadcast without a position extra.
	 */
	protected int myPlantPosition = -1;
	/**
	 * -1 means "no plant"; showMyPlant ignores any id that is zero or below.
	 */
	private long myPlantId        = -1;
	private boolean dualPane;

	@Override
	public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
	                         final Bundle savedInstanceState) {

		final View root = inflater.inflate(R.layout.fragment_my_plant, container, false);

		// showDatePicker temporarily replaces this with a themed wrapper and restores the activity
		// afterwards.
		context = getActivity();
		if (context instanceof MyPlantActivity) {
			final Toolbar toolbar = root.findViewById(R.id.toolbar);
			// Set the action bar
			((MyPlantActivity) getActivity()).setupToolbar(toolbar);
		}

		errorLayout              = root.findViewById(R.id.llt_myplant_error);
		imgPlant                 = root.findViewById(R.id.img_myplant_picture);
		collapsingToolbarLayout = root.findViewById(R.id.collapsing_toolbar);

		rclInfo = root.findViewById(R.id.rcl_myplant_info);
		rclInfo.setLayoutManager(new LinearLayoutManager(context));
		rclInfo.addItemDecoration(new RecyclerItemDecoration(context));

		//read from arguments, then from saved state
		if (getArguments() != null) {
			// Arguments are read first so that values from saved state, read next, take precedence
			// after recreation.
			myPlantId       = getArguments().getLong("myPlantId");
			myPlantPosition = getArguments().getInt("MY_PLANT_POSITION");
			dualPane        = getArguments().getBoolean("dualPane");
		}
		if (savedInstanceState != null) {
			myPlantId       = savedInstanceState.getLong("myPlantId");
			myPlantPosition = savedInstanceState.getInt("MY_PLANT_POSITION");
			dualPane        = savedInstanceState.getBoolean("dualPane");

			// A restored edit dialog has no listener after recreation, so this fragment is
			// attached to it again.
			final Fragment fragment = getChildFragmentManager().findFragmentByTag(EditMyPlantFragment.class.getSimpleName());
			if (fragment != null) {
				((EditMyPlantFragment) fragment).setListener(this);
			}
		}

		// With an id of zero or below, myPlant stays null and the options menu stays empty.
		showMyPlant(myPlantId, myPlantPosition);

		setHasOptionsMenu(true);

		// Registered here and unregistered only in onDestroy.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(noteReceiver, new IntentFilter("note-event"));
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(alertReceiver, new IntentFilter("alerts-event"));
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myPlantImageReceiver, new IntentFilter("myplantImage-event"));
		return root;
	}

	@Override
	public void onDestroy() {
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(noteReceiver);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(alertReceiver);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myPlantImageReceiver);
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(@NonNull final Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putLong("myPlantId", myPlantId);
		outState.putBoolean("dualPane", dualPane);
		outState.putInt("MY_PLANT_POSITION", myPlantPosition);
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		if (myPlant != null) {
			inflater.inflate(R.menu.menu_my_plant, menu);
		}
	}

	@SuppressLint("ShowToast")
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		if (myPlant != null) {
			switch (item.getItemId()) {
				case R.id.action_info:
					myPlantHelper.showPlant();
					return true;
				case R.id.action_water:
					myPlant.setLastWatered(System.currentTimeMillis());
					localService.updateMyPlant(myPlant);

					if (toast != null) {
						toast.cancel();
					}
					// Post-increment compares the old value: the first two presses (counter 0 and
					// 1) show the "watered" text, and the third press onwards shows the drown
					// warning.
					if (waterCounter++ < 2) {
						toast = Toast.makeText(context, String.format(context.getString(R.string
								.watered), myPlant.getName()), Toast.LENGTH_SHORT);
					} else {
						toast = Toast.makeText(context, context.getString(R.string.drown_plant), Toast.LENGTH_SHORT);
					}
					toast.show();
					progressChange(myPlantPosition);

					// Asks the alert service to update the type-5 alerts of this plant, the same
					// type that updateMyPlantHarvestAlerts enables or disables.
					alertService.updateAlertsForType(myPlantId, 5);
					return true;
				case R.id.action_alert:
					final Intent intent = new Intent(getActivity(), AlertActivity.class);
					intent.putExtra("myplant", myPlant);
					startActivity(intent);
					return true;
				case R.id.action_edit:
					EditMyPlantFragment.newInstance(myPlant, this)
							.show(getChildFragmentManager(), EditMyPlantFragment.class.getSimpleName());
					return true;
				case R.id.action_calendar:
					// Ignored while the error layout shows; a plant with unknown dates (sow and
					// harvest both 0) fails the check and gets the error toast.
					if (!errorLayout.isShown()) {
						if (myPlant.getHarvestDate() > myPlant.getSowDate()) {
							myPlantHelper.makeAppointment();
						} else {
							Toast.makeText(context, getString(R.string.error_harvest),
									Toast.LENGTH_SHORT).show();
						}
					}
					return true;
				case R.id.action_delete:
					// The broadcast below carries no position extra; in dual-pane mode the screen
					// stays put after deleting.
					localService.deleteMyPlant(myPlant, null);

					// Notify listeners that the plant has been deleted
					final Intent intentDelete = new Intent("myplant-event");
					LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intentDelete);

					//In dual pane mode we don't navigate up
					if (!dualPane) {
						// API 16 and above resolve the parent activity from the manifest; older
						// versions navigate to HomeActivity explicitly.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
							NavUtils.navigateUpFromSameTask(getActivity());
						} else {
							NavUtils.navigateUpTo(getActivity(), new Intent(getActivity(), HomeActivity.class));
						}
					}

					return true;
				case R.id.action_add_note:
					final Intent intentNote = new Intent(getActivity(), NoteActivity.class);
					intentNote.putExtra("myPlantId", myPlantId);
					startActivity(intentNote);
					return true;
			}
		}

		// Reached for unknown items and for every item while no plant is loaded.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Stores id and position only for ids above zero, then loads the plant asynchronously; the
	 * isAdded checks keep the callback from touching views once the fragment is detached. Errors
	 * are always logged, but the error layout is shown only while the fragment is added.
	 */
	public void showMyPlant(final long myPlantId, final int myPlantPosition) {
		if (myPlantId > 0) {
			this.myPlantId       = myPlantId;
			this.myPlantPosition = myPlantPosition;

			localService.retrieveMyPlant(myPlantId, new APIObjectCallback<MyPlant>() {
				@Override
				public void onSuccess(final MyPlant myPlant) {
					if (isAdded()) {
						AbstractMyPlantFragment.this.myPlant = myPlant;

						myPlantHelper = new MyPlantHelper(context, AbstractMyPlantFragment.this.myPlant);
						setupViews();
						errorLayout.setVisibility(View.GONE);
					}
				}

				@Override
				public void onError(final Exception e) {
					e.printStackTrace();
					if (isAdded()) {
						errorLayout.setVisibility(View.VISIBLE);
					}
					Crashlytics.logException(e);
				}
			});
		} else {
			// The stored id and position are left unchanged and no views are reset; only the plant
			// is cleared.
			this.myPlant = null;
		}
	}

	/**
	 * Opens a date picker on the current sow date, or on today when the sow date is unknown (0).
	 */
	private void showDatePicker() {
		if (myPlant != null) {
			//Initialize with sowDate if it exists
			final Calendar sowCalendar = Calendar.getInstance();
			if (myPlant.getSowDate() > 0) {
				sowCalendar.setTimeInMillis(myPlant.getSowDate());
			}

			final Calendar calendar = Calendar.getInstance();

			//Use a Holo dialog theme on devices with a broken date picker
			if (MyPlantHelper.isBrokenSamsungDevice()) {
				// The themed wrapper is used only to build this dialog; context is set back to the
				// activity at the end of this method, so later toasts use the activity.
				context = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog);
			}
			final DatePickerDialog datePickerDialog = new DatePickerDialog(context,
					(view, year, month, dayOfMonth) -> {
						// Picking 1 May with 60 growing days sets the sow date to 1 May (time of
						// day kept from now) and moves the calendar to 30 June at 00:00:00 for the
						// harvest date.
						calendar.set(year, month, dayOfMonth);
						myPlant.setSowDate(calendar.getTimeInMillis());
						if (myPlant.getDays() > 0) {
							//Add to sowDate the number of days needed to harvest
							calendar.add(Calendar.DAY_OF_YEAR, myPlant.getDays());
							calendar.set(Calendar.HOUR_OF_DAY, 0);
							calendar.set(Calendar.MINUTE, 0);
							calendar.set(Calendar.SECOND, 0);

							// The harvest date changes only when the plant already has one:
							// directly when the preference says so, after confirmation unless the
							// dialog is skipped, and otherwise not at all.
							if (myPlant.getHarvestDate() > 0) {
								if (prefsUtil.shouldUpdateHarvestAlerts()) {
									updateMyPlantHarvestDate(calendar);
								} else if (!prefsUtil.skipHarvestAlertDialog()) {
									//Ask user if she wants to update her harvest alerts too
									myPlantHelper.showUpdateHarvestDialog(() -> {
										updateMyPlantHarvestDate(calendar);
										updateMyPlantHarvestAlerts(myPlant, myPlantPosition);
									});
								}
							}
						}
						// Always runs after a pick, saving the plant with position -1; the
						// confirmed dialog path above runs it again later with the real position.
						updateMyPlantHarvestAlerts(myPlant, -1);
					}, sowCalendar.get(Calendar.YEAR), sowCalendar.get(Calendar.MONTH),
					sowCalendar.get(Calendar.DAY_OF_MONTH));

			//Set SOWDATE to unknown
			datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.unknown),
					(dialogInterface, i) -> {
						// The neutral button marks both dates as unknown by setting them to 0.
						myPlant.setSowDate(0);
						myPlant.setHarvestDate(0);
						localService.updateMyPlant(myPlant);
						progressChange(-1);
					});
			//Update current date
			if (myPlant.getSowDate() > 0) {
				datePickerDialog.getDatePicker().updateDate(sowCalendar.get(Calendar.YEAR), sowCalendar.get(Calendar.MONTH),
						sowCalendar.get(Calendar.DAY_OF_MONTH));
			}

			datePickerDialog.setTitle("");
			datePickerDialog.show();

			//Colorize buttons
			int colorButton = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
			datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(colorButton);
			datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(colorButton);
			datePickerDialog.getButton(DatePickerDialog.BUTTON_NEUTRAL).setTextColor(colorButton);
			// Before API 21 the dialog has a platform title divider, looked up by name; the null
			// check covers devices without it.
			if (Build.VERSION.SDK_INT < 21) {
				int dividerID = context.getResources().getIdentifier("titleDivider", "id", "android");
				View divider = datePickerDialog.getWindow().getDecorView().findViewById(dividerID);
				if (divider != null) {
					divider.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
				}
			}

			context = getActivity();
		}
	}

	/**
	 * The day shift is computed from the old harvest date before it is overwritten, so the order
	 * of these two steps matters; e.g. moving harvest from 20 June to 30 June passes the ten-day
	 * difference, as converted by Converter.
	 */
	private void updateMyPlantHarvestDate(final Calendar calendar) {
		alertService.updateHarvestAlerts(myPlantId,
				Converter.convertMillisToDays(calendar.getTimeInMillis() - myPlant.getHarvestDate()));
		myPlant.setHarvestDate(calendar.getTimeInMillis());
	}

	/**
	 * Saves the plant, then disables type-5 alerts while the sow date lies in the future and
	 * enables them otherwise, including when the sow date is unknown (0).
	 */
	private void updateMyPlantHarvestAlerts(final MyPlant myPlant, final int position) {
		localService.updateMyPlant(myPlant);
		if (myPlant.getSowDate() > System.currentTimeMillis()) {
			alertService.disableAlerts(myPlant.getId(), 5);
		} else {
			alertService.enableAlerts(myPlant.getId(), 5);
		}

		progressChange(position);
	}

	/**
	 * Row 0 holds the progress bar; the broadcast includes the position only when it is zero or
	 * above.
	 */
	private void progressChange(final int position) {
		// Notify adapter that the first element has changed (progress bar)
		if (rclInfo.getAdapter() != null) {
			rclInfo.getAdapter().notifyItemChanged(0);
		}

		// Notify listeners about the change in progress
		final Intent intentDelete = new Intent("myplant-event");
		if (position >= 0) {
			intentDelete.putExtra("MY_PLANT_POSITION", position);
		}
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intentDelete);
	}

	private void setupViews() {
		if (myPlant != null) {

			retrieveNotes();

			setupActionBar();
			downloadImage();
		}

		// Rebuilds the menu so onCreateOptionsMenu sees the plant now loaded and inflates the
		// plant actions.
		getActivity().invalidateOptionsMenu();
	}

	private void setupActionBar() {
		collapsingToolbarLayout.setTitle(myPlant.getName());
		collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
		collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
		collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBarPlus1);
		collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBarPlus1);
	}

	/**
	 * The first successful load creates the adapter and attaches the swipe helper; later loads
	 * only update the existing adapter, so the helper is attached once.
	 */
	private void retrieveNotes() {
		localService.retrieveNotes(myPlant, new APIListCallback<Note>() {
			@Override
			public void onSuccess(final List<Note> list) {
				if (isAdded()) {
					final MyPlantInfoAdapter adapter = (MyPlantInfoAdapter) rclInfo.getAdapter();
					if (adapter != null) {
						adapter.updateNotes(myPlant, list);
					} else {
						final MyPlantInfoAdapter myPlantInfoAdapter = new MyPlantInfoAdapter(myPlant, list,
								context, AbstractMyPlantFragment.this);
						rclInfo.setAdapter(myPlantInfoAdapter);

						final ItemTouchHelper.Callback callback = new MyPlantsItemTouchHelperCallback(myPlantInfoAdapter);
						final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
						itemTouchHelper.attachToRecyclerView(rclInfo);
					}
				}
			}

			@Override
			public void onError(final Exception e) {
				if (isAdded()) {
					e.printStackTrace();
					Toast.makeText(context, getString(R.string.error_notes_not_found), Toast
							.LENGTH_SHORT).show();
				}
			}
		});
	}

	// Callback from MyPlantInfoAdapter used to click on note or date picker
	@Override
	public void onInfoClick(final int position) {
		// Rows 0 and 1 are info rows and notes start at row 2, so row 3 opens notes.get(1); row 0
		// opens the date picker and row 1 does nothing.
		if (position >= 2 && rclInfo.getAdapter() != null) {
			// Notes
			final Intent intent = new Intent(context, NoteActivity.class);
			intent.putExtra("myPlantId", myPlantId);
			intent.putExtra("noteId",
					((MyPlantInfoAdapter) rclInfo.getAdapter()).getNotes().get(position - 2).getId());
			startActivity(intent);
		} else if (position == 0 && rclInfo.getAdapter() != null) {
			// Date picker
			showDatePicker();
		}
	}

	// Deleting notes
	@Override
	public void onNoteDismiss(final Note deletedNote) {
		// Only the most recently dismissed note can be restored, since a later dismissal
		// overwrites this field.
		this.deletedNote = deletedNote;
		localService.deleteNote(deletedNote);

		showSnackbar();
	}

	private void showSnackbar() {
		//set undo snackbar
		final Snackbar snackbar = Snackbar.make(rclInfo, String
				.format(context.getString(R.string.deleted), getString(R.string.note)), Snackbar.LENGTH_LONG)
				.setActionTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
				.setAction(getString(R.string.undo), view -> {
					// Undo saves the note again and reloads the list so the adapter shows it.
					localService.saveNote(deletedNote);
					retrieveNotes();
				});

		// snackbar_text is the message view inside the design library's Snackbar layout.
		final TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
		textView.setTextColor(Color.WHITE);

		snackbar.show();
	}

	private void downloadImage() {
		// Called from asynchronous callbacks, so loading is skipped once the fragment has left its
		// activity.
		if (getActivity() != null && isAdded()) {
			GlideApp.with(this)
					.load(myPlant.getImage())
					.apply(GardroidGlideModule.getFitCenterRequestOptions())
					.transition(DrawableTransitionOptions.withCrossFade())
					.into(imgPlant);
		}
	}

	//EditMyPlantListener
	@Override
	public void reloadMyPlant() {
		// Called by the edit dialog after a save: reloads the plant, then tells plant listeners
		// (with this position) and bed listeners that something changed.
		showMyPlant(myPlantId, myPlantPosition);

		// Notify listeners that the plant has changed
		final Intent intentDelete = new Intent("myplant-event");
		intentDelete.putExtra("MY_PLANT_POSITION", myPlantPosition);
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intentDelete);

		// Notify bed listeners about the change
		final Intent intentDelete1 = new Intent("bed-event");
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intentDelete1);
	}

	// BroadcastReceivers
	private final BroadcastReceiver noteReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			// Reloads notes whenever another screen sends "note-event", e.g. after a note is added
			// in NoteActivity.
			retrieveNotes();
		}
	};

	/**
	 * Refreshes the progress row and notifies plant listeners when alerts change.
	 */
	private final BroadcastReceiver alertReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			progressChange(myPlantPosition);
		}
	};

	/**
	 * Reloads the whole plant, and separately copies just the new image into the current plant and
	 * loads it into the header.
	 */
	private final BroadcastReceiver myPlantImageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			showMyPlant(myPlantId, myPlantPosition);
			//Reload the plant image
			localService.retrieveMyPlant(myPlantId, new APIObjectCallback<MyPlant>() {
				@Override
				public void onSuccess(final MyPlant myPlant) {
					if (isAdded()) {
						AbstractMyPlantFragment.this.myPlant.setImage(myPlant.getImage());
						downloadImage();
					}
				}

				@Override
				public void onError(final Exception e) {

				}
			});
		}
	};

}
