/*
 * Shows one garden as a zoomable grid and passes each gesture to a GardenViewModel, from the grid
 * view, the floating buttons, the child dialogs and the results of child activities. The view
 * model answers through LiveData streams, which this class renders as view state, mode snackbars,
 * dialogs, toasts and activity launches. Local broadcasts about plants, beds and gardens trigger a
 * reload. Shared state is the observed selected tile, the last loaded garden (which chooses the
 * options menu) and the plant/bed overview flag. The view model is only assigned in bindViewModel
 * during onActivityCreated, so every callback that uses it relies on that step having run.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.MyPlantActivity;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.fragment.BedDialogFragment;
import com.brinebex.gardroid.fragment.PlantFillBedDialogFragment;
import com.brinebex.gardroid.fragment.PlantGardenDialogFragment;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Tile;
import com.brinebex.gardroid.mygarden.bed.detail.BedActivity;
import com.brinebex.gardroid.mygarden.bed.edit.EditBedActivity;
import com.brinebex.gardroid.mygarden.bed.picker.BedPickerFragment;
import com.brinebex.gardroid.mygarden.garden.bed.BedBottomSheetFragment;
import com.brinebex.gardroid.mygarden.garden.edit.GardenEditActivity;
import com.brinebex.gardroid.mygarden.garden.list.GardenActivity;
import com.brinebex.gardroid.mygarden.garden.manager.view.GardenView;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.viewmodel.Event;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class GardenFragment extends Fragment
        implements PlantGardenDialogFragment.PlantGardenDialogListener,
        GardenView.GardenViewListener,
        BedPickerFragment.OnBedPickerListener,
        BedDialogFragment.OnBedDialogListener,
        PlantFillBedDialogFragment.OnPlantFillBedDialogListener,
        BedBottomSheetFragment.OnBedDialogListener {

    /**
     * The four receivers differ only in the action they are registered for in onCreateView. Each
     * one reacts by asking the view model to reload the garden, so a change broadcast from
     * elsewhere redraws this screen. All four are unregistered in onDestroy.
     */
    private final BroadcastReceiver myPlantReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewModel.refreshGarden();
        }
    };
    private final BroadcastReceiver bedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewModel.refreshGarden();
        }
    };
    private final BroadcastReceiver gardenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewModel.refreshGarden();
        }
    };
    private final BroadcastReceiver myPlantThumbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewModel.refreshGarden();

        }
    };
    /**
     * Filled by the constructor's inject call, so prefsUtil can already be read in onCreateView.
     */
    @Inject
    PrefsUtil prefsUtil;
    @Inject
    ViewModelProvider.Factory factory;
    private GardenView gardenView;
    private FloatingActionButton fabGarden;
    private FloatingActionButton fabCreateNew;
    private FloatingActionButton fabStartExisting;
    private CardView crdCreateNew;
    private CardView crdCreateExisting;
    private CardView crdMode;
    private TextView txtMode;
    private LinearLayout lltEmpty;

    /**
     * One animation instance is shared by both cards. setupAnimations sets the durations and
     * listeners, and the listeners switch card visibility at the start and end.
     */
    private final Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
    private final Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
    /**
     * True means the plant overview and false the bed overview. toggleView compares against it so
     * that labels are only rewritten when the overview really changes.
     */
    private boolean currentView = true;

    /**
     * Mirrors the view model's selected tile. It is passed to the bed dialog and the bottom sheet,
     * and it is the previous position given to updateBed.
     */
    private Tile selectedTile;
    private GardenViewModel viewModel;
    /**
     * Last garden loaded successfully, or null after an error. onCreateOptionsMenu picks its menu
     * from this value, and showEdiGarden sends it to the editor.
     */
    private Garden garden;

    // Snackbars
    private Snackbar wateringSnackbar;
    /**
     * The mode snackbars are created lazily and then reused. The two undo snackbars are rebuilt on
     * every show. dismissSnackbars dismisses all eight fields.
     */
    private Snackbar diggingSnackbar;
    private Snackbar bedPickingSnackbar;
    private Snackbar tilesPickingSnackbar;
    private Snackbar fillingSnackbar;
    private Snackbar undoRemoveBedSnackbar;
    private Snackbar pickingSnackbar;
    private Snackbar undoFillSnackbar;

    /**
     * Kept so showMessage can cancel the previous toast before showing the next, instead of
     * letting toasts queue up.
     */
    private Toast toast;
    /**
     * At most one dialog is open, because showProgress always dismisses the old one before
     * creating another.
     */
    private ProgressDialog progressDialog;

    /**
     * Injection happens in the constructor, so the fields are ready before any lifecycle callback.
     * The injector component must therefore exist whenever the fragment is instantiated, including
     * when the system recreates it.
     */
    public GardenFragment() {
        Injector.component().inject(this);
    }

    @Override
    public void defaultMode() {
        // Returning to default mode removes any mode or undo snackbar that is still shown.
        dismissSnackbars();
    }

    @Override
    public void deleteBed(Bed bed) {
        // Deletes right away. The confirmation dialog path reaches the same view model call only
        // after the user confirms.
        viewModel.deleteBedFromGarden(bed);
    }

    /**
     * Binding here means getViewLifecycleOwner is available, because onCreateView has run. The
     * same ordering guarantees gardenView exists when the saved zoom state, stored under
     * "gardenViewState" by onSaveInstanceState, is restored.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViewModel();

        if (savedInstanceState != null) {
            gardenView.setScaleState(savedInstanceState.getParcelable("gardenViewState"));
        }
    }

    /**
     * The action is chosen by resultCode, not requestCode, and each code mirrors a dialog
     * callback. For example, 200 with extras "bed" and "Tile" goes to onPickSpot, and 300 needs
     * only "bed". A null data intent skips everything.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Bundle bundle = data.getExtras();
            Bed bed = bundle.getParcelable("bed");
            Tile tile;
            // Result codes not listed here are ignored.
            switch (resultCode) {
                case 100:
                    tile = bundle.getParcelable("Tile");
                    onSaveBed(bed, tile);
                    break;
                case 200:
                    tile = bundle.getParcelable("Tile");
                    onPickSpot(bed, tile);
                    break;
                case 300:
                    onPickTiles(bed);
                    break;
                case 400:
                    // Reloads after a return from the garden chooser, which showGardenOverview
                    // starts.
                    viewModel.refreshGarden();
                    break;
                case 500:
                    onFillBed(bed);
                    break;
                case 600:
                    onClearArea(bed);
                    break;
            }
        }
    }

    /**
     * Mutates the passed bed to 1 x 1 before it reaches the bed dialog.
     */
    @Override
    public void onBedCLick(Bed bed) {
        bed.setLength(1);
        bed.setWidth(1);
        showBedDialog(bed, false);
    }

    @Override
    public void onClearArea(Bed bed) {
        viewModel.clearPlant(bed);
    }

    /**
     * With a loaded garden, the full menu is inflated and its grid item is checked from the stored
     * preference; otherwise the empty-garden menu is used. renderErrorState and renderGardenState
     * call invalidateOptionsMenu so this method runs again when the garden changes.
     */
    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (garden != null) {
            inflater.inflate(R.menu.menu_my_garden_view, menu);
            MenuItem item = menu.findItem(R.id.action_grid);
            item.setChecked(prefsUtil.drawGrid());
        } else {
            inflater.inflate(R.menu.menu_my_garden_empty, menu);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_garden, container, false);
        gardenView = view.findViewById(R.id.grd_view);
        fabGarden = view.findViewById(R.id.fab_garden);
        fabCreateNew = view.findViewById(R.id.fab_create_new);
        fabStartExisting = view.findViewById(R.id.fab_create_existing);
        crdCreateNew = view.findViewById(R.id.crd_create_new);
        crdCreateExisting = view.findViewById(R.id.crd_create_existing);
        crdMode = view.findViewById(R.id.crd_garden_mode);
        txtMode = view.findViewById(R.id.txt_garden_mode);
        lltEmpty = view.findViewById(R.id.llt_garden_empty);

        gardenView.setGardenViewListener(this);
        gardenView.setDrawGrid(prefsUtil.drawGrid());
        // The tag stored under R.string.plant_overview is the boolean that handleOverviewInfo
        // reads. Its initial value true matches currentView.
        crdMode.setTag(R.string.plant_overview, true);

        setClickListeners();
        setupAnimations();

        // These action strings must match the ones broadcast elsewhere exactly. The receivers are
        // bound to the activity's LocalBroadcastManager and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myPlantReceiver, new IntentFilter("myplant-event"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(bedReceiver, new IntentFilter("bed-event"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(gardenReceiver, new IntentFilter("garden-event"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myPlantThumbReceiver, new IntentFilter("myplantThumn-event"));

        // Without this call onCreateOptionsMenu and onOptionsItemSelected are never invoked.
        setHasOptionsMenu(true);

        // register listeners again on DialogFragments after restoring Fragment state from the backstack
        FragmentManager fragmentManager = getChildFragmentManager();
        // The tags looked up here are the ones the show methods use on the child fragment manager.
        // The bottom sheet is shown on the activity's manager, so it is not re-attached here.
        BedPickerFragment bedPickerFragment = (BedPickerFragment) fragmentManager.findFragmentByTag("BedPickerFragment");
        if (bedPickerFragment != null) bedPickerFragment.setListener(this);
        BedDialogFragment bedDialogFragment = (BedDialogFragment) fragmentManager.findFragmentByTag("BedDialogFragment");
        if (bedDialogFragment != null) bedDialogFragment.setListener(this);
        PlantGardenDialogFragment plantGardenDialogFragment = (PlantGardenDialogFragment) fragmentManager.findFragmentByTag("PlantGardenDialogFragment");
        if (plantGardenDialogFragment != null) plantGardenDialogFragment.setListener(this);
        PlantFillBedDialogFragment plantFillBedDialogFragment = (PlantFillBedDialogFragment) fragmentManager.findFragmentByTag("PlantFillBedDialogFragment");
        if (plantFillBedDialogFragment != null) plantFillBedDialogFragment.setListener(this);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the four registrations made in onCreateView.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myPlantReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(bedReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(gardenReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myPlantThumbReceiver);
    }

    @Override
    public void onEditBed(Bed bed) {
        // Started without waiting for a result. The editor receives only the bed id.
        final Intent intent = new Intent(getActivity(), EditBedActivity.class);
        intent.putExtra("bedId", bed.getId());
        startActivity(intent);
    }

    @Override
    public void onFillBed(Bed bed) {
        viewModel.fillBed(bed);
    }

    @Override
    public void onFillMyPlantSelected(MyPlant myPlant, Bed bed) {
        viewModel.fillMyPlantSelected(myPlant, bed);
    }

    @Override
    public void onFillPlantSelected(Plant plant, Bed bed) {
        viewModel.fillPlantSelected(plant, bed);
    }

    @Override
    public void onLongTap(Tile tile, boolean locked) {
        // The grid only reports the tile and whether it is locked. The view model decides what the
        // tap means in the current mode.
        viewModel.onLongTap(tile, locked);
    }

    @Override
    public void onMyPlantSelected(MyPlant myPlant, Tile tile) {
        viewModel.placeMyPlantOnTile(myPlant, tile);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu action first clears the mode snackbars.
        dismissSnackbars();
        switch (item.getItemId()) {
            case R.id.action_choose_garden:
                showGardenOverview();
                return true;
            case R.id.action_digup:
                viewModel.toggleDigUp();
                return true;
            case R.id.action_edit:
                showEdiGarden();
                return true;
            case R.id.action_grid:
                // The checked state is flipped by hand and then written to both the view and the
                // preferences. That keeps onCreateOptionsMenu and onCreateView consistent with it
                // later.
                boolean checked = !item.isChecked();
                item.setChecked(checked);
                gardenView.setDrawGrid(checked);
                prefsUtil.applyDrawGrid(checked);
                return true;
            case R.id.action_water:
                viewModel.toggleWater();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any open progress dialog and resets the grid view's mode while the fragment is
        // not visible.
        showProgress(false);
        gardenView.defaultMode();
    }

    @Override
    public void onPickSpot(Bed bed, Tile tile) {
        // The tile argument is not used. The picking snackbar is shown directly rather than
        // waiting for the mode observer.
        viewModel.pickNewLocationForBed(bed);
        showPickingSnackbar();
    }

    @Override
    public void onPickTiles(Bed bed) {
        viewModel.pickTilesForBed(bed);
    }

    @Override
    public void onPlantSelected(Plant plant, Tile position) {
        viewModel.startPlant(plant, position);
    }

    /**
     * Example: a bed without initializeWithSize, with id 0, a non-null tile and x 3, y 2 is sent
     * to updateBed. The same bed with a null tile, or any bed with x or y equal to -1, is sent to
     * tile picking instead.
     */
    @Override
    public void onSaveBed(Bed bed, Tile tile) {
        // Logic for creating a new bed automatically
        if (bed.isInitializeWithSize()) {
            viewModel.pickSpotForBed(bed);
            return;
        }

        // Logic for creating a new bed manually
        if ((bed.getId() == 0 && tile == null) || bed.getX() == -1 || bed.getY() == -1) {
            viewModel.pickTilesForNewBed(bed);
        } else {
            // Logic for updating a bed
            viewModel.updateBed(bed, tile, selectedTile);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onActivityCreated when the fragment is recreated.
        outState.putParcelable("gardenViewState", gardenView.getScaleState());
    }

    @Override
    public void onTap(Tile tile, boolean locked) {
        viewModel.onTap(tile, locked);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Key events only reach this listener while the root view has focus, which is why it is
        // made focusable in touch mode and focused.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            // Handle back button presses
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Close FABs menu
                if (fabCreateNew.isShown()) {
                    // Closes the menu by clicking the main button, the same path a user tap takes.
                    fabGarden.performClick();
                    return true;
                }

                // A non-zero mode counts as an active tool, so back returns the grid to mode 0
                // before anything else. Returning false lets the activity handle back normally.
                if (gardenView.getCurrentMode() != 0) {
                    gardenView.defaultMode();
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void showProgress(boolean show) {
        // Any existing dialog is dismissed first, so showProgress(false) only closes and
        // showProgress(true) replaces. The new dialog is indeterminate.
        if (progressDialog != null)
            progressDialog.dismiss();

        if (show)
            progressDialog = ProgressDialog.show(getContext(), getString(R.string.loading), getString(R.string.loading_garden), true);
    }

    @Override
    public void toggleView(boolean toggle) {
        // Example: currentView true and toggle false. A visible watering snackbar changes to
        // tap_water_bed, the card reads bed_overview, and its tag becomes false.
        if (currentView != toggle) {
            if (wateringSnackbar != null && wateringSnackbar.isShown())
                wateringSnackbar.setText(getString(toggle ? R.string.tap_water_plant : R.string.tap_water_bed));
            if (diggingSnackbar != null && diggingSnackbar.isShown())
                diggingSnackbar.setText(getString(toggle ? R.string.tap_dig_plant : R.string.tap_dig_bed));

            if (toggle) {
                txtMode.setText(getString(R.string.plant_overview));
                crdMode.setTag(R.string.plant_overview, true);

            } else {
                txtMode.setText(getString(R.string.bed_overview));
                crdMode.setTag(R.string.plant_overview, false);
            }
        }

        // Assigned even when unchanged, which has no effect in that case.
        currentView = toggle;
    }

    @Override
    public void onCancel() {
    }

    private void bindViewModel() {
        // The view model comes from the injected factory and is scoped to this fragment. Observers
        // are tied to the view lifecycle, so they detach when the view is destroyed.
        viewModel = ViewModelProviders.of(this, factory).get(GardenViewModel.class);
        viewModel.getGardenData().observe(getViewLifecycleOwner(), this::handleGardenResource);
        viewModel.getRedraw().observe(getViewLifecycleOwner(), this::handleRefresh);
        viewModel.getOpenFab().observe(getViewLifecycleOwner(), this::handleFabVisibility);
        // Streams wrapped in Event hand out their content only once through
        // getContentIfNotHandled, so re-observing after recreation does not reopen dialogs or
        // activities. The plain streams (garden data, mode, selected tile, fab state) deliver
        // their latest value again.
        viewModel.getOpenPlant().observe(getViewLifecycleOwner(), this::handleMyPlant);
        viewModel.getOpenBed().observe(getViewLifecycleOwner(), this::handleBed);
        viewModel.getMessage().observe(getViewLifecycleOwner(), this::handleMessage);
        viewModel.getGardenMode().observe(getViewLifecycleOwner(), this::handleGardenMode);
        viewModel.getSelectedTileData().observe(getViewLifecycleOwner(), this::handleSelectedTile);
        viewModel.getShowPlantDialog().observe(getViewLifecycleOwner(), this::handlePlantDialog);
        viewModel.getEditBedBottomSheet().observe(getViewLifecycleOwner(), this::handleBedSheet);
        viewModel.getFillBedDialog().observe(getViewLifecycleOwner(), this::handleFillBed);
        viewModel.getUndoFillBedSnackbar().observe(getViewLifecycleOwner(), this::handleUndoFill);
        viewModel.getUndoRemoveBedSnackbar().observe(getViewLifecycleOwner(), this::handleUndoRemove);
        viewModel.getConfirmBedRemoval().observe(getViewLifecycleOwner(), this::handleConfirmRemoval);
        // Called last, so every observer is attached before the first garden state is emitted.
        viewModel.loadGarden();
    }

    private void confirmBedRemoval(Bed bed) {
        // Not cancelable, so the user must choose an option. Delete goes through
        // handleConfirmBedDelete, and cancel only closes the dialog.
        new MaterialAlertDialogBuilder(getActivity())
                .setTitle(getString(R.string.attention))
                .setMessage(R.string.deleting_bed)
                .setCancelable(false)
                .setPositiveButton(R.string.delete, (dialog, which) -> handleConfirmBedDelete(bed, dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private Snackbar createSnackbar(String text) {
        // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed. Its Done action leaves
        // the mode through the view model.
        return Snackbar
                .make(gardenView, text, Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.done), this::handleSnackbarDone);
    }

    private void dismissSnackbars() {
        if (pickingSnackbar != null)
            pickingSnackbar.dismiss();

        if (wateringSnackbar != null)
            wateringSnackbar.dismiss();

        if (diggingSnackbar != null)
            diggingSnackbar.dismiss();

        if (tilesPickingSnackbar != null)
            tilesPickingSnackbar.dismiss();

        if (bedPickingSnackbar != null)
            bedPickingSnackbar.dismiss();

        if (fillingSnackbar != null)
            fillingSnackbar.dismiss();

        if (undoFillSnackbar != null)
            undoFillSnackbar.dismiss();

        if (undoRemoveBedSnackbar != null)
            undoRemoveBedSnackbar.dismiss();
    }

    private void handleBed(Event<Bed> event) {
        // The same pattern is used by every Event handler below: null means no new content or
        // content already consumed, and nothing happens.
        Bed bed = event.getContentIfNotHandled();
        if (bed != null) {
            openBed(bed);
        }
    }

    private void handleMessage(Event<String> event) {
        String message = event.getContentIfNotHandled();
        if (message != null) {
            showMessage(message);
            // A message also closes the progress dialog, so a message that ends a load does not
            // leave the spinner up.
            showProgress(false);
        }
    }

    private void handleGardenMode(Integer mode) {
        // The snackbar is chosen first, then the grid switches mode. The Integer is unboxed for
        // switchGardenMode, so it must not be null.
        switchGardenMode(mode);
        gardenView.setCurrentMode(mode);
    }

    private void handleSelectedTile(Tile tile) {
        // Stored for the bed dialogs and updateBed, and also highlighted on the grid.
        this.selectedTile = tile;
        gardenView.setLongSelectedTile(tile);
    }

    private void handlePlantDialog(Event<Tile> event) {
        Tile tile = event.getContentIfNotHandled();
        if (tile != null) {
            showPlantDialog(tile);
        }
    }

    private void handleFillBed(Event<Bed> event) {
        Bed bed = event.getContentIfNotHandled();
        if (bed != null) {
            showFillBedPickerDialog(bed);
        }
    }

    private void handleBedSheet(Event<Bed> event) {
        Bed bed = event.getContentIfNotHandled();
        if (bed != null) {
            showBedBottomSheet(bed);
        }
    }

    private void handleUndoFill(Event<Bed> event) {
        // The bed is only a trigger here; the undo action does not use it.
        if (event.getContentIfNotHandled() != null) {
            showUndoFillSnackbar();
        }
    }

    private void handleUndoRemove(Event<Bed> event) {
        Bed bed = event.getContentIfNotHandled();
        if (bed != null) {
            showUndoRemoveSnackbar(bed);
        }
    }

    private void handleConfirmRemoval(Event<Bed> event) {
        Bed bed = event.getContentIfNotHandled();
        if (bed != null) {
            confirmBedRemoval(bed);
        }
    }

    private void handleGardenResource(@Nullable Resource<Garden> resource) {
        // A null resource is ignored. SUCCESS passes resource.data to renderGardenState.
        if (resource == null)
            return;
        switch (resource.status) {
            case ERROR:
                renderErrorState();
                break;
            case LOADING:
                renderLoadingState();
                break;
            case SUCCESS:
                renderGardenState(resource.data);
                break;
        }
    }

    private void handleConfirmBedDelete(Bed bed, DialogInterface dialog, int which) {
        viewModel.deleteBedFromGarden(bed);
    }

    private void handleSnackbarDone(View v) {
        viewModel.onSnackbarDoneClick();
    }

    private void handleCreateNewFab(View v) {
        // Sends whether the menu is currently open. The view model answers through getOpenFab,
        // which handleFabVisibility applies.
        viewModel.onFabClick(fabCreateNew.isShown());
    }

    private void handleCreateBed(View v) {
        // Toggles the menu closed in the same way and then opens the bed dialog with a fresh bed.
        viewModel.onFabClick(fabCreateNew.isShown());
        showBedDialog(null, true);
    }

    private void handleStartExistingFab(View v) {
        // Uses the visibility of the second button as the open state.
        viewModel.onFabClick(fabStartExisting.isShown());
        showBedPickerDialog();
    }

    private void handleOverviewInfo(View v) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());

        // v is the mode card, and its tag was set in onCreateView or toggleView. The title and
        // explanation follow the current overview.
        if ((boolean) v.getTag(R.string.plant_overview)) {
            alertDialogBuilder.setTitle(R.string.plant_overview)
                    .setMessage(R.string.plant_overview_explanation);
        } else {
            alertDialogBuilder.setTitle(R.string.bed_overview)
                    .setMessage(R.string.bed_overview_explanation);
        }
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void handleShowStartExistingFab() {
        // Runs 50 ms after the open request, before the other button and cards.
        fabStartExisting.show();
    }

    private void handleShowCreateFabs() {
        // Runs at 100 ms. fadeIn's listeners make the cards visible when it ends.
        fabCreateNew.show();
        crdCreateNew.startAnimation(fadeIn);
        crdCreateExisting.startAnimation(fadeIn);
    }

    private void handleUndoFillClick(View v) {
        // Undo action of the fill snackbar.
        viewModel.undoFillBedWithPlant();
    }

    private void handleReplantBed(Bed bed, View v) {
        // Undo action of the delete snackbar, which puts the captured bed back.
        viewModel.replantBed(bed);
    }

    private void handleRefresh(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            gardenView.refresh();
        }
    }

    private void handleFabVisibility(Boolean opened) {
        // Acts only when the requested state differs from the current visibility, so a value
        // delivered again does not re-run the animation. Example: true while the buttons are
        // hidden calls showFABs(true).
        if (opened != null && opened != fabCreateNew.isShown()) {
            showFABs(opened);
        }
    }

    private void openBed(Bed bed) {
        // Opens the bed detail screen by id.
        if (bed != null) {
            Intent intent = new Intent(getContext(), BedActivity.class);
            intent.putExtra("bedId", bed.getId());
            startActivity(intent);
        }
    }

    private void openMyPlant(MyPlant myPlant) {
        if (myPlant != null) {
            Intent intent = new Intent(getActivity(), MyPlantActivity.class);
            // Opens the plant screen by id, with position -1 in "MY_PLANT_POSITION".
            intent.putExtra("myPlantId", myPlant.getId());
            intent.putExtra("MY_PLANT_POSITION", -1);
            startActivity(intent);
        }
    }

    private void handleMyPlant(Event<MyPlant> event) {
        MyPlant myPlant = event.getContentIfNotHandled();
        if (myPlant != null) {
            openMyPlant(myPlant);
        }
    }

    private void renderErrorState() {
        // Clearing garden makes the next menu pass inflate the empty-garden menu. The empty layout
        // replaces the grid and the main button is hidden.
        garden = null;
        gardenView.setVisibility(View.GONE);
        crdMode.setVisibility(View.GONE);
        showProgress(false);
        lltEmpty.setVisibility(View.VISIBLE);
        fabGarden.hide();
        getActivity().invalidateOptionsMenu();
    }

    private void renderGardenState(Garden garden) {
        // Stores the garden for the menu and the editor, draws it, and makes the grid, mode card
        // and main button visible.
        this.garden = garden;
        gardenView.setVisibility(View.VISIBLE);
        crdMode.setVisibility(View.VISIBLE);
        gardenView.drawGarden(garden);
        showProgress(false);
        lltEmpty.setVisibility(View.GONE);
        fabGarden.show();
        getActivity().invalidateOptionsMenu();
    }

    private void renderLoadingState() {
        // Loading only shows the progress dialog; the other views keep their state.
        showProgress(true);
    }

    private void setClickListeners() {
        fabGarden.setOnClickListener(this::handleCreateNewFab);

        // Each card shares a listener with its button, so tapping the label does the same as
        // tapping the button.
        View.OnClickListener clickListenerNew = this::handleCreateBed;
        View.OnClickListener clickListenerExisting = this::handleStartExistingFab;

        fabCreateNew.setOnClickListener(clickListenerNew);
        fabStartExisting.setOnClickListener(clickListenerExisting);
        crdCreateNew.setOnClickListener(clickListenerNew);
        crdCreateExisting.setOnClickListener(clickListenerExisting);
        crdMode.setOnClickListener(this::handleOverviewInfo);
    }

    private void setupAnimations() {
        // 200 ms fades, shorter than the 300 ms rotation of the main button.
        fadeIn.setDuration(200);
        fadeOut.setDuration(200);

        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                crdCreateNew.setVisibility(View.VISIBLE);
                crdCreateExisting.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // The cards stay invisible during the fade-in and are made visible only at its
                // end.
                crdCreateNew.setVisibility(View.INVISIBLE);
                crdCreateExisting.setVisibility(View.INVISIBLE);
            }
        });

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                crdCreateNew.setVisibility(View.INVISIBLE);
                crdCreateExisting.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // During the fade-out the cards stay visible and are hidden only at its end.
                crdCreateNew.setVisibility(View.VISIBLE);
                crdCreateExisting.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showBedBottomSheet(Bed bed) {
        // Shown on the activity's fragment manager with this fragment as listener, and given the
        // selected tile.
        BedBottomSheetFragment bottomSheet = BedBottomSheetFragment.newInstance(bed, selectedTile, this);
        bottomSheet.show(requireActivity().getSupportFragmentManager(), "BedBottomSheetFragment");
    }

    private void showBedDialog(Bed bed, boolean initializeWithSize) {
        // A null bed becomes a new 1 x 1 bed. The initializeWithSize argument is not passed on;
        // the dialog receives false.
        if (bed == null) {
            bed = new Bed(1, 1);
        }

        BedDialogFragment bedDialogFragment = BedDialogFragment.newInstance(bed, selectedTile, false, this);
        bedDialogFragment.show(getChildFragmentManager(), "BedDialogFragment");
    }

    private void showBedPickerDialog() {
        // Shown on the child manager under the tag that onCreateView looks up.
        BedPickerFragment bedPickerFragment = BedPickerFragment.newInstance(true, false, this);
        bedPickerFragment.show(getChildFragmentManager(), "BedPickerFragment");
    }

    private void showBedPickingSnackbar() {
        // Created once with fixed text and reused on every show.
        if (bedPickingSnackbar == null)
            bedPickingSnackbar = createSnackbar(getString(R.string.place_bed));

        bedPickingSnackbar.show();
    }

    private void showDiggingSnackbar() {
        if (diggingSnackbar == null)
            diggingSnackbar = createSnackbar("");

        // The text follows the grid view: plant wording when it shows tiles, bed wording
        // otherwise.
        diggingSnackbar.setText(getString(gardenView.isTilesView() ? R.string.tap_dig_plant : R.string.tap_dig_bed));
        diggingSnackbar.show();
    }

    private void showEdiGarden() {
        final Intent intent = new Intent(getContext(), GardenEditActivity.class);
        // The edit item exists only in the menu inflated when garden is non-null.
        intent.putExtra("garden", garden);
        startActivity(intent);
    }

    private void showFABs(boolean opened) {
        // Opening shows the two buttons in sequence and rotates the main button to 135 degrees.
        // Closing hides both buttons, rotates back to 0 and fades the cards out.
        OvershootInterpolator overshoot = new OvershootInterpolator();

        if (opened) {
            // Use a handler to show the fabs sequentially and animate them
            Handler handler = new Handler();
            handler.postDelayed(this::handleShowStartExistingFab, 50);
            handler.postDelayed(this::handleShowCreateFabs, 100);

            ViewCompat.animate(fabGarden)
                    .rotation(135.0f)
                    .withLayer()
                    .setDuration(300)
                    .setInterpolator(overshoot)
                    .start();
        } else {
            fabCreateNew.hide();
            fabStartExisting.hide();

            ViewCompat.animate(fabGarden)
                    .rotation(0.0f)
                    .withLayer()
                    .setDuration(300)
                    .setInterpolator(overshoot)
                    .start();

            crdCreateNew.startAnimation(fadeOut);
            crdCreateExisting.startAnimation(fadeOut);
        }
    }

    private void showFillBedPickerDialog(Bed bed) {
        // Shown under the tag that onCreateView re-attaches after recreation.
        PlantFillBedDialogFragment plantFillBedDialogFragment = PlantFillBedDialogFragment.newInstance(bed, this);
        plantFillBedDialogFragment.show(getChildFragmentManager(), "PlantFillBedDialogFragment");
    }

    private void showFillSnackbar(String text) {
        // Created once and reused; only the text changes between the start-tile and end-tile
        // steps.
        if (fillingSnackbar == null)
            fillingSnackbar = createSnackbar("");

        fillingSnackbar.setText(text);
        fillingSnackbar.show();
    }

    private void showGardenOverview() {
        // The request code is 400, but onActivityResult acts on the resultCode the chooser
        // returns.
        startActivityForResult(new Intent(getContext(), GardenActivity.class), 400);
    }

    private void showMessage(String message) {
        // Cancels the previous toast so only the latest message is visible.
        if (toast != null)
            toast.cancel();

        toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    private void showPickingSnackbar() {
        // Created with the bed text and then retexted on each show according to the grid view, as
        // in the digging snackbar.
        if (pickingSnackbar == null)
            pickingSnackbar = createSnackbar(getString(R.string.move_bed));

        pickingSnackbar.setText(getString(gardenView.isTilesView() ? R.string.move_plant : R.string.move_bed));
        pickingSnackbar.show();
    }

    private void showPlantDialog(Tile selectedTile) {
        // A null tile opens no dialog.
        if (selectedTile != null) {
            PlantGardenDialogFragment plantGardenDialogFragment = PlantGardenDialogFragment.newInstance(selectedTile, this);
            plantGardenDialogFragment.show(getChildFragmentManager(), "PlantGardenDialogFragment");
        }
    }

    private void showTilesPickingSnackbar() {
        // Created once and reused.
        if (tilesPickingSnackbar == null)
            tilesPickingSnackbar = createSnackbar(getString(R.string.pick_tiles));

        tilesPickingSnackbar.show();
    }

    private void showUndoFillSnackbar() {
        // Rebuilt on each show with LENGTH_LONG, so it closes by itself.
        undoFillSnackbar = Snackbar.make(gardenView, R.string.filled_up_plant, Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.undo), this::handleUndoFillClick);
        undoFillSnackbar.show();
    }

    private void showUndoRemoveSnackbar(Bed bed) {
        // The lambda captures this bed so that undo restores the right one, even if another bed is
        // deleted later.
        undoRemoveBedSnackbar = Snackbar.make(gardenView, R.string.bed_deleted, Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.undo), v -> handleReplantBed(bed, v));
        undoRemoveBedSnackbar.show();
    }

    private void showWateringSnackbar() {
        // Created once with empty text; the text is set on every show.
        if (wateringSnackbar == null)
            wateringSnackbar = createSnackbar("");

        wateringSnackbar.setText(getString(gardenView.isTilesView() ? R.string.tap_water_plant : R.string.tap_water_bed));
        wateringSnackbar.show();
    }

    /**
     * Mode 0 only clears the snackbars. Modes 1 to 6 and 8 clear them and then show one snackbar:
     * watering, digging, moving, placing a bed, picking tiles, or the fill start tile. Modes 7 and
     * 9 skip the clearing. Any other value leaves the current snackbars as they are.
     */
    private void switchGardenMode(int mode) {
        switch (mode) {
            case 0:
                dismissSnackbars();
                break;
            case 1:
                dismissSnackbars();
                showWateringSnackbar();
                break;
            case 2:
                dismissSnackbars();
                showDiggingSnackbar();
                break;
            case 3:
                dismissSnackbars();
                showPickingSnackbar();
                break;
            case 4:
                dismissSnackbars();
                showBedPickingSnackbar();
                break;
            case 5:
                dismissSnackbars();
                showTilesPickingSnackbar();
                break;
            case 6:
            case 8:
                dismissSnackbars();
                showFillSnackbar(getString(R.string.choose_start_tile));
                break;
            case 7:
            case 9:
                // the start tile step keeps its snackbar, only the text changes
                showFillSnackbar(getString(R.string.choose_end_tile));
                break;
        }
    }

}
