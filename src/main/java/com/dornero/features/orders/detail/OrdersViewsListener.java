/*
 * Callbacks through which order detail views report loaded items, a shipment's items with its
 * tracking code, and a status message.
 */
package com.dornero.features.orders.detail;

import com.garrinia.ws.result.orders.OrderDetailResult;

import java.util.ArrayList;

public interface OrdersViewsListener
{
    void onShipmentDetails(ArrayList<OrderDetailResult.OrderItem> itemList, String trackingCode);

    void onStatusMessage(String delegateMessage);

    void onItemsLoaded(ArrayList<OrderDetailResult.OrderItem> itemList);
}
