/*
 * Draws the delivery step of an order timeline and hosts a horizontal list of parcel trackers.
 * updateStatus colours a detail line for any status, then fills the step only for statuses 7, 8
 * and 9. For those it picks a recipient from the order addresses, builds a fresh
 * OrderParcelTrackerAdapter with this view as its listener, and sets the status text and colour.
 * Clicks coming back from the adapter are passed on to an OrdersViewsListener registered through
 * setOrderDeliveryListener.
 */
package com.dornero.features.orders.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.features.orders.R;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.result.orders.OrderDetailResult.OrderAddress;
import com.garrinia.ws.result.orders.OrderDetailResult.OrderDetail;
import com.garrinia.ws.result.orders.OrderDetailResult.OrderItem;

import java.util.ArrayList;

public class OrderDeliveryView extends LinearLayout implements OrderParcelTrackerAdapter.ParcelTrackerListener{

    public View separatorUp;
    public View separatorDown;
    public RecyclerView parcelRecycler;
    public TextView userNameText;
    public TextView userAddressText;
    public ViewGroup detailsContainer;
    public TextView statusText;
    public ImageView deliveryImage;
    public View detailLine;

    /**
     * Optional; while it is null, the three adapter callbacks do nothing.
     */
    public OrdersViewsListener listener;

    public OrderDeliveryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void updateStatus(OrderDetail orderDetail, int statusColor) {
        final Context context = getContext();
        // Done before the status check, so the detail line takes the status colour even when the
        // rest of the step is left as it is.
        detailLine.setBackgroundColor(statusColor);

        if (orderDetail.status != 9 && orderDetail.status != 7 && orderDetail.status != 8)
            return;

        ArrayList<OrderAddress> addresses = orderDetail.adresses;
        separatorUp.setBackgroundColor(statusColor);
        separatorDown.setBackgroundColor(statusColor);
        detailsContainer.setVisibility(VISIBLE);

        deliveryImage.setImageResource(R.drawable.ic_care_step_delivery_on);
        deliveryImage.setBackgroundResource(R.drawable.bg_order_timeline_rounded);

        // The first address of type 4 or 3 wins. Type 4 shows the company name with the pickup
        // text; type 3 shows last name then first name with the delivered text. With neither type,
        // the name, address and status texts keep their earlier values.
        for (OrderAddress address : addresses) {
            if (address.addressTypeId == 4) {
                statusText.setText(ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_step5_statusok_pickup_title, context));
                userNameText.setText(address.companyName);
                userAddressText.setText(address.constructAddress());
                break;
            } else if (address.addressTypeId == 3) {
                statusText.setText(ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_step5_statusok_title, context));
                userNameText.setText(address.lastName + " " + address.firstName);
                userAddressText.setText(address.constructAddress());
                break;
            }
        }
        // A new adapter is built on each call, so the list reflects the OrderDetail just passed
        // in.
        final OrderParcelTrackerAdapter parcelTrackerAdapter = new OrderParcelTrackerAdapter(orderDetail);
        parcelTrackerAdapter.setListener(this);
        parcelRecycler.setAdapter(parcelTrackerAdapter);
        parcelRecycler.setVisibility(VISIBLE);

        // These checks run after the address loop and can replace its text. For example, status 8
        // first gets green here, then the next block turns it to the error colour with the failure
        // text. Status 9 keeps green and the loop's text, and status 7 gets yellow with the
        // partial text.
        if (orderDetail.status == 7) {
            statusText.setTextColor(ContextCompat.getColor(context, R.color.yellow));
            statusText.setText(ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_step5_statuspart_title, context));
        } else
            statusText.setTextColor(ContextCompat.getColor(context, R.color.green));

        if (orderDetail.status == 8) {
            statusText.setTextColor(ContextCompat.getColor(context, R.color.form_error_text));
            statusText.setText(ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_step5_statusko_title, context));
        }
    }

    public final void initViews(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.order_step_delivered, this);

        separatorUp = rootView.findViewById(R.id.separator_deliv_up);
        separatorDown = rootView.findViewById(R.id.separator_deliv_down);
        parcelRecycler =  rootView.findViewById(R.id.order_step_delivery_recycler);
        userNameText = (TextView) rootView.findViewById(R.id.order_step_delivered_user_name);
        userAddressText = (TextView) rootView.findViewById(R.id.order_step_delivered_user_address);
        detailsContainer = (ViewGroup) rootView.findViewById(R.id.order_step_delivered_detail_container);
        statusText = (TextView) rootView.findViewById(R.id.order_step_delivered_status);
        deliveryImage = (ImageView) rootView.findViewById(R.id.order_step_delivered_img);
        detailLine =  rootView.findViewById(R.id.line_detail);

        // Rows are laid out left to right in one scrolling line.
        parcelRecycler.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        parcelRecycler.setLayoutManager(layoutManager);
    }

    /**
     * Forwards a parcel's items and tracking number to the listener's onShipmentDetails.
     */
    @Override
    public void onSeeOrder(ArrayList<OrderItem> partialItems, String trackingNumber) {
        if (listener != null)
            listener.onShipmentDetails(partialItems, trackingNumber);
    }

    @Override
    public void onFollowTracking(String trackingUrl) {
        if (listener != null)
            listener.onStatusMessage(trackingUrl);
    }

    @Override
    public void onPartialOrderClick(ArrayList<OrderItem> partialItems) {
        if (listener != null)
            listener.onItemsLoaded(partialItems);
    }

    public void setOrderDeliveryListener(OrdersViewsListener listener) {
        this.listener = listener;
    }
}
