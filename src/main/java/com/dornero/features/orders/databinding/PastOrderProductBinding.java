/*
 * Binds the item_past_order_product layout: a FrameLayout root with an ImageView, a plain View
 * divider and four KawaUiTextView children named description, quantity, size and value. inflate
 * creates the tree unattached, adds it to parent only on request, and passes the new root to bind.
 * bind resolves the six children in a fixed order. A complete set yields the binding; the first
 * missing id ends bind with a NullPointerException naming it.
 */
package com.dornero.features.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.orders.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class PastOrderProductBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final KawaUiTextView description;

    @NonNull
    public final View divider;

    /**
     * image is the only ImageView field. The view under that id must be an ImageView or a
     * subclass, or the assignment from the generic lookup throws ClassCastException.
     */
    @NonNull
    public final ImageView image;

    @NonNull
    public final KawaUiTextView quantity;

    @NonNull
    public final KawaUiTextView size;

    @NonNull
    public final KawaUiTextView value;

    public PastOrderProductBinding(@NonNull FrameLayout rootView, @NonNull KawaUiTextView description, @NonNull View divider, @NonNull ImageView image, @NonNull KawaUiTextView quantity, @NonNull KawaUiTextView size, @NonNull KawaUiTextView value) {
        this.rootView = rootView;
        this.description = description;
        this.divider = divider;
        this.image = image;
        this.quantity = quantity;
        this.size = size;
        this.value = value;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached so that bind receives the new root rather than the parent.
     * attachToParent true requires a non-null parent, because addView is then called on it.
     */
    @NonNull
    public static PastOrderProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_past_order_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * R.id.description, R.id.divider and R.id.value are the same constants that
     * PastOrderCostBreakdownBinding looks up. Each binding searches only beneath its own rootView,
     * so sharing these ids between the two layouts does not mix up their views.
     */
    @NonNull
    public static PastOrderProductBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Order is description, divider, image, quantity, size, value; a row lacking both image
        // and size reports image.
        missingId: {
            id = R.id.description;
            KawaUiTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.quantity;
            KawaUiTextView quantity = ViewBindings.findChildViewById(rootView, id);
            if (quantity == null) {
                break missingId;
            }

            id = R.id.size;
            KawaUiTextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            id = R.id.value;
            KawaUiTextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The cast to FrameLayout happens only after all six lookups have succeeded.
            return new PastOrderProductBinding((FrameLayout) rootView, description, divider, image, quantity,
                    size, value);
        }
        // id still holds the id of the failing lookup, so the message names exactly the view that
        // was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
