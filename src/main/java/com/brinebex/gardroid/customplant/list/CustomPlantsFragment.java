/*
 * Lists the user's custom plants in a RecyclerView filled from a view model's LiveData, and offers
 * a floating-button menu to create a new plant or start one from a plant picked in a dialog
 * activity. Android calls onCreateView first, which inflates and wires the views and registers the
 * receivers. It then calls onViewCreated, which reads the saved selection, and onActivityCreated,
 * which binds the view model and starts loading. Successful loads go to handlePlantList, which
 * fills the adapter and, in dual-pane layouts, reselects the saved row. Settings changes and the
 * local "customPlant-event" broadcast both go through update, which refreshes the list and clears
 * the selection.
 */
package com.brinebex.gardroid.customplant.list;

import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.SettingsObserver;
import com.brinebex.gardroid.activity.PlantDialogActivity;
import com.brinebex.gardroid.customplant.create.CreatePlantActivity;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.fragment.PlantInterface;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.plant.list.PlantAdapter;
import com.brinebex.gardroid.plant.picker.PlantPickerFragment;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.viewmodel.Event;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

/**
 * Fragment that shows user created plants, or "custom plants".
 *
 * @see CreatePlantActivity
 * @see PlantAdapter
 * @see CustomPlantsViewModel
 */
public class CustomPlantsFragment extends Fragment implements PlantAdapter.PlantAdapterListener, Observer, PlantPickerFragment.OnPlantPickerListener {

