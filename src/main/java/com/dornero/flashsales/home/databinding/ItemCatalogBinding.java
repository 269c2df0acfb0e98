/*
 * Typed view holder for one item_catalog layout. inflate creates the row and hands it to bind,
 * which finds the arrow image and the title text view and throws if either is absent. The root
 * must be a ConstraintLayout, since bind casts it.
 */
package com.dornero.flashsales.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.flashsales.home.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

/**
 * Catalog item binding
 *
 */
public final class ItemCatalogBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView arrowRight;
    public final KawaUiTextView catalogItemTitle;

    public ItemCatalogBinding(ConstraintLayout root, ImageView arrowRight, KawaUiTextView catalogItemTitle) {
        this.root = root;
        this.arrowRight = arrowRight;
        this.catalogItemTitle = catalogItemTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemCatalogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params without the inflater attaching the
        // view; attaching happens only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCatalogBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Both children are required, and arrow_right is checked first, so when both are
            // missing the message names arrow_right.
            id = R.id.arrow_right;
            ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
            if (arrowRight == null) {
                break missingId;
            }

            id = R.id.catalog_item_title;
            KawaUiTextView catalogItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (catalogItemTitle == null) {
                break missingId;
            }

            return new ItemCatalogBinding((ConstraintLayout) rootView, arrowRight,
                    catalogItemTitle);
        }
        // This is reached only through break, with id holding the missing view's id, which is
        // turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
