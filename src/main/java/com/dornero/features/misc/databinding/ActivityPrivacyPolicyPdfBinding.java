/*
 * View binding for the privacy policy PDF layout, with a ConstraintLayout root holding a bottom
 * link text view, a ViewPager2 and an included toolbar. inflate creates the tree and hands it to
 * bind, which resolves the children in a fixed order (bottom link, pager, toolbar) and wraps the
 * toolbar in a ToolbarBinding. Any missing child ends binding with a NullPointerException that
 * names its resource ID.
 */
package com.dornero.features.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dornero.features.misc.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.databinding.ToolbarBinding;

public final class ActivityPrivacyPolicyPdfBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final KawaUiTextView bottomLink;

    @NonNull
    public final ViewPager2 pdfPager;

    @NonNull
    public final ToolbarBinding toolbar;

    public ActivityPrivacyPolicyPdfBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull KawaUiTextView bottomLink, @NonNull ViewPager2 pdfPager,
                                           @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.bottomLink = bottomLink;
        this.pdfPager = pdfPager;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyPolicyPdfBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attaching; with a null parent, the root's layout
        // parameters from XML are not applied by the inflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyPolicyPdfBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view by hand keeps root as the inflated layout itself;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_privacy_policy_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyPolicyPdfBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing.
        int id;
        // The order of checks decides which ID is reported: if both the pager and the toolbar are
        // absent, only pdfPager is named, since id is set to it before the first break.
        missingId: {
            id = R.id.bottom_link;
            KawaUiTextView bottomLink = ViewBindings.findChildViewById(rootView, id);
            if (bottomLink == null) {
                break missingId;
            }

            id = R.id.pdfPager;
            ViewPager2 pdfPager = ViewBindings.findChildViewById(rootView, id);
            if (pdfPager == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityPrivacyPolicyPdfBinding((ConstraintLayout) rootView, bottomLink,
                    pdfPager, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