    /**
     * Both cards share these two fades, which last 200 ms. The listeners set in onCreateView
     * decide whether each card stays visible once its fade ends.
     */
    private final Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
    private final Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
    /**
     * Any local "customPlant-event" broadcast runs the same refresh-and-reset path as a settings
     * change; update ignores its arguments, so nulls are passed.
     */
    private final BroadcastReceiver customPlantReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update(null, null);
        }
    };
    /**
     * Set by the injection in the constructor and used in onActivityCreated to build the view
     * model.
     */
    @Inject
    ViewModelProvider.Factory factory;
    private PlantInterface callback;
    private CustomPlantsViewModel viewModel;
    private FloatingActionButton fabCreate, fabCreateNew, fabStartExisting;
    private CardView crdCreateNew, crdCreateExisting;
    private PlantAdapter plantAdapter;
    private RecyclerView rclPlants;
    private CircularProgressIndicator prgPlant;
    private LinearLayout lltEmpty;
    private Context context;
    private RecyclerView.AdapterDataObserver observer;
    /**
     * A selection restored from prefs, where -1 means none. handlePlantList uses it once and then
     * resets it to -1, so later reloads do not reselect the row.
     */
    private int position = -1;
    @Inject
    PrefsUtil prefsUtil;
    /**
     * The row whose details the host is showing. onDestroyView saves it to prefs, and update and
     * onPlantDismiss change it.
     */
    private int mActivatedPosition = AdapterView.INVALID_POSITION;
    /**
     * Static, so every instance shares it, and each call to newInstance overwrites it. The adapter
     * receives its value when the adapter is built.
     */
    public static boolean dualPane = false;
    @Inject
    SettingsObserver settingsObserver;

    /**
     * Injection runs at construction, so factory, prefsUtil and settingsObserver are set before
     * any lifecycle callback uses them.
     */
    public CustomPlantsFragment() {
        Injector.component().inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping the view model to this fragment keeps it across configuration changes.
        viewModel = ViewModelProviders.of(this, factory).get(CustomPlantsViewModel.class);
        bindViewModel();
    }

    /**
     * The observers use the view lifecycle owner, so this needs a created view; Android calls
     * onActivityCreated after onCreateView. loadCustomPlants comes last so the observer is already
     * attached when data arrives.
     */
    private void bindViewModel() {
        viewModel.getCustomPlantLiveData().observe(getViewLifecycleOwner(),
                resource -> {
                    // Null resources are ignored. An error hides the spinner, shows a toast and
                    // the empty layout, and logs the message to Crashlytics.
                    if (resource != null) {
                        switch (resource.status) {
                            case SUCCESS:
                                handlePlantList(resource.data);
                                break;
                            case LOADING:
                                prgPlant.setVisibility(View.VISIBLE);
                                break;
                            case ERROR:
                                prgPlant.setVisibility(View.GONE);
                                Toast.makeText(context, R.string.error_plants_not_found, Toast.LENGTH_SHORT).show();
                                lltEmpty.setVisibility(View.VISIBLE);
                                FirebaseCrashlytics.getInstance().log(resource.message);
                                break;
                            default:
                                break;
                        }
                    }
                });
        // Notifications are wrapped in Event, so each message shows only once, even after the
        // observer is attached again.
        viewModel.getNotification().observe(getViewLifecycleOwner(), this::handleSnackbarEvent);
        viewModel.loadCustomPlants();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_custom_plants, container, false);
        rclPlants = v.findViewById(R.id.rcl_custom_plants);
        setupRecyclerView();
        fabCreate = v.findViewById(R.id.fab_create);
        fabCreateNew = v.findViewById(R.id.fab_create_new);
        fabStartExisting = v.findViewById(R.id.fab_create_existing);
        crdCreateNew = v.findViewById(R.id.crd_create_new);
        crdCreateExisting = v.findViewById(R.id.crd_create_existing);
        // Must follow the five fab and card lookups above, because it sets listeners on all of
        // them.
        setClickListeners();
        lltEmpty = v.findViewById(R.id.llt_plant_empty);
        prgPlant = v.findViewById(R.id.prg_plant);
        // Later used for toasts, intents and string formatting.
        context = getActivity();
        // Removed again in onDestroyView, so settings changes reach only a fragment that has a
        // live view.
        settingsObserver.addObserver(this);
        fadeIn.setDuration(200);
        fadeOut.setDuration(200);
        // The cards stay invisible while fading in and become visible at the end. fadeOut does the
        // reverse, so the cards end hidden after the menu closes.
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
                crdCreateNew.setVisibility(View.VISIBLE);
                crdCreateExisting.setVisibility(View.VISIBLE);

            }
        });
        // A picker restored by the child fragment manager under this tag gets this fragment back
        // as its listener.
        PlantPickerFragment plantPickerFragment = (PlantPickerFragment) getChildFragmentManager().findFragmentByTag("PlantPickerFragment");

        if (plantPickerFragment != null) {
            plantPickerFragment.setListener(this);
        }
        // Paired with the unregister call in onDestroyView.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(customPlantReceiver, new IntentFilter("customPlant-event"));
        return v;
    }

    /**
     * Used as the snackbar's undo action: reloading from the view model brings the swiped row
     * back, because the deletion has not run yet.
     */
    private void refreshPlants(View view) {
        viewModel.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        settingsObserver.deleteObserver(this);
        // Saved here so that onViewCreated of a later view can restore the selection.
        prefsUtil.applySelectedCustomPlantPosition(mActivatedPosition);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(customPlantReceiver);
    }

    private void checkIfEmpty() {
        // setupRecyclerView attaches the observer before lltEmpty is looked up, so the observer
        // can fire while lltEmpty is still null. When the list is empty in dual pane, a null key
        // clears the detail pane.
        if (lltEmpty != null) {
            boolean empty = plantAdapter.getItemCount() == 0;
            lltEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            if (empty && callback != null && dualPane) {
                callback.onPlantClick(null);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        position = prefsUtil.getSelectedCustomPlantPosition();
    }

    private void setupRecyclerView() {
        rclPlants.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each kind of change that can alter the item count re-checks the empty state.
        observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                checkIfEmpty();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                checkIfEmpty();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                checkIfEmpty();
            }
        };
        // This fragment is the adapter's listener for clicks, favourites and swipe dismissals.
        plantAdapter = new PlantAdapter(this, dualPane, R.drawable.seedling, prefsUtil.isMetrics(), getActivity());
        plantAdapter.registerAdapterDataObserver(observer);
        rclPlants.setAdapter(plantAdapter);
    }

    private void setClickListeners() {
        // The click on fabCreate collapses the menu through showFABs before CreatePlantActivity
        // opens. The cards reuse their fab's listener.
        View.OnClickListener fabCreateNewClickListener = v -> {
            fabCreate.performClick();
            startActivity(new Intent(context, CreatePlantActivity.class));
        };
        View.OnClickListener fabStartExistingClickListener = v -> showPlantDialog();
        fabCreate.setOnClickListener(v -> showFABs());
        fabCreateNew.setOnClickListener(fabCreateNewClickListener);
        fabStartExisting.setOnClickListener(fabStartExistingClickListener);
        crdCreateNew.setOnClickListener(fabCreateNewClickListener);
        crdCreateExisting.setOnClickListener(fabStartExistingClickListener);
    }

    /**
     * Example: saved position 2, five plants, dual pane: row 2 is checked, the host shows its key,
     * and position goes back to -1. A saved position of 5 with five plants is skipped. In dual
     * pane this path needs callback to be set.
     */
    private void handlePlantList(List<? extends Plant> plants) {
        plantAdapter.setPlants(plants);
        prgPlant.setVisibility(View.GONE);
        checkIfEmpty();
        if (position != -1 && position < plants.size() && dualPane) {
            plantAdapter.setItemChecked(position);
            mActivatedPosition = position;
            callback.onPlantClick(plantAdapter.getPlant(mActivatedPosition).getKey());
            position = -1;
        }
    }

    private void handleSnackbarEvent(Event snackbarEvent) {
        // getContentIfNotHandled returns null after the first read, which stops duplicate
        // snackbars.
        String content = (String) snackbarEvent.getContentIfNotHandled();
        if (content != null) {
            showSnackbar(content);
        }
    }

    /**
     * The callback is stored only in the field, not in the arguments, so a fragment the system
     * recreates has a null callback until setCallback is called.
     */
    public static CustomPlantsFragment newInstance(PlantInterface plantInterface, boolean isDualPane) {
        CustomPlantsFragment customPlantsFragment = new CustomPlantsFragment();
        customPlantsFragment.callback = plantInterface;
        dualPane = isDualPane;
        return customPlantsFragment;
    }

    public void setCallback(PlantInterface plantInterface) {
        callback = plantInterface;
    }

    @Override
    public void onFavouriteClick(Plant plant) {
        viewModel.toggleFavourite(plant);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onPlantClick(int clickedPosition, Plant clickedPlant) {
        // Remembering the position lets onDestroyView persist it and onPlantDismiss shift it.
        mActivatedPosition = clickedPosition;
        callback.onPlantClick(clickedPlant.getKey());
    }

    /**
     * Reached from the picker dialog's result. The click on fabCreate collapses the menu before
     * CreatePlantActivity opens with the plant's identifiers and type.
     */
    @Override
    public void onPlantClick(Plant plant) {
        Intent intent = new Intent(context, CreatePlantActivity.class);
        intent.putExtra("plantId", plant.getKey());
        intent.putExtra("plantType", plant.getPlantType());
        intent.putExtra("plantId", plant.getObjectId());
        fabCreate.performClick();
        startActivity(intent);
    }

    /**
     * When the mini buttons are showing, this hides them, rotates the main button back to 0
     * degrees and fades the cards out. Otherwise it shows them staggered at 50 and 100 ms and
     * rotates the main button to 135 degrees. Both use a 300 ms overshoot.
     */
    private void showFABs() {
        OvershootInterpolator interpolator = new OvershootInterpolator();
        if (fabCreateNew.isShown()) {
            fabCreateNew.hide();
            fabStartExisting.hide();
            ViewCompat.animate(fabCreate).
                    rotation(0.0f).
                    withLayer().
                    setDuration(300).
                    setInterpolator(interpolator).
                    start();
            crdCreateNew.startAnimation(fadeOut);
            crdCreateExisting.startAnimation(fadeOut);
        } else {
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                fabCreateNew.show();
                crdCreateNew.startAnimation(fadeIn);
                crdCreateExisting.startAnimation(fadeIn);
            }, 50);
            handler.postDelayed(() -> fabStartExisting.show(), 100);

            ViewCompat.animate(fabCreate).
                    rotation(135.0f).
                    withLayer().
                    setDuration(300).
                    setInterpolator(interpolator).
                    start();
        }
    }

    private void removePlant(CustomPlant plant) {
        viewModel.deleteCustomPlant(plant);
    }

    /**
     * Deletion is deferred: removePlant runs only when the snackbar closes some way other than its
     * undo action, such as a timeout or a swipe.
     */
    private void showSnackbar(CustomPlant deletedPlant) {
        Snackbar.make(rclPlants, String.format(context.getString(R.string.deleted), deletedPlant.getPlantLocal().getName()), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.undo), this::refreshPlants)
                .addCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        super.onDismissed(snackbar, event);
                        if (event != DISMISS_EVENT_ACTION) {
                            removePlant(deletedPlant);
                        }
                    }
                })
                .show();
    }

    /**
     * Keeps the selected row aligned after a swipe. Example: selected 3, dismiss 3: the selection
     * moves to 2 and the host shows it. Selected 0, dismiss 0: -1 becomes 0 if items remain,
     * otherwise the host gets null. Selected 4, dismiss 1: the selection becomes 4 − 1 = 3.
     */
    @Override
    public void onPlantDismiss(int position, Plant plant) {
        showSnackbar((CustomPlant) plant);
        PlantAdapter plantAdapter = (PlantAdapter) rclPlants.getAdapter();
        if (position == mActivatedPosition && dualPane) {
            mActivatedPosition = position - 1;
            if (plantAdapter.getItemCount() > 0) {
                if (mActivatedPosition == -1) {
                    mActivatedPosition = 0;
                }
                callback.onPlantClick(plantAdapter.getPlant(mActivatedPosition).getKey());
            } else {
                callback.onPlantClick(null);
            }
            plantAdapter.setItemChecked(mActivatedPosition);
        } else if (position < mActivatedPosition && dualPane) {
            mActivatedPosition = mActivatedPosition - 1;
            plantAdapter.setItemChecked(mActivatedPosition);
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        // Called by SettingsObserver and by the local broadcast. Besides refreshing, it clears the
        // in-memory and stored selections so that no stale row is reselected.
        if (dualPane) {
            callback.resetDetails();
        }
        viewModel.refresh();
        position = AdapterView.INVALID_POSITION;
        mActivatedPosition = AdapterView.INVALID_POSITION;
        prefsUtil.applySelectedCustomPlantPosition(AdapterView.INVALID_POSITION);
    }

    /**
     * Request code 100. A shared-element transition starts from fabStartExisting, and the orange
     * start colour is passed to the dialog.
     */
    private void showPlantDialog() {
        Intent intent = new Intent(context, PlantDialogActivity.class);
        int startColor = ContextCompat.getColor(context, R.color.orange);
        intent.putExtra("EXTRA_SHARED_ELEMENT_START_COLOR", startColor);
        startActivityForResult(intent, 100, ActivityOptions
                .makeSceneTransitionAnimation(getActivity(), fabStartExisting, getString(R.string.transition_dialog))
                .toBundle());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on result code 100 and then expects data with extras holding a "plant"
        // parcelable.
        if (resultCode == 100) {
            Plant plant = data.getExtras().getParcelable("plant");
            if (plant != null) {
                onPlantClick(plant);
            }
        }
    }

    @Override
    public void onPlantPlantClick(Plant plant) {
        // Planting a picked plant is handed to the view model, whose notifications come back
        // through handleSnackbarEvent.
        viewModel.plant(plant);
    }

    private void showSnackbar(String msg) {
        // Short snackbar used for view-model notifications, anchored to the list.
        Snackbar.make(rclPlants, msg, Snackbar.LENGTH_SHORT).show();
    }
}
