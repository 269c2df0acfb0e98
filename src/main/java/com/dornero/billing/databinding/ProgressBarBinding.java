/*
 * Binds a layout whose root is a FrameLayout that is also the progress bar view, so bind needs no
 * child lookups and never reports a missing view.
 */
package com.dornero.billing.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ProgressBarBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout progressBar;

    public ProgressBarBinding(FrameLayout rootView, FrameLayout progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ProgressBarBinding bind(View rootView) {
        // Rejects a null root with a NullPointerException whose message is rootView, before the
        // cast.
        Objects.requireNonNull(rootView, "rootView");

        // progressBar and rootView end up as the same object.
        FrameLayout progressBar = (FrameLayout) rootView;

        return new ProgressBarBinding((FrameLayout) rootView, progressBar);
    }
}
