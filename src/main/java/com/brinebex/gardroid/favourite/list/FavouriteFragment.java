/*
 * Shows the user's favourite plants in a swipeable list and lets them add, open, sort, delete or
 * start growing them through FavouriteViewModel. onCreateView builds the views, the adapter with
 * swipe handling and a local broadcast receiver. onActivityCreated then creates the view model and
 * binds its favourites and sort-option streams. Favourites arrive as Resource states that switch
 * between the progress indicator, the empty layout and the adapter's list. New favourites come
 * either from the plant dialog's activity result or from the picker callback, and both paths end
 * in viewModel.addFavourite.
 */
package com.brinebex.gardroid.favourite.list;

import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.MyPlantActivity;
import com.brinebex.gardroid.activity.PlantDialogActivity;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Favourite;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.SortOption;
import com.brinebex.gardroid.plant.detail.PlantActivity;
import com.brinebex.gardroid.plant.picker.PlantPickerFragment;
import com.brinebex.gardroid.sort.SortBottomSheetFragment;
import com.brinebex.gardroid.utils.ColorUtils;
import com.brinebex.gardroid.utils.Constants;
import com.brinebex.gardroid.utils.Gardener;
import com.brinebex.gardroid.utils.recycler.itemtouch.ItemTouchHelperCallback;

import java.util.List;

import javax.inject.Inject;

