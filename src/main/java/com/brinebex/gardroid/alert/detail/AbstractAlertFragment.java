/*
 * Edits one alert of a plant, either loaded by its id or built fresh. onCreateView binds the views
 * and reads the plant and alert id from the arguments; onViewCreated reconnects restored pickers,
 * gets the view model, observes its alert and calls showAlert. An id above 0 is handed to the view
 * model, whose result reaches handleAlertResource and then fillViews; an id of 0 builds a new
 * alert from today's date and the default time in preferences. Picker dialogs write their choice
 * back through onDateSet, onTimeSet and onDayIntervalSet, and saveAlert checks the title, saves
 * through the view model, broadcasts "alert-event" and tells the listener.
 */
package com.brinebex.gardroid.alert.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.Status;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.utils.PrefsUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.inject.Inject;

/**
 * Shows a single {@link Alert} of a {@link MyPlant} to create or edit it.
 */
public abstract class AbstractAlertFragment extends Fragment implements AlertDatePickerFragment.OnAlertDatePickerListener,
        AlertTimePickerFragment.OnAlertTimePickerListener, AlertDayIntervalPickerFragment.OnAlertDayIntervalListener {

    /**
     * Supplies the default hour and minute for a new alert in showAlert.
     */
    @Inject
    PrefsUtil prefsUtil;

    /**
     * Creates the AlertViewModel in onViewCreated.
     */
    @Inject
    ViewModelProvider.Factory factory;

    protected boolean dualPane;
    /**
     * Told after each successful save; it may stay null, and then saving only stores and
     * broadcasts.
     */
    protected OnAlertFragmentListener listener;

    /**
     * Null until onViewCreated, which is how showAlert tells whether the view exists yet.
     */
    private AlertViewModel viewModel;
    /**
     * Read from the "myplant" argument; new alerts are built for it and the date picker takes its
     * harvest date.
     */
    private MyPlant myPlant;
    /**
     * The alert being edited: views and picker callbacks read and write this object, and only
     * saveAlert passes it on for storage.
     */
    private Alert alert;
    /**
     * 0 means a new alert; a positive id is loaded through the view model.
     */
    private long alertId;

    private TextInputLayout tilTitle;
    private EditText edtTitle;
    private EditText edtDescription;
    private MaterialSwitch swcActive;
    private MaterialSwitch swcRepeat;
    private Button btnDate;
    private Button btnTime;
    private Button btnDayInterval;

    /**
     * Replaces the edited alert only on SUCCESS with data, so other results leave the views as
     * they are.
     */
    public static void handleAlertResource(AbstractAlertFragment fragment, Resource resource) {
        if (resource != null && resource.status == Status.SUCCESS && resource.data != null) {
            fragment.alert = (Alert) resource.data;
            fragment.fillViews();
        }
    }

    /**
     * Switch changes made before an alert exists are ignored.
     */
    public static void onActiveChanged(AbstractAlertFragment fragment, CompoundButton button, boolean isChecked) {
        if (fragment.alert != null) {
            fragment.alert.setActive(isChecked);
        }
    }

    public static void onSaveClick(AbstractAlertFragment fragment, View view) {
        fragment.saveAlert();
    }

    /**
     * Hands the picker the current alert, the plant's harvest date and this fragment as callback;
     * myPlant must already be set from the arguments.
     */
    public static void openDatePicker(AbstractAlertFragment fragment, View view) {
        AlertDatePickerFragment.newInstance(fragment.alert, fragment.myPlant.getHarvestDate(), fragment)
                .show(fragment.getChildFragmentManager(), "AlertDatePickerFragment");
    }

    public static void openDayIntervalPicker(AbstractAlertFragment fragment, View view) {
        AlertDayIntervalPickerFragment.newIntance(fragment.alert, fragment)
                .show(fragment.getChildFragmentManager(), "AlertDayIntervalPickerFragment");
    }

    public static void openTimePicker(AbstractAlertFragment fragment, View view) {
        AlertTimePickerFragment.newInstance(fragment.alert, fragment)
                .show(fragment.getChildFragmentManager(), "AlertTimePickerFragment");
    }

    /**
     * Repeating alerts show the day interval button and hide the date button, non-repeating ones
     * the reverse; the alert's repeat flag follows the switch so a save keeps the choice.
     */
    public static void updatePickerVisibility(AbstractAlertFragment fragment, CompoundButton button, boolean isChecked) {
        if (fragment.alert == null) return;
        fragment.alert.setRepeat(isChecked);
        fragment.btnDate.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        fragment.btnDayInterval.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        // A year of 0 or less counts as no date; only then is a date taken and the button texts
        // redrawn.
        if (!isChecked && fragment.alert.getYear() <= 0) {
            // A repeating alert keeps no date: the date row starts on its next trigger
            fragment.alert.setDate(fragment.alert.getTrigger());
            fragment.updatePickerTexts();
        }
    }

    /**
     * Copies the alert into every input, then applies the repeat state and the button texts;
     * setChecked also runs the switch listeners when the state changes.
     */
    private void fillViews() {
        edtTitle.setText(alert.getTitle());
        edtDescription.setText(alert.getDescription());
        swcActive.setChecked(alert.isActive());
        swcRepeat.setChecked(alert.isRepeat());
        updatePickerVisibility(this, swcRepeat, alert.isRepeat());
        updatePickerTexts();
    }

    private void updatePickerTexts() {
        // Month is zero-based as in Calendar, matching how showAlert stores Calendar.MONTH, so
        // month 0 is January.
        Calendar calendar = new GregorianCalendar(alert.getYear(), alert.getMonth(), alert.getDay(), alert.getHour(), alert.getMinute());
        btnDate.setText(DateFormat.getDateFormat(requireContext()).format(calendar.getTime()));
        btnTime.setText(DateFormat.getTimeFormat(requireContext()).format(calendar.getTime()));
        // The time text is set first because it is the second format argument here; the interval
        // picks the plural form and is the first argument, e.g. 1 selects the singular form and 3
        // the plural.
        btnDayInterval.setText(getResources().getQuantityString(R.plurals.alert_repeat, alert.getDayInterval(),
                alert.getDayInterval(), btnTime.getText()));
    }

    private void saveAlert() {
        // The title is trimmed, so one made only of spaces counts as empty; the description is
        // kept as typed.
        String title = edtTitle.getText().toString().trim();
        // An empty title shows the error on its input layout and stops before anything is saved,
        // broadcast or reported.
        if (title.isEmpty()) {
            tilTitle.setError(getString(R.string.name_required));
            return;
        }
        alert.setTitle(title);
        alert.setDescription(edtDescription.getText().toString());
        // The broadcast and the listener call follow as soon as this call returns.
        viewModel.saveAlert(alert);

        // Let the alert list reload
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("alert-event"));

        if (listener != null) {
            listener.onAlertSaved();
        }
    }

    /**
     * Shows the alert with the given id, or a new alert for the plant if the id is 0.
     */
    public void showAlert(long alertId) {
        // Stored first so that a call made before the view exists is picked up by onViewCreated,
        // and so onCreateView does not replace it with the argument.
        this.alertId = alertId;
        if (viewModel == null) {
            // The view is not created yet: onViewCreated shows it
            return;
        }
        // The loaded alert arrives later through the observer and handleAlertResource.
        if (alertId > 0) {
            viewModel.setAlertId(alertId);
        } else {
            Calendar now = Calendar.getInstance();
            // A new alert gets the default hour and minute from preferences, today's date and a
            // 1-day interval; nothing is stored until saveAlert.
            alert = new Alert(myPlant, 0, prefsUtil.getDefaultAlertHour(), prefsUtil.getDefaultAlertMinute());
            alert.setDay(now.get(Calendar.DAY_OF_MONTH));
            alert.setMonth(now.get(Calendar.MONTH));
            alert.setYear(now.get(Calendar.YEAR));
            alert.setDayInterval(1);
            fillViews();
        }
    }

    public void setListener(OnAlertFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Picker callbacks write straight into the alert and redraw the button texts; storage happens
     * only in saveAlert.
     */
    @Override
    public void onDateSet(int year, int month, int day) {
        alert.setYear(year);
        alert.setMonth(month);
        alert.setDay(day);
        updatePickerTexts();
    }

    @Override
    public void onDayIntervalSet(int interval) {
        // The chosen interval also changes the plural form of the interval text.
        alert.setDayInterval(interval);
        updatePickerTexts();
    }

    @Override
    public void onTimeSet(int hourOfDay, int minute) {
        // The time feeds both the time button and the interval text, which embeds it.
        alert.setHour(hourOfDay);
        alert.setMinute(minute);
        updatePickerTexts();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alert, container, false);

        tilTitle = view.findViewById(R.id.til_alert_title);
        edtTitle = view.findViewById(R.id.edt_alert_title);
        edtDescription = view.findViewById(R.id.edt_alert_description);
        swcActive = view.findViewById(R.id.swc_alert_active);
        swcRepeat = view.findViewById(R.id.swc_alert_repeat);
        btnDate = view.findViewById(R.id.btn_alert_date);
        btnTime = view.findViewById(R.id.btn_alert_time);
        btnDayInterval = view.findViewById(R.id.btn_alert_day_interval);

        // Each button gets a click listener built on this fragment with its own index, 0 to 3, and
        // each switch a change listener with index 0 or 1.
        btnDate.setOnClickListener(new AlertClickListener(this, 0));
        btnTime.setOnClickListener(new AlertClickListener(this, 1));
        btnDayInterval.setOnClickListener(new AlertClickListener(this, 2));
        view.findViewById(R.id.btn_alert_save).setOnClickListener(new AlertClickListener(this, 3));
        swcActive.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        swcRepeat.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));

        Bundle arguments = getArguments();
        if (arguments != null) {
            myPlant = arguments.getParcelable("myplant");
            // An id already set by showAlert takes precedence over the argument.
            if (alertId == 0) {
                alertId = arguments.getLong("alertId");
            }
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pickers restored after a configuration change report back to this fragment again
        for (Fragment picker : getChildFragmentManager().getFragments()) {
            if (picker instanceof AlertDatePickerFragment) ((AlertDatePickerFragment) picker).setListener(this);
            if (picker instanceof AlertTimePickerFragment) ((AlertTimePickerFragment) picker).setListener(this);
            if (picker instanceof AlertDayIntervalPickerFragment) ((AlertDayIntervalPickerFragment) picker).setListener(this);
        }

        // The view model is scoped to this fragment, so it outlives configuration changes along
        // with what it loaded.
        viewModel = new ViewModelProvider(this, factory).get(AlertViewModel.class);
        // Observed with the view's lifecycle, so updates stop once the view is destroyed.
        viewModel.getAlert().observe(getViewLifecycleOwner(), new ResourceObserver(this, 0));

        // Uses the id stored by an earlier showAlert call or read from the arguments.
        showAlert(alertId);
        // For a new alert, the copy saved before a configuration change replaces the fresh one
        // showAlert just built, so unsaved edits survive.
        if (alertId == 0 && savedInstanceState != null && savedInstanceState.containsKey("alert")) {
            alert = savedInstanceState.getParcelable("alert");
            fillViews();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a new alert goes into the bundle; an existing one is loaded again by its id.
        if (alertId == 0 && alert != null) {
            outState.putParcelable("alert", alert);
        }
    }

    /**
     * Lets the host know when the alert has been saved.
     */
    public interface OnAlertFragmentListener {
        void onAlertSaved();
    }
}
