/*
 * Wraps the item_installment_payment layout. inflate creates the view tree and hands it to bind,
 * which finds the name and value text views under a ConstraintLayout root and stores them in final
 * fields. If either child is missing, bind throws a NullPointerException naming that child's id.
 */
package com.dornero.flashsales.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.flashsales.productdetails.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class ItemInstallmentPaymentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final KawaUiTextView installmentPaymentName;
    @NonNull
    public final KawaUiTextView installmentPaymentValue;

    public ItemInstallmentPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull KawaUiTextView installmentPaymentName, @NonNull KawaUiTextView installmentPaymentValue) {
        this.rootView = rootView;
        this.installmentPaymentName = installmentPaymentName;
        this.installmentPaymentValue = installmentPaymentValue;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemInstallmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is still passed even though the inflater is told not to attach, so LayoutInflater
        // can build layout params from it. Attaching is then done by hand with addView, so the
        // root is added at most once.
        View root = inflater.inflate(R.layout.item_installment_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInstallmentPaymentBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. If installment_payment_name is missing, the value
        // lookup is skipped and the error names installment_payment_name.
        int id = R.id.installment_payment_name;
        KawaUiTextView installmentPaymentName = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id);
        if (installmentPaymentName != null) {
            id = R.id.installment_payment_value;
            KawaUiTextView installmentPaymentValue = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id);
            if (installmentPaymentValue != null) {
                return new ItemInstallmentPaymentBinding((ConstraintLayout) rootView, installmentPaymentName, installmentPaymentValue);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
