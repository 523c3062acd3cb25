/*
 * Shows the user's plants in a RecyclerView, fed by a view model whose LiveData streams (the plant
 * list resource, a plant to open, toast messages and sort options) are observed once the host
 * activity exists. Local broadcasts and one shared-preferences key make it ask the view model for
 * a fresh list. In dual-pane mode it tracks the activated row and reports it to the listener,
 * saving that row in onStop and reading it back in onViewCreated so showPlants can reselect it. A
 * long press starts an action mode for bulk water, archive and delete, and dismissing a single row
 * deletes it with an undo snackbar. New plants come from a dialog activity whose result is turned
 * into a my plant, broadcast and opened.
 */
package com.brinebex.gardroid.mygarden.plant.list;

import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.MyPlantActivity;
import com.brinebex.gardroid.activity.PlantDialogActivity;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.SortOption;
import com.brinebex.gardroid.mygarden.bed.detail.BedActivity;
import com.brinebex.gardroid.mygarden.plant.archive.MyPlantArchiveActivity;
import com.brinebex.gardroid.plant.detail.PlantActivity;
import com.brinebex.gardroid.plant.picker.PlantPickerFragment;
import com.brinebex.gardroid.sort.SortBottomSheetFragment;
import com.brinebex.gardroid.utils.ColorUtils;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.recycler.itemtouch.ItemTouchHelperCallback;
import com.brinebex.gardroid.viewmodel.Event;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the listener for its own adapter, the plant picker, the action mode and the sort sheet,
 * so every user action in those components ends in a method here.
 */
public class MyPlantsFragment extends Fragment implements MyPlantAdapter.OnMyPlantAdapterListener, PlantPickerFragment.OnPlantPickerListener, MyPlantsActionModeCallback.OnMyPlantsActionModalListener, SortBottomSheetFragment.OnSortBottomSheetListener {

    private MyPlantsViewModel viewModel;

    /**
     * Injected in the constructor, so both fields are usable before any lifecycle callback runs.
     */
    @Inject
    protected PrefsUtil prefsUtil;
    @Inject
    protected ViewModelProvider.Factory factory;

    protected Context context;
    protected CircularProgressIndicator prgWheel;
    protected LinearLayout emptyLayout;
    protected MyPlantAdapter myPlantAdapter;
    protected RecyclerView rclPlants;
    protected FloatingActionButton fab;
    protected boolean dualPane;
    protected OnMyPlantListener listener;
    protected List<SortOption> sortOptions;

    private Toast toast;
    private TextView txtEmpty;
    /**
     * Row whose plant is shown in the detail pane; ListView.INVALID_POSITION (-1) when none is
     * activated.
     */
    private int mActivatedPosition = ListView.INVALID_POSITION;
    /**
     * Pending position read from prefs in onViewCreated; showPlants applies it once and then
     * resets it to INVALID_POSITION.
     */
    private int position = ListView.INVALID_POSITION;
    /**
     * Non-null only while the action mode is active, so onPlantClick and onLongClick use it as the
     * "selecting" flag.
     */
    private MyPlantsActionModeCallback myPlantsActionModeCallback;
    private SharedPreferences.OnSharedPreferenceChangeListener prefsListener;

    public interface OnMyPlantListener {
        void onMyPlantSelect(long id, int position);
    }

    public MyPlantsFragment() {
        Injector.component().inject(this);
    }

    /**
     * listener and dualPane are set as plain fields, not arguments; a fragment the framework
     * recreates through the no-arg constructor loses listener until setListener is called, and
     * dualPane is restored from the saved state in onCreateView.
     */
    public static MyPlantsFragment newInstance(OnMyPlantListener listener, boolean dualPane) {
        MyPlantsFragment fragment = new MyPlantsFragment();
        fragment.listener = listener;
        fragment.dualPane = dualPane;
        return fragment;
    }

