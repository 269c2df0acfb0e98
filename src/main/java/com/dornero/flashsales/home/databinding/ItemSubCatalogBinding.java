/*
 * Typed view holder for one item_sub_catalog layout. inflate creates the view, attaches it only
 * when asked, and passes it to bind. bind finds the sub-catalog image and title and fails with a
 * NullPointerException naming the first one absent. bind also casts the root to ConstraintLayout.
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
 * Sub catalog item binding
 *
 */
public final class ItemSubCatalogBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView subCatalogImage;
    public final KawaUiTextView subCatalogTitle;

    public ItemSubCatalogBinding(ConstraintLayout root, ImageView subCatalogImage, KawaUiTextView subCatalogTitle) {
        this.root = root;
        this.subCatalogImage = subCatalogImage;
        this.subCatalogTitle = subCatalogTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemSubCatalogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; parent is used only for layout params, and
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.item_sub_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSubCatalogBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Setting id before each lookup keeps the failing id available after the break leaves
            // the labelled block.
            id = R.id.sub_catalog_image;
            ImageView subCatalogImage = ViewBindings.findChildViewById(rootView, id);
            if (subCatalogImage == null) {
                break missingId;
            }

            id = R.id.sub_catalog_title;
            KawaUiTextView subCatalogTitle = ViewBindings.findChildViewById(rootView, id);
            if (subCatalogTitle == null) {
                break missingId;
            }

            // Both lookups succeeded, so neither child field is null.
            return new ItemSubCatalogBinding((ConstraintLayout) rootView, subCatalogImage,
                    subCatalogTitle);
        }
        // getResourceName maps the failing id to a name such as package:id/sub_catalog_title for
        // the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
