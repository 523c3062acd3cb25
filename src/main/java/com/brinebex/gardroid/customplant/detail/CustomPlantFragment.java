/*
 * Shows one user-created plant on the detail screen, reusing the layout and helpers inherited from
 * PlantFragment. Once the view model is bound, it loads the plant, its companions and its foes by
 * customPlantId. Each result arrives through a LiveData observer whose handler either fills a view
 * or hides a section. A loaded plant produces a CustomPlantHelper, which supplies the grid items
 * and the planting action, so most actions wait for that load. Local broadcasts connect it to
 * other screens: it reloads on "customPlant-event", and it sends that event after a delete and
 * "favourite-event" after a favourite change.
 */
package com.brinebex.gardroid.customplant.detail;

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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NavUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.google.android.material.snackbar.Snackbar;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.adapter.CompanionAdapter;
import com.brinebex.gardroid.adapter.PlantDetailsAdapter;
import com.brinebex.gardroid.adapter.PlantHeaderDetailsAdapter;
import com.brinebex.gardroid.customplant.create.CreatePlantActivity;
import com.brinebex.gardroid.customplant.list.CustomPlantsFragment;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.glide.GardroidGlideModule;
import com.brinebex.gardroid.glide.GlideApp;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.plant.detail.PlantFragment;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.helper.CustomPlantHelper;

import java.util.List;

import javax.inject.Inject;

public class CustomPlantFragment extends PlantFragment {

    /**
     * Built only when a plant has loaded and a context exists; while it is null, setupViews shows
     * the no-plant message and plant() refuses to act.
     */
    private CustomPlantHelper customPlantHelper;
    /**
     * -1 means no plant is selected, and showCustomPlant rejects it; the value comes from the
     * "customPlantId" argument or, on recreation, from the saved state.
     */
    private long customPlantId = -1;

    private CustomPlantViewModel customPlantViewModel;

    private CustomPlant customPlant;

    /**
     * Taken from getActivity() in onCreateView; the helper, Glide and the edit intent all use it.
     */
    private Context context;

    @Inject
    ViewModelProvider.Factory factory;

    @Inject
    PrefsUtil prefsUtil;

    public CustomPlantFragment() {
        // Injection runs in the constructor, so factory and prefsUtil are set before any lifecycle
        // callback reads them.
        Injector.component().inject(this);
    }

