/*
 * Holds the address card views shared by the summary rows and writes strings into them. The
 * constructor looks up the title, alias, name, address and zipcode labels and the edit control
 * once. Subclasses then call the setters from their own bind methods. Only the edit control is
 * checked for null, so the other five views must exist in every layout that uses this holder.
 */
package com.garrinia.marketplace.purchase.summary.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.marketplace.R;

public class AddressViewHolderBase extends RecyclerView.ViewHolder {

    public TextView titleLabel;
    public TextView aliasLabel;
    public TextView nameLabel;
    public TextView addressLabel;
    public TextView zipcodeLabel;
    public View editButton;

    public AddressViewHolderBase(View itemView) {
        super(itemView);

        initViews(itemView);
    }

    /**
     * This method is final and runs from the constructor, so no subclass override can run before
     * the subclass's own fields are assigned.
     */
    public final void initViews(View itemView) {
        titleLabel = itemView.findViewById(R.id.summary_address_title);
        aliasLabel = itemView.findViewById(R.id.summary_address_alias_lbl);
        nameLabel = itemView.findViewById(R.id.summary_address_name_lbl);
        addressLabel = itemView.findViewById(R.id.summary_address_lbl);
        zipcodeLabel = itemView.findViewById(R.id.summary_address_zipcode_lbl);
        editButton = itemView.findViewById(R.id.summary_address_edit_btn);
    }

    public void setAddress(String address) {
        addressLabel.setText(address);
    }

    public void setTitle(String addressType) {
        titleLabel.setText(addressType);
    }

    public void setAlias(String alias) {
        aliasLabel.setText(alias);
    }

    /**
     * A layout without the edit control still binds. GONE, not INVISIBLE, is used so that a hidden
     * button takes no space in the card.
     */
    public void setEditVisible(boolean visible) {
        if (editButton != null) {
            editButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setName(String name) {
        nameLabel.setText(name);
    }

    public void setZipcode(String zipcodeAndCity) {
        zipcodeLabel.setText(zipcodeAndCity);
    }
}
