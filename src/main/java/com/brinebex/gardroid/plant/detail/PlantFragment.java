/*
 * Base for plant detail screens showing a plant's image, names, info grid, more-info list,
 * companions, foes and a favourite star. onCreateView inflates and binds the views;
 * onActivityCreated then creates the PlantViewModel, and bindViewModel subscribes to plant,
 * favourite, companion and foe data with the view's lifecycle before asking for the loads. A
 * loaded plant goes to the subclass's renderPlantState and starts the favourite check, whose
 * result redraws the menu star. Subclasses supply the planting action and the plant and error
 * rendering, using the protected helpers to fill text, grid, image and visibility.
 */
package com.brinebex.gardroid.plant.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.adapter.CompanionAdapter;
import com.brinebex.gardroid.adapter.PlantHeaderDetailsAdapter;
import com.brinebex.gardroid.glide.GardroidGlideModule;
import com.brinebex.gardroid.glide.GlideApp;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.Status;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.utils.Constants;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.firebase.FirebaseImageUtil;
import com.brinebex.gardroid.utils.helper.PlantHelper;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Base of the plant detail screens: the plant's image with the toolbar, and a sliding panel with
 * its calendar and info grid, more info, companions and foes. The FAB plants the plant.
 */
public abstract class PlantFragment extends Fragment implements CompanionAdapter.OnCompanionClickListener {

    @Inject
    APIService apiService;
    @Inject
    LocalService localService;
    /**
     * Creates the PlantViewModel in onActivityCreated.
     */
    @Inject
    ViewModelProvider.Factory factory;
    @Inject
    PrefsUtil prefsUtil;

    /**
     * Set to the hosting activity in onCreateView.
     */
    protected Context context;
    protected PlantViewModel viewModel;
    /**
     * Key of the plant to show; when null, bindViewModel shows the no-plant message instead of
     * loading.
     */
    protected String plantKey;
    /**
     * Passed with the key to every load; the custom type also keeps the plant menu from being
     * inflated.
     */
    protected int plantType;
    /**
     * Last favourite state from the view model; onPrepareOptionsMenu draws the star from it.
     */
    protected boolean favourite;
    /**
     * Colour taken from the image palette and applied to the sliding bar.
     */
    protected int backgroundColor;

    public Toolbar toolbar;
    protected ImageView imgPlant;
    protected RecyclerView rclInfo;
    protected RecyclerView rclCompanion;
    protected RecyclerView rclFoe;
    protected LinearLayout errorLayout;

    private SlidingUpPanelLayout supPlant;
    private RelativeLayout rltSlidingBar;
    private LinearLayout lltInfo;
    private FloatingActionButton fabPlant;
    private TextView txtBotanic;
    private TextView txtCompanions;
    private TextView txtFoes;
    private TextView txtError;
    private RecyclerView rclMoreInfo;

    /**
     * Runs when the floating button is clicked.
     */
    public abstract void plant();

    public abstract void renderErrorState();

    /**
     * Called for each SUCCESS result of the plant load, just before the favourite check starts.
     */
    public abstract void renderPlantState(Plant plant);

    /**
     * Takes the palette's dark muted colour, or colorPrimary when the palette offers none.
     */
    public void applyPalette(Palette palette) {
        backgroundColor = palette.getDarkMutedColor(ContextCompat.getColor(rltSlidingBar.getContext(), R.color.colorPrimary));
        rltSlidingBar.setBackgroundColor(backgroundColor);
    }

    /**
     * Needs viewModel and the view's lifecycle owner, so it runs from onActivityCreated after the
     * view exists. The companion and foe observers are attached before the loads start, and both
     * loads use the same key and type.
     */
    public void bindViewModel() {
        viewModel.getPlant().observe(getViewLifecycleOwner(), this::handlePlantResource);
        viewModel.getFavourite().observe(getViewLifecycleOwner(), this::handleFavouriteResource);

        showCompanions();
        showFoes();

        if (plantKey != null) {
            viewModel.loadPlant(plantKey, plantType);
            viewModel.loadCompanionsAndFoes(plantKey, plantType);
        } else {
            hideViews(getString(R.string.no_plant_selected));
        }
    }

