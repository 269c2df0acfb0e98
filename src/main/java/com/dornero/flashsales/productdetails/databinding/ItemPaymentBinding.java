/*
 * Builds typed access to the item_payment layout, a ConstraintLayout holding a charge text view
 * and a title text view. inflate produces the tree and delegates to bind. bind can also be called
 * on a tree inflated elsewhere, and it fails fast with the missing view's resource name.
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

public final class ItemPaymentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final KawaUiTextView paymentCharge;
    @NonNull
    public final KawaUiTextView paymentTitle;

    public ItemPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull KawaUiTextView paymentCharge, @NonNull KawaUiTextView paymentTitle) {
        this.rootView = rootView;
        this.paymentCharge = paymentCharge;
        this.paymentTitle = paymentTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false, so the inflater never attaches the root itself. When
        // attachToParent is true, the root is added to parent afterwards, before binding.
        View root = inflater.inflate(R.layout.item_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentBinding bind(@NonNull View rootView) {
        // payment_charge is checked before payment_title, so when both are absent the error
        // reports payment_charge.
        int id = R.id.payment_charge;
        KawaUiTextView paymentCharge = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id);
        if (paymentCharge != null) {
            id = R.id.payment_title;
            KawaUiTextView paymentTitle = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentTitle != null) {
                return new ItemPaymentBinding((ConstraintLayout) rootView, paymentCharge, paymentTitle);
            }
        }
        // getResourceName turns the numeric id into a package:id/name string for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
