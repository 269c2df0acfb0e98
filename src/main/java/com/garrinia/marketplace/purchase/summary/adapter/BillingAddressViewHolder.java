/*
 * Binds a BillingAddressElement into the shared address card. Its edit and choose-another clicks
 * go to the presenter with the element from the most recent bind. Both click handlers read the
 * address field, so a click before the first bind passes null to the presenter.
 */
package com.garrinia.marketplace.purchase.summary.adapter;

import android.view.View;
import android.widget.Button;

import com.garrinia.marketplace.R;
import com.garrinia.marketplace.purchase.summary.model.BillingAddressElement;
import com.garrinia.ws.model.MemberAddress;

public class BillingAddressViewHolder extends AddressViewHolderBase {

    public SummaryAdapterPresenter presenter;
    public BillingAddressElement address;

    public BillingAddressViewHolder(View itemView, final SummaryAdapterPresenter presenter) {
        super(itemView);
        initButtons(itemView);
        this.presenter = presenter;
    }

    /**
     * Both buttons must be Buttons present in the layout. The edit button has the same id the base
     * class stores as editButton, so both fields refer to one view.
     */
    private void initButtons(View itemView) {
        Button editAddressBtn = itemView.findViewById(R.id.summary_address_edit_btn);
        Button changeAddressBtn = itemView.findViewById(R.id.summary_address_choose_another_btn);
        editAddressBtn.setOnClickListener(this::onEditClick);
        changeAddressBtn.setOnClickListener(this::onChooseAnotherClick);
    }

    private void onEditClick(View v) {
        presenter.onEditAddress(address);
    }

    private void onChooseAnotherClick(View v) {
        presenter.onChooseAnotherAddress(address);
    }

    public void bind(BillingAddressElement addressElement) {
        this.address = addressElement;
        // This local variable shadows the address field. From here on, address is the
        // MemberAddress, while the field keeps the whole element for the click handlers.
        MemberAddress address = addressElement.getAddress();

        setTitle(presenter.getAddressTitle());
        setAlias(address.getAddressName());
        setName(address.getAddressHost());
        setAddress(address.getAddress());
        // Zip code and city are joined with one space, for example "12345" and "Town" give "12345
        // Town".
        setZipcode(address.zipCode + " " + address.city);

        // Billing rows always show the edit control, unlike the order address rows, which follow
        // their element.
        setEditVisible(true);
    }
}
