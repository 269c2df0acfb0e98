/*
 * Binds the terms checkbox layout. bind finds the text and the checkbox below the given view,
 * throwing an exception that names the first ID it cannot find. It then casts the view to
 * ConstraintLayout and stores it as both rootView and termLayout. CheckoutTermsBinding calls this
 * bind on its nested view.
 */
package com.garrinia.features.checkout.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.checkbox.KawaUiCheckbox;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.checkout.R;

public final class CheckoutTermCheckboxBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final KawaUiTextView termAndConditionText;
    public final KawaUiCheckbox termCheckbox;
    public final ConstraintLayout termLayout;

    public CheckoutTermCheckboxBinding(ConstraintLayout constraintLayout, KawaUiTextView kawaUiTextView, KawaUiCheckbox kawaUiCheckbox, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.termAndConditionText = kawaUiTextView;
        this.termCheckbox = kawaUiCheckbox;
        this.termLayout = constraintLayout2;
    }

    public static CheckoutTermCheckboxBinding bind(View view) {
        // The field termAndConditionText is filled from the term_and_condition ID, so the layout
        // must use that ID, not one matching the field name.
        int id = R.id.term_and_condition;
        KawaUiTextView kawaUiTextView = (KawaUiTextView) ViewBindings.findChildViewById(view, id);
        if (kawaUiTextView != null) {
            id = R.id.term_checkbox;
            KawaUiCheckbox kawaUiCheckbox = (KawaUiCheckbox) ViewBindings.findChildViewById(view, id);
            if (kawaUiCheckbox != null) {
                // The cast comes last, after both children are found. A root of another class
                // raises ClassCastException here.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                return new CheckoutTermCheckboxBinding(constraintLayout, kawaUiTextView, kawaUiCheckbox, constraintLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
