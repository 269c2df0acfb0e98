/*
 * Binds the item_tax layout, whose root is itself a KawaUiTextView, so the binding holds just that
 * one view and getRoot returns it with its specific type.
 */
package com.dornero.flashsales.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornero.flashsales.productdetails.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class ItemTaxBinding implements ViewBinding {
    @NonNull
    public final KawaUiTextView rootView;

    public ItemTaxBinding(@NonNull KawaUiTextView rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public KawaUiTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemTaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tax, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaxBinding bind(@NonNull View rootView) {
        // No child lookup is needed. The only check is that rootView is not null, and a null value
        // throws a NullPointerException with the message rootView.
        if (rootView != null) {
            // A root of any other type throws ClassCastException at this cast.
            return new ItemTaxBinding((KawaUiTextView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
