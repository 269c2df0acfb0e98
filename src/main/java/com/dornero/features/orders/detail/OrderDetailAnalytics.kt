/*
 * Sends one Mixpanel event when an order detail page is viewed. It copies five order fields from
 * an OrderDetailParams and adds the current site code from the injected LocaleManager.
 */
package com.dornero.features.orders.detail

import android.content.Context
import com.garrinia.locale.LocaleManager
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

class OrderDetailAnalytics(
    private val context: Context,
    private val localeManager: LocaleManager
) {

    fun trackOrderDetailView(orderDetailParams: OrderDetailParams) {
        // Each call builds a new event and tracks it with the context given at construction.
        // Nothing is kept between calls.
        MixpanelEvent2.EventBuilder.forEvent("View Order Detail Page")
            .putProperty("Order Status", orderDetailParams.orderStatus)
            .putProperty("Order Date", orderDetailParams.orderDate)
            .putProperty("Order ID", orderDetailParams.orderId)
            .putProperty("Operation Code", orderDetailParams.operationCode)
            .putProperty("Operation ID", orderDetailParams.operationId)
            .putProperty("Site ID", localeManager.getCurrentCode())
            .track(context)
    }
}
