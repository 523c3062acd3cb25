package com.brinebex.gardroid.alert;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.AlertDialogActivity;
import com.brinebex.gardroid.activity.CreateAlertActivity;
import com.brinebex.gardroid.alert.detail.AbstractAlertFragment;
import com.brinebex.gardroid.alert.list.AlertsFragment;
import com.brinebex.gardroid.fragment.AlertFragment;
import com.brinebex.gardroid.fragment.EmptyFragment;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.utils.ColorUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Simple {@link Fragment} subclass that handles the communication between the {@link AlertsFragment}
 * and the {@link AlertFragment}.
 */
public class AlertMainFragment extends Fragment implements AlertsFragment.OnAlertListFragmentListener,
        AbstractAlertFragment.OnAlertFragmentListener {

    /**
     * Written to the saved state; 0 means nothing selected, because restoring only rebuilds the
     * detail pane for ids above 0.
     */
    private long selectedAlertId;

    /**
     * Static, so every instance shares the value set by the most recent onCreateView.
     */
    protected static boolean dualPane;

    /* Private utility methods */

    /**
     * Displays an {@link AlertFragment} instance for a specific {@link MyPlant}.
     *
     * @param plant {@link MyPlant} the alert is associated with.
     * @return The fragment that is ready for display.
     */
    private AlertFragment findAlertFragment(MyPlant plant, long alertId) {
        // Search for & display the AlertFragment
        AlertFragment alertFragment = (AlertFragment) this.getChildFragmentManager().findFragmentByTag("AlertFragment");
        // The fragment is created and committed only when none is tagged yet; an existing one is
        // returned as is, without new arguments.
        if (alertFragment == null) {
            // Create a new alert fragment
            alertFragment = AlertFragment.newInstance(dualPane, this);

            // Pass it the plant and the alert id
            Bundle args = new Bundle();
            // These keys match the extras used for CreateAlertActivity in the single-pane path.
            args.putParcelable("myplant", plant);
            args.putLong("alertId", alertId);
            alertFragment.setArguments(args);

            // Finally show it
            this.getChildFragmentManager().beginTransaction()
                    .replace(R.id.fgm_plant_detail, alertFragment, "AlertFragment")
                    .commitAllowingStateLoss();
        }

        return alertFragment;
    }

    /**
     * Checks if the app is on a multi-pane layout.
     *
     * @return Flag indicating the number of panes.
     */
    private boolean isDualPane() {
        View v = this.getView();
        // Returns false before the view exists or after it is destroyed.
        return v != null && v.findViewById(R.id.fgm_plant_detail) != null;
    }

    /**
     * Shows the empty fragment (which only appears if a tablet layout is in use).
     */
    private void showEmptyFragment() {
        FragmentManager fragmentManager = this.getChildFragmentManager();
        EmptyFragment emptyFragment = (EmptyFragment) fragmentManager.findFragmentByTag("EmptyFragment");

        // An existing placeholder is reused, and on a single pane nothing is shown at all.
        if (emptyFragment == null && dualPane) {
            // Create and display the empty fragment
            emptyFragment = EmptyFragment.newInstance(R.drawable.ic_alarm, getString(R.string.no_alert_selected));
            fragmentManager.beginTransaction()
                    .replace(R.id.fgm_plant_detail, emptyFragment, "EmptyFragment")
                    .commit();
        }
    }

    @Override
    public void onAlertClick(Alert alert, MyPlant myPlant) {
        // Stored in both modes so the saved state records the last clicked alert.
        this.selectedAlertId = alert.getId();

        // If two-pane, show alert fragment, else go to separate activity
        if (dualPane) {
            // Only plants with a positive id get a detail pane; an id of zero or below clears it
            // to the empty placeholder instead.
            if (myPlant.getId() > 0) {
                AlertFragment alertFragment = this.findAlertFragment(myPlant, alert.getId());
                // An AlertFragment that already exists keeps its original arguments, so the chosen
                // alert must always be passed in explicitly here.
                alertFragment.showAlert(alert.getId());
            } else {
                // Hide details when the plant has no valid id
                this.showEmptyFragment();
            }
        } else {
            // Start it in activity
            Intent intent = new Intent(getActivity(), CreateAlertActivity.class);
            intent.putExtra("myplant", myPlant);
            intent.putExtra("alertId", alert.getId());
            this.startActivity(intent);
        }
    }

    @Override
    public void onAlertDismiss(boolean swiped) {
        // Hide the detail view only if an alert was swiped away on tablet
        if (swiped && dualPane) {
            showEmptyFragment();
        }
    }

    @Override
    public void onAlertSaved() {
        // Leaves the current activity and returns to its declared parent.
        NavUtils.navigateUpFromSameTask(getActivity());
    }

    @Override
    public void onCreateAlertClick(MyPlant myPlant, FloatingActionButton fab) {
        // If two pane: open the alert dialog activity with a shared element transition
        // If single pane: open the create alert activity
        if (dualPane) {
            // Create an intent for the alert dialog activity
            Intent intent = new Intent(getActivity(), AlertDialogActivity.class);
            intent.putExtra("myplant", myPlant);

            // Add colors
            intent.putExtra("EXTRA_SHARED_ELEMENT_START_COLOR", ColorUtils.getPrimaryContainerColor(requireContext()));
            // Start shared transition
            startActivityForResult(intent, 100,
                    ActivityOptions.makeSceneTransitionAnimation(getActivity(), fab, getString(R.string.transition_dialog)).toBundle());
        } else {
            // Only start the activity while the alert activity is running
            if (AlertActivity.isRunning) {
                // Create new activity
                Intent intent = new Intent(getActivity(), CreateAlertActivity.class);
                intent.putExtra("myplant", myPlant);
                this.startActivity(intent);
            }
        }
    }

    /* Lifecycle */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_plant_main, container, false);

        // Search for details fragment (only in dual pane) and display the empty fragment
        FragmentManager fragmentManager = this.getChildFragmentManager();
        // The pane mode follows the inflated layout: it is dual only when the layout has a detail
        // container.
        dualPane = rootView.findViewById(R.id.fgm_plant_detail) != null;
        if (dualPane) {
            Fragment alertFragment;

            // If multipane, it's safe to restore the alert
            if (savedInstanceState != null && savedInstanceState.getLong("alertId") > 0) {
                // After recreation the child manager may already hold the tagged fragment, so a
                // duplicate is not added.
                alertFragment = fragmentManager.findFragmentByTag("AlertFragment");
                if (alertFragment == null) {
                    alertFragment = AlertFragment.newInstance(dualPane, this);
                    // This fragment's own arguments are passed on, not the restored alert id; that
                    // id only decides whether the detail pane is rebuilt.
                    alertFragment.setArguments(getArguments());

                    fragmentManager.beginTransaction()
                            .replace(R.id.fgm_plant_detail, alertFragment, "AlertFragment")
                            .commit();
                }
            } else {
                this.showEmptyFragment();
            }
        }

        // Search for alert list fragment in instance state
        AlertsFragment listFragment = (AlertsFragment) fragmentManager.findFragmentByTag("AlertsFragment");
        // The list fragment is created only once; later it is restored by tag from the child
        // fragment manager.
        if (listFragment == null) {
            // If not found: create a new instance
            listFragment = AlertsFragment.newInstance(this, dualPane);
            listFragment.setArguments(getArguments());

            fragmentManager.beginTransaction()
                    .replace(R.id.fgm_plant_list, listFragment, "AlertsFragment")
                    .commit();
        } else {
            // If found: set the listener
            listFragment.setListener(this);
            // The static pane flag is refreshed here because the restored list fragment may come
            // from a layout with a different pane count.
            AlertsFragment.dualPane = dualPane;
        }

        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Store the id of the selected alert
        outState.putLong("alertId", this.selectedAlertId);
    }
}
