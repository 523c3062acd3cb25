/*
 * Narrows the shared my-plants list to one bed. bindViewModel wires BedViewModel's LiveData to the
 * screen title, the plant list, the plant screen, messages and the sort menu. It then starts
 * loading with the bed id and name taken from the fragment arguments. The bed field is filled only
 * when a bed resource with data arrives, and saveMyPlant hands that field to createMyPlant. List
 * actions inherited from the base class, such as refresh, swipe delete, undo, image click, sort
 * and water all, are passed on to the view model.
 */
package com.brinebex.gardroid.mygarden.bed.detail;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.MyPlantActivity;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.SortOption;
import com.brinebex.gardroid.mygarden.plant.list.MyPlantsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the plants in one bed: the my plants list, fed by the {@link BedViewModel}.
 */
public class BedFragment extends MyPlantsFragment {

    private BedViewModel viewModel;
    private Bed bed;

    public static BedFragment newInstance(OnMyPlantListener listener, boolean dualPane) {
        BedFragment fragment = new BedFragment();
        fragment.listener = listener;
        fragment.dualPane = dualPane;
        return fragment;
    }

    @Override
    public void bindViewModel() {
        // Scoped to this fragment with the injected factory, so the same view model survives a
        // configuration change.
        viewModel = new ViewModelProvider(this, factory).get(BedViewModel.class);
        // Observers are tied to the view lifecycle, so they detach when the view is destroyed and
        // are attached again when it is rebuilt.
        viewModel.getBed().observe(getViewLifecycleOwner(), this::handleBedResource);
        viewModel.getMyPlantsForBed().observe(getViewLifecycleOwner(), this::handleMyPlantsResource);
        viewModel.getPlantData().observe(getViewLifecycleOwner(), this::openPlant);
        viewModel.getMessage().observe(getViewLifecycleOwner(), this::showToast);
        viewModel.getSortOptions().observe(getViewLifecycleOwner(), this::updateSortOptions);

        // requireArguments throws when the fragment has no arguments; a missing bedId reads as 0
        // and a missing bedName as null.
        viewModel.doBedRequest(new BedRequest(requireArguments().getLong("bedId"), requireArguments().getString("bedName")));
        viewModel.loadSortOptions();
    }

    @Override
    public void retrievePlants() {
        viewModel.refreshMyPlants();
    }

    @Override
    public void saveMyPlant(Plant plant) {
        // Uses the bed from the last bed resource. After the plant is created, the myplant-event
        // local broadcast lets receivers reload their plant lists, and the new plant's id then
        // opens its detail screen.
        MyPlant myPlant = viewModel.createMyPlant(plant, bed);

        // Send broadcast for updating the plants
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(new Intent("myplant-event"));

        // Redirect to my plant
        Intent intent = new Intent(context, MyPlantActivity.class);
        intent.putExtra("myPlantId", myPlant.getId());
        startActivity(intent);
    }

    @Override
    public void showSnackbar(final MyPlant myPlant) {
        // The text puts the plant name into the deleted string. Undo asks the view model to
        // recover the deleted plant and then reloads the list. The bar is anchored to the FAB so
        // it appears above it.
        Snackbar.make(rclPlants, String.format(context.getString(R.string.deleted), myPlant.getName()),
                Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.undo), v -> {
                    viewModel.recoverMyPlant();
                    viewModel.refreshMyPlants();
                })
                .setAnchorView(fab)
                .show();
    }

    @Override
    public void onImageClick(MyPlant myPlant) {
        viewModel.showPlant(myPlant);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the water-all item is handled here; any other item goes to the base class.
        if (item.getItemId() == R.id.action_water_all) {
            viewModel.waterMyPlants();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPlantDismiss(int position, MyPlant myPlant) {
        viewModel.deleteMyPlant(myPlant);
        // the bed's list is not reloaded after the deletion, so the row leaves the list here
        List<MyPlant> myPlants = new ArrayList<>(myPlantAdapter.getMyPlants());
        // Works on a copy of the adapter's plants and hands the whole list back. position must be
        // a valid index, or remove throws IndexOutOfBoundsException.
        myPlants.remove(position);
        myPlantAdapter.setPlants(myPlants);
        handleDeletedPlant(position, myPlant);
    }

    @Override
    public void onSortOptionClick(SortOption sortOption) {
        viewModel.onSortOptionClick(sortOption);
    }

    private void handleBedResource(Resource<Bed> resource) {
        // A null resource or null data, as in a loading state, keeps the previous bed and title.
        if (resource != null && resource.data != null) {
            bed = resource.data;
            requireActivity().setTitle(bed.getName());
        }
    }

    private void handleMyPlantsResource(Resource<List<MyPlant>> resource) {
        if (resource != null) {
            // SUCCESS shows the plants, ERROR shows the not-found empty view, and LOADING shows
            // the wheel and hides the empty layout.
            switch (resource.status) {
                case SUCCESS:
                    showPlants(resource.data, false);
                    break;
                case ERROR:
                    showEmptyView(R.string.error_plants_not_found);
                    break;
                case LOADING:
                    prgWheel.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
