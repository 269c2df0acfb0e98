/*
 * Shows the pickup and address sections of delivery choices for a group, along with its offer
 * pictures and a top divider. The constructor finds the two section layouts and builds a section
 * holder over each with the same presenter; bind then sets each section's visibility and fills it
 * from the view model. refreshSections passes selection changes down to every row of both
 * sections.
 */
package com.garrinia.marketplace.purchase.deliverymode.view;

import android.view.View;

import com.garrinia.features.base.DetachableViewHolder;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.purchase.deliverymode.DeliveryModeContract;
import com.garrinia.marketplace.purchase.deliverymode.model.DeliveryModeItem;
import com.garrinia.marketplace.purchase.deliverymode.view.offerpictures.DeliveryOfferPicturesHolder;
import com.garrinia.marketplace.purchase.deliverymode.viewmodel.DeliveryModeViewModel;

import java.util.List;

public class DeliveryModeSectionsViewHolder extends DetachableViewHolder {

    public View dividerView;

    public DeliveryModeSectionViewHolder pickupSection;
    public View pickupLayout;

    public DeliveryModeSectionViewHolder addressSection;
    public View addressLayout;
    public DeliveryOfferPicturesHolder offerPicturesHolder;

    /**
     * bindViews must come first, because the section holders are built on pickupLayout and
     * addressLayout.
     */
    public DeliveryModeSectionsViewHolder(View view, DeliveryModeContract.DeliveryModePresenter presenter) {
        super(view);
        bindViews(view);
        offerPicturesHolder = new DeliveryOfferPicturesHolder(view);

        pickupSection = new DeliveryModeSectionViewHolder(pickupLayout, presenter);
        addressSection = new DeliveryModeSectionViewHolder(addressLayout, presenter);
    }

    public void bind(DeliveryModeViewModel viewModel) {
        List<DeliveryModeItem> alternativeDeliveryModes = viewModel.alternativeDeliveryModes;
        List<DeliveryModeItem> deliveryModes = viewModel.deliveryModes;
        offerPicturesHolder.bindViewModel(viewModel);
        // A section is visible only when its list is non-null and non-empty.
        setPickupVisible(alternativeDeliveryModes != null && !alternativeDeliveryModes.isEmpty());
        setAddressVisible(deliveryModes != null && !deliveryModes.isEmpty());

        // An empty but non-null list is still bound, which sets the header of a section that stays
        // hidden; a null list skips binding.
        if (alternativeDeliveryModes != null) {
            pickupSection.bindSection(alternativeDeliveryModes, true);
        }

        if (deliveryModes != null) {
            addressSection.bindSection(deliveryModes, false);
        }
    }

    public final void bindViews(View view) {
        dividerView = view.findViewById(R.id.delivery_mode_divider_top_view);
        pickupLayout = view.findViewById(R.id.delivery_mode_pickuppoint_layout);
        addressLayout = view.findViewById(R.id.delivery_mode_address_layout);
    }

    /**
     * Removes the divider from layout entirely with GONE rather than leaving its space.
     */
    public void hideDivider() {
        dividerView.setVisibility(View.GONE);
    }

    /**
     * Only refreshes the radio state of rows already added; it adds no rows and changes no text.
     */
    public void refreshSections() {
        pickupSection.refreshItems();
        addressSection.refreshItems();
    }

    public final void setAddressVisible(boolean visible) {
        addressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setPickupVisible(boolean visible) {
        pickupLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
