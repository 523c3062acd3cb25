/*
 * Shows one saved garden plant by id: a collapsing header with its name and image, and a
 * RecyclerView of info rows followed by its notes, plus menu actions that edit and persist it.
 * onCreateView reads the id, list position and dual-pane flag from the arguments or saved state
 * and registers local broadcast receivers. onViewCreated then creates the view model and
 * subscribes to it; a successful plant result fills myPlant and the helper, after which the menu
 * is rebuilt. Changes go through LocalService and AlertService and are announced with
 * "myplant-event" broadcasts, and incoming broadcasts reload notes, the progress row, the image or
 * the whole plant.
 */
package com.brinebex.gardroid.mygarden.plant.detail;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.snackbar.Snackbar;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.MyPlantActivity;
import com.brinebex.gardroid.adapter.MyPlantInfoAdapter;
import com.brinebex.gardroid.alert.AlertActivity;
import com.brinebex.gardroid.glide.GardroidGlideModule;
import com.brinebex.gardroid.glide.GlideApp;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Note;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.service.APIObjectCallback;
import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.mygarden.plant.edit.EditMyPlantActivity;
import com.brinebex.gardroid.note.detail.NoteActivity;
import com.brinebex.gardroid.plant.detail.PlantActivity;
import com.brinebex.gardroid.utils.Converter;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.helper.MyPlantHelper;
import com.brinebex.gardroid.utils.recycler.RecyclerItemDecoration;
import com.brinebex.gardroid.utils.recycler.itemtouch.MyPlantsItemTouchHelperCallback;
import com.brinebex.gardroid.viewmodel.Event;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Receives row taps and note swipes from MyPlantInfoAdapter through onInfoClick and onNoteDismiss;
 * no abstract methods are declared here.
 */
public abstract class AbstractMyPlantFragment extends Fragment implements MyPlantInfoAdapter.OnMyPlantInfoAdapterListener {

    /**
     * Injected services; nothing in this class assigns them, so they must be injected before any
     * handler that uses them runs.
     */
    @Inject
    AlertService alertService;
    @Inject
    APIService apiService;
    @Inject
    PrefsUtil prefsUtil;

    /**
     * Optional callback set through setListener; every use is null-checked, so the fragment also
     * works without one.
     */
    protected OnMyPlantFragmentListener listener;

    private ImageView imgPlant;
    private LinearLayout errorLayout;
    protected RecyclerView rclInfo;

    private CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * currently displayed MyPlant
     */
    protected MyPlant myPlant;
    private MyPlantHelper myPlantHelper;
    /**
     * Position of this plant in the calling list; a negative value means none, and progressChange
     * then leaves the position extra out of its broadcast.
     */
    protected int myPlantPosition = -1;
    /**
     * Stays -1 until read from the arguments or saved state; showMyPlant only loads ids above
     * zero.
     */
    private long myPlantId = -1;
    /**
     * Kept so that a new toast can cancel the one still showing instead of queueing behind it.
     */
    private Toast toast;
    /**
     * Normally the hosting activity; showDatePicker swaps it for a themed wrapper for a moment and
     * then sets it back.
     */
    private Context context;

    private MyPlantViewModel viewModel;

    @Inject
    protected LocalService localService;

    @Inject
    protected ViewModelProvider.Factory factory;

    /**
     * if both fragments are displayed on a single screen, set this to true
     */
    private boolean dualPane;

    /**
     * how many times user watered the plant
     */
    private int waterCounter;

