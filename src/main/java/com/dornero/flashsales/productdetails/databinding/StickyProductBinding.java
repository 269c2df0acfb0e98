/*
 * Exposes the image, title, price, retail price and Barrier children of a ConstraintLayout root,
 * along with the root itself under two fields. bind is the only factory and works on an existing
 * view. It looks up the five children in order and, when all are present, passes the root both as
 * rootView and as containerLayout. The first missing child ends the lookups and is named in a
 * NullPointerException.
 */
package com.dornero.flashsales.productdetails.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.flashsales.productdetails.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.kawaui.atom.textview.price.KawaUiPrice;
import com.dornero.kawaui.atom.textview.retail.KawaUiRetailPrice;

public final class StickyProductBinding implements ViewBinding {
    /**
     * Refers to the same object as rootView, since bind passes the root for both. Changes made
     * through either field affect that one layout.
     */
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final Barrier priceBarrier;
    @NonNull
    public final ImageView productImageSticky;
    @NonNull
    public final KawaUiPrice productPriceSticky;
    @NonNull
    public final KawaUiRetailPrice productRetailPriceSticky;
    @NonNull
    public final KawaUiTextView productTitleSticky;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * containerLayout comes last in the argument list while rootView comes first. bind supplies
     * the same layout for both.
     */
    public StickyProductBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier priceBarrier, @NonNull ImageView productImageSticky, @NonNull KawaUiPrice productPriceSticky, @NonNull KawaUiRetailPrice productRetailPriceSticky, @NonNull KawaUiTextView productTitleSticky, @NonNull ConstraintLayout containerLayout) {
        this.rootView = rootView;
        this.priceBarrier = priceBarrier;
        this.productImageSticky = productImageSticky;
        this.productPriceSticky = productPriceSticky;
        this.productRetailPriceSticky = productRetailPriceSticky;
        this.productTitleSticky = productTitleSticky;
        this.containerLayout = containerLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StickyProductBinding bind(@NonNull View rootView) {
        // The barrier is checked first, then image, price, retail price and title. Each lookup
        // runs only when all earlier ones succeeded.
        int id = R.id.price_barrier;
        Barrier priceBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (priceBarrier != null) {
            id = R.id.product_image_sticky;
            ImageView productImageSticky = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (productImageSticky != null) {
                id = R.id.product_price_sticky;
                KawaUiPrice productPriceSticky = (KawaUiPrice) ViewBindings.findChildViewById(rootView, id);
                if (productPriceSticky != null) {
                    id = R.id.product_retail_price_sticky;
                    KawaUiRetailPrice productRetailPriceSticky = (KawaUiRetailPrice) ViewBindings.findChildViewById(rootView, id);
                    if (productRetailPriceSticky != null) {
                        id = R.id.product_title_sticky;
                        KawaUiTextView productTitleSticky = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id);
                        if (productTitleSticky != null) {
                            // The root layout is also exposed as the container
                            ConstraintLayout containerLayout = (ConstraintLayout) rootView;
                            return new StickyProductBinding((ConstraintLayout) rootView, priceBarrier, productImageSticky, productPriceSticky, productRetailPriceSticky, productTitleSticky, containerLayout);
                        }
                    }
                }
            }
        }
        // For example, if every view up to the price is found but product_retail_price_sticky is
        // not, id holds that id and the message ends with package:id/product_retail_price_sticky.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