    /**
     * Collapses the sliding panel if it is expanded.
     *
     * @return true if the panel was not expanded, so the screen may close
     */
    public boolean closeSlidingPanel() {
        // A missing panel or any state other than expanded lets the screen close.
        if (supPlant != null && supPlant.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            supPlant.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            return false;
        }
        return true;
    }

    public void downloadImage(Plant plant, Context context) {
        // Does nothing when the fragment has no activity or is no longer added.
        if (getActivity() == null || !isAdded())
            return;

        // Loads the plant's image as a bitmap with the app's fit and center-crop options,
        // cross-fades it into imgPlant, and gives the load result to a listener built on this
        // fragment.
        GlideApp.with(context)
                .asBitmap()
                .load(FirebaseImageUtil.getImageReference(plant))
                .apply(GardroidGlideModule.getFitCenterCropRequestOptions())
                .transition(BitmapTransitionOptions.withCrossFade())
                .listener(new PlantFragmentClosure(this))
                .into(imgPlant);
    }

    protected void fillTextFields(Plant plant) {
        setupActionBar(plant);
        txtBotanic.setText(plant.getBotanic());
        // The local info list may be null; an empty list is shown then, so the adapter always gets
        // a list.
        List<String> info = plant.getPlantLocal().getInfo();
        rclMoreInfo.setAdapter(new PlantMoreInfoAdapter(info != null ? info : Collections.emptyList()));
    }

    private void handleFavouriteResource(Resource<Boolean> resource) {
        if (resource != null && resource.status == Status.SUCCESS) {
            // invalidateOptionsMenu leads to onPrepareOptionsMenu, which redraws the star from
            // this value.
            favourite = resource.data;
            requireActivity().invalidateOptionsMenu();

            // Lets any screen listening for "favourite-event" refresh.
            Intent intent = new Intent("favourite-event");
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
        }
    }

    private void handlePlantResource(Resource<Plant> resource) {
        if (resource == null)
            return;

        // Any other status changes nothing.
        switch (resource.status) {
            case SUCCESS:
                renderPlantState(resource.data);
                // Starts the favourite check once the plant is known; its answer comes back
                // through handleFavouriteResource.
                viewModel.checkFavourite();
                break;
            case ERROR:
                renderErrorState();
                break;
        }
    }

