/*
 * Binds one archived order row by supplying the parts the base holder asks for. The logo URL and
 * title come from the order's marketplace info, the status label and color from OrderStatusHelper,
 * and a click reports the order id and merchant name to the list listener.
 */
package com.dornero.features.orders.historic;

import android.view.View;

import com.garrinia.ws.result.orders.OrdersHistoryResult;

public class ArchiveOrderViewHolder extends ArchivedOrderViewHolder {

    public ArchiveOrderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(OrdersListAdapter.OrderItem item, OrdersListAdapter.OrdersListListener contextListener) {
        super.bind(item, contextListener);
    }

    @Override
    public void openDetail(OrdersHistoryResult.OrderArchive archivedOrder,
                           final OrdersListAdapter.OrdersListListener contextListener) {
        // The second argument is the merchant name; OrdersListFragment forwards both values to its
        // host as a marketplace order click.
        contextListener.onOrderReference(archivedOrder.orderId, archivedOrder.mkpInfo.merchantName);
    }

    @Override
    public String getLogoUrl(OrdersHistoryResult.OrderArchive archivedOrder) {
        return archivedOrder.mkpInfo.profileImage;
    }

    @Override
    public String getOperationTitle(OrdersHistoryResult.OrderArchive archivedOrder) {
        return archivedOrder.mkpInfo.merchantName;
    }

    @Override
    public void bindStatus(OrdersHistoryResult.OrderArchive archivedOrder) {
        String statusLabel = OrderStatusHelper.getStatusLabel(archivedOrder.mkpInfo, context);
        int statusColor = OrderStatusHelper.getStatusColor(archivedOrder.mkpInfo, context);

        statusText.setText(statusLabel);
        statusText.setTextColor(statusColor);
    }
}
