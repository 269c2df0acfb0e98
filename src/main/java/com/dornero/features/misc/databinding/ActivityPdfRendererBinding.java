/*
 * View binding for the PDF renderer activity layout, with a RelativeLayout root holding a fragment
 * container and an included toolbar. inflate builds the view tree and delegates to bind, which
 * looks up each required child by ID and wraps the toolbar view in its own ToolbarBinding. A
 * missing child stops binding with a NullPointerException that names that view's resource.
 */
package com.dornero.features.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.misc.R;
import com.garrinia.databinding.ToolbarBinding;

public final class ActivityPdfRendererBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ToolbarBinding toolbar;

    public ActivityPdfRendererBinding(@NonNull RelativeLayout rootView,
                                      @NonNull FragmentContainerView fragmentContainer,
                                      @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPdfRendererBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPdfRendererBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so bind receives the layout root itself rather than
        // the parent; attaching is done by hand afterward, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_pdf_renderer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPdfRendererBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing.
        int id;
        // id always holds the last ID looked up, so after a break it names the missing view; for
        // example, a null toolbar leaves id at R.id.toolbar.
        missingId: {
            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // The cast assumes the layout root is a RelativeLayout; any other root type throws
            // ClassCastException.
            return new ActivityPdfRendererBinding((RelativeLayout) rootView, fragmentContainer,
                    binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
