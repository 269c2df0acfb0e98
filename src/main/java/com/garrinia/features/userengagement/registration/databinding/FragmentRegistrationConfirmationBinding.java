/*
 * Binds the three text labels of fragment_registration_confirmation under a LinearLayout root.
 * inflate() builds the tree and passes it to bind(). bind() finds the labels in the order bottom,
 * hello, steps and returns a binding only when all three are found; the root itself is stored as
 * rootView.
 */
package com.garrinia.features.userengagement.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinia.features.userengagement.registration.R;
import com.garrinia.ui.widget.formatedview.FormatedTextView;

public final class FragmentRegistrationConfirmationBinding implements ViewBinding {

    public final LinearLayout rootView;

    /**
     * Bound from R.id.botttom_lbl, and the ID must match the layout exactly as written there.
     */
    public final FormatedTextView bottomLabel;

    public final FormatedTextView helloLabel;
    public final FormatedTextView stepsLabel;

    /**
     * Parameter order is root, bottom, hello, steps, which matches the lookup order in bind().
     */
    public FragmentRegistrationConfirmationBinding(LinearLayout linearLayout, FormatedTextView formatedTextView,
                                                   FormatedTextView formatedTextView2, FormatedTextView formatedTextView3) {
        this.rootView = linearLayout;
        this.bottomLabel = formatedTextView;
        this.helloLabel = formatedTextView2;
        this.stepsLabel = formatedTextView3;
    }

    public static FragmentRegistrationConfirmationBinding bind(View view) {
        int id = R.id.botttom_lbl;
        FormatedTextView formatedTextView = (FormatedTextView) ViewBindings.findChildViewById(view, id);
        if (formatedTextView != null) {
            id = R.id.hello_lbl;
            FormatedTextView formatedTextView2 = (FormatedTextView) ViewBindings.findChildViewById(view, id);
            if (formatedTextView2 != null) {
                id = R.id.steps_lbl;
                FormatedTextView formatedTextView3 = (FormatedTextView) ViewBindings.findChildViewById(view, id);
                if (formatedTextView3 != null) {
                    // Casting the root to LinearLayout throws ClassCastException if the layout's
                    // root is another view type.
                    return new FragmentRegistrationConfirmationBinding((LinearLayout) view, formatedTextView, formatedTextView2, formatedTextView3);
                }
            }
        }
        // The message names the first label that was not found, because id is updated before each
        // lookup.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Only this three-argument form exists. viewGroup may be null only when attachToParent is
     * false, because addView is called on it otherwise.
     */
    public static FragmentRegistrationConfirmationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_registration_confirmation, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