    /**
     * true hides both the heading and the list, false shows both.
     */
    protected void hideCompanions(boolean hide) {
        txtCompanions.setVisibility(hide ? View.GONE : View.VISIBLE);
        rclCompanion.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    protected void hideFoes(boolean hide) {
        txtFoes.setVisibility(hide ? View.GONE : View.VISIBLE);
        rclFoe.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the message in the error layout and hides the info and the planting button; showViews
     * reverses this.
     */
    protected void hideViews(String message) {
        txtError.setText(message);
        errorLayout.setVisibility(View.VISIBLE);
        lltInfo.setVisibility(View.GONE);
        fabPlant.hide();
    }

    /**
     * Logs an analytics VIEW_ITEM event with the type as category and the given name.
     */
    protected void logContentView(String type, String name) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, type);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this, factory).get(PlantViewModel.class);
        bindViewModel();
    }

    @Override
    public void onCompanionClick(Plant plant) {
        // Opens a new detail screen for the companion, with its key under the plant's id constant,
        // e.g. "herbId" for a Herb.
        Intent intent = new Intent(getActivity(), PlantActivity.class);
        intent.putExtra(plant.getPlantIdConstant(), plant.getKey());
        startActivity(intent);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Custom plants bring their own menu with the favourite item
        if (plantType != Constants.CUSTOM_PLANT_TYPE) {
            inflater.inflate(R.menu.plant, menu);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plant, container, false);
        context = getActivity();

        toolbar = view.findViewById(R.id.toolbar);
        // The toolbar becomes the action bar only inside PlantActivity; other hosts keep it as a
        // plain view.
        if (getActivity() instanceof PlantActivity) {
            ((PlantActivity) getActivity()).setupToolbar(toolbar);
        }

        supPlant = view.findViewById(R.id.sup_plant);
        rltSlidingBar = view.findViewById(R.id.rlt_plant_slidingbar);
        lltInfo = view.findViewById(R.id.llt_plant_info);
        imgPlant = view.findViewById(R.id.img_plant_info);
        txtBotanic = view.findViewById(R.id.txt_plant_botanic);
        txtCompanions = view.findViewById(R.id.txt_plant_companions);
        txtFoes = view.findViewById(R.id.txt_plant_foes);
        errorLayout = view.findViewById(R.id.llt_plant_error);
        txtError = view.findViewById(R.id.txt_plant_error);

        rclInfo = view.findViewById(R.id.rcl_plant_info);
        rclMoreInfo = view.findViewById(R.id.rcl_plant_more_info);
        // More info is a vertical list while companions and foes scroll horizontally; rclInfo gets
        // no layout manager here.
        rclMoreInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        rclCompanion = view.findViewById(R.id.rcl_plant_companion);
        rclCompanion.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rclFoe = view.findViewById(R.id.rcl_plant_foe);
        rclFoe.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        fabPlant = view.findViewById(R.id.fab_plant);
        // The button hands off to the subclass's plant().
        fabPlant.setOnClickListener(v -> plant());

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_favourite) {
            // The favourite is toggled only once a plant is loaded, but the click is consumed
            // either way.
            Resource<Plant> resource = viewModel.getPlant().getValue();
            if (resource != null && resource.data != null) {
                viewModel.toggleFavourite(resource.data);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // findItem returns null when no menu holding the favourite item was inflated.
        MenuItem item = menu.findItem(R.id.action_favourite);
        if (item != null) {
            item.setIcon(favourite ? R.drawable.star : R.drawable.star_border);
        }
    }

    protected void setupActionBar(Plant plant) {
        if (toolbar != null) {
            // The title is the plant's local name, and only when a toolbar exists.
            toolbar.setTitle(plant.getPlantLocal().getName());
        }
    }

    protected void setupRecyclerViewAdapter(Plant plant, PlantHelper helper) {
        // Grid items come from the helper; the adapter reports messages back through
        // showMessageSnackbar.
        rclInfo.setAdapter(new PlantHeaderDetailsAdapter(helper.getGridViewItems(), plant, this::showMessageSnackbar));

        // The cast requires rclInfo's layout manager to be a GridLayoutManager, since onCreateView
        // sets none for it.
        GridLayoutManager manager = (GridLayoutManager) rclInfo.getLayoutManager();
        // With a span count of 3, item 0 takes all 3 columns and later items one each, so three
        // share every following row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The calendar spans the whole row
                return position == 0 ? manager.getSpanCount() : 1;
            }
        });
    }

    public void showCompanions() {
        // A SUCCESS with null or empty data hides the companion section, as does an error; other
        // statuses leave it unchanged.
        viewModel.getCompanions().observe(getViewLifecycleOwner(), resource -> {
            if (resource == null) return;
            switch (resource.status) {
                case SUCCESS:
                    rclCompanion.setAdapter(new CompanionAdapter(resource.data, this));
                    hideCompanions(resource.data == null || resource.data.isEmpty());
                    break;
                case ERROR:
                    hideCompanions(true);
                    break;
            }
        });
    }

    public void showFoes() {
        // Same handling as companions: empty, null or failed results hide the foe section.
        viewModel.getFoes().observe(getViewLifecycleOwner(), resource -> {
            if (resource == null) return;
            switch (resource.status) {
                case SUCCESS:
                    rclFoe.setAdapter(new CompanionAdapter(resource.data, this));
                    hideFoes(resource.data == null || resource.data.isEmpty());
                    break;
                case ERROR:
                    hideFoes(true);
                    break;
            }
        });
    }

    private void showMessageSnackbar(String message) {
        // Anchored on the info grid so the snackbar finds its parent from there.
        Snackbar.make(rclInfo, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Hides the error layout and shows the info and the planting button.
     */
    protected void showViews() {
        errorLayout.setVisibility(View.GONE);
        lltInfo.setVisibility(View.VISIBLE);
        fabPlant.show();
    }
}
