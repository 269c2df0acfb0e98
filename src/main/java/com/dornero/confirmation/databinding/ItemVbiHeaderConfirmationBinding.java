/*
 * View binding for item_vbi_header_confirmation: inflate creates the view and hands it to bind,
 * which looks up five children, including a ConstraintLayout Group, under a ConstraintLayout root
 * and returns them as typed fields. Lookups run in a fixed order and the first missing id ends
 * binding with a NullPointerException that names it.
 */
package com.dornero.confirmation.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.confirmation.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

@SuppressLint("NonConstantResourceId")
public final class ItemVbiHeaderConfirmationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Shares the cart_amount and subtotal_label ids with the cart header layout; ids are searched
     * only under this binding's root, so the two bindings never pick up each other's views.
     */
    @NonNull
    public final KawaUiTextView cartAmount;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so setting it
     * once shows or hides all the views it lists in the layout.
     */
    @NonNull
    public final Group subtotalGroup;

    @NonNull
    public final KawaUiTextView subtotalLabel;

    @NonNull
    public final KawaUiTextView vbiHeader;

    @NonNull
    public final KawaUiTextView vbiInfo;

    public ItemVbiHeaderConfirmationBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull KawaUiTextView cartAmount,
                                            @NonNull Group subtotalGroup,
                                            @NonNull KawaUiTextView subtotalLabel,
                                            @NonNull KawaUiTextView vbiHeader,
                                            @NonNull KawaUiTextView vbiInfo) {
        this.rootView = rootView;
        this.cartAmount = cartAmount;
        this.subtotalGroup = subtotalGroup;
        this.subtotalLabel = subtotalLabel;
        this.vbiHeader = vbiHeader;
        this.vbiInfo = vbiInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVbiHeaderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflates detached and attaches only on request; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_vbi_header_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVbiHeaderConfirmationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.cart_amount;
            KawaUiTextView cartAmount = ViewBindings.findChildViewById(rootView, id);
            if (cartAmount == null) {
                break missingId;
            }

            id = R.id.subtotal_group;
            // A Group is a View with its own id in the tree, so it is found like any other child;
            // leaving it out of the layout makes bind fail.
            Group subtotalGroup = ViewBindings.findChildViewById(rootView, id);
            if (subtotalGroup == null) {
                break missingId;
            }

            id = R.id.subtotal_label;
            KawaUiTextView subtotalLabel = ViewBindings.findChildViewById(rootView, id);
            if (subtotalLabel == null) {
                break missingId;
            }

            id = R.id.vbi_header;
            KawaUiTextView vbiHeader = ViewBindings.findChildViewById(rootView, id);
            if (vbiHeader == null) {
                break missingId;
            }

            id = R.id.vbi_info;
            KawaUiTextView vbiInfo = ViewBindings.findChildViewById(rootView, id);
            if (vbiInfo == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, which the Group also
            // needs in order to act on its views.
            return new ItemVbiHeaderConfirmationBinding((ConstraintLayout) rootView,
                    cartAmount,
                    subtotalGroup,
                    subtotalLabel,
                    vbiHeader,
                    vbiInfo);
        }
        // With several views missing, only the first in lookup order is reported, e.g. cart_amount
        // before vbi_info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
