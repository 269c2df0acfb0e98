/*
 * Binds the terms section of checkout. bind finds a label and a button below a LinearLayout root,
 * then finds the nested terms_conditions_vbi view and binds it with CheckoutTermCheckboxBinding.
 * The checkbox views are therefore reached through the termCheckbox field, not directly.
 */
package com.garrinia.features.checkout.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.checkout.R;

public final class CheckoutTermsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final KawaUiTextView termAndConditionsLabel;
    public final CheckoutTermCheckboxBinding termCheckbox;
    public final KawaUiButton termsAndConditionsButton;

    /**
     * The argument order puts the button before the nested binding, unlike the field order.
     */
    public CheckoutTermsBinding(LinearLayout linearLayout, KawaUiTextView kawaUiTextView, KawaUiButton kawaUiButton, CheckoutTermCheckboxBinding checkoutTermCheckboxBinding) {
        this.rootView = linearLayout;
        this.termAndConditionsLabel = kawaUiTextView;
        this.termsAndConditionsButton = kawaUiButton;
        this.termCheckbox = checkoutTermCheckboxBinding;
    }

    public static CheckoutTermsBinding bind(View view) {
        int id = R.id.general_term_and_condistion_label;
        KawaUiTextView kawaUiTextView = (KawaUiTextView) ViewBindings.findChildViewById(view, id);
        if (kawaUiTextView != null) {
            id = R.id.terms_and_conditions;
            KawaUiButton kawaUiButton = (KawaUiButton) ViewBindings.findChildViewById(view, id);
            if (kawaUiButton != null) {
                id = R.id.terms_conditions_vbi;
                View termsConditionsView = ViewBindings.findChildViewById(view, id);
                if (termsConditionsView != null) {
                    // The nested bind runs only after all three IDs here are found, and it can
                    // throw its own missing-view exception naming an ID inside the nested layout.
                    // Java evaluates arguments left to right, so the LinearLayout cast is checked
                    // before the nested bind runs.
                    return new CheckoutTermsBinding((LinearLayout) view, kawaUiTextView, kawaUiButton, CheckoutTermCheckboxBinding.bind(termsConditionsView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
