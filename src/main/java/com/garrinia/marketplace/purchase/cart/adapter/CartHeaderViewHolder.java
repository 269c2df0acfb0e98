/*
 * Header row of the cart list. It shows the product count and either the modify action or the
 * cancel and delete-all actions. CartAdapter calls setMode with 1 for a show-remove payload and 0
 * for a hide-remove payload. The constructor looks up all four labels once.
 */
package com.garrinia.marketplace.purchase.cart.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.marketplace.R;

public class CartHeaderViewHolder extends RecyclerView.ViewHolder {

    public final TextView nbProductsLabel;
    public final TextView modifyLabel;
    public final TextView cancelLabel;
    public final TextView deleteAllLabel;

    public CartHeaderViewHolder(View itemView) {
        super(itemView);
        nbProductsLabel = (TextView) itemView.findViewById(R.id.cart_nbproducts_lbl);
        modifyLabel = (TextView) itemView.findViewById(R.id.cart_modify_lbl);
        cancelLabel = (TextView) itemView.findViewById(R.id.cart_cancel_lbl);
        deleteAllLabel = (TextView) itemView.findViewById(R.id.cart_delete_all_lbl);
    }

    // Mode 1 shows the remove actions, any other mode the modify action
    public void setMode(int mode) {
        switch (mode) {
            // Listing default first does not change matching: a mode of 1 still goes to case 1.
            // The break is required, otherwise default would fall through and run case 1's
            // visibility changes.
            default:
                cancelLabel.setVisibility(View.GONE);
                deleteAllLabel.setVisibility(View.GONE);
                modifyLabel.setVisibility(View.VISIBLE);
                break;
            case 1:
                cancelLabel.setVisibility(View.VISIBLE);
                deleteAllLabel.setVisibility(View.VISIBLE);
                modifyLabel.setVisibility(View.GONE);
                break;
        }
    }
}
