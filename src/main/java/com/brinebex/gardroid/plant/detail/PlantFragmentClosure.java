/*
 * Listens for a Glide bitmap load for a PlantFragment and, once a bitmap arrives, builds a Palette
 * from it in the background and passes it to the fragment's applyPalette; load failures are
 * ignored.
 */
package com.brinebex.gardroid.plant.detail;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class PlantFragmentClosure implements RequestListener<Bitmap> {
    final PlantFragment fragment;

    public PlantFragmentClosure(PlantFragment plantFragment) {
        this.fragment = plantFragment;
    }

    /**
     * The asynchronous generate callback can deliver a null palette, so the fragment is only
     * called with a real one.
     */
    private void applyPaletteIfPresent(Palette palette) {
        if (palette != null) {
            this.fragment.applyPalette(palette);
        }
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException glideException, Object obj, Target<Bitmap> target, boolean z) {
        // Returning false lets Glide continue its normal failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap bitmap, Object obj, Target<Bitmap> target, DataSource dataSource, boolean z) {
        // Palette work is skipped when there is no bitmap or the fragment's toolbar field is still
        // null.
        if (!(bitmap == null || this.fragment.toolbar == null)) {
            Palette.from(bitmap).generate(palette -> applyPaletteIfPresent(palette));
        }
        // Returning false means the bitmap is still delivered to the target as usual; palette
        // extraction runs alongside it.
        return false;
    }
}
