/*
 * Shows the gardens in a RecyclerView whose adapter shares the fragment's own gardens list, and
 * showGardens refills that list from the view model's resource. onCreateView builds the views, the
 * adapter and the swipe handling. onActivityCreated, which runs after it, creates the view model,
 * attaches the observers and starts the first load. A local garden-event broadcast triggers a
 * refresh. Clicks and observed values go through GardensClickListener and GardensObserver objects
 * built with this fragment and a number, and the static methods let outside code call the private
 * handlers. Choosing a garden saves it as selected, broadcasts garden-event and finishes the host
 * activity with result 400 and the garden id.
 */
package com.brinebex.gardroid.mygarden.garden.list;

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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.adapter.GardenAdapter;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.mygarden.garden.edit.GardenEditActivity;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.recycler.itemtouch.ItemTouchHelperCallback;
import com.brinebex.gardroid.viewmodel.Event;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The list of gardens: create (FAB), choose (click) and delete (swipe, with undo).
 */
public class GardensFragment extends Fragment implements GardenAdapter.OnGardenAdapterListener {

    @Inject
    ViewModelProvider.Factory factory;
    @Inject
    PrefsUtil prefsUtil;

    private GardensViewModel viewModel;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never replaced;
     * the adapter is then notified.
     */
    private final List<Garden> gardens = new ArrayList<>();
    private GardenAdapter gardenAdapter;
    private RecyclerView rclGardens;
    private LinearLayout lltEmpty;
    private CircularProgressIndicator prgGardens;

    private final BroadcastReceiver gardenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads through the view model; the gardens observer then redraws the list with the
            // new resource.
            viewModel.refreshGardens();
        }
    };

    public GardensFragment() {
        // Injection happens in the constructor, so factory and prefsUtil are set before any
        // lifecycle method runs.
        Injector.component().inject(this);
    }

    /**
     * These static entry points take the fragment as a parameter, so listener and observer objects
     * can reach its private handlers.
     */
    public static void handleFabClick(GardensFragment fragment, View view) {
        fragment.createGarden();
    }

    public static void onUndoClick(GardensFragment fragment, View view) {
        fragment.viewModel.recoverGarden();
    }

    public static void onGardenDeletedEvent(GardensFragment fragment, Event<Garden> event) {
        fragment.showDeletedGarden(event);
    }

    public static void onGardensResourceChanged(GardensFragment fragment, Resource<List<Garden>> resource) {
        fragment.showGardens(resource);
    }

    private void createGarden() {
        Intent intent = new Intent(getContext(), GardenEditActivity.class);
        // Passes a blank Garden to the edit screen.
        intent.putExtra("garden", new Garden());
        startActivity(intent);
    }

    private void showDeletedGarden(Event<Garden> event) {
        // A null result from getContentIfNotHandled shows no snackbar.
        Garden garden = event.getContentIfNotHandled();
        if (garden != null) {
            Snackbar.make(rclGardens, String.format(getString(R.string.deleted), garden.getName()), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.undo), new GardensClickListener(this, 0))
                    .show();
        }
    }

    private void showGardens(Resource<List<Garden>> resource) {
        if (resource == null) return;

        switch (resource.status) {
            case SUCCESS:
                prgGardens.setVisibility(View.GONE);
                gardens.clear();
                // Null data on success counts as an empty list, so the empty layout appears.
                if (resource.data != null) gardens.addAll(resource.data);
                gardenAdapter.notifyDataSetChanged();
                lltEmpty.setVisibility(gardens.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            case LOADING:
                prgGardens.setVisibility(View.VISIBLE);
                lltEmpty.setVisibility(View.GONE);
                break;
            case ERROR:
                // An error shows the empty layout but keeps the gardens already in the list.
                prgGardens.setVisibility(View.GONE);
                lltEmpty.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the view model and its data survive a configuration change.
        viewModel = new ViewModelProvider(this, factory).get(GardensViewModel.class);
        viewModel.getGardens().observe(getViewLifecycleOwner(), new GardensObserver(this, 0));
        viewModel.getDeletedGarden().observe(getViewLifecycleOwner(), new GardensObserver(this, 1));
        viewModel.loadGardens();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gardens, container, false);

        rclGardens = rootView.findViewById(R.id.rcl_gardens);
        lltEmpty = rootView.findViewById(R.id.llt_garden_empty);
        prgGardens = rootView.findViewById(R.id.prg_gardens);
        FloatingActionButton fab = rootView.findViewById(R.id.fab_create);
        fab.setOnClickListener(new GardensClickListener(this, 1));

        rclGardens.setLayoutManager(new LinearLayoutManager(getActivity()));
        gardenAdapter = new GardenAdapter(gardens, this);
        rclGardens.setAdapter(gardenAdapter);
        // Swipe handling is attached to the same adapter that shows the gardens.
        new ItemTouchHelper(new ItemTouchHelperCallback(gardenAdapter)).attachToRecyclerView(rclGardens);

        // Listens only for the local garden-event action, which onGardenClick also sends.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(gardenReceiver, new IntentFilter("garden-event"));

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(gardenReceiver);
    }

    /**
     * Makes the clicked garden the selected one and returns to the garden manager.
     */
    @Override
    public void onGardenClick(Garden garden) {
        // The selection is stored before the broadcast, so receivers that reload on garden-event
        // read the new garden.
        prefsUtil.applySelectedGarden(garden.getId());
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("garden-event"));

        Intent data = new Intent();
        data.putExtra("gardenId", garden.getId());
        // The result code is 400, and the garden id goes back as the gardenId extra; finish then
        // closes the host activity.
        requireActivity().setResult(400, data);
        requireActivity().finish();
    }

    @Override
    public void onGardenDismiss(Garden garden) {
        // The view model does the deletion; the undo snackbar is driven by its deleted-garden
        // LiveData.
        viewModel.deleteGarden(garden);
    }
}
