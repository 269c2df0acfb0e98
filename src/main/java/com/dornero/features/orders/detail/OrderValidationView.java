/*
 * Draws the validation step of the order timeline, with a button to complete the order. bind
 * stores the order, colors the step's lines, shows the complete-order area only for active orders
 * and fills in the validation date; status 0 also highlights the status and shows a dealer
 * message. A click on the button tracks a "Complete Order" event and then calls the registered
 * listener, using the order saved by the latest bind.
 */
package com.dornero.features.orders.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornero.features.orders.R;
import com.garrinia.core.utils.DateUtils2;
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.result.orders.OrderDetailResult;

public class OrderValidationView extends LinearLayout
{
    public Context context;

    public TextView dateText;
    public Button completeOrderButton;
    public LinearLayout completeOrderLayout;

    public TextView dealerNameText;
    public TextView statusText;
    public LinearLayout detailContainer;
    public View detailLine;

    /**
     * Saved by bind and read by the click handler when it builds the tracking model.
     */
    public OrderDetailResult.OrderDetail orderDetail;

    public OrderValidationViewListener listener;

    public OrderValidationView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initViews(context);
    }

    /**
     * Callback fired after a complete-order click has been tracked.
     */
    public interface OrderValidationViewListener
    {
        void onOrderCompleted();
    }

    private void onCompleteOrderClicked(Context context, View view)
    {
        // With no listener registered, a click does nothing, not even the tracking event.
        if (listener != null)
        {
            MixpanelEvent2.EventBuilder.forEvent("Complete Order")
                    .putProperty("Stage", "Old Order")
                    .exclusivity(MixpanelTrackingMapper.toOrderTrackingModel(orderDetail))
                    .track(context);

            listener.onOrderCompleted();
        }
    }

    public void bind(final OrderDetailResult.OrderDetail orderDetail, String keyDealerName, int color)
    {
        this.orderDetail = orderDetail;

        detailLine.setBackgroundColor(color);
        // The lower separator is looked up on every bind instead of being cached in initViews.
        findViewById(R.id.validation_view_separator_down).setBackgroundColor(color);

        completeOrderLayout.setVisibility(orderDetail.isActive ? View.VISIBLE : View.GONE);

        // A missing order history leaves the date text empty rather than null.
        String validationDate = (orderDetail.orderHistory != null) ? DateUtils2.formatWithPattern(orderDetail.orderHistory.validationDate, "dd\nMMM") : "";
        dateText.setText(validationDate);
        dateText.setBackgroundResource(R.drawable.bg_order_timeline_rounded);


        int orderStatus = orderDetail.status;
        if (orderStatus == 0)
        {
            statusText.setTextColor(color);
            // The step-one text is a format string that takes the dealer name as its argument.
            dealerNameText.setText(String.format(ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_step1_info_text, context), keyDealerName));
            detailContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            // Any status other than 0 resets the status color to the default selector and hides
            // the detail block.
            statusText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.vp_text_selector));
            detailContainer.setVisibility(GONE);
        }
    }

    public final void initViews(final Context context)
    {
        this.context = context;

        View v = LayoutInflater.from(context).inflate(R.layout.order_step_validated, this);
        dateText = (TextView) v.findViewById(R.id.order_step_validated_date);
        completeOrderButton = (Button) v.findViewById(R.id.order_step_validated_complete_order);
        completeOrderLayout = (LinearLayout) v.findViewById(R.id.order_step_validated_complete_order_layout);
        dealerNameText = (TextView) v.findViewById(R.id.order_step_validated_dealer_name);
        statusText = (TextView) v.findViewById(R.id.order_step_validated_status);
        detailContainer = (LinearLayout) v.findViewById(R.id.order_step_validated_detail_container);
        // Searched through this view rather than v; both reach the same children, since the layout
        // was inflated into this view.
        detailLine = findViewById(R.id.line_detail);

        // The lambda captures the context passed to initViews, which the tracking call uses.
        completeOrderButton.setOnClickListener(clickedView -> onCompleteOrderClicked(context, clickedView));
    }

    /**
     * A later call replaces the previous listener, and passing null turns off the button's action.
     */
    public void setValidationViewListener(OrderValidationViewListener listener)
    {
        this.listener = listener;
    }
}
