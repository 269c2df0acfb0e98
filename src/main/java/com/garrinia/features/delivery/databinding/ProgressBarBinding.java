/*
 * Binds a layout whose root is itself the progress-bar FrameLayout, so bind wraps the given view
 * without any child lookup.
 */
package com.garrinia.features.delivery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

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
        if (rootView != null) {
            FrameLayout progressBar = (FrameLayout) rootView;
            // The same FrameLayout fills both rootView and progressBar.
            return new ProgressBarBinding(progressBar, progressBar);
        }
        // A null view is rejected explicitly, with a message naming the parameter.
        throw new NullPointerException("rootView");
    }
}
