/*
 * View binding for the item_cart_header layout: inflate creates the row view and passes it to
 * bind, which looks up four text views under a ConstraintLayout root and wraps them. A missing one
 * stops binding with an exception naming its id. There is no single-argument inflate, so callers
 * always supply a parent and an attach flag.
 */
package com.dornero.confirmation.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.confirmation.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

@SuppressLint("NonConstantResourceId")
public final class ItemCartHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final KawaUiTextView cartAmount;

    @NonNull
    public final KawaUiTextView cartDateHeader;

    @NonNull
    public final KawaUiTextView deliveryNumber;

    @NonNull
    public final KawaUiTextView subtotalLabel;

    public ItemCartHeaderBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull KawaUiTextView cartAmount,
                                 @NonNull KawaUiTextView cartDateHeader,
                                 @NonNull KawaUiTextView deliveryNumber,
                                 @NonNull KawaUiTextView subtotalLabel) {
        this.rootView = rootView;
        this.cartAmount = cartAmount;
        this.cartDateHeader = cartDateHeader;
        this.deliveryNumber = deliveryNumber;
        this.subtotalLabel = subtotalLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflating against the parent without attaching gives the row the parent's layout params
        // while leaving attachment to the flag below.
        View root = inflater.inflate(R.layout.item_cart_header, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry these four ids; the root must also be a
     * ConstraintLayout for the cast in the return to succeed.
     */
    @NonNull
    public static ItemCartHeaderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookups run in field order, so with several views missing the message names the
            // first, e.g. cart_amount rather than subtotal_label.
            id = R.id.cart_amount;
            KawaUiTextView cartAmount = ViewBindings.findChildViewById(rootView, id);
            if (cartAmount == null) {
                break missingId;
            }

            id = R.id.cart_date_header;
            KawaUiTextView cartDateHeader = ViewBindings.findChildViewById(rootView, id);
            if (cartDateHeader == null) {
                break missingId;
            }

            id = R.id.delivery_number;
            KawaUiTextView deliveryNumber = ViewBindings.findChildViewById(rootView, id);
            if (deliveryNumber == null) {
                break missingId;
            }

            id = R.id.subtotal_label;
            KawaUiTextView subtotalLabel = ViewBindings.findChildViewById(rootView, id);
            if (subtotalLabel == null) {
                break missingId;
            }

            return new ItemCartHeaderBinding((ConstraintLayout) rootView,
                    cartAmount,
                    cartDateHeader,
                    deliveryNumber,
                    subtotalLabel);
        }
        // The numeric id becomes its resource name so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
