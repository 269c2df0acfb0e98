/*
 * Binds the item_product_expanded_image layout, a ConstraintLayout with a single ImageView, so
 * callers get the image without calling findViewById. inflate creates the tree and defers to bind,
 * which either returns the binding or throws if product_expanded_image is missing.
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

public final class ItemProductExpandedImageBinding implements ViewBinding {
    @NonNull
    public final ImageView productExpandedImage;
    @NonNull
    public final ConstraintLayout rootView;

    public ItemProductExpandedImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView productExpandedImage) {
        this.rootView = rootView;
        this.productExpandedImage = productExpandedImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProductExpandedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent decides only whether addView runs. The inflater itself never attaches,
        // because its third argument is false.
        View root = inflater.inflate(R.layout.item_product_expanded_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductExpandedImageBinding bind(@NonNull View rootView) {
        // With one child, id never changes, so any failure reports product_expanded_image.
        int id = R.id.product_expanded_image;
        ImageView productExpandedImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (productExpandedImage != null) {
            // The root cast happens only on success. A root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new ItemProductExpandedImageBinding((ConstraintLayout) rootView, productExpandedImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