    /**
     * Registered for three actions in onCreateView; each of them only triggers a refresh of the
     * list.
     */
    private final BroadcastReceiver myPlantReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // retrieve the my plants
            retrievePlants();
        }
    };

    private final BroadcastReceiver alertsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            retrievePlants();
        }
    };

    private final BroadcastReceiver gardenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            retrievePlants();
        }
    };

    /**
     * The adapter gets this fragment as its listener, and the ItemTouchHelper callback wraps the
     * same adapter so its touch events reach onPlantDismiss and the others through it.
     */
    private void setupRecyclerView() {
        rclPlants.setLayoutManager(new LinearLayoutManager(getActivity()));
        myPlantAdapter = new MyPlantAdapter(true, this);
        rclPlants.setAdapter(myPlantAdapter);
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(myPlantAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(rclPlants);
    }

    /**
     * Checks if my plants recycler view is empty.
     * If it is, show empty plants layout.
     */
    private void checkIfEmpty() {
        // Guards against being called before the views and adapter exist.
        if (emptyLayout != null && rclPlants.getAdapter() != null) {
            boolean isEmpty = rclPlants.getAdapter().getItemCount() == 0;
            emptyLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            // Resets the text to the normal empty message, replacing any error text set by
            // showEmptyView.
            txtEmpty.setText(R.string.empty_myplants);
            rclPlants.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
        // Invalidating makes onCreateOptionsMenu pick the full or the empty menu again from the
        // new item count.
        if (getActivity() != null && (HomeActivity.isRunning || getActivity() instanceof BedActivity)) {
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Called only when myPlantsActionModeCallback is set; onLongClick creates it before the first
     * call.
     */
    private void toggleSelection(int position) {
        myPlantAdapter.toggleSelection(position);
        myPlantsActionModeCallback.setSelectedCount(myPlantAdapter.getSelectedItemCount());
    }

    /**
     * Silently ignores results that arrive after the fragment is detached.
     */
    public void showPlants(List<MyPlant> myPlants, boolean showBedNames) {
        if (getActivity() == null || !isAdded()) {
            return;
        }

        prgWheel.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);

        // handlePlantsResource always passes true, so bed names are shown.
        myPlantAdapter.showBeds(showBedNames);
        myPlantAdapter.setPlants(myPlants);

        // Example: prefs held 3 and the list has 5 plants in dual pane, so row 3 is checked and
        // its id sent to the listener; with only 3 plants the check fails and the pending value is
        // kept for a later, longer list.
        if (myPlants.size() > 0
                && position != ListView.INVALID_POSITION && dualPane
                && position < myPlants.size()) {
            myPlantAdapter.setItemChecked(position);
            mActivatedPosition = position;
            listener.onMyPlantSelect(myPlants.get(mActivatedPosition).getId(), position);
            // Clearing the pending value stops later refreshes from forcing the same row again.
            position = ListView.INVALID_POSITION;
        }
        checkIfEmpty();
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Shows an empty view with a message that some error occurred
     *
     * @param message an error message to show
     */
    public void showEmptyView(int message) {
        // The adapter is emptied so no stale rows remain behind the error message.
        emptyLayout.setVisibility(View.VISIBLE);
        prgWheel.setVisibility(View.GONE);
        txtEmpty.setText(message);
        myPlantAdapter.setPlants(Collections.<MyPlant>emptyList());
    }

    /**
     * Creates a my plant from the given plant, notifies about the change and opens it.
     *
     * @param p plant
     */
    public void saveMyPlant(Plant p) {
        // The view model builds the my plant and hands it back, giving the id needed to open it
        // below.
        MyPlant mp = viewModel.createMyPlant(p);

        // Send broadcast for updating the plants
        Intent myPlantsIntent = new Intent("myplant-event");
        // This fragment's own myPlantReceiver listens for "myplant-event", so the broadcast also
        // refreshes this list.
        LocalBroadcastManager.getInstance(getActivity())
                .sendBroadcast(myPlantsIntent);

        // Redirect to my plant
        Intent intent = new Intent(context, MyPlantActivity.class);
        intent.putExtra("myPlantId", mp.getId());
        startActivity(intent);
    }

    /**
     * Shows the My plant dialog for adding new plants
     */
    public void showPlantDialog() {
        Intent dialog = new Intent(context, PlantDialogActivity.class);
        // The start colour lets the dialog's shared-element transition begin from the fab's
        // container colour.
        dialog.putExtra("EXTRA_SHARED_ELEMENT_START_COLOR",
                ColorUtils.getPrimaryContainerColor(requireContext()));
        dialog.putExtra("myplant-event", true);

        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                getActivity(), fab, getString(R.string.transition_dialog));
        // Request code 100; onActivityResult tests the result code against the same value.
        startActivityForResult(dialog, 100, options.toBundle());
    }

    /**
     * Refreshes the user's plants.
     */
    public void retrievePlants() {
        viewModel.refreshMyPlants();
    }


    /**
     * The checked item is the stored sort index, and the chosen index goes straight to the view
     * model.
     */
    public void showSortDialog() {
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.sort_plants)
                .setSingleChoiceItems(R.array.my_plant_sort_order, prefsUtil.getMyPlantSortOrder(), (dialog, which) -> {
                    viewModel.sortMyPlants(which);
                    dialog.dismiss();
                })
                .create().show();
    }

    public void toggleSortOrder(MenuItem sortOrderItem) {
        // Example: ascending is stored as true, so the item is relabelled descending with the
        // descending icon and false is stored; the label always shows the order just applied.
        boolean isAscending = prefsUtil.isMyPlantSortOrderAscending();

        sortOrderItem.setTitle(isAscending ? R.string.descending : R.string.ascending);
        sortOrderItem.setIcon(isAscending ? R.drawable.ic_sort_descending : R.drawable.ic_sort_ascending);

        prefsUtil.applyMyPlantsSortOrderAscending(!isAscending);
    }

    public void showSnackbar(final MyPlant myPlant) {

        // Anchored to the fab so the snackbar appears above the button.
        Snackbar.make(rclPlants, String.format(context.getString(R.string.deleted), myPlant.getName()),
                Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.undo), v -> {
                    // Recovery is followed by a refresh so the restored plant reappears in the
                    // list.
                    viewModel.recoverMyPlant();
                    viewModel.refreshMyPlants();
                })
                .setAnchorView(fab)
                .show();
    }

    public void handleDeletedPlant(int position, MyPlant myPlant) {
        showSnackbar(myPlant);

        RecyclerView.Adapter<?> adapter = rclPlants.getAdapter();
        MyPlantAdapter myPlantAdapter = ((MyPlantAdapter) adapter);

        // Example in dual pane: activated row 2 is deleted, so the activation moves to row 1 and
        // its id goes to the listener; deleting activated row 0 gives -1, so the listener gets -1L
        // and -1 to show the empty placeholder.
        int size = adapter.getItemCount();
        if (position == mActivatedPosition && dualPane) {
            mActivatedPosition--;
            if (size > 0) {
                if (mActivatedPosition < size
                        && mActivatedPosition > -1) {
                    //show my plant page
                    listener.onMyPlantSelect(myPlantAdapter.getItemId(mActivatedPosition), position);
                } else {
                    //show no plants placeholder
                    listener.onMyPlantSelect(-1L, -1);
                }
            } else {
                //show no plants placeholder
                listener.onMyPlantSelect(-1L, -1);
            }
            myPlantAdapter.setItemChecked(mActivatedPosition);
        } else if (position < mActivatedPosition && dualPane) {
            mActivatedPosition--;
            myPlantAdapter.setItemChecked(mActivatedPosition);
        }

        // Tells "bed-event" receivers that a plant went away.
        Intent bedIntent = new Intent("bed-event");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(bedIntent);
    }

    @Override
    public void onActionItemClicked(MenuItem item) {
        handleActionMenuItem(item);
    }

    /**
     * Every action works on the adapter's current selection; only delete asks for confirmation
     * first.
     */
    private void handleActionMenuItem(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_water_all) {
            viewModel.waterMyPlants(myPlantAdapter.getSelectedMyPlants());
        } else if (itemId == R.id.action_delete) {
            confirmDeleteMyPlants(myPlantAdapter.getSelectedMyPlants());
        } else if (itemId == R.id.action_archive) {
            viewModel.archiveMyPlants(myPlantAdapter.getSelectedMyPlants());
        }
    }

    private void confirmDeleteMyPlants(final List<MyPlant> selectedMyPlants) {
        // Not cancelable, so the user must press delete or cancel.
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(getActivity())
                .setTitle(getString(R.string.attention))
                .setMessage(R.string.deleting_selected_plants)
                .setCancelable(false)
                .setPositiveButton(R.string.delete, (dialogInterface, which) -> viewModel.deleteMyPlants(selectedMyPlants))
                .setNegativeButton(R.string.cancel, (dialogInterface, which) -> dialogInterface.dismiss());
        dialog.show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment and built by the injected factory; binding
        // here comes after onCreateView, so getViewLifecycleOwner is available.
        viewModel = ViewModelProviders.of(this, factory).get(MyPlantsViewModel.class);
        bindViewModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog activity's result code is compared, not the request code; the chosen plant is
        // read from the "plant" extra.
        if (resultCode == 100) {
            Plant plant = data.getExtras().getParcelable("plant");
            if (plant != null) {
                saveMyPlant(plant);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu depends on whether the adapter holds any plants, which is why checkIfEmpty and
        // showPlants invalidate it.
        if (rclPlants.getAdapter() != null && rclPlants.getAdapter().getItemCount() > 0) {
            inflater.inflate(R.menu.menu_my_plants, menu);
        } else {
            inflater.inflate(R.menu.menu_my_plants_empty, menu);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_my_plants, container, false);
        // Cached activity context used later for intents, dialogs and toasts.
        context = getActivity();
        rclPlants = rootView.findViewById(R.id.rcl_plants);
        emptyLayout = rootView.findViewById(R.id.llt_myplant_empty);
        txtEmpty = rootView.findViewById(R.id.txt_myplant_empty);
        prgWheel = rootView.findViewById(R.id.prg_my_plant);

        fab = rootView.findViewById(R.id.fab_create);
        fab.setOnClickListener(v -> showPlantDialog());

        setupRecyclerView();
        setHasOptionsMenu(true);

        // Restores dualPane, since the field set in newInstance does not survive recreation.
        if (savedInstanceState != null) {
            dualPane = savedInstanceState.getBoolean("dualPane");
        }

        // A plant picker restored as a child fragment lost its listener, so it is wired back to
        // this fragment.
        PlantPickerFragment plantPickerFragment = (PlantPickerFragment) getChildFragmentManager().findFragmentByTag("PlantPickerFragment");
        if (plantPickerFragment != null) {
            plantPickerFragment.setListener(this);
        }

        // One receiver covers three actions; the single unregister in onDestroy removes all of its
        // filters.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myPlantReceiver, new IntentFilter("myplant-event"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myPlantReceiver, new IntentFilter("myplantThumn-event"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myPlantReceiver, new IntentFilter("MY_PLANT_POSITION"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(alertsReceiver, new IntentFilter("alerts-event"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(gardenReceiver, new IntentFilter("garden-event"));

        // Held in a field because SharedPreferences keeps listeners only weakly, so a lambda with
        // no strong reference could be collected.
        prefsListener = (sharedPreferences, key) -> {
            if (key.equals(prefsUtil.SHOW_PLANTS_BEDS_OF_SELECTED_GARDEN)) {
                viewModel.refreshMyPlants();
            }
        };
        PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(prefsListener);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myPlantReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(alertsReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(gardenReceiver);
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(prefsListener);
    }

    @Override
    public void onDestroyActionMode() {
        // Dropping the callback puts clicks back into open-the-plant mode.
        myPlantAdapter.clearSelectedItems();
        myPlantsActionModeCallback = null;
    }

    @Override
    public void onImageClick(MyPlant myPlant) {
        viewModel.showPlant(myPlant);
    }

    @Override
    public void onLongClick(int position) {
        // Only the first long press starts the action mode; later long presses just toggle rows.
        if (myPlantsActionModeCallback == null) {
            myPlantsActionModeCallback = new MyPlantsActionModeCallback(context, this);
            requireActivity().startActionMode(myPlantsActionModeCallback);
        }
        toggleSelection(position);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_water_all) {
            // The no-argument variant is used here, unlike the action mode, which passes the
            // selected plants.
            viewModel.waterMyPlants();
            return true;
        } else if (itemId == R.id.action_sort) {
            // Passes the options last delivered to updateSortOptions.
            SortBottomSheetFragment.newInstance(sortOptions, this)
                    .show(requireActivity().getSupportFragmentManager(), "SortBottomSheetFragment");
            return true;
        } else if (itemId == R.id.action_archived_plants) {
            Intent archivedIntent = new Intent(context, MyPlantArchiveActivity.class);
            startActivity(archivedIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPlantClick(Plant plant) {
        saveMyPlant(plant);
    }

    @Override
    public void onPlantClick(int position, MyPlant myPlant) {
        // Negative positions are ignored; during action mode a click toggles selection instead of
        // opening the plant.
        if (position >= 0) {
            if (myPlantsActionModeCallback == null) {
                mActivatedPosition = position;
                if (dualPane) {
                    ((MyPlantAdapter) rclPlants.getAdapter()).setItemChecked(mActivatedPosition);
                }
                listener.onMyPlantSelect(myPlant.getId(), position);
            } else {
                toggleSelection(position);
            }
        }
    }

    @Override
    public void onPlantDismiss(int position, MyPlant myPlant) {
        // The view model deletes first, then the UI offers undo and moves the activated row.
        viewModel.deleteMyPlant(myPlant);
        handleDeletedPlant(position, myPlant);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreateView when the fragment is recreated.
        outState.putBoolean("dualPane", dualPane);
    }

    @Override
    public void onSortOptionClick(SortOption sortOption) {
        viewModel.onSortOptionClick(sortOption);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stored so onViewCreated can restore the selection on the next start.
        prefsUtil.applySelectedMyPlantPosition(mActivatedPosition);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        position = prefsUtil.getSelectedMyPlantPosition();
    }

    public void setListener(OnMyPlantListener listener) {
        this.listener = listener;
    }

    public void bindViewModel() {
        // Observers follow the view lifecycle, and the load calls come after them so their results
        // reach this fragment.
        viewModel.getMyPlants().observe(getViewLifecycleOwner(), this::handlePlantsResource);
        viewModel.getPlantData().observe(getViewLifecycleOwner(), this::openPlant);
        viewModel.getMessage().observe(getViewLifecycleOwner(), this::showToast);
        viewModel.getSortOptions().observe(getViewLifecycleOwner(), this::updateSortOptions);

        viewModel.loadMyPlants();
        viewModel.loadSortOptions();
    }

    /**
     * A null resource is ignored; LOADING shows the spinner and hides the empty layout until
     * SUCCESS or ERROR arrives.
     */
    private void handlePlantsResource(Resource<List<MyPlant>> resource) {
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                    showPlants(resource.data, true);
                    break;
                case ERROR:
                    showEmptyView(R.string.error_plants_not_found);
                    // The error message is logged to Crashlytics for diagnosis while the user sees
                    // the generic empty view.
                    FirebaseCrashlytics.getInstance().log("MyPlantsFragment bindViewModel error: " + resource.message);
                    break;
                case LOADING:
                    prgWheel.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    protected void openPlant(Event<Plant> event) {
        // Wrapped in an Event and unwrapped with getContentIfNotHandled; nothing opens unless that
        // returns a plant.
        Plant plant = event.getContentIfNotHandled();
        if (plant != null) {
            Intent intent = new Intent(context, PlantActivity.class);
            // The extra key comes from the plant itself, so PlantActivity receives whatever key
            // constant that plant reports.
            intent.putExtra(plant.getPlantIdConstant(), plant.getKey());
            startActivity(intent);
        }
    }

    protected void showToast(Event<String> event) {
        String msg = event.getContentIfNotHandled();
        if (msg != null) {
            // Cancelling the previous toast makes a new message replace it at once instead of
            // queuing behind it.
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    protected void updateSortOptions(List<SortOption> options) {
        this.sortOptions = options;
    }

}
