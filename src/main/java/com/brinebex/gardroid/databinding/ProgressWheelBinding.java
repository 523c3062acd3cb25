/*
 * Wraps the progress_wheel layout, whose root is a ProgressWheel, either by inflating that layout
 * or by binding a view that already exists.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinebex.gardroid.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class ProgressWheelBinding implements ViewBinding {
    /**
     * The binding holds only this wheel, and getRoot returns this same instance.
     */
    private final ProgressWheel rootView;

    private ProgressWheelBinding(@NonNull ProgressWheel rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ProgressWheel getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ProgressWheelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, so no parent layout parameters apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding by hand keeps root as the inflated view
        // rather than the parent.
        View root = inflater.inflate(R.layout.progress_wheel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressWheelBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root view that is not a ProgressWheel throws ClassCastException here.
        return new ProgressWheelBinding((ProgressWheel) rootView);
    }
}