    /**
     * Registered in onCreateView and removed in onDestroyView. Because removePlant sends the same
     * "customPlant-event", the fragment that deletes a plant also reloads its own plant,
     * companions and foes.
     */
    private final BroadcastReceiver customPlantReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            customPlantViewModel.refreshCustomPlant(customPlantId);
            customPlantViewModel.refreshCompanions(customPlantId);
            customPlantViewModel.refreshFoes(customPlantId);
        }
    };

    private void handleCompanionsResource(final Resource response) {

        if (response == null)
            return;

        switch (response.status) {
            case SUCCESS:
                rclCompanion.setAdapter(new CompanionAdapter((List) response.data, this));
                // Null data and an empty list both count as no companions and hide the section.
                boolean noCompanions = response.data == null || ((List) response.data).size() == 0;
                hideCompanions(noCompanions);
                break;
            case ERROR:
                // A failed load hides the section instead of showing an error.
                hideCompanions(true);
                break;
        }
    }

    private void showErrorSnackbar(String message) {

        Snackbar.make(rclInfo, message, Snackbar.LENGTH_SHORT).show();
    }

    private void showMessageSnackbar(String message) {

        Snackbar.make(rclInfo, message, Snackbar.LENGTH_SHORT).show();
    }

    private void handleFavouriteResource(final Resource response) {

        if (response == null)
            return;

        switch (response.status) {
            case SUCCESS:
                // Only SUCCESS changes the flag; other statuses leave both the flag and the menu
                // as they were. The menu is rebuilt so the favourite action reflects the new
                // value, and the broadcast lets listening screens refresh.
                favourite = (Boolean) response.data;
                getActivity().invalidateOptionsMenu();

                Intent intent = new Intent("favourite-event");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                break;
        }
    }

    private void handlePlantResource(final Resource response) {

        if (response == null)
            return;

        switch (response.status) {
            case SUCCESS:
                // The helper needs a context; if none is set yet, customPlantHelper keeps its
                // earlier value (null on first load), and setupViews then shows the no-plant
                // message.
                customPlant = (CustomPlant) response.data;
                if (context != null)
                    customPlantHelper = new CustomPlantHelper(context, customPlant);
                setupViews();

                // Favourite state is checked only after the plant is known; the answer comes back
                // through handleFavouriteResource.
                customPlantViewModel.checkFavourite();

                logContentView("CustomPlant", customPlant.getPlantLocal().getName());

                break;
            case ERROR:
                // An error replaces the content with the plant-not-loaded message.
                renderErrorState();
                break;
        }
    }

    private void handleFoesResource(final Resource response) {

        if (response == null)
            return;

        switch (response.status) {
            case SUCCESS:
                rclFoe.setAdapter(new CompanionAdapter((List) response.data, this));
                boolean noFoes = response.data == null || ((List) response.data).size() == 0;
                hideFoes(noFoes);
                break;
            case ERROR:
                hideFoes(true);
                break;
        }
    }

    /**
     * Deletes the loaded customPlant, not the argument, which only serves as the null check. With
     * no plant nothing is deleted, but single-pane layouts still navigate up.
     */
    private void removePlant(Plant plant) {

        FragmentActivity activity = getActivity();

        if (activity == null)
            return;

        if (plant != null) {
            customPlantViewModel.deleteCustomPlant(customPlant);

            Intent intent = new Intent("customPlant-event");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        }

        // In dual pane the list stays next to this fragment, so only single pane returns to the
        // parent activity.
        if (!CustomPlantsFragment.dualPane)
            NavUtils.navigateUpFromSameTask(activity);
    }

    private void setupRecyclerView() {

        // A non-empty sow, plant, bloom or harvest month list selects the header layout; if all
        // four are empty, the plain detail grid is used.
        if (customPlant.getSowMonths().size() > 0 ||
                customPlant.getPlantMonths().size() > 0 ||
                customPlant.getBloomMonths().size() > 0 ||
                customPlant.getHarvestMonths().size() > 0) {

            rclInfo.setAdapter(new PlantHeaderDetailsAdapter(customPlantHelper.getGridViewItems(), customPlant, this::showErrorSnackbar));

            // Assumes rclInfo already has a GridLayoutManager.
            GridLayoutManager manager = (GridLayoutManager) rclInfo.getLayoutManager();

            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The first item is the header and spans the full row. For example, with a
                    // span count of 3, item 0 takes 3 columns and every later item takes 1.
                    if (position == 0) {
                        return manager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });

        } else {

            // Every item takes one column here. The lookup is replaced because an earlier plant
            // may have installed the header lookup.
            rclInfo.setAdapter(new PlantDetailsAdapter(customPlantHelper.getGridViewItems(), this::showMessageSnackbar));

            ((GridLayoutManager) rclInfo.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
        }
    }

    private void setupViews() {
        // customPlant must be set whenever the helper is, since the shown branch reads both.
        if (customPlantHelper != null) {
            showViews();
            downloadImage(customPlant, context);
            setupRecyclerView();
            fillTextFields(customPlant);
        } else {
            hideViews(getString(R.string.no_plant_selected));
        }

        // Rebuilding the menu lets onCreateOptionsMenu add the plant actions once customPlant is
        // set.
        if (getActivity() != null)
            getActivity().invalidateOptionsMenu();
    }

    /**
     * Returns early until onActivityCreated has created the view model. Observers attach before
     * the three load calls and follow the view lifecycle, so they stop when the view is destroyed.
     */
    @Override
    public void bindViewModel() {
        if (customPlantViewModel == null) return;

        customPlantViewModel.getCustomPlant().observe(getViewLifecycleOwner(), this::handlePlantResource);
        customPlantViewModel.getFavourite().observe(getViewLifecycleOwner(), this::handleFavouriteResource);

        showCompanions();
        showFoes();

        customPlantViewModel.loadCustomPlant(customPlantId);
        customPlantViewModel.loadCompanions(customPlantId);
        customPlantViewModel.loadFoes(customPlantId);
    }

    @Override
    public void downloadImage(Plant customPlant, Context context) {
        // Skips the load when the fragment is detached, because Glide then has no live activity or
        // target view.
        if (getActivity() == null || !isAdded())
            return;

        String imageLink = customPlant.getImage();

        // A null link clears any image left by a previous plant. Otherwise the bitmap is loaded,
        // and CustomPlantImageListener colours the screen from it.
        if (imageLink != null) {
            GlideApp.with(context)
                    .asBitmap()
                    .load(imageLink)
                    .apply(GardroidGlideModule.getFitCenterCropRequestOptions())
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .listener(new CustomPlantImageListener(this))
                    .into(imgPlant);

        } else {
            imgPlant.setImageDrawable(null);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so the view model and its LiveData survive configuration
        // changes.
        customPlantViewModel = ViewModelProviders.of(this, factory).get(CustomPlantViewModel.class);

        bindViewModel();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Plant actions appear only after a plant has loaded.
        if (customPlant != null) {
            inflater.inflate(R.menu.custom_plant, menu);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            // The argument holds the id as a string; Long.valueOf throws NumberFormatException if
            // it is not a decimal number.
            customPlantId = Long.valueOf(this.getArguments().getString("customPlantId"));
        }

        // Saved state overrides the arguments, so an id changed by showCustomPlant survives
        // recreation.
        if (savedInstanceState != null) {
            customPlantId = savedInstanceState.getLong("customPlantId");
        }

        // plantKey and plantType are inherited fields set here from the id.
        plantKey = Long.toString(customPlantId);
        plantType = 3;
        context = getActivity();

        setHasOptionsMenu(true);

        // Paired with the unregister in onDestroyView, so the receiver lives only as long as the
        // view.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(customPlantReceiver, new IntentFilter("customPlant-event"));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(customPlantReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_favourite:
                customPlantViewModel.toggleFavourite();
                return true;
            case R.id.action_edit:
                // The edit screen receives the id as a long extra, whereas this fragment's
                // argument is a string.
                Intent intent = new Intent(context, CreatePlantActivity.class);
                intent.putExtra("customPlantId", customPlantId);
                startActivity(intent);
                return true;
            case R.id.action_delete:
                removePlant(customPlant);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreateView, where it overrides the argument.
        outState.putLong("customPlantId", customPlantId);
    }

    @Override
    public void plant() {

        // Planting needs a loaded plant and helper; while the error layout shows or nothing has
        // loaded, a toast appears instead.
        if (errorLayout.isShown() || customPlant == null || customPlantHelper == null) {
            Toast.makeText(getActivity(), getString(R.string.error_plant_not_loaded), Toast.LENGTH_SHORT).show();
            return;
        }

        // When the preference says to skip the dialog, the helper plants at once; otherwise it
        // asks first.
        if (prefsUtil.skipDialog()) {
            customPlantHelper.plant();
        } else {
            customPlantHelper.showDialog();
        }
    }

    @Override
    public void renderErrorState() {

        hideViews(getString(R.string.error_plant_not_loaded));
    }

    @Override
    public void renderPlantState(Plant customPlant) {
    }

    @Override
    public void showCompanions() {
        // Tied to the view lifecycle, like the other observers added in bindViewModel.
        customPlantViewModel.getCompanionsData().observe(getViewLifecycleOwner(), this::handleCompanionsResource);
    }

    /**
     * Switches to another plant within the same fragment; an id of -1 or below clears the content
     * instead. Only the plant is refreshed here; companions and foes are not reloaded.
     */
    public void showCustomPlant(long id) {
        if (id > -1) {
            customPlantId = id;
            customPlantViewModel.refreshCustomPlant(customPlantId);
        } else {
            hideViews(getString(R.string.no_plant_selected));
        }
    }

    @Override
    public void showFoes() {
        customPlantViewModel.getFoesData().observe(getViewLifecycleOwner(), this::handleFoesResource);
    }
}
