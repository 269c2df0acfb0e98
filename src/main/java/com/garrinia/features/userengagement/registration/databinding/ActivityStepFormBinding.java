/*
 * Gives typed access to the views of activity_step_form: a loader, a ViewPager2, a toolbar and a
 * title text view. inflate() creates the tree from that layout and hands it to bind(). bind()
 * looks up the four children in order and builds the binding only if all of them exist; otherwise
 * it throws with the name of the missing ID.
 */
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

public final class ActivityStepFormBinding implements ViewBinding {

    /**
     * The same object as stepFormLayout, because bind() passes the root view for both.
     */
    public final ConstraintLayout rootView;

    /**
     * Not a separate child. It is the root ConstraintLayout under a second name, so any change
     * made through one field is a change to the other.
     */
    public final ConstraintLayout stepFormLayout;
    public final KawaUiCircularProgressBar loader;

    public final ViewPager2 viewPager;

    public final Toolbar toolbar;

    public final FormatedTextView toolbarTitle;

    /**
     * Parameters follow field order: root, step form layout, loader, pager, toolbar, title.
     */
    public ActivityStepFormBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
                                   KawaUiCircularProgressBar kawaUiCircularProgressBar, ViewPager2 viewPager2, Toolbar toolbar, FormatedTextView formatedTextView) {
        this.rootView = constraintLayout;
        this.stepFormLayout = constraintLayout2;
        this.loader = kawaUiCircularProgressBar;
        this.viewPager = viewPager2;
        this.toolbar = toolbar;
        this.toolbarTitle = formatedTextView;
    }

    public static ActivityStepFormBinding bind(View view) {
        // The cast is made before any lookup, so a root of another type fails with
        // ClassCastException before a missing child can be reported.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // For example, with the loader and pager present but no toolbar, id ends at R.id.toolbar
        // and the title lookup is skipped.
        int id = R.id.step_form_loader;
        KawaUiCircularProgressBar kawaUiCircularProgressBar = (KawaUiCircularProgressBar) ViewBindings.findChildViewById(view, id);
        if (kawaUiCircularProgressBar != null) {
            id = R.id.step_view_pager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (viewPager2 != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    id = R.id.toolbar_title;
                    FormatedTextView formatedTextView = (FormatedTextView) ViewBindings.findChildViewById(view, id);
                    if (formatedTextView != null) {
                        return new ActivityStepFormBinding(constraintLayout, constraintLayout, kawaUiCircularProgressBar, viewPager2, toolbar, formatedTextView);
                    }
                }
            }
        }
        // id holds the ID of the first child that was not found.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    public static ActivityStepFormBinding inflate(LayoutInflater layoutInflater) {
        // Uses a null parent and no attachment, so the root gets no parent to take layout
        // parameters from.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityStepFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching; the view is added to viewGroup only when attachToParent is
        // true, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_step_form, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding happens after attaching, so a failed bind leaves the view added to viewGroup.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
