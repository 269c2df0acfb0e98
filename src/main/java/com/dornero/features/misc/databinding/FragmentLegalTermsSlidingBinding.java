/*
 * View binding for the sliding legal terms layout, with a LinearLayout root holding a bottom sheet
 * indicator image and a fragment container. inflate builds the tree and hands it to bind, which
 * checks the indicator and then the container, and throws a NullPointerException naming the first
 * one missing. contentLayout is not a separate child: it is the root itself, so both fields refer
 * to the same view.
 */
package com.dornero.features.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.misc.R;

public final class FragmentLegalTermsSlidingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView bottomSheetIndicator;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentLegalTermsSlidingBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageView bottomSheetIndicator, @NonNull LinearLayout contentLayout,
                                            @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.bottomSheetIndicator = bottomSheetIndicator;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLegalTermsSlidingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLegalTermsSlidingBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root that bind expects;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_legal_terms_sliding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLegalTermsSlidingBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.bottomSheet_indicator;
            ImageView bottomSheetIndicator = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetIndicator == null) {
                break missingId;
            }

            // contentLayout reuses rootView instead of looking up a child, so it cannot be missing
            // and needs no ID check; id keeps the indicator's value until the container lookup.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // rootView is cast again for the root field; a root that is not a LinearLayout would
            // already have failed at the contentLayout cast above.
            return new FragmentLegalTermsSlidingBinding((LinearLayout) rootView, bottomSheetIndicator,
                    contentLayout, fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
