/*
 * Shows one titled section of delivery choices, as pickup or as address delivery, and owns one row
 * holder per choice. bindSection sets the header from stringProvider and inflates a row for each
 * item into modesContainer; refreshItems then re-applies each row's selection state. The presenter
 * given to the constructor is handed down to every row.
 */
package com.garrinia.marketplace.purchase.deliverymode.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrinia.features.base.DetachableViewHolder;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.marketplace.purchase.deliverymode.DeliveryModeContract;
import com.garrinia.marketplace.purchase.deliverymode.model.DeliveryModeItem;
import com.garrinia.utils.ResourceStrings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DeliveryModeSectionViewHolder extends DetachableViewHolder {

    @Inject
    public ResourceStrings stringProvider;

    public DeliveryModeContract.DeliveryModePresenter presenter;

    public TextView headerLabel;

    public ViewGroup modesContainer;

    /**
     * Grows with every addItemViews call and is never cleared here; refreshItems walks all of it.
     */
    public List<DeliveryModeItemViewHolder> itemViews = new ArrayList<>();

    public DeliveryModeSectionViewHolder(View view, DeliveryModeContract.DeliveryModePresenter presenter) {
        super(view);
        bindViews(view);
        MarketplaceComponentProvider.requireComponent().injectDeliveryModeSelector(this);

        this.presenter = presenter;
    }

    /**
     * isPickupMode only picks the header text; a null list leaves the header set but adds no rows.
     */
    public void bindSection(List<DeliveryModeItem> deliveryModes, boolean isPickupMode) {
        int headerStringId = isPickupMode ? R.string.mobile_marketplace_orderpipe_option_shopdelivery_title :
                R.string.mobile_marketplace_orderpipe_option_delivery_adress_title;
        setHeader(stringProvider.getStringByKeyId(headerStringId));
        if (deliveryModes != null) {
            addItemViews(deliveryModes);
        }
    }

    public final void bindViews(View view) {
        headerLabel = view.findViewById(R.id.delivery_mode_header_lbl);
        modesContainer = view.findViewById(R.id.delivery_modes);
    }

    public void refreshItems() {
        for (DeliveryModeItemViewHolder itemViewHolder : itemViews) {
            itemViewHolder.refresh();
        }
    }

    /**
     * Rows are appended after any already in the container; nothing is removed first, so each call
     * adds one more row per item.
     */
    public final void addItemViews(List<DeliveryModeItem> deliveryModeItems) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        for (DeliveryModeItem deliveryModeItem : deliveryModeItems) {
            // Inflated with attachToRoot false so layout parameters come from modesContainer, then
            // added explicitly before the holder binds its item.
            View itemView = layoutInflater.inflate(R.layout.item_mkt_tha_delivery_mode_selection, modesContainer, false);
            DeliveryModeItemViewHolder holder = new DeliveryModeItemViewHolder(itemView, presenter);
            modesContainer.addView(itemView);
            itemViews.add(holder);
            holder.bind(deliveryModeItem);
        }
    }

    public final void setHeader(String labelText) {
        headerLabel.setText(labelText);
    }
}
