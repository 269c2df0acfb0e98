/*
 * Draws the expedition step of an order timeline and, while that step is active, a horizontal list
 * of parcel trackers. updateStatus skips statuses below 3 as well as 5 and 6. It treats 3 and 4 as
 * the active step, with a details panel and a fresh OrderParcelTrackerAdapter, and treats 7 and
 * above as completed, showing the expedition date or an icon. The adapter reports clicks to this
 * view, which passes them on to an OrdersViewsListener set through setOrderExpeditionListener.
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
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.DateUtils2;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.result.orders.OrderDetailResult.OrderDetail;
import com.garrinia.ws.result.orders.OrderDetailResult.OrderItem;
import com.garrinia.ws.result.orders.OrderDetailResult.OrderTimeLine;

import java.util.ArrayList;

public class OrderExpeditionView extends LinearLayout implements OrderParcelTrackerAdapter.ParcelTrackerListener {

    public View separatorUp;
    public View separatorDown;
    public TextView dateText;
    public ImageView expeditionImage;
    public RecyclerView parcelRecycler;
    public ViewGroup detailsContainer;
    public TextView statusText;

    /**
     * Optional; with no listener set, the adapter callbacks are dropped.
     */
    public OrdersViewsListener listener;

    public OrderExpeditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void updateStatus(OrderDetail orderDetail, int statusColor) {
        Context context = getContext();
        String expeditionDate = null;
        final OrderTimeLine timeLine = orderDetail.orderHistory;
        if (timeLine != null) {
            // Null when the order has no history. The pattern gives the day above the month.
            expeditionDate = DateUtils2.formatWithPattern(timeLine.expeditionDate, "dd\nMMM");
        }
        // Returns before touching any view, so the separators keep their previous colour for these
        // statuses.
        if (orderDetail.status < 3 || orderDetail.status == 5 || orderDetail.status == 6)
            return;

        separatorUp.setBackgroundColor(statusColor);
        separatorDown.setBackgroundColor(statusColor);

        if (orderDetail.status == 3 || orderDetail.status == 4) {

            detailsContainer.setVisibility(VISIBLE);
            statusText.setTextColor(statusColor);
            showExpeditionIcon();
            // With more than one parcel, the text carries the parcel count; status 4 then replaces
            // it with the partial text, so the count is only kept for status 3. For example,
            // status 3 with 2 trackers formats the number 2 into the text.
            int shipmentSize = CollectionUtils.sizeOf(orderDetail.parcelTrackers);
            if (shipmentSize > 1)
                statusText.setText(String.format(ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_step4_statuspartok_title, context), orderDetail.parcelTrackers.size()));

            if (orderDetail.status == 4) {
                statusText.setText(ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_step4_statuspart_title, context));
            }

            // The adapter reads trackers, partial items and status from orderDetail once, in its
            // constructor, so a new one is made on each update.
            final OrderParcelTrackerAdapter parcelTrackerAdapter = new OrderParcelTrackerAdapter(orderDetail);
            parcelTrackerAdapter.setListener(this);
            parcelRecycler.setAdapter(parcelTrackerAdapter);
            parcelRecycler.setVisibility(VISIBLE);
        } else {
            detailsContainer.setVisibility(GONE);
            if (expeditionDate != null) {
                dateText.setText(expeditionDate);
                dateText.setVisibility(VISIBLE);
                dateText.setBackgroundResource(R.drawable.bg_order_timeline_rounded);
                expeditionImage.setVisibility(GONE);
            } else {
                dateText.setVisibility(GONE);
                showExpeditionIcon();
                expeditionImage.setVisibility(VISIBLE);
            }
            statusText.setTextColor(ContextCompat.getColor(context, R.color.vp_text_selector));
            statusText.setText(ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_step4_statusok_title, context));
        }
    }

    public final void initViews(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.order_step_shipement, this);

        separatorUp = rootView.findViewById(R.id.separator_ship_up);
        separatorDown = rootView.findViewById(R.id.separator_ship_down);
        dateText = (TextView) rootView.findViewById(R.id.order_step_shipement_date);
        expeditionImage = (ImageView) rootView.findViewById(R.id.order_step_shipement_img);
        parcelRecycler = (RecyclerView) rootView.findViewById(R.id.order_step_shipement_recycler);
        detailsContainer = (ViewGroup) rootView.findViewById(R.id.order_step_shipement_detail_container);
        statusText = (TextView) rootView.findViewById(R.id.order_step_shipement_status);

        parcelRecycler.setHasFixedSize(true);
        // A horizontal, non-reversed layout, the same as the delivery step's list.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        parcelRecycler.setLayoutManager(layoutManager);
    }

    public final void showExpeditionIcon() {
        expeditionImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_care_step_expedition_on));
        expeditionImage.setBackgroundResource(R.drawable.bg_order_timeline_rounded);
    }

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

    /**
     * Partial items go to the listener's onItemsLoaded.
     */
    @Override
    public void onPartialOrderClick(ArrayList<OrderItem> partialItems) {
        if (listener != null) {
            listener.onItemsLoaded(partialItems);
        }
    }

    public void setOrderExpeditionListener(OrdersViewsListener listener) {
        this.listener = listener;
    }
}