    /**
     * Any note change reloads the note list of the current plant through the view model.
     */
    private final BroadcastReceiver noteReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            viewModel.loadNotes(myPlant);
        }
    };

    /**
     * After a note is deleted elsewhere the list is reloaded, and if the broadcast carries a
     * "note" extra an undo snackbar is offered for it.
     */
    private final BroadcastReceiver noteDeleteReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            viewModel.loadNotes(myPlant);
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Note note = bundle.getParcelable("note");
                showSnackbar(note);
            }
        }
    };

    /**
     * Alert changes only refresh the progress row and pass the stored position on to list
     * listeners.
     */
    private final BroadcastReceiver alertReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            progressChange(myPlantPosition);
        }
    };

    /**
     * showMyPlant asks the view model for a refresh, while this separate lookup copies just the
     * new image into the current object and reloads the header.
     */
    private final BroadcastReceiver myPlantImageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            showMyPlant(myPlantId, myPlantPosition);

            // reload the MyPlant to pick up its new image
            localService.retrieveMyPlant(myPlantId, new APIObjectCallback<MyPlant>() {

                @Override
                public void onSuccess(MyPlant result) {
                    // The lookup is asynchronous, so the fragment may have been detached or the
                    // plant cleared before the result arrives.
                    if (isAdded()) {
                        if (null != myPlant) {
                            myPlant.setImage(result.getImage());
                            downloadImage();
                        }
                    }
                }

                @Override
                public void onError(Exception e) {
                    /*
                     * fail silently
                     */
                }
            });
        }
    };

    /**
     * reloads the MyPlant after it was edited
     */
    private final BroadcastReceiver myPlantEditReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            reloadMyPlant();
        }
    };

    /**
     * The snackbar text is chosen from isArchived() as read after archiveMyPlant returns, and the
     * broadcast has no position extra so list screens refresh as a whole.
     */
    private void archivePlant() {
        viewModel.archiveMyPlant(myPlant);
        Snackbar.make(rclInfo, (myPlant.isArchived() ? getString(R.string.plant_archived) : getString(R.string.plant_unarchived)), Snackbar.LENGTH_SHORT).show();
        Intent intent = new Intent("myplant-event");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        if( null != listener ) {
            listener.onMyPlantArchive(myPlant);
        }
    }

    /**
     * Observers are tied to the view lifecycle, so they stop when the view is destroyed; this must
     * run after viewModel is assigned in onViewCreated.
     */
    private void bindViewModel() {
        viewModel.getMyPlantData().observe(getViewLifecycleOwner(), this::handleMyPlantResource);
        viewModel.getNotesData().observe(getViewLifecycleOwner(), this::handleNotesResource);
        viewModel.getPlantData().observe(getViewLifecycleOwner(), this::handlePlantEvent);
        viewModel.getMessage().observe(getViewLifecycleOwner(), this::handleMessageEvent);
        viewModel.loadPlant( myPlantId );
    }

    /**
     * Glide is only started while the fragment is attached to an activity; the image is fitted and
     * cross-faded into the header view.
     */
    private void downloadImage() {
        if (null != getActivity() && isAdded()) {
            GlideApp
                    .with(this)
                    .load(myPlant.getImage())
                    .apply(GardroidGlideModule.getFitCenterRequestOptions())
                    .transition(DrawableTransitionOptions.withCrossFade(GardroidGlideModule.getFactory()))
                    .into(imgPlant);
        }

    }

    /**
     * LOADING changes nothing; ERROR shows the error layout, which a later success hides again,
     * and action_calendar checks that layout before acting.
     */
    private void handleMyPlantResource(Resource<MyPlant> resource) {
        if( null == resource ) {
            return;
        }
        switch (resource.status) {

            case SUCCESS:
                renderMyPlantSuccessState(resource.data);
                break;
            case LOADING:
                break;
            case ERROR:
                errorLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * A successful result builds or updates the adapter; an error only shows a toast and leaves
     * the current list in place.
     */
    private void handleNotesResource(Resource<List<Note>> resource) {
        if( null == resource ) {
            return;
        }
        switch (resource.status) {

            case SUCCESS:
                renderNoteSuccessState(resource.data);
                break;
            case LOADING:
                break;
            case ERROR:
                Toast.makeText(context, getString(R.string.error_notes_not_found), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Nothing happens when the event has no content to handle; otherwise the plant's detail screen
     * opens with the key under the plant's own id constant.
     */
    private void handlePlantEvent(@NonNull Event<Plant> event) {
        Plant plant = event.getContentIfNotHandled();
        if( null == plant ) {
            return;
        }

        Intent intent = new Intent(context, PlantActivity.class);
        intent.putExtra(plant.getPlantIdConstant(), plant.getKey());
        startActivity(intent);
    }

    /**
     * The previous toast is cancelled first so that quick successive messages replace each other
     * rather than pile up.
     */
    private void handleMessageEvent(@NonNull Event<String> event) {
        String content = event.getContentIfNotHandled();
        if( null == content ) {
            return;
        }
        if( null != toast ) {
            toast.cancel();
        }
        toast = Toast.makeText(
                context,
                content,
                Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Adapts the dialog listener signature; the button and dialog arguments are not needed.
     */
    private void onArchiveConfirmed(DialogInterface dialog, int which) {
        archivePlant();
    }

    /**
     * updates alerts if Harvest date was updated
     * @param updateDate Calendar object representing date of harvest
     */
    private void updateHarvestDateFromPicker(Calendar updateDate) {
        // Runs after the user confirms the harvest dialog: the harvest date and alerts are shifted
        // first, then the plant is saved again with its real list position.
        final Calendar dateToUpdate = updateDate;
        // update harvest date
        updateMyPlantHarvestDate(dateToUpdate);
        // update alerts
        updateMyPlantHarvestAlerts(myPlant, myPlantPosition);
    }

    /**
     * Called when date was selected from DatePicker
     * Calculates HarvestDate and Harvest alerts
     * @param selection Date chosen by the user
     */
    void onSowDateSelected(final Calendar calendarToSave, Long selection) {
        // calendarToSave starts as the picked moment; it is then moved forward by getDays() and
        // snapped to midnight, e.g. day 1 at 10:30 with 60 days becomes day 61 at 00:00:00, with
        // milliseconds left unchanged.
        calendarToSave.setTimeInMillis(selection);
        myPlant.setSowDate(calendarToSave.getTimeInMillis());



        // attempt to set calculated Harvest date
        if( myPlant.getDays() > 0 ) {
            calendarToSave.add(Calendar.DATE, myPlant.getDays());
            calendarToSave.set(Calendar.HOUR_OF_DAY, 0);
            calendarToSave.set(Calendar.MINUTE, 0);
            calendarToSave.set(Calendar.SECOND, 0);
            // only when a harvest date was already set
            if( myPlant.getHarvestDate() > 0 ) {
                if (prefsUtil.shouldUpdateHarvestAlerts()) {
                    updateMyPlantHarvestDate(calendarToSave);
                }
                // otherwise ask the user, unless the dialog is skipped
                else if (!prefsUtil.skipHarvestAlertDialog()) {
                    myPlantHelper.showUpdateHarvestDialog(
                            (dialog, which) ->
                                    // on success listener
                                    updateHarvestDateFromPicker(calendarToSave)
                    );
                }
            }
        }
        // save MyPlant, toggle harvest alerts, refresh progress
        updateMyPlantHarvestAlerts(myPlant, -1);
    }

    /**
     * restores note deleted with swipe/slide action by the user
     */
    private void onNoteDeleteUndo(Note note, View view) {
        // Saves the same note object back and reloads the list so the restored note reappears.
        localService.saveNote(note);
        viewModel.loadNotes(myPlant);
    }

    /**
     * Unarchiving happens at once; archiving needs confirmation in a dialog first.
     */
    private void onArchiveTap() {
        if (myPlant.isArchived()) {
            archivePlant();
        } else {
            new AlertDialog.Builder(context).setTitle(getText(R.string.archive_plant)).setMessage(getText(R.string.archive_plant_info))
                    .setPositiveButton(getString(R.string.ok), this::onArchiveConfirmed).setNegativeButton(R.string.cancel, null).create().show();
        }
    }

    /**
     * sends a myplant-event broadcast, so the progress is updated
     */
    private void progressChange(int myPlantPosition) {
        // Row 0 of the adapter is redrawn in place, and the broadcast lets other screens refresh
        // the plant at the given position.
        if (null != rclInfo.getAdapter()) {
            rclInfo.getAdapter().notifyItemChanged(0);
        }
        Intent intent = new Intent("myplant-event");
        if (myPlantPosition >= 0) {
            intent.putExtra("MY_PLANT_POSITION", myPlantPosition);
        }
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * The helper is rebuilt for each loaded plant because it holds that plant; setupViews then
     * needs the new myPlant to be set.
     */
    private void renderMyPlantSuccessState(MyPlant myPlant) {
        this.myPlant = myPlant;
        myPlantHelper = new MyPlantHelper(context, myPlant);
        setupViews();
        errorLayout.setVisibility(View.GONE);
    }

    /**
     * The first result creates the adapter and attaches swipe handling once; later results only
     * update the data, so no second ItemTouchHelper is added.
     */
    private void renderNoteSuccessState(List<Note> noteList) {
        if( null != (MyPlantInfoAdapter) rclInfo.getAdapter() ) {
            ((MyPlantInfoAdapter)rclInfo.getAdapter()).updateNotes(myPlant, noteList);
        } else {
            MyPlantInfoAdapter mAdapter = new MyPlantInfoAdapter(myPlant, noteList, context, this);
            rclInfo.setAdapter(mAdapter);
            // adds swipe and slide actions
            MyPlantsItemTouchHelperCallback itemTouchHelperCallback = new MyPlantsItemTouchHelperCallback(mAdapter);
            new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(rclInfo);
        }
    }

    /**
     * Each appearance is set twice and the later call wins, so the Plus1 styles are the ones in
     * effect.
     */
    private void setupActionBar() {
        collapsingToolbarLayout.setTitle(myPlant.getName());
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBarPlus1);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBarPlus1);
    }

    /**
     * onCreateOptionsMenu only inflates the menu once myPlant is set, so the menu is rebuilt after
     * loading to show the plant's items.
     */
    private void setupViews() {
        // build header
        if (null != myPlant) {
            setupActionBar();
            downloadImage();
        }

        // Force recreating menu to have all menu items
        getActivity().invalidateOptionsMenu();
    }

    /**
     * lets the user pick the sow date of the MyPlant
     */
    private void showDatePicker() {
        // The picker opens on the saved sow date, or on the current time if none is stored.
        if (null == myPlant) {
            return;
        }
        final Calendar c = Calendar.getInstance();
        if (myPlant.getSowDate() > 0) { // saved MyPlant
            c.setTimeInMillis(myPlant.getSowDate());
        }

        /*
         * used to make updates to Harvest
         */
        final Calendar calendarToSave = Calendar.getInstance();

        // The themed context is swapped in only while the picker is built and shown, and the
        // activity is set back as context afterwards.
        if( MyPlantHelper.isBrokenSamsungDevice() ) {
            context = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog);
        }
        MaterialDatePicker<Long> materialDatePicker = MaterialDatePicker.Builder.datePicker()
                .setSelection(c.getTimeInMillis())
                .build();
        // updates sow date and harvest date
        materialDatePicker.addOnPositiveButtonClickListener(
                selection -> {
                    onSowDateSelected(calendarToSave, selection);
                }
        );
        materialDatePicker.show(getChildFragmentManager(), "MaterialDatePicker");
        context = getActivity();
    }

    /**
     * A long snackbar whose undo action saves the note again and reloads the list.
     */
    private void showSnackbar(Note note) {
        // click ACTION to undo note deletion
        Snackbar.make(rclInfo, String.format(context.getString(R.string.deleted), getString(R.string.note)), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.undo), view -> onNoteDeleteUndo(note, view))
                .show();
    }

    /**
     * save MyPlant, enable or disable its harvest alerts, refresh progress
     */
    private void updateMyPlantHarvestAlerts(MyPlant updatedMyPLant, int myPlantPosition) {
        // Saves first, then switches the type-5 alerts off when sowing lies in the future and on
        // otherwise, then refreshes progress; a position of -1 sends no position extra.
        localService.updateMyPlant(updatedMyPLant);

        if (updatedMyPLant.getSowDate() > System.currentTimeMillis()) { // sowing in future, disable alerts
            alertService.disableAlerts(updatedMyPLant.getId(), 5);
        }
        else { // enable alerts
            alertService.enableAlerts(updatedMyPLant.getId(), 5);
        }
        progressChange(myPlantPosition);

    }

    private void updateMyPlantHarvestDate(Calendar calendarToSave) {
        // The shift is the new harvest time minus the old one, converted to days, so it is
        // computed before the old value is overwritten; e.g. moving harvest from day 60 to day 70
        // passes ten days of milliseconds to the converter.
        alertService.updateHarvestAlerts(
                myPlantId, Converter.convertMillisToDays(calendarToSave.getTimeInMillis() - myPlant.getHarvestDate()));
        // Update MyPlant's expected harvest date
        myPlant.setHarvestDate(calendarToSave.getTimeInMillis());
        // Nothing is saved here; the caller persists the plant through updateMyPlantHarvestAlerts.
        myPlant.setMaxProgress(calendarToSave.getTimeInMillis());
    }

    /**
     * Before the plant has loaded no items are added; setupViews triggers a second pass after
     * loading.
     */
    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (null != myPlant) {
            inflater.inflate(R.menu.menu_my_plant, menu);
        }
    }

    /**
     * Arguments are read first and saved state overrides them; Bundle getters return 0 or false
     * for missing keys, so an absent position becomes 0, not -1.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_plant, container, false);
        context = getActivity();

        // Only the single-pane activity gets this fragment's toolbar; in dual pane the host keeps
        // its own.
        if (context instanceof MyPlantActivity) { // single pane
            Toolbar toolbar = view.findViewById(R.id.toolbar);
            ((MyPlantActivity) getActivity()).setupToolbar(toolbar);
        }

        errorLayout = view.findViewById(R.id.llt_myplant_error);

        imgPlant = view.findViewById(R.id.img_collapsing_toolbar);
        collapsingToolbarLayout = view.findViewById(R.id.collapsing_toolbar);

        rclInfo = view.findViewById(R.id.rcl_myplant_info);
        rclInfo.setLayoutManager(new LinearLayoutManager(context));
        rclInfo.addItemDecoration(new RecyclerItemDecoration(context));

        if (null != getArguments()) {
            myPlantId = getArguments().getLong("myPlantId");
            myPlantPosition = getArguments().getInt("MY_PLANT_POSITION");
            dualPane = getArguments().getBoolean("dualPane");
        }

        if (null != savedInstanceState) {
            myPlantId = savedInstanceState.getLong("myPlantId");
            myPlantPosition = savedInstanceState.getInt("MY_PLANT_POSITION");
            dualPane = savedInstanceState.getBoolean("dualPane");
        }

        setHasOptionsMenu(true);

        // Each receiver registered here is unregistered in onDestroy, so they stay registered for
        // the whole fragment lifetime.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(noteReceiver, new IntentFilter("note-event"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(noteDeleteReceiver, new IntentFilter("note-delete-event"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(alertReceiver, new IntentFilter("alerts-event"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myPlantImageReceiver, new IntentFilter("myplantImage-event"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myPlantEditReceiver, new IntentFilter("myplant-edit-event"));

        return view;
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(noteReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(noteDeleteReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(alertReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myPlantImageReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myPlantEditReceiver);
        super.onDestroy();
    }

    @Override
    public void onInfoClick(int position) {
        // Rows 0 and 1 are fixed info rows and notes start at row 2, e.g. position 4 opens note
        // index 2; row 0 opens the sow date picker, and row 1 does nothing.
        if (position >= 2 && null != rclInfo.getAdapter()) {
            Intent noteIntent = new Intent(context, NoteActivity.class);
            noteIntent.putExtra("myPlantId", myPlantId);
            noteIntent.putExtra("noteId", ((MyPlantInfoAdapter) rclInfo.getAdapter()).getNotes().get(position - 2).getId());
            startActivity(noteIntent);
        } else if (position == 0 && null != rclInfo.getAdapter()) {
            showDatePicker();
        }
    }

    @Override
    public void onNoteDismiss(Note note) {
        // Deletes at once and offers undo; the undo saves the note again rather than reversing the
        // delete.
        localService.deleteNote(note);
        showSnackbar(note);
    }

    @SuppressLint("ShowToast")
    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // Without a loaded plant every item falls through to the default handling.
        if (null != myPlant) {
            Intent intent;
            switch (item.getItemId()) {
                case R.id.action_info:
                    viewModel.showPlant(myPlant);
                    return true;
                case R.id.action_water:
                    // The watering time is saved before the toast and the progress refresh so both
                    // see the new value.
                    myPlant.setLastWatered(System.currentTimeMillis());
                    localService.updateMyPlant(myPlant);

                    if( null != toast ) {
                        toast.cancel();
                    }
                    // The counter is only kept in this fragment instance: taps with counts 0 and 1
                    // show the watered message, and the third tap onwards shows the other one.
                    if( waterCounter++ < 2 ) {
                        toast = Toast.makeText(
                                context,
                                String.format(context.getString(R.string.watered), myPlant.getName()),
                                Toast.LENGTH_SHORT);
                    } else {
                        toast = Toast.makeText(
                                context,
                                context.getString(R.string.drown_plant),
                                Toast.LENGTH_SHORT);
                    }
                    toast.show();

                    progressChange(myPlantPosition);
                    alertService.updateAlertsForType(myPlantId, 5);

                    return true;
                case R.id.action_calendar:
                    // A calendar entry is only offered when loading succeeded and the harvest date
                    // lies after the sow date.
                    if (!errorLayout.isShown()) {
                        if (myPlant.getHarvestDate() > myPlant.getSowDate()) {
                            myPlantHelper.makeAppointment();
                        } else {
                            Toast.makeText(context, getString(R.string.error_harvest), Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                case R.id.action_alert:
                    intent = new Intent(getActivity(), AlertActivity.class);
                    intent.putExtra("myplant", myPlant);
                    startActivity(intent);
                    return true;
                case R.id.action_add_note:
                    intent = new Intent(getActivity(), NoteActivity.class);
                    intent.putExtra("myPlantId", myPlantId);
                    startActivity(intent);
                    return true;
                case R.id.action_edit:
                    intent = new Intent(getActivity(), EditMyPlantActivity.class);
                    intent.putExtra("myPlantId", myPlantId);
                    startActivity(intent);
                    return true;
                case R.id.action_delete:
                    // After the delete the lists are told to refresh; in single pane the screen
                    // navigates up, while in dual pane it stays and the listener is notified.
                    localService.deleteMyPlant(myPlant, null);
                    intent = new Intent("myplant-event");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    if (!dualPane) { // return to previous Fragment if single pane
                        NavUtils.navigateUpFromSameTask(getActivity());
                    }
                    if( null != listener ) {
                        listener.onMyPlantArchive(myPlant);
                    }
                    return true;
                case R.id.action_archive:
                    onArchiveTap();

                    return true;

                default:
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(@NotNull Menu menu) {
        // The archive item's title shows the opposite of the current state.
        if ((null != myPlant) && (null != menu.findItem(R.id.action_archive))) {
            menu.findItem(R.id.action_archive).setTitle(myPlant.isArchived() ? R.string.unarchive : R.string.archive);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These three values are the ones that onCreateView reads back when the fragment is
        // recreated.
        outState.putLong("myPlantId", myPlantId);
        outState.putBoolean("dualPane", dualPane);
        outState.putInt("MY_PLANT_POSITION", myPlantPosition);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment and built by the injected factory, and it has
        // to exist before bindViewModel subscribes to it.
        viewModel = new ViewModelProvider(this, factory).get(MyPlantViewModel.class);
        bindViewModel();
    }

    /**
     * Refreshes the plant, tells lists and bed screens to refresh, and redraws the progress row;
     * progressChange(1) sends a further myplant-event carrying position 1.
     */
    public void reloadMyPlant() {
        showMyPlant(myPlantId, myPlantPosition);
        Intent intent = new Intent("myplant-event");
        intent.putExtra("MY_PLANT_POSITION", myPlantPosition);
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent);
        intent = new Intent("bed-event");
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent);
        progressChange(1);
    }

    public void setListener(OnMyPlantFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Only ids above zero start a refresh and replace the stored id and position; any other id
     * clears myPlant without touching the views.
     */
    public void showMyPlant(long myPlantId, int position) {
        if (myPlantId > 0) {
            this.myPlantId = myPlantId;
            this.myPlantPosition = position;
            viewModel.refreshPlant(myPlantId);
        } else {
            myPlant = null;
        }
    }

    /**
     * Implemented by the host to react when the shown plant is archived or deleted.
     */
    public interface OnMyPlantFragmentListener {
        void onMyPlantArchive(MyPlant myPlant);
        void onMyPlantDelete(MyPlant myPlant);
    }
}
