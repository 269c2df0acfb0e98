/*
 * View binding for item_slider_image: a ConstraintLayout root holding one ImageView, created
 * either by inflate or by bind on an existing view.
 */
package com.dornero.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.catalog.R;

public final class ItemSliderImageBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView sliderImage;

    public ItemSliderImageBinding(ConstraintLayout rootView, ImageView sliderImage) {
        this.rootView = rootView;
        this.sliderImage = sliderImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemSliderImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params. The root is added to it
        // afterwards when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_slider_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSliderImageBinding bind(View rootView) {
        int id2 = R.id.slider_image;
        ImageView sliderImage = (ImageView) ViewBindings.findChildViewById(rootView, id2);
        if (sliderImage != null) {
            return new ItemSliderImageBinding((ConstraintLayout) rootView, sliderImage);
        }
        // Reached only when slider_image is not found under the root; the NullPointerException
        // carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
