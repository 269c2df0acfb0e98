/*
 * View binding for item_load_more, pairing a button with a product count text view inside a
 * ConstraintLayout root. inflate builds the root, and bind resolves both children by id and fails
 * as soon as one is missing.
 */
package com.dornero.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.catalog.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class ItemLoadMoreBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final KawaUiButton loadMoreButton;

    public final KawaUiTextView productsCountText;

    public ItemLoadMoreBinding(ConstraintLayout rootView, KawaUiButton loadMoreButton, KawaUiTextView productsCountText) {
        this.rootView = rootView;
        this.loadMoreButton = loadMoreButton;
        this.productsCountText = productsCountText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLoadMoreBinding bind(View rootView) {
        // Lookups run in the order load_more, then products_count_text. The first id that resolves
        // to null is the one reported, so a layout missing both names only load_more.
        int id2 = R.id.load_more;
        KawaUiButton loadMoreButton = (KawaUiButton) ViewBindings.findChildViewById(rootView, id2);
        if (loadMoreButton != null) {
            id2 = R.id.products_count_text;
            KawaUiTextView productsCountText = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id2);
            if (productsCountText != null) {
                // The cast requires the root to be a ConstraintLayout; any other root type throws
                // ClassCastException here.
                return new ItemLoadMoreBinding((ConstraintLayout) rootView, loadMoreButton, productsCountText);
            }
        }
        // getResourceName gives the full package:type/name form of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
