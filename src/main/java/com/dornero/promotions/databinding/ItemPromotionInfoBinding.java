/*
 * Wraps the item_promotion_info layout, whose root is a FrameLayout, without exposing any child
 * views. bind only checks for null and casts the root, so it never fails on missing children.
 */
package com.dornero.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornero.promotions.R;

public final class ItemPromotionInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ItemPromotionInfoBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPromotionInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_promotion_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPromotionInfoBinding bind(@NonNull View rootView) {
        // This explicit check throws a NullPointerException whose message is rootView, before the
        // cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        return new ItemPromotionInfoBinding((FrameLayout) rootView);
    }
}
