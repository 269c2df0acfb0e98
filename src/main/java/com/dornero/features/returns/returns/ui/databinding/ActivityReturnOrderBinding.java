/*
 * Binds the activity_return_order layout to typed fields: inflate builds the view tree, and bind
 * looks up the content frame, the progress bar, the toolbar and its title by id, then wraps them
 * together with the root. Callers use getRoot as the content view and reach child views through
 * the final fields, which are set once in the constructor and never change. Any required child
 * absent from the inflated tree makes bind throw instead of returning a partial binding.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.dornero.kawaui.atom.progressbar.KawaUiCircularProgressBar;
import com.garrinia.ui.widget.formatedview.FormatedTextView;

public final class ActivityReturnOrderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final KawaUiCircularProgressBar loading;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FormatedTextView toolbarTitle;

    public ActivityReturnOrderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout content,
                                       @NonNull KawaUiCircularProgressBar loading, @NonNull Toolbar toolbar,
                                       @NonNull FormatedTextView toolbarTitle) {
        this.rootView = rootView;
        this.content = content;
        this.loading = loading;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReturnOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReturnOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater so that a given parent only supplies layout params;
        // attaching, when asked, is done by hand on the next lines.
        View root = inflater.inflate(R.layout.activity_return_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReturnOrderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.loading;
            KawaUiCircularProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            FormatedTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast throws ClassCastException if
            // the given root is not a ConstraintLayout.
            return new ActivityReturnOrderBinding((ConstraintLayout) rootView, content, loading,
                    toolbar, toolbarTitle);
        }
        // id still holds the lookup that failed; for example, with content and loading found but
        // toolbar missing it is R.id.toolbar, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
