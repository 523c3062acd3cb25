/*
 * Shows the alerts of one plant in a swipeable list, fed by AlertsViewModel's LiveData, and turns
 * list actions into storage and scheduling changes. The plant comes from the "myplant" argument,
 * and bindViewModel hands its id to the view model. handleResource then switches between the list,
 * the progress indicator and the empty view. Checking, dismissing and undoing an alert go through
 * AlertService and AlertManager, and the host is told about clicks, creation and dismissals
 * through OnAlertListFragmentListener. A local "alert-event" broadcast makes the view model
 * reload, and each check or dismissal sends "alerts-event" to other receivers.
 */
package com.brinebex.gardroid.alert.list;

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
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.utils.alert.AlertManager;
import com.brinebex.gardroid.utils.recycler.itemtouch.ItemTouchHelperCallback;

import java.util.List;

import javax.inject.Inject;

public class AlertsFragment extends Fragment implements AlertAdapter.OnAlertAdapterListener {

    private static final String SELECTED_ALARM_POSITION = "SELECTED_ALARM_POSITION";

    /**
     * Static, so every instance shares it, and the last newInstance call decides it for all of
     * them.
     */
    public static boolean dualPane;

    private AlertAdapter alertAdapter;
    private RecyclerView rclAlerts;
    /**
     * Starts at RecyclerView.NO_POSITION (-1), is kept across recreation through the saved-state
     * bundle, and is only reapplied in two-pane mode.
     */
    private int selectedAlarmPosition;
    private MyPlant myPlant;

    private LinearLayout lltAlertsError;
    private CircularProgressIndicator prgAlert;

    @Inject
    AlertService alertService;

    @Inject
    AlertManager alertManager;

    @Inject
    ViewModelProvider.Factory factory;

    private AlertsViewModel viewModel;

    private Context context;

    private FloatingActionButton fabAlert;
    private OnAlertListFragmentListener listener;
    /**
     * Holds only the latest dismissal, so undo always restores the most recently swiped alert at
     * its old index.
     */
    private Alert deletedAlert;
    private int deletedAlertPosition;

    public AlertsFragment() {
        this.selectedAlarmPosition = RecyclerView.NO_POSITION;

        // Injecting in the constructor fills alertService, alertManager and factory before any
        // lifecycle callback, and onViewCreated needs factory when it builds the view model.
        Injector.component().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_alert_list, container, false);

        // The host activity serves as the context for the layout manager, the outgoing broadcasts
        // and the snackbar text.
        context = getActivity();

        rclAlerts = rootView.findViewById(R.id.rcl_alerts);
        rclAlerts.setLayoutManager(new LinearLayoutManager(context));

        // rclAlerts must be assigned first, because setupRecyclerView attaches both the adapter
        // and the swipe helper to it.
        setupRecyclerView();

        // Without a "myplant" argument myPlant stays null, bindViewModel observes nothing, and the
        // list stays empty.
        if (getArguments() != null) {
            myPlant = getArguments().getParcelable("myplant");
        }

        // Create Alarm.
        fabAlert = rootView.findViewById(R.id.fab_create);
        fabAlert.setOnClickListener(this::handleCreateClick);

        lltAlertsError = rootView.findViewById(R.id.llt_alert_empty);
        prgAlert = rootView.findViewById(R.id.prg_alert);

        if (savedInstanceState != null) {
            selectedAlarmPosition = savedInstanceState.getInt(SELECTED_ALARM_POSITION);
        }

