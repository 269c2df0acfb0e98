/*
 * Wraps one row of the options list layout, a radio button with a price and a retail price, found
 * by ID and held as final fields. inflate and bind work as for the screen binding and fail with an
 * exception naming the first missing ID.
 */
package com.dornero.productselection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.radio.KawaUiRadioButton;
import com.dornero.kawaui.atom.textview.price.KawaUiPrice;
import com.dornero.kawaui.atom.textview.retail.KawaUiRetailPrice;
import com.dornero.productselection.R;

public final class ItemOptionBinding implements ViewBinding {
    /**
     * Root of a row; bind casts its argument to ConstraintLayout, so the row layout must have that
     * root type.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final KawaUiPrice optionPrice;

    @NonNull
    public final KawaUiRadioButton optionRadio;

    @NonNull
    public final KawaUiRetailPrice optionRetailPrice;

    public ItemOptionBinding(@NonNull ConstraintLayout rootView, @NonNull KawaUiPrice optionPrice,
        @NonNull KawaUiRadioButton optionRadio,
        @NonNull KawaUiRetailPrice optionRetailPrice) {
        this.rootView = rootView;
        this.optionPrice = optionPrice;
        this.optionRadio = optionRadio;
        this.optionRetailPrice = optionRetailPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the row root that bind expects; attaching
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.item_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order here is price, radio, retail price, so a row missing both price views
            // reports only the option price ID.
            id = R.id.option_price;
            KawaUiPrice optionPrice = ViewBindings.findChildViewById(rootView, id);
            if (optionPrice == null) {
                break missingId;
            }

            id = R.id.option_radio;
            KawaUiRadioButton optionRadio = ViewBindings.findChildViewById(rootView, id);
            if (optionRadio == null) {
                break missingId;
            }

            id = R.id.option_retail_price;
            KawaUiRetailPrice optionRetailPrice = ViewBindings.findChildViewById(rootView, id);
            if (optionRetailPrice == null) {
                break missingId;
            }

            return new ItemOptionBinding((ConstraintLayout) rootView, optionPrice, optionRadio,
                optionRetailPrice);
        }
        // id still holds the last ID tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
