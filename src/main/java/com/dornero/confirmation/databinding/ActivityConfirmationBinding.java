/*
 * View binding for the activity_confirmation layout: inflate builds the view tree and hands it to
 * bind, which finds the back button and the nested confirmation frame by id and wraps the frame in
 * a FrameConfirmationBinding. That frame binds its own children in turn, so one bind call checks
 * the whole nested tree and throws on the first required view it cannot find.
 */
package com.dornero.confirmation.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.confirmation.R;

@SuppressLint("NonConstantResourceId")
public final class ActivityConfirmationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final FrameConfirmationBinding frameConfirmation;

    public ActivityConfirmationBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageButton backButton,
                                       @NonNull FrameConfirmationBinding frameConfirmation) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.frameConfirmation = frameConfirmation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree; the caller must still place getRoot() into the window, for
        // example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root comes back instead of the parent, while a
        // non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_confirmation, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfirmationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.frame_confirmation;
            View frameConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (frameConfirmation == null) {
                break missingId;
            }
            // The nested bind can itself throw, reporting an id from inside the frame rather than
            // one of this layout's ids.
            FrameConfirmationBinding bindFrameConfirmation = FrameConfirmationBinding.bind(frameConfirmation);

            // The cast requires the layout's root element to be a ConstraintLayout.
            return new ActivityConfirmationBinding((ConstraintLayout) rootView,
                    backButton,
                    bindFrameConfirmation);
        }
        // id holds the last id tried, which is the missing one, and getResourceName turns it into
        // a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
