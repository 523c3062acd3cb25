package com.brinebex.gardroid.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens pages outside the app.
 */
public class AppNavigator {

    /**
     * Opens the given Play Store page, in the Play Store app if present, else in a browser.
     */
    public static void openInPlayStore(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // neither a store nor a browser is installed: nothing to open
        }
    }
}
