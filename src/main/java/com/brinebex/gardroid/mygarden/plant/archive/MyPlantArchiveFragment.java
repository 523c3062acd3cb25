/*
 * Lists archived plants that come from a view model's LiveData of Resource, switching between
 * progress, empty and list views by status. A swipe deletes the plant through the view model,
 * tells the host, and offers a snackbar whose undo recovers the plant and refreshes the list. In
 * dual pane, the fragment tracks the activated position, highlights that row and tells the host
 * which plant's details to show. The position is written to preferences in onStop, read back in
 * onViewCreated and reselected after the next successful load. A local "myplant-event" broadcast
 * triggers a refresh.
 */
package com.brinebex.gardroid.mygarden.plant.archive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.recycler.itemtouch.ItemTouchHelperCallback;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class MyPlantArchiveFragment extends Fragment implements MyPlantArchiveAdapter.OnMyPlantArchiveListener {
    // Data
    private final BroadcastReceiver myPlantReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On intent received, refresh plants' list anyway
            viewModel.refreshMyPlants();
        }
    };

    private LinearLayout lltEmpty;
    @SuppressWarnings("FieldCanBeLocal")
    private RecyclerView rclMyPlants;
    private CircularProgressIndicator prgMyPlants;
    private MyPlantArchiveViewModel viewModel;
    /**
     * Set by newInstance and restored from the saved state in onCreateView, because newInstance is
     * not called again when the fragment is recreated.
     */
    private boolean dualPane;

    // Adapter
    private MyPlantArchiveAdapter myPlantAdapter;
    // Listener
    private OnMyPlantArchiveFragmentListener listener;
    // Position
    private int mActivatedPosition = RecyclerView.NO_POSITION;
    /**
     * A selection read from preferences that is waiting to be applied; showArchivedPlants applies
     * it once and then resets it to NO_POSITION, while mActivatedPosition holds the live
     * selection.
     */
    private int position = RecyclerView.NO_POSITION;
    // Injection
    @Inject
    ViewModelProvider.Factory factory;
    @Inject
    PrefsUtil prefsUtil;

    /**
     * Injection runs in the constructor, so factory and prefsUtil are set before any lifecycle
     * callback uses them.
     */
    public MyPlantArchiveFragment() {
        // Handle injection
        Injector.component().inject(this);
    }

    private void bindViewModel() {
        // The observer is tied to the view's lifecycle, so updates stop when the view is
        // destroyed. The load is requested after observing so that its results are delivered to
        // this observer.
        viewModel.getMyPlants().observe(getViewLifecycleOwner(), this::handleResource);
        // Load archived plants
        viewModel.loadArchivedMyPlants();
    }

    private void handleResource(Resource resource) {
        if (null == resource) return;

        switch (resource.status) {
            case LOADING:
                prgMyPlants.setVisibility(View.VISIBLE);
                lltEmpty.setVisibility(View.GONE);
                break;
            case SUCCESS:
                // On SUCCESS the data is cast to a list of MyPlant without a check.
                showArchivedPlants((List<MyPlant>) resource.data);
                break;
            case ERROR:
                prgMyPlants.setVisibility(View.GONE);
                showEmptyView();
                break;
            default:
                break;
        }
    }

    /**
     * After the undo recovers the plant, a refresh is requested so that the plant reappears in the
     * list.
     */
    private void recoverPlant(MyPlant myPlant, View view) {
        // Recover plant
        viewModel.recoverMyPlant(myPlant);
        // Refresh myPlants' list
        viewModel.refreshMyPlants();
    }

    /**
     * The listener and flag are set on the instance instead of in arguments; of the two, only
     * dualPane goes into the saved state.
     */
    public static MyPlantArchiveFragment newInstance(OnMyPlantArchiveFragmentListener listener, boolean isDualPane) {
        MyPlantArchiveFragment fragment = new MyPlantArchiveFragment();
        // Set communicator
        fragment.setListener(listener);
        // Set dual pane flag
        fragment.dualPane = isDualPane;

        return fragment;
    }

    private void setupRecyclerView() {
        // Set linear layout manager
        rclMyPlants.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Set adapter
        myPlantAdapter = new MyPlantArchiveAdapter(this);
        rclMyPlants.setAdapter(myPlantAdapter);
        // Create item touch helper for swipe actions
        ItemTouchHelperCallback itemTouchHelperCallback = new ItemTouchHelperCallback(myPlantAdapter);
        // Create item touch helper
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        // Attach the ItemTouchHelper to the recycler view
        itemTouchHelper.attachToRecyclerView(rclMyPlants);
    }

    private void showArchivedPlants(List<MyPlant> myPlants) {
        // If activity is running
        if (null == getActivity() || !isAdded()) return;

        // Hide progress bar
        prgMyPlants.setVisibility(View.GONE);

        // Show appropriate empty view depending on empty state
        if (null == myPlants || myPlants.size() <= 0) {
            // A null list is treated like an empty one.
            showEmptyView();
        } else {
            // If list is not empty
            myPlantAdapter.setMyPlants(myPlants);
            // Set visibility
            lltEmpty.setVisibility(View.GONE);

            // If dual pane - select the saved position
            if (RecyclerView.NO_POSITION != position && dualPane && position < myPlants.size()) {
                // The saved position is applied only in dual pane and only if it fits the loaded
                // list; for example, a saved 4 with three plants is skipped and stays pending.
                // Once applied, it is cleared so that later refreshes do not call the host again.
                myPlantAdapter.setItemChecked(position);
                mActivatedPosition = position;
                listener.onPlantClick(myPlants.get(mActivatedPosition), position);
                position = RecyclerView.NO_POSITION;
            }
        }
    }

    private void showEmptyView() {
        lltEmpty.setVisibility(View.VISIBLE);
        // An empty list is passed through the diff so that any rows still shown are removed.
        myPlantAdapter.setMyPlants(Collections.emptyList());
    }

    @SuppressWarnings("SameParameterValue")
    private void showSnackbar(MyPlant myPlant) {
        // The deleted message is formatted with the plant's name, and its undo action recovers
        // that same plant.
        Snackbar.make(rclMyPlants, String.format(getString(R.string.deleted), myPlant.getName()),
                Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.undo), view -> recoverPlant(myPlant, view))
                .show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Instantiate viewModel
        this.viewModel = ViewModelProviders.of(this, factory).get(MyPlantArchiveViewModel.class);
        // Bind viewModel to get data from db
        bindViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inject layout
        View view = inflater.inflate(R.layout.fragment_my_plant_archive, container, false);
        // Bind ui
        rclMyPlants = view.findViewById(R.id.rcl_my_plants);
        prgMyPlants = view.findViewById(R.id.prg_plants);
        lltEmpty = view.findViewById(R.id.llt_plant_empty);
        // Setup recycler view
        setupRecyclerView();
        // Register broadcast receiver
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myPlantReceiver, new IntentFilter("myplant-event"));

        if (null != savedInstanceState) {
            // Get dual pane saved state
            dualPane = savedInstanceState.getBoolean("dualPane");
        }

        return view;
    }

    @Override
    public void onDestroy() {
        // Deregister broadcast receiver
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myPlantReceiver);

        super.onDestroy();
    }

    /**
     * The host is told first. The position is recorded even in single pane, so onStop saves it in
     * either mode, but the row is highlighted only in dual pane.
     */
    @Override
    public void onPlantClick(MyPlant myPlant, int position) {
        // Call listener
        listener.onPlantClick(myPlant, position);
        this.mActivatedPosition = position;

        // If dual pane
        if (dualPane) {
            // Set current item selected
            myPlantAdapter.setItemChecked(position);
        }
    }

    @Override
    public void onPlantDismiss(MyPlant myPlant, int position) {
        // Delete plant
        viewModel.deleteMyPlant(myPlant);
        // Send event to listener
        listener.onPlantDismiss(myPlant);
        // Show snackbar
        showSnackbar(myPlant);

        // The adapter still holds the dismissed plant, because its list changes only on the next
        // setMyPlants, so one is subtracted. If the selected plant is dismissed, the selection
        // moves one up: with three plants and 2 selected, dismissing 2 gives 1 and newSize 2, and
        // getPlant(1) is still the plant before it. If a plant above the selection is dismissed,
        // the index drops by one; for example, selected 3 with 1 dismissed becomes 2, the same
        // plant.
        final int newSize = myPlantAdapter.getItemCount() - 1;

        // If the dismissed plant was the selected one in dual pane
        if (position == mActivatedPosition && dualPane) {
            // Set activated position to one before
            mActivatedPosition = position - 1;

            // If there are items left
            if (newSize > 0) {
                // If new activated position is out of range, clear details
                if ((mActivatedPosition >= newSize) || (mActivatedPosition <= -1)) {
                    // This happens when the first row was selected: dismissing 0 gives -1, so the
                    // details are cleared and setItemChecked(-1) highlights no row.
                    listener.onPlantClick(null, -1);
                } else {
                    // Else call listener
                    listener.onPlantClick(myPlantAdapter.getPlant(mActivatedPosition), mActivatedPosition);
                }
            } else {
                // Clear details
                listener.onPlantClick(null, -1);
            }

            // Set item selected
            myPlantAdapter.setItemChecked(mActivatedPosition);
        } else if (position < mActivatedPosition && dualPane) {
            // Shift selection one position up
            myPlantAdapter.setItemChecked(--mActivatedPosition);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Keeps the pane mode across recreation, since it is not stored in the arguments.
        outState.putBoolean("dualPane", dualPane);
    }

    @Override
    public void onStop() {
        super.onStop();

        // The live selection is written to preferences, and onViewCreated reads it back as the
        // pending position.
        prefsUtil.applySelectedMyPlantPosition(mActivatedPosition);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // onViewCreated runs before onActivityCreated, so the pending position is set before
        // bindViewModel starts the load that applies it.
        super.onViewCreated(view, savedInstanceState);

        // Get position
        position = prefsUtil.getSelectedMyPlantPosition();
    }

    public void setListener(OnMyPlantArchiveFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * The host receives onPlantClick(null, -1) when the details pane should be cleared.
     */
    public interface OnMyPlantArchiveFragmentListener {
        void onPlantClick(MyPlant myPlant, int position);

        void onPlantDismiss(MyPlant myPlant);
    }
}