        // Register to receive local alert broadcasts.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(alertReceiver,
                new IntentFilter("alert-event"));

        return rootView;
    }

    @Override
    public void onDestroy() {
        //Unregister for broadcast events.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(alertReceiver);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SELECTED_ALARM_POSITION, selectedAlarmPosition);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoping to this fragment lets the same view model, and its plant id, survive
        // configuration changes.
        viewModel = new ViewModelProvider(this, factory).get(AlertsViewModel.class);

        bindViewModel();
    }

    private void bindViewModel() {

        // Repeating the same id is ignored by setMyPlantId, so a recreated view does not trigger a
        // second query.
        if (myPlant != null) {

            this.viewModel.setMyPlantId(myPlant.getId());

            viewModel.getAlerts().observe(getViewLifecycleOwner(), this::handleResource);
        }
    }

    /**
     * LOADING only shows the indicator and leaves the empty view as it was; SUCCESS hides the
     * indicator in showAlerts and ERROR hides it here.
     */
    private void handleResource(Resource resource) {
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                    showAlerts((List<Alert>)resource.data);
                    break;
                case LOADING:
                    prgAlert.setVisibility(View.VISIBLE);
                    break;
                case ERROR:
                    lltAlertsError.setVisibility(View.VISIBLE);
                    prgAlert.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void setupRecyclerView() {
        alertAdapter = new AlertAdapter(this);
        rclAlerts.setAdapter(alertAdapter);

        // Create the touch helper to handle item swipes.
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(alertAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rclAlerts);
    }

    private void alertsModified() {
        // The action differs from the "alert-event" filter registered above, so this fragment's
        // own receiver does not pick it up.
        Intent intent = new Intent("alerts-event");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void handleCreateClick(View view) {
        listener.onCreateAlertClick(myPlant, fabAlert);
    }

    public static AlertsFragment newInstance(OnAlertListFragmentListener listener, boolean twoPaneLayout) {
        AlertsFragment fragment = new AlertsFragment();
        fragment.setListener(listener);
        // The listener must be set here or through setListener before any click or dismissal,
        // because it is called without a null check.
        dualPane = twoPaneLayout;
        return fragment;
    }

    private void showAlerts(List<Alert> alerts) {
        alertAdapter.setAlerts(alerts);
        prgAlert.setVisibility(View.GONE);
        lltAlertsError.setVisibility(alerts.size() == 0 ? View.VISIBLE : View.GONE);
        if (dualPane) {
            // The selection is replayed only when it is still in range: a saved position of 2
            // reselects the third item of a three-item list but is skipped if only two alerts
            // remain.
            if ((selectedAlarmPosition > RecyclerView.NO_POSITION)
                    && (selectedAlarmPosition < alerts.size())) {
                alertAdapter.setAlertChecked(selectedAlarmPosition);
                onAlertClick(alerts.get(selectedAlarmPosition), selectedAlarmPosition);
            }
        }
    }

    private void showSnackbar() {
        // The deleted alert's title fills the R.string.deleted format, and anchoring to fabAlert
        // keeps the bar above the button.
        Snackbar.make(rclAlerts, String.format(context.getString(R.string.deleted), deletedAlert.getTitle()), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.undo), this::handleUndoClick)
                .setAnchorView(fabAlert)
                .show();
    }

    private void handleUndoClick(View view) {
        // The alert is saved again and takes the id returned by saveAlert before it goes back at
        // its old position, and it is rescheduled only if it was active.
        long generatedId = alertService.saveAlert(deletedAlert);
        deletedAlert.setId(generatedId);
        alertAdapter.insertAlert(deletedAlert, deletedAlertPosition);

        if (deletedAlert.isActive()) {
            alertManager.scheduleAlert(deletedAlert);
        }
    }

    private final BroadcastReceiver alertReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reload the alerts.
            AlertsFragment.this.viewModel.refreshAlerts();
        }
    };

    @Override
    public void onAlertCheck(Alert alert, boolean checked) {
        // Storage is updated before scheduling, and a deactivation also asks AlertManager to
        // choose the next alert to fire once this one is cancelled.
        alert.setActive(checked);
        // Persist the alert.
        alertService.updateAlert(alert);
        if (checked) {
            // Schedule the alert.
            alertManager.scheduleAlert(alert);
        } else {
            // Cancel the scheduled alert.
            alertManager.cancelAlert(alert);

            // Pick next alert to fire.
            alertManager.scheduleFirstAlert();
        }

        alertsModified();
    }

    @Override
    public void onAlertClick(Alert alert, int position) {
        listener.onAlertClick(alert, myPlant);

        // The position is remembered in every layout so a later two-pane showAlerts can reselect
        // it, but the adapter highlights the row only in two-pane mode.
        selectedAlarmPosition = position;

        if (dualPane) {
            alertAdapter.setAlertChecked(position);
        }
    }

    @Override
    public void onAlertDismiss(int position, Alert alert) {
        // Position and alert are stored before deletion so that handleUndoClick can reinsert the
        // same object at the same index.
        deletedAlertPosition = position;
        deletedAlert = alert;

        // Delete the alarm.
        alertService.deleteAlert(deletedAlert);

        // Cancel the scheduled alarm.
        alertManager.cancelAlert(deletedAlert);

        // Pick next alert to fire.
        alertManager.scheduleFirstAlert();

        // Show the snack bar notification
        showSnackbar();

        // The empty view follows the adapter's item count at this point.
        lltAlertsError.setVisibility(
                (rclAlerts.getAdapter().getItemCount() == 0) ? View.VISIBLE : View.GONE);

        alertsModified();

        // Let the listener know whether the deleted item was selected.
        listener.onAlertDismiss(selectedAlarmPosition == deletedAlertPosition);
    }


    public void setListener(OnAlertListFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * An interface that lets registrants know when the user clicks on a list item.
     */
    public interface OnAlertListFragmentListener {

        /**
         * Receives the clicked alert together with the plant this list was opened for.
         */
        void onAlertClick(Alert alert, MyPlant myPlant);

        void onAlertDismiss(boolean dualPaneAction);

        /**
         * This listener method informs the receiving class that the create has been clicked.
         */
        void onCreateAlertClick(MyPlant myPlant, FloatingActionButton fab);
    }

}
