/*
 * Shows the garden's beds in a swipeable list backed by BedsViewModel and passes user actions back
 * to that view model. Views are built in onCreateView, but the view model is only fetched and
 * observed in onActivityCreated. Its beds LiveData then drives handleBedsResource, which switches
 * between the progress indicator, the empty placeholder and the adapter contents. A local
 * "bed-event" or "garden-event" broadcast, or a change to one preference key, reloads the list
 * through the view model. Dismissing a bed that holds plants asks for confirmation first; a
 * successful delete shows a snackbar whose undo action calls recoverBed.
 */
package com.brinebex.gardroid.mygarden.bed.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.fragment.BedDialogFragment;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.SortOption;
import com.brinebex.gardroid.model.pojo.Tile;
import com.brinebex.gardroid.mygarden.bed.detail.BedActivity;
import com.brinebex.gardroid.sort.SortBottomSheetFragment;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.recycler.itemtouch.ItemTouchHelperCallback;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class BedsFragment extends Fragment implements BedAdapter.OnBedListener, BedDialogFragment.OnBedDialogListener, SortBottomSheetFragment.OnSortBottomSheetListener {

    /**
     * Set by Dagger from the constructor's inject call; onActivityCreated uses it to build the
     * BedsViewModel.
     */
    @Inject
    ViewModelProvider.Factory factory;
    /**
     * Supplies the preference key that handlePreferenceChanged compares against.
     */
    @Inject
    PrefsUtil prefsUtil;

    private BedsViewModel viewModel;

    private FloatingActionButton fab;
    private LinearLayout lltEmpty;
    private RecyclerView rclBeds;
    private CircularProgressIndicator prgBeds;
    private Context context;
    private BedAdapter bedAdapter;
    /**
     * Bed reported by the last successful delete; showSnackbar reads it to put the bed's name in
     * the message.
     */
    private Bed deletedBed;
    /**
     * Latest list emitted by the view model's sort options, handed to the sort bottom sheet; it
     * stays null until the first emission.
     */
    private List<SortOption> sortOptions;

    /**
     * Reloads the list on a local "bed-event" broadcast; it is registered in onCreateView and
     * unregistered in onDestroy.
     */
    private final BroadcastReceiver bedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadBeds();
        }
    };

    /**
     * Reloads the list on a local "garden-event" broadcast, with the same registration lifetime as
     * bedReceiver.
     */
    private final BroadcastReceiver gardenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadBeds();
        }
    };
    /**
     * Kept in a field so the same listener instance can be unregistered in onDestroy;
     * SharedPreferences holds its listeners weakly, so an unreferenced lambda could stop receiving
     * changes.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefsListener;

    /**
     * Injects the fields at construction, so factory and prefsUtil are set before any lifecycle
     * callback runs.
     */
    public BedsFragment() {
        Injector.component().inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, and bindViewModel needs it to exist before
        // anything is observed.
        viewModel = ViewModelProviders.of(this, factory).get(BedsViewModel.class);
        bindViewModel();
    }

    private void bindViewModel() {
        // init runs before any observer is attached, and loadSortOptions runs after, so its result
        // reaches setSortOptions; both observers detach when the view lifecycle ends.
        viewModel.init();
        viewModel.getBeds().observe(getViewLifecycleOwner(), this::handleBedsResource);
        viewModel.getSortOptions().observe(getViewLifecycleOwner(), this::setSortOptions);
        viewModel.loadSortOptions();
    }

    /**
     * check if list is empty and warn user
     */
    private void checkIfEmpty() {
        // Guards against a call before onCreateView has bound the placeholder view.
        if (lltEmpty != null) {
            // With 0 items the placeholder becomes visible; with 3 items it is set to GONE.
            boolean emptyState = bedAdapter.getItemCount() == 0;
            lltEmpty.setVisibility(emptyState ? View.VISIBLE : View.GONE);
        }

        // Invalidate the options menu while the home activity is running
        if (getActivity() != null && HomeActivity.isRunning)
            getActivity().invalidateOptionsMenu();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bed_list, container, false);

        rclBeds = rootView.findViewById(R.id.rcl_beds);
        // Must follow the findViewById above because it configures rclBeds.
        setupRecyclerView();

        fab = rootView.findViewById(R.id.fab_create);
        fab.setOnClickListener(this::handleCreateClick);

        lltEmpty = rootView.findViewById(R.id.llt_bed_empty);
        prgBeds = rootView.findViewById(R.id.prg_beds);

        // Cached for the dialog, toast and snackbar text built later.
        context = getActivity();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(bedReceiver, new IntentFilter("bed-event"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(gardenReceiver, new IntentFilter("garden-event"));

        // The listener is stored in prefsListener as it is registered, so onDestroy can remove the
        // same instance.
        PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(
                prefsListener = this::handlePreferenceChanged);

        // Enables onCreateOptionsMenu so the sort action appears.
        setHasOptionsMenu(true);

        return rootView;
    }

    private void setupRecyclerView() {
        rclBeds.setLayoutManager(new LinearLayoutManager(getActivity()));
        rclBeds.setHasFixedSize(true);

        // The adapter reports clicks and dismissals back to this fragment through OnBedListener.
        bedAdapter = new BedAdapter(false, this);
        // check empty state on user action like bed deletions
        RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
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

        bedAdapter.registerAdapterDataObserver(adapterDataObserver);
        rclBeds.setAdapter(bedAdapter);

        // Create swiper
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(bedAdapter);
        // The ItemTouchHelper sends touch gestures on rclBeds to the callback built around
        // bedAdapter.
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(rclBeds);
    }

    /**
     * Both broadcast receivers reload through here.
     */
    private void loadBeds() {
        viewModel.loadBeds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the two receivers and the preference listener registered in onCreateView.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(bedReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(gardenReceiver);
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(prefsListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 means the returned extras carry a bed under "bed", which is then saved
        // through the view model.
        if (resultCode == 100) {
            Bed bed = data.getExtras().getParcelable("bed");
            viewModel.saveBed(bed);
        }
    }

    @Override
    public void onBedClick(int position, Bed bed) {
        // BedActivity receives the bed's id, adapter position and name under "bedId",
        // "bedPosition" and "bedName".
        Intent intent = new Intent(getContext(), BedActivity.class);
        intent.putExtra("bedId", bed.getId());
        intent.putExtra("bedPosition", position);
        intent.putExtra("bedName", bed.getName());
        startActivity(intent);
    }

    @Override
    public void onBedDismiss(int position, Bed bed) {
        // A bed with at least one plant needs confirmation, while a null or empty plant list
        // deletes at once; for example, 2 plants show the dialog and 0 plants go straight to
        // deleteBed.
        if (bed.getMyPlants() != null && bed.getMyPlants().size() > 0) {
            // Not cancelable, so the user has to choose yes or no, and the restore in
            // handleDismissCancelled cannot be skipped by tapping outside.
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.attention)
                    .setMessage(R.string.digging_up_bed)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes,
                            (dialog, which) -> handleDismissConfirmed(bed, dialog, which))
                    .setNegativeButton(R.string.no,
                            (dialog, which) -> handleDismissCancelled(position, bed, dialog, which));

            builder.create().show();
        } else {
            deleteBed(bed);
        }
    }

    private void handleDismissConfirmed(Bed bed, DialogInterface dialog, int which) {
        deleteBed(bed);
    }

    private void deleteBed(Bed bed) {
        // The returned LiveData is observed with the fragment as owner, so each call adds its own
        // observer that reports to handleDeleteResult.
        viewModel.deleteBed(bed).observe(this, this::handleDeleteResult);
    }

    private void handleDismissCancelled(int position, Bed bed, DialogInterface dialog, int which) {
        ((BedAdapter) rclBeds.getAdapter()).addBed(position, bed);
        deletedBed = null;
        dialog.dismiss();
    }

    private void handleCreateClick(View view) {
        showBedDialog();
    }

    private void showBedDialog() {
        // Opens the dialog with a new empty Bed and a null second argument; a confirmed bed comes
        // back through onSaveBed.
        BedDialogFragment.newInstance(new Bed(), null, true, this)
                .show(getChildFragmentManager(), "BedDialogFragment");
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_beds, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sort) {
            // sortOptions is passed as it stands, so it may still be null if the view model has
            // not emitted yet.
            SortBottomSheetFragment.newInstance(sortOptions, this)
                    .show(requireActivity().getSupportFragmentManager(), "SortBottomSheetFragment");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSortOptionClick(SortOption sortOption) {
        viewModel.onSortOptionClick(sortOption);
    }

    /**
     * Of the dialog callbacks in this group, only onSaveBed acts; the others do nothing on this
     * screen.
     */
    @Override
    public void onFillBed(Bed bed) {
    }

    @Override
    public void onPickTiles(Bed bed) {
    }

    @Override
    public void onClearArea(Bed bed) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onPickSpot(Bed bed, Tile tile) {
    }

    @Override
    public void onSaveBed(Bed bed, Tile tile) {
        // The tile argument is ignored; only the bed is saved.
        viewModel.saveBed(bed);
    }

    /**
     * show/hide elements in dependence of resource state
     *
     * @param resource resource beds
     */
    private void handleBedsResource(Resource resource) {
        // A null emission is ignored.
        if (resource == null) return;

        switch (resource.status) {
            case SUCCESS:
                // For SUCCESS the data is cast to the bed list without a check.
                List<Bed> beds = (List<Bed>) resource.data;
                showBeds(beds);
                break;
            case LOADING:
                prgBeds.setVisibility(View.VISIBLE);
                lltEmpty.setVisibility(View.GONE);
                break;
            case ERROR:
                lltEmpty.setVisibility(View.VISIBLE);
                prgBeds.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * submit beds to recycler adapter
     *
     * @param beds list of beds
     */
    private void showBeds(List<Bed> beds) {
        // Skips the update while the fragment has no activity or is not added.
        if (getActivity() == null || !isAdded()) return;

        // Both views are hidden first, and checkIfEmpty then shows the placeholder again if the
        // submitted list is empty.
        prgBeds.setVisibility(View.GONE);
        lltEmpty.setVisibility(View.GONE);

        bedAdapter.setBeds(beds);
        checkIfEmpty();
    }

    /**
     * saves sort options locally
     *
     * @param sortOptions list of sort options
     */
    private void setSortOptions(List<SortOption> sortOptions) {
        this.sortOptions = sortOptions;
    }

    /**
     * handle delete bed result
     *
     * @param resource resource with deleted bed or error message
     */
    private void handleDeleteResult(Resource resource) {
        if (resource == null) return;

        switch (resource.status) {
            case SUCCESS:
                // A SUCCESS with null data records no bed and shows no snackbar.
                deletedBed = (Bed) resource.data;
                if (deletedBed != null) showSnackbar();
                break;
            case ERROR:
                Toast.makeText(context,
                        getString(R.string.error_bed_not_deleted),
                        Toast.LENGTH_SHORT).show();
                // The message is wrapped in an Exception so Crashlytics records it as a non-fatal
                // error.
                FirebaseCrashlytics.getInstance()
                        .recordException(new Exception(resource.message));
                break;
        }
    }

    private void showSnackbar() {
        // The deleted string is used as a format pattern filled with the bed's name.
        Snackbar.make(rclBeds, String.format(context.getString(R.string.deleted), deletedBed.getName()), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.undo), this::handleUndoClick).show();
    }

    private void handleUndoClick(View view) {
        viewModel.recoverBed();
    }

    private void handlePreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only this key triggers a reload; changes to any other preference are ignored.
        if (key.equals(prefsUtil.SHOW_PLANTS_BEDS_OF_SELECTED_GARDEN)) {
            viewModel.loadBeds();
        }
    }
}
