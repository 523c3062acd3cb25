/*
 * Groups actions on a user's plant: the days left until its transplant alert, a calendar event for
 * its harvest date, and a dialog asking whether harvest alerts should follow the plant, whose
 * answer can be saved in preferences. Both constructors inject the services through the Dagger
 * component. Only the two-argument constructor sets the context and plant that makeAppointment and
 * showUpdateHarvestDialog read; getTransplantDays takes its plant as a parameter instead.
 */
package com.brinebex.gardroid.utils.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.service.APIObjectCallback;
import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.utils.Converter;
import com.brinebex.gardroid.utils.PrefsUtil;

import javax.inject.Inject;

public class MyPlantHelper {
    @Inject
    AlertService alertService;
    @Inject
    PrefsUtil prefsUtil;
    @Inject
    APIService apiService;
    @Inject
    LocalService localService;

    /**
     * Stays null when the no-argument constructor is used, as does myPlant.
     */
    private Context context;
    private MyPlant myPlant;

    public MyPlantHelper() {
        Injector.component().inject(this);
    }

    public MyPlantHelper(Context context, MyPlant myPlant) {
        this();
        this.context = context;
        this.myPlant = myPlant;
    }

    /**
     * Samsung's Android 5.0 date picker crashes with the default dialog theme.
     */
    public static boolean isBrokenSamsungDevice() {
        // The manufacturer check ignores case, and the version range covers API levels 21 and 22
        // inclusive.
        return Build.MANUFACTURER.equalsIgnoreCase("samsung")
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * Days left until the plant's transplant alert (type 2) goes off.
     */
    public void getTransplantDays(MyPlant plant, final APIObjectCallback<Integer> callback) {
        alertService.retrieveFirstAlert(plant, 2, new APIObjectCallback<Alert>() {
            @Override
            public void onSuccess(Alert alert) {
                // Subtracts now from the trigger time, converts the difference to days and casts
                // it to int. A trigger already in the past gives a negative difference before the
                // conversion.
                callback.onSuccess((int) Converter.convertMillisToDays(alert.getTrigger() - System.currentTimeMillis()));
            }

            @Override
            public void onError(Exception e) {
                // The service's exception is passed to the caller unchanged.
                callback.onError(e);
            }
        });
    }

    /**
     * Puts the harvest date of the plant in the user's calendar app.
     */
    public void makeAppointment() {
        // Start and end are both the harvest date with all-day set, so the insert screen shows a
        // single all-day event titled with the harvest word and the plant name.
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, myPlant.getHarvestDate())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, myPlant.getHarvestDate())
                .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
                .putExtra(CalendarContract.Events.TITLE, context.getString(R.string.harvest) + " " + myPlant.getName());
        context.startActivity(intent);
    }

    /**
     * Asks whether the harvest alerts follow a new sow date; the answer can be remembered.
     */
    public void showUpdateHarvestDialog(DialogInterface.OnClickListener onUpdate) {
        View view = View.inflate(context, R.layout.harvest_dialog, null);
        // The checkbox is read when a button is pressed, not when the dialog is built, so the
        // user's last tick counts.
        CheckBox checkBox = view.findViewById(R.id.skip);

        new AlertDialog.Builder(context)
                .setView(view)
                .setTitle(R.string.harvest_date)
                .setMessage(R.string.update_harvest_alerts)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // The choice is saved before the callback runs, so onUpdate already sees the
                    // stored preferences.
                    rememberHarvestAlertChoice(checkBox, true);
                    onUpdate.onClick(dialog, which);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> rememberHarvestAlertChoice(checkBox, false))
                .create().show();
    }

    /**
     * Only a ticked box stores anything: it turns the dialog off and records the answer, true for
     * OK and false for Cancel. An unticked box leaves preferences as they were.
     */
    private void rememberHarvestAlertChoice(CheckBox checkBox, boolean update) {
        if (checkBox.isChecked()) {
            prefsUtil.applySkipHarvestAlertDialog(true);
            prefsUtil.applyUpdateHarvestAlerts(update);
        }
    }
}
