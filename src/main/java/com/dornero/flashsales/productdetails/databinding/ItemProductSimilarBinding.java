/*
 * Exposes the ImageView, KawaUiPrice and KawaUiRetailPrice children and the ConstraintLayout root
 * of the item_product_similar layout as final fields. inflate creates the layout and hands it to
 * bind, which looks up the children in a fixed order and builds the binding only when all three
 * exist. The first missing child stops the lookups and is reported by resource name in a
 * NullPointerException.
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

public final class ItemProductSimilarBinding implements ViewBinding {
    @NonNull
    public final ImageView otherProductImage;
    @NonNull
    public final KawaUiPrice otherProductPrice;
    @NonNull
    public final KawaUiRetailPrice otherProductRetailPrice;
    @NonNull
    public final ConstraintLayout rootView;

    public ItemProductSimilarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView otherProductImage, @NonNull KawaUiPrice otherProductPrice, @NonNull KawaUiRetailPrice otherProductRetailPrice) {
        this.rootView = rootView;
        this.otherProductImage = otherProductImage;
        this.otherProductPrice = otherProductPrice;
        this.otherProductRetailPrice = otherProductRetailPrice;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProductSimilarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. If attachToParent is true, the root is added to parent
        // in a separate step before binding.
        View root = inflater.inflate(R.layout.item_product_similar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductSimilarBinding bind(@NonNull View rootView) {
        // Lookups run image, then price, then retail price. Each later lookup happens only when
        // the earlier ones succeed.
        int id = R.id.other_product_image;
        ImageView otherProductImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (otherProductImage != null) {
            id = R.id.other_product_price;
            KawaUiPrice otherProductPrice = (KawaUiPrice) ViewBindings.findChildViewById(rootView, id);
            if (otherProductPrice != null) {
                id = R.id.other_product_retail_price;
                KawaUiRetailPrice otherProductRetailPrice = (KawaUiRetailPrice) ViewBindings.findChildViewById(rootView, id);
                if (otherProductRetailPrice != null) {
                    // The root cast is the last step. A root that is not a ConstraintLayout throws
                    // ClassCastException even when all children are found.
                    return new ItemProductSimilarBinding((ConstraintLayout) rootView, otherProductImage, otherProductPrice, otherProductRetailPrice);
                }
            }
        }
        // For example, with other_product_image present and other_product_price absent, id equals
        // R.id.other_product_price and the message ends with package:id/other_product_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
