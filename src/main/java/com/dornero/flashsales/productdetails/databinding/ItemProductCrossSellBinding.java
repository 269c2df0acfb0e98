/*
 * Gives direct references to the image, KawaUiPrice and KawaUiRetailPrice views of the
 * item_product_cross_sell layout, plus its ConstraintLayout root. inflate creates the layout and
 * calls bind. bind resolves the three children in the order image, price, retail price, and builds
 * the binding only when all three are present. An absent child ends the chain and produces a
 * NullPointerException naming it.
 */
package com.dornero.flashsales.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.flashsales.productdetails.R;
import com.dornero.kawaui.atom.textview.price.KawaUiPrice;
import com.dornero.kawaui.atom.textview.retail.KawaUiRetailPrice;

public final class ItemProductCrossSellBinding implements ViewBinding {
    @NonNull
    public final ImageView crossSellImage;
    @NonNull
    public final KawaUiPrice crossSellPrice;
    @NonNull
    public final KawaUiRetailPrice crossSellRetailPrice;
    @NonNull
    public final ConstraintLayout rootView;

    public ItemProductCrossSellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView crossSellImage, @NonNull KawaUiPrice crossSellPrice, @NonNull KawaUiRetailPrice crossSellRetailPrice) {
        this.rootView = rootView;
        this.crossSellImage = crossSellImage;
        this.crossSellPrice = crossSellPrice;
        this.crossSellRetailPrice = crossSellRetailPrice;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProductCrossSellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater size the root for that parent
        // without adding it. The explicit addView below keeps attaching optional.
        View root = inflater.inflate(R.layout.item_product_cross_sell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductCrossSellBinding bind(@NonNull View rootView) {
        int id = R.id.cross_sell_image;
        ImageView crossSellImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (crossSellImage != null) {
            id = R.id.cross_sell_price;
            // The cast throws ClassCastException if the view under cross_sell_price is not a
            // KawaUiPrice. A null result passes the cast and is caught by the check below.
            KawaUiPrice crossSellPrice = (KawaUiPrice) ViewBindings.findChildViewById(rootView, id);
            if (crossSellPrice != null) {
                id = R.id.cross_sell_retail_price;
                KawaUiRetailPrice crossSellRetailPrice = (KawaUiRetailPrice) ViewBindings.findChildViewById(rootView, id);
                if (crossSellRetailPrice != null) {
                    return new ItemProductCrossSellBinding((ConstraintLayout) rootView, crossSellImage, crossSellPrice, crossSellRetailPrice);
                }
            }
        }
        // If the image is found but the price is not, id still holds R.id.cross_sell_price here
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
