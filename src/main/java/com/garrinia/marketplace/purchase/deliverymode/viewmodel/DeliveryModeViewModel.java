/*
 * Plain holder for a delivery-mode screen's title, offer picture URLs and two lists of delivery
 * modes. The constructor stores each argument as given, nulls included, and every field stays
 * public and mutable.
 */
package com.garrinia.marketplace.purchase.deliverymode.viewmodel;

import com.garrinia.marketplace.purchase.deliverymode.model.DeliveryModeItem;

import java.util.List;

public class DeliveryModeViewModel {
    public String title;
    public List<String> pictureUrls;
    public List<DeliveryModeItem> deliveryModes;
    public List<DeliveryModeItem> alternativeDeliveryModes;

    public DeliveryModeViewModel(String title, List<String> pictureUrls, List<DeliveryModeItem> deliveryModes, List<DeliveryModeItem> alternativeDeliveryModes) {
        this.title = title;
        this.pictureUrls = pictureUrls;
        this.deliveryModes = deliveryModes;
        this.alternativeDeliveryModes = alternativeDeliveryModes;
    }
}
