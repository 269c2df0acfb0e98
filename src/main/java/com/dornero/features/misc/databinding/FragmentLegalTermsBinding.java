/*
 * View binding for the legal terms fragment layout, with a FrameLayout root and a single required
 * ViewPager2. inflate builds the tree and passes it to bind, which finds the pager by ID or throws
 * a NullPointerException naming the missing resource.
 */
package com.dornero.features.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dornero.features.misc.R;

public final class FragmentLegalTermsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ViewPager2 pdfPager;

    public FragmentLegalTermsBinding(@NonNull FrameLayout rootView,
                                     @NonNull ViewPager2 pdfPager) {
        this.rootView = rootView;
        this.pdfPager = pdfPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLegalTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLegalTermsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind receives the layout root rather than the parent; the view is
        // attached only when requested, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_legal_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLegalTermsBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing.
        int id;
        missingId: {
            // With one child to look up, pdfPager is the only ID that can be reported on failure.
            id = R.id.pdfPager;
            ViewPager2 pdfPager = ViewBindings.findChildViewById(rootView, id);
            if (pdfPager == null) {
                break missingId;
            }

            // The root is cast to FrameLayout; a different root type throws ClassCastException.
            return new FragmentLegalTermsBinding((FrameLayout) rootView, pdfPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
