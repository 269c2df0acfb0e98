/*
 * Renders an OrderStatusItem in the status bubble of the tracker. The constructor looks up all
 * child views once. bind then sets the background and picks one of four countdown displays before
 * filling in the status text, delivery dates and address. The dates and address rows are hidden
 * when their text is null or empty.
 */
package com.garrinia.marketplace.order.tracker;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.marketplace.R;
import com.garrinia.utils.ResourceStrings;

/**
 * View Holder for the order status.
 */
public class OrderStatusViewHolder extends RecyclerView.ViewHolder
{
    public final Context context;
    public final ResourceStrings resourceProvider;

    public View daysLeftLayout;
    public ImageView statusImage;
    public TextView daysLeftView;
    public View daysLeftDivider;
    public TextView daysLeftLabel;
    public TextView productStatusView;
    public TextView deliveryDatesView;
    public TextView deliveryAddressView;
    public View statusLayout;
    public View lateDeliveryMessage;

    public OrderStatusViewHolder(final View itemView, ResourceStrings resourceProvider)
    {
        super(itemView);
        this.context = itemView.getContext();
        this.resourceProvider = resourceProvider;
        bindViews();
    }

    /**
     * The checks run in order and the first match wins. A repayment status of "complete" hides the
     * countdown block. Otherwise a statusText of "100" swaps the count for the delivery icon.
     * Otherwise a negative daysLeft hides the countdown and, with the orange bubble background,
     * shows the late delivery message. In every other case the count is shown.
     */
    public void bind(final OrderStatusItem item, String statusText, String repaymentStatus)
    {
        this.statusLayout.setBackgroundResource(item.backgroundResource);
        if ("complete".equals(repaymentStatus))
        {
            daysLeftLayout.setVisibility(View.GONE);
            daysLeftDivider.setVisibility(View.GONE);
        } else if ("100".equals(statusText))
        {
            daysLeftView.setVisibility(View.GONE);
            daysLeftLabel.setVisibility(View.GONE);
            statusImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_care_statut_delivery));
            statusImage.setVisibility(View.VISIBLE);
        } else if (item.daysLeft < 0)
        {
            daysLeftLayout.setVisibility(View.GONE);
            daysLeftDivider.setVisibility(View.GONE);
            if (item.backgroundResource == R.drawable.bg_bulle_orange)
            {
                lateDeliveryMessage.setVisibility(View.VISIBLE);
            }
        } else
        {
            daysLeftView.setText(String.valueOf(item.daysLeft));

            // Only values above 1 take the plural text: daysLeft 3 shows "3" with the many text,
            // while both 1 and 0 use the one text.
            int stringId = (item.daysLeft > 1) ?
                    R.string.mobile_marketplace_orders_tracker_countdown_many_text :
                    R.string.mobile_marketplace_orders_tracker_countdown_one_text;
            daysLeftLabel.setText(resourceProvider.getStringByKeyId(stringId));
        }
        productStatusView.setText(item.status);
        setDeliveryDates(item.deliveryDates);
        setDeliveryAddress(item.deliveryAddressName);
    }

    public final void bindViews()
    {
        daysLeftLayout = itemView.findViewById(R.id.order_status_days_left_layout);
        statusImage = itemView.findViewById(R.id.order_status_image);
        daysLeftView = itemView.findViewById(R.id.order_status_days_left);
        daysLeftDivider = itemView.findViewById(R.id.order_status_days_left_divider);
        daysLeftLabel = itemView.findViewById(R.id.order_status_days_left_label);
        productStatusView = itemView.findViewById(R.id.order_product_status);
        deliveryDatesView = itemView.findViewById(R.id.order_status_delivery_dates);
        deliveryAddressView = itemView.findViewById(R.id.order_status_delivery_address_name);
        statusLayout = itemView.findViewById(R.id.order_status_layout);
        lateDeliveryMessage = itemView.findViewById(R.id.order_status_late_delivery_message);
    }

    /**
     * An empty or null name hides the row instead of leaving a blank line.
     */
    public final void setDeliveryAddress(String addressName)
    {
        if (!TextUtils.isEmpty(addressName))
        {
            deliveryAddressView.setText(addressName);
        } else
        {
            deliveryAddressView.setVisibility(View.GONE);
        }
    }

    /**
     * Empty or null dates hide the row, like the address.
     */
    public final void setDeliveryDates(String text)
    {
        if (!TextUtils.isEmpty(text))
        {
            deliveryDatesView.setText(text);
        } else
        {
            deliveryDatesView.setVisibility(View.GONE);
        }
    }
}
