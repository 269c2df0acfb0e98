/*
 * Turns order and item status codes into Android string and color resource ids, and into yes/no
 * checks. In the title and color lookups, an order status of "complete" overrides the item code.
 * For item code "120" the result depends on the return state, through getReturnStatusTitle or
 * getCancelledItemColor. Every method is static and keeps no state.
 */
package com.garrinia.features.orders;

import com.garrinia.R;

public class OrderStatusMapper {

    /**
     * True only when the order is not "complete" and the item code is 60, 70, 80 or 90. For
     * example, item "90" with order "complete" gives false, and a null item code gives false.
     */
    public static boolean isPendingDelivery(String itemStatusCode, String orderStatusCode) {
        return !"complete".equals(orderStatusCode) && ("90".equals(itemStatusCode) ||
                "80".equals(itemStatusCode) ||
                "70".equals(itemStatusCode) ||
                "60".equals(itemStatusCode));
    }

    public static boolean isOrderInProgress(String itemStatusCode) {
        // This set differs from isPendingDelivery: 60 and 70 give false here, while 100, 110, 120
        // and 160 give true. A null code throws NullPointerException from the string switch.
        switch (itemStatusCode) {
            case "110":
            case "160":
            case "90":
            case "120":
            case "100":
            case "80":
                return true;
            default:
                return false;
        }
    }

    /**
     * Any state not matched leaves title at 0, so callers must treat 0 as no title. A null state
     * throws from the switch.
     */
    public static int getReturnStatusTitle(String returnStatusState) {
        int title = 0;
        switch (returnStatusState) {
            case "accepted":
                title = R.string.mobile_marketplace_orders_status_return_validated;
                break;
            case "package_received":
                title = R.string.mobile_marketplace_orders_status_return_processing;
                break;
            case "open":
                title = R.string.mobile_marketplace_orders_status_return_recorded;
                break;
            case "cancelled":
                title = R.string.mobile_marketplace_orders_status_return_refused;
                break;
        }
        return title;
    }

    public static int getCancelledItemColor(String cancelStatus) {
        int color;
        // Only the exact value "cancelled" maps to red; null and every other value give yellow.
        if ("cancelled".equals(cancelStatus)) {
            color = R.color.red;
        } else {
            color = R.color.yellow;
        }
        return color;
    }

    public static int getOrderStatusTitle(String itemStatusCode, String returnStatusState, String orderStatusCode) {
        int title = 0;
        // This check runs first, so a "complete" order never reaches the switch and a null item
        // code is accepted on that path.
        if ("complete".equals(orderStatusCode)) {
            title = R.string.mobile_marketplace_orders_repayment_validation_title;
        } else {
            switch (itemStatusCode) {
                case "80":
                    title = R.string.mobile_marketplace_orders_status_product_validated;
                    break;
                case "70":
                case "60":
                    title = R.string.mobile_marketplace_orders_pending_status_title;
                    break;
                case "90":
                    title = R.string.mobile_marketplace_orders_status_product_shipped;
                    break;
                case "100":
                    title = R.string.mobile_marketplace_orders_status_product_received;
                    break;
                case "120":
                    // For example, item "120" with return state "open" resolves to the
                    // recorded-return title.
                    title = getReturnStatusTitle(returnStatusState);
                    break;
                case "2000":
                    title = R.string.mobile_marketplace_orders_status_article_cancelled;
                    break;
            }
        }
        return title;
    }

    public static int getOrderStatusColor(String itemStatusCode, String returnStatusState, String orderStatusCode) {
        int color;
        if ("complete".equals(orderStatusCode)) {
            color = R.color.yellow;
        } else {
            switch (itemStatusCode) {
                case "100":
                case "60":
                case "70":
                case "80":
                case "90":
                    color = R.color.green;
                    break;
                case "2000":
                    color = R.color.red;
                    break;
                case "120":
                    // Item "120" takes its color from the return state: "accepted" gives yellow
                    // and "cancelled" gives red.
                    color = getCancelledItemColor(returnStatusState);
                    break;
                default:
                    color = R.color.gray;
                    break;
            }
        }
        return color;
    }
}