public class FavouriteFragment extends Fragment implements FavouriteAdapter.OnFavouriteAdapterListener,
        PlantPickerFragment.OnPlantPickerListener, SortBottomSheetFragment.OnSortBottomSheetListener {

    /**
     * Filled in by the constructor's injection and used only to build FavouriteViewModel, so the
     * view model gets its dependencies from the same graph.
     */
    @Inject
    ViewModelProvider.Factory factory;

    @Inject
    Gardener gardener;

    private FavouriteAdapter adapter;
    private FavouriteViewModel viewModel;
    /**
     * Holds the latest list emitted by the view model and stays null until the first emission; it
     * is handed unchanged to the sort sheet.
     */
    private List<SortOption> sortOptions;

    private RecyclerView rclFavourites;
    private CircularProgressIndicator prgFavourites;
    private LinearLayout lltFavourites;
    private FloatingActionButton fab;

    /**
     * Any local broadcast with the action "favourite-event" makes the view model reload
     * favourites, so changes made on other screens appear here. It reads viewModel, which is only
     * assigned in onActivityCreated.
     */
    private final BroadcastReceiver favouriteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewModel.refreshFavourites();
        }
    };

    public FavouriteFragment() {
        // Injection runs in the constructor, so factory and gardener are set before any lifecycle
        // callback uses them.
        Injector.component().inject(this);
    }

    private void bindViewModel() {
        // Both observers are tied to the view's lifecycle, so they detach when the view is
        // destroyed. The loads are requested only after the observers are attached.
        viewModel.getFavourites().observe(getViewLifecycleOwner(), resource -> handleResource(resource));
        viewModel.getSortOptions().observe(getViewLifecycleOwner(), sortOptions -> FavouriteFragment.this.sortOptions = sortOptions);

        viewModel.loadFavourites();
        viewModel.loadSortOptions();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(this, factory).get(FavouriteViewModel.class);
        bindViewModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 100 is read as "a plant was chosen", and the plant is taken from the
        // "plant" extra. Any other code, such as a cancelled dialog, adds nothing. The request
        // code is not checked.
        if (resultCode == 100) {
            Plant plant = data.getExtras().getParcelable("plant");
            if (plant != null) viewModel.addFavourite(plant);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_favourite, menu);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);

        rclFavourites = view.findViewById(R.id.rcl_favourites);
        prgFavourites = view.findViewById(R.id.prg_favourites);
        lltFavourites = view.findViewById(R.id.llt_favourite_empty);
        fab = view.findViewById(R.id.fab_create);

        fab.setOnClickListener(v -> showPlantDialog());

        setupRecyclerView();

        // Registered per view creation and removed in onDestroy; the action string must match the
        // one the broadcasters send.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                favouriteReceiver, new IntentFilter("favourite-event"));

        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(favouriteReceiver);
    }

    @Override
    public void onFavouriteClick(Favourite favourite) {

        Plant plant = favourite.getPlant();

        Intent intent = new Intent(getActivity(), PlantActivity.class);

        // The extra's name depends on the plant type; for example, a herb with key "k" is sent as
        // "herbId"="k". A type that matches no case still starts PlantActivity, but with no id
        // extra.
        switch (plant.getPlantType()) {
            case Constants.VEGETABLE_TYPE:
                intent.putExtra("vegetableId", plant.getKey());
                break;
            case Constants.HERB_TYPE:
                intent.putExtra("herbId", plant.getKey());
                break;
            case Constants.FRUIT_TYPE:
                intent.putExtra("fruitId", plant.getKey());
                break;
            case Constants.CUSTOM_PLANT_TYPE:
                intent.putExtra("customPlantId", plant.getKey());
                break;
            case Constants.FLOWER_TYPE:
                intent.putExtra("flowerId", plant.getKey());
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onFavouriteDismiss(Favourite favourite) {
        // Deletion goes through the view model; the list on screen changes when a new favourites
        // Resource is observed.
        viewModel.deleteFavourite(favourite);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_sort:
                // Passes the last received sort options, which may still be null, and this
                // fragment as the listener. The chosen option comes back through
                // onSortOptionClick.
                SortBottomSheetFragment.newInstance(sortOptions, this)
                        .show(requireActivity().getSupportFragmentManager(), "SortBottomSheetFragment");
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPlantClick(Plant plant) {
        viewModel.addFavourite(plant);
    }

    @Override
    public void onSortOptionClick(SortOption sortOption) {
        viewModel.onSortOptionClick(sortOption);
    }

    @Override
    public void onStartPlantClick(Plant plant) {
        // gardener.plant produces a MyPlant for the picked plant, and its id is the only extra
        // MyPlantActivity receives.
        MyPlant myPlant = gardener.plant(plant);

        Intent intent = new Intent(getContext(), MyPlantActivity.class);
        intent.putExtra("myPlantId", myPlant.getId());
        getContext().startActivity(intent);
    }

    private void handleResource(Resource<List<Favourite>> resource) {

        // A null Resource is ignored and leaves the current state on screen.
        if (resource == null) {
            return;
        }

        switch (resource.status) {
            case SUCCESS:
                renderFavouriteState(resource.data);
                break;
            case LOADING:
                renderLoadingState();
                break;
            case ERROR:
                renderErrorState();
                break;
        }
    }

    /**
     * An error reuses the empty-list layout, because there is no separate error view.
     */
    private void renderErrorState() {
        prgFavourites.setVisibility(View.GONE);
        lltFavourites.setVisibility(View.VISIBLE);
    }

    private void renderFavouriteState(List<Favourite> favourites) {
        adapter.setFavourites(favourites);
        prgFavourites.setVisibility(View.GONE);
        // The empty layout shows only when the list has zero entries; with 3 favourites it is
        // hidden.
        lltFavourites.setVisibility(favourites.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void renderLoadingState() {
        prgFavourites.setVisibility(View.VISIBLE);
        lltFavourites.setVisibility(View.GONE);
    }

    private void setupRecyclerView() {

        rclFavourites.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fixed-size hint lets content changes skip re-measuring the RecyclerView itself.
        rclFavourites.setHasFixedSize(true);

        adapter = new FavouriteAdapter(this);
        rclFavourites.setAdapter(adapter);

        // Swipe and move gestures are handled by ItemTouchHelperCallback, which acts on the
        // adapter.
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rclFavourites);
    }

    private void showPlantDialog() {
        Intent intent = new Intent(getContext(), PlantDialogActivity.class);

        // The start colour and the fab, used as the shared element under the transition_dialog
        // name, let the dialog animate out of the button. Its result returns to onActivityResult.
        intent.putExtra("EXTRA_SHARED_ELEMENT_START_COLOR", ColorUtils.getPrimaryContainerColor(requireContext()));
        intent.putExtra("myplant-event", true);
        startActivityForResult(intent, 100, ActivityOptions.makeSceneTransitionAnimation(getActivity(), fab, getString(R.string.transition_dialog)).toBundle());
    }
}
