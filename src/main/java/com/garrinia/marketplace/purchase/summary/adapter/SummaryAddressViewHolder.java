/*
 * Binds an OrderItemSummaryElement into the shared address card, plus a collapsible part. Tapping
 * anywhere on the row switches between the full address block and a one-line short label, and
 * rotates the expand arrow. The choose-another button sends the bound element to onChooseAddress.
 */
package com.garrinia.marketplace.purchase.summary.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrinia.marketplace.R;
import com.garrinia.marketplace.purchase.summary.model.OrderItemSummaryElement;
import com.garrinia.marketplace.utils.SpannedTextUtils;

public class SummaryAddressViewHolder extends AddressViewHolderBase {

    public final SummaryAdapterPresenter presenter;

    public View fullLayout;
    public TextView shortNameLabel;
    public ImageView expandButton;
    public OrderItemSummaryElement address;

    public SummaryAddressViewHolder(View itemView, final SummaryAdapterPresenter presenter) {
        super(itemView);
        initSummaryViews(itemView);
        this.presenter = presenter;
    }

    private void initSummaryViews(View itemView) {
        Button changeAddressBtn = itemView.findViewById(R.id.summary_address_choose_another_btn);
        expandButton = itemView.findViewById(R.id.summary_address_expand_btn);
        fullLayout = itemView.findViewById(R.id.summary_address_full_layout);
        shortNameLabel = itemView.findViewById(R.id.summary_address_shortname_lbl);
        changeAddressBtn.setOnClickListener(this::onChooseAnotherClick);
        // The whole row is clickable, so a tap anywhere toggles the expanded state.
        itemView.setOnClickListener(this::onToggleExpand);
    }

    private void onChooseAnotherClick(View v) {
        presenter.onChooseAddress(address);
    }

    private void onToggleExpand(View v) {
        // The state is read from the view, not stored. bind never resets it, so a recycled holder
        // keeps its previous expanded or collapsed look.
        boolean isOpened = fullLayout.getVisibility() == View.VISIBLE;

        fullLayout.setVisibility(isOpened ? View.GONE : View.VISIBLE);
        shortNameLabel.setVisibility(isOpened ? View.VISIBLE : View.GONE);
        // Opening turns the arrow to 180 degrees and closing turns it back to 0, each over 200 ms.
        expandButton.animate().rotation(isOpened ? 0 : 180).setDuration(200).start();
    }

    public void bind(OrderItemSummaryElement address) {
        this.address = address;

        // The card title comes from formatting the element's getQuantity value.
        setTitle(presenter.formatAddressType(address.getQuantity()));
        setAlias(address.getTitle());
        setName(address.getSubtitle());
        setAddress(SpannedTextUtils.formatAddress(address.getPrice(), address.getDiscount()));
        // getLabel and getAmount are joined with one space, in the same way
        // BillingAddressViewHolder joins zip code and city.
        setZipcode(address.getLabel() + " " + address.getAmount());

        // The short label joins getSubtitle and getPrice with a comma and a space.
        String shortValue = address.getSubtitle() + ", " + address.getPrice();
        shortNameLabel.setText(shortValue);

        // Unlike billing rows, this edit control follows the element's isEnabled flag.
        setEditVisible(address.isEnabled());
    }
}
