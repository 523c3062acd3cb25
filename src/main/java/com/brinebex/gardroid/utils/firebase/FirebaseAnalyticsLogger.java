/*
 * Sends two Firebase Analytics events: a custom plant creation event with the item name, and the
 * standard search event with the search term. Both go through isProductionVersion first.
 */
package com.brinebex.gardroid.utils.firebase;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsLogger {

    public static void logCreatePlantEvent(String itemName, Context context) {
        if (isProductionVersion()) {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
            FirebaseAnalytics.getInstance(context).logEvent("Custom_plant_created", params);
        }
    }

    public static void logSearchEvent(String term, Context context) {
        if (isProductionVersion()) {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.SEARCH_TERM, term);
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SEARCH, params);
        }
    }

    /**
     * This returns true, so both log methods always send their event.
     */
    private static boolean isProductionVersion() {
        return true;
    }
}
