/*
 * Returns FLAG_IMMUTABLE from Build.VERSION_CODES.S onward, and FLAG_UPDATE_CURRENT on earlier
 * versions.
 */
package com.brinebex.gardroid.utils;

import android.app.PendingIntent;
import android.os.Build;

public class PendingIntentFlagUtil {

    public static int getImmutableFlag() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.FLAG_UPDATE_CURRENT;
    }
}
