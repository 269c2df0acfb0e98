/*
 * Binds the item_product_image layout, a ConstraintLayout root with one ImageView, and exposes
 * both as final fields. inflate builds the tree and passes it to bind, which looks up
 * product_image and returns a binding, or throws naming that id when it is absent.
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

public final class ItemProductImageBinding implements ViewBinding {
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final ConstraintLayout rootView;

    public ItemProductImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView productImage) {
        this.rootView = rootView;
        this.productImage = productImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProductImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps layout params based on parent. The root
        // joins parent only through the addView call when attachToParent is true.
        View root = inflater.inflate(R.layout.item_product_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductImageBinding bind(@NonNull View rootView) {
        int id = R.id.product_image;
        ImageView productImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (productImage != null) {
            return new ItemProductImageBinding((ConstraintLayout) rootView, productImage);
        }
        // Only one id is looked up, so this message always names product_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
