package com.garrinia.features.userengagement.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dornero.kawaui.atom.progressbar.KawaUiCircularProgressBar;
import com.garrinia.features.userengagement.registration.R;
import com.garrinia.ui.widget.formatedview.FormatedTextView;

/**
 * View binding for the step form screen; the root also serves as stepFormLayout.
 */
public final class ActivityStepFormBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout stepFormLayout;
    public final KawaUiCircularProgressBar loader;

    public final ViewPager2 viewPager;

    public final Toolbar toolbar;

    public final FormatedTextView toolbarTitle;

    public ActivityStepFormBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
                                   KawaUiCircularProgressBar kawaUiCircularProgressBar, ViewPager2 viewPager2, Toolbar toolbar, FormatedTextView formatedTextView) {
        this.rootView = constraintLayout;
        this.stepFormLayout = constraintLayout2;
        this.loader = kawaUiCircularProgressBar;
        this.viewPager = viewPager2;
        this.toolbar = toolbar;
        this.toolbarTitle = formatedTextView;
    }

    /**
     * The root is cast up front, so a non-ConstraintLayout root fails before any child lookup.
     */
    public static ActivityStepFormBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = R.id.step_form_loader;
        KawaUiCircularProgressBar kawaUiCircularProgressBar = (KawaUiCircularProgressBar) ViewBindings.findChildViewById(view, i);
        if (kawaUiCircularProgressBar != null) {
            i = R.id.step_view_pager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
            if (viewPager2 != null) {
                i = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                if (toolbar != null) {
                    i = R.id.toolbar_title;
                    FormatedTextView formatedTextView = (FormatedTextView) ViewBindings.findChildViewById(view, i);
                    if (formatedTextView != null) {
                        // The same root is passed twice because stepFormLayout is the root view
                        // itself, not a child.
                        return new ActivityStepFormBinding(constraintLayout, constraintLayout, kawaUiCircularProgressBar, viewPager2, toolbar, formatedTextView);
                    }
                }
            }
        }
        // i holds the ID of the first child that was not found.
        String str = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(str);
    }

    public static ActivityStepFormBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityStepFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated without attaching; the view is added to viewGroup only when z is true, which
        // requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_step_form, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
