/*
 * Dialog click listener that picks one of two static SplashScreenActivity handlers by action: 0
 * calls triggerOpenWifiSettings, and any other value calls triggerDismissAndNavigateHome. Either
 * handler receives the activity, the dialog and the button pressed.
 */
package com.brinebex.gardroid.activity;

import android.content.DialogInterface;

public final class SplashScreenClickListener implements DialogInterface.OnClickListener {
   public final int action;
   public final SplashScreenActivity activity;

   public SplashScreenClickListener(SplashScreenActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.action) {
      case 0:
         SplashScreenActivity.triggerOpenWifiSettings(this.activity, dialog, which);
         break;
      default:
         SplashScreenActivity.triggerDismissAndNavigateHome(this.activity, dialog, which);
      }

   }
}
