/*
 * Fills an alert's display fields from its type. determineTitleDescription sets the plant name as
 * the title, the icon from loadAlertImageResource, and, for types 1 to 6, a description from
 * string resources.
 */
package com.brinebex.gardroid.utils.helper;

import android.content.Context;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.Alert;

/**
 * Texts and pictures of the alerts, by alert type:
 * 1 sow, 2 transplant, 3 repot, 4 harvest, 5 water, 6 bloom (other types are the user's own alerts).
 */
public class AlertHelper {

    public static void determineTitleDescription(Alert alert, String plantName, Context context) {
        alert.setTitle(plantName);
        alert.setImageResource(loadAlertImageResource(alert));
        // Types outside 1 to 6 keep any description they already had; only the title and image are
        // overwritten.
        switch (alert.getType()) {
            case 1:
                alert.setDescription(context.getString(R.string.sow));
                break;
            case 2:
                alert.setDescription(context.getString(R.string.transplant));
                break;
            case 3:
                alert.setDescription(context.getString(R.string.repot));
                break;
            case 4:
                alert.setDescription(context.getString(R.string.harvest));
                break;
            case 5:
                alert.setDescription(context.getString(R.string.water));
                break;
            case 6:
                alert.setDescription(context.getString(R.string.bloom));
                break;
        }
    }

    public static int loadAlertImageResource(Alert alert) {
        switch (alert.getType()) {
            // Types 1 and 4 share the sow icon, and every type outside 1 to 6 falls to the alarm
            // icon. For example, type 4 yields ic_sow and type 9 yields ic_alarm.
            case 1:
            case 4:
                return R.drawable.ic_sow;
            case 2:
                return R.drawable.ic_transplant;
            case 3:
                return R.drawable.ic_seedling_repot;
            case 5:
                return R.drawable.ic_action_water;
            case 6:
                return R.drawable.ic_flower_grid;
            default:
                return R.drawable.ic_alarm;
        }
    }
}
