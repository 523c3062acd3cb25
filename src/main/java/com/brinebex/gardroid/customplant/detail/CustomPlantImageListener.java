/*
 * A Glide request listener that, when the plant bitmap is ready, builds a Palette from it in the
 * background and passes the result to the fragment's applyPalette to colour the screen. Both
 * callbacks return false, so Glide still puts the bitmap into its target or handles the failure
 * itself.
 */
package com.brinebex.gardroid.customplant.detail;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class CustomPlantImageListener implements RequestListener<Bitmap> {

    final CustomPlantFragment fragment;

    public CustomPlantImageListener(final CustomPlantFragment customPlantFragment) {
        this.fragment = customPlantFragment;
    }

    private void handlePalette(final Palette palette) {

        if (palette != null)
            fragment.applyPalette(palette);
    }

    @Override
    public boolean onLoadFailed(@Nullable final GlideException e,
                                final Object model,
                                final Target<Bitmap> target,
                                final boolean isFirstResource) {
        // Returning false leaves failure handling to Glide.
        return false;
    }

    @Override
    public boolean onResourceReady(final Bitmap resource,
                                   final Object model,
                                   final Target<Bitmap> target,
                                   final DataSource dataSource,
                                   final boolean isFirstResource) {
        // No palette is computed unless the fragment's toolbar exists to be tinted; the Palette
        // callback runs once generation finishes.
        if (resource != null && fragment.toolbar != null) {
            Palette.from(resource).generate(this::handlePalette);
        }
        return false;
    }
}
