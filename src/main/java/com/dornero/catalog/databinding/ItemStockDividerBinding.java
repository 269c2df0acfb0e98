/*
 * View binding for item_stock_divider, exposing a plain divider View and a title text view under a
 * ConstraintLayout root. bind resolves divider first, then divider_title, and throws if either
 * lookup fails.
 */
package com.dornero.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.catalog.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class ItemStockDividerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * Typed only as View, so bind does no cast on it and accepts any widget with this id.
     */
    public final View divider;

    public final KawaUiTextView dividerTitle;

    public ItemStockDividerBinding(ConstraintLayout rootView, View divider, KawaUiTextView dividerTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.dividerTitle = dividerTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemStockDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_stock_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemStockDividerBinding bind(View rootView) {
        // Because id2 is reassigned just before each lookup, a failure after divider succeeds
        // reports divider_title, not divider.
        int id2 = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id2);
        if (divider != null) {
            id2 = R.id.divider_title;
            KawaUiTextView dividerTitle = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id2);
            if (dividerTitle != null) {
                // Both children are non-null here, but the root cast still throws
                // ClassCastException for a root that is not a ConstraintLayout.
                return new ItemStockDividerBinding((ConstraintLayout) rootView, divider, dividerTitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
