/*
 * Runnable that calls back into a NoteImageActivity: action 0 runs loadCenterCropImage, and any
 * other action value runs loadFitImage.
 */
package com.brinebex.gardroid.activity;

public final class NoteImageRunnable implements Runnable {
   public final int action;
   public final NoteImageActivity activity;

   public NoteImageRunnable(NoteImageActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch(this.action) {
      case 0:
         this.activity.loadCenterCropImage();
         break;
      default:
         this.activity.loadFitImage();
      }

   }
}
