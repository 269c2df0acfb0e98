/*
 * Plain data for the order status bubble: text, background drawable, delivery dates, address name,
 * and a day countdown that OrderStatusViewHolder shows only when it is not negative.
 */
package com.garrinia.marketplace.order.tracker;

public class OrderStatusItem
{
    public long daysLeft = -1; // Negative if no count down
    public String status;
    public String deliveryDates;
    public String deliveryAddressName;
    public int backgroundResource;

    public OrderStatusItem(String status, int backgroundResource)
    {
        this.backgroundResource = backgroundResource;
        this.status = status;
    }

    public OrderStatusItem()
    {
    }
}
