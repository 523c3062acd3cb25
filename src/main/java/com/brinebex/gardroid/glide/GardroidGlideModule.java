/*
 * Configures Glide for the app and supplies shared request settings: a cross-fade factory,
 * centre-crop and fit-centre options, and a check that a context can still start a load. It also
 * registers a loader chain for Firebase Storage references. The factory builds a loader, the
 * loader keys each request by the reference path and hands it to a fetcher, and the fetcher waits
 * for Storage to return a download URL and then opens that URL as a stream. Glide calls cleanup
 * once it has read the data, and cleanup closes the stream.
 */
package com.brinebex.gardroid.glide;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.StorageReference;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Glide setup of the app (Glide generates GlideApp from it) and the request options the screens share.
 * Loads Firebase Storage references by their download URL.
 */
@GlideModule
public final class GardroidGlideModule extends AppGlideModule {

    /**
     * Builds a new factory on every call; with cross-fade enabled the previous drawable fades out
     * while the new one fades in.
     */
    public static DrawableCrossFadeFactory getFactory() {
        return new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
    }

    /**
     * Scales the image to fill the whole target and crops whatever overflows.
     */
    public static RequestOptions getFitCenterCropRequestOptions() {
        return new RequestOptions().centerCrop();
    }

    /**
     * Scales the image to fit entirely inside the target while keeping its aspect ratio, so part
     * of the target can stay empty.
     */
    public static RequestOptions getFitCenterRequestOptions() {
        return new RequestOptions().fitCenter();
    }

    /**
     * Glide refuses to start a load for a destroyed activity, so callers can check first. A null
     * context is rejected, and any context that is not an activity, such as the application, is
     * accepted.
     */
    public static boolean isValidContextForGlide(Context context) {
        if (context == null) return false;
        // An activity that is finishing is rejected as well, even though it is not destroyed yet.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // append adds this loader after any loaders registered for the same model and data types;
        // it is what Glide uses when a StorageReference is passed to load.
        registry.append(StorageReference.class, InputStream.class, new StorageLoaderFactory());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Turning manifest parsing off makes Glide ignore modules declared in the manifest, so
        // only this annotated module configures it.
        return false;
    }

    private static class StorageLoaderFactory implements ModelLoaderFactory<StorageReference, InputStream> {
        @NonNull
        @Override
        public ModelLoader<StorageReference, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new StorageLoader();
        }

        @Override
        public void teardown() {
        }
    }

    private static class StorageLoader implements ModelLoader<StorageReference, InputStream> {
        @Override
        public LoadData<InputStream> buildLoadData(@NonNull StorageReference reference, int width, int height,
                                                   @NonNull Options options) {
            // The cache key is the reference path alone, so two loads of the same path share one
            // cache entry whatever the width, height or options.
            return new LoadData<>(new ObjectKey(reference.getPath()), new StorageFetcher(reference));
        }

        @Override
        public boolean handles(@NonNull StorageReference reference) {
            // Accepts every reference; any failure only shows up when the fetcher runs.
            return true;
        }
    }

    /**
     * Asks Storage for the download URL, then streams it (runs on Glide's loader thread).
     */
    private static class StorageFetcher implements DataFetcher<InputStream> {
        private final StorageReference reference;
        /**
         * Kept so that cleanup can close it; stays null if loading failed before the URL was
         * opened.
         */
        private InputStream stream;

        StorageFetcher(StorageReference reference) {
            this.reference = reference;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            try {
                // Tasks.await blocks the calling thread until the download-URL task finishes and
                // throws when it is called on the main thread, so this depends on Glide calling
                // loadData off the main thread.
                Uri uri = Tasks.await(reference.getDownloadUrl());
                stream = new URL(uri.toString()).openStream();
                callback.onDataReady(stream);
            } catch (Exception e) {
                // Any failure, whether from the URL task or from opening the connection, is
                // reported to Glide through the callback rather than thrown.
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            try {
                // Null when loadData failed before opening a stream, in which case there is
                // nothing to close.
                if (stream != null) stream.close();
            } catch (IOException e) {
                // already closed
            }
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // REMOTE tells Glide's disk cache strategy that the data came over the network.
            return DataSource.REMOTE;
        }
    }
}
