/*
 * Draws the dealer-reception step of an order timeline from an OrderDetail and a status colour
 * that the caller supplies. The constructor runs initViews, which inflates the layout and stores
 * the child views and the Context in fields. updateStatus and showProductIcon read those fields,
 * so initViews must run before either of them. updateStatus puts the step in one of three states
 * from the order status: left untouched, active with the current day in a details panel, or
 * completed with either the reception date or a product icon.
 */
package com.dornero.features.orders.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dornero.features.orders.R;
import com.garrinia.core.utils.DateUtils2;
import com.garrinia.ui.widget.VPImageView;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.result.orders.OrderDetailResult.OrderDetail;
import com.garrinia.ws.result.orders.OrderDetailResult.OrderTimeLine;

import java.util.Date;

public class OrderDealerView extends LinearLayout {

    public View separatorUp;
    public View separatorDown;
    public TextView dateText;
    public VPImageView productImage;
    public TextView detailDateText;
    public LinearLayout detailsContainer;
    public TextView statusText;

    /**
     * Set in initViews. showProductIcon and the completed branch of updateStatus need it to
     * resolve colours, drawables and strings.
     */
    public Context context;

    public OrderDealerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void updateStatus(OrderDetail orderDetail, int statusColor) {
        // Stays null when the order has no history, which later sends the completed branch to the
        // icon instead of a date. The pattern puts the day above the month on two lines.
        String receptionDate = null;
        final OrderTimeLine timeLine = orderDetail.orderHistory;
        if (timeLine != null) {
            receptionDate = DateUtils2.formatWithPattern(timeLine.receptionDate, "dd\nMMM");
        }

        // A status below 1, or equal to 5 or 6, leaves every view as the layout or a previous call
        // left it, separators included.
        if (orderDetail.status < 1 || orderDetail.status == 5 || orderDetail.status == 6)
            return;

        separatorUp.setBackgroundColor(statusColor);
        separatorDown.setBackgroundColor(statusColor);

        if (orderDetail.status == 1) {
            detailsContainer.setVisibility(VISIBLE);
            statusText.setTextColor(statusColor);
            // Shows the current day as day/month/year, not a date taken from the order. The
            // current time is written as an ISO string and then reformatted.
            detailDateText.setText(DateUtils2.reformatDate(DateUtils2.formatIsoDateTime(new Date()), "dd/MM/yyyy"));
            showProductIcon();
        } else {
            detailsContainer.setVisibility(GONE);

            // A reception date replaces the product image; without one the icon is shown instead,
            // so only one of the two is visible.
            if (receptionDate != null) {
                dateText.setText(receptionDate);
                dateText.setVisibility(VISIBLE);
                dateText.setBackgroundResource(R.drawable.bg_order_timeline_rounded);
                productImage.setVisibility(GONE);
            } else {
                dateText.setVisibility(GONE);
                showProductIcon();
                productImage.setVisibility(VISIBLE);
            }

            statusText.setTextColor(ContextCompat.getColor(context, R.color.vp_text_selector));
            statusText.setText(ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_step2_statusok_title, context));
        }
    }

    public final void initViews(Context context) {
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.order_step_dealer, this);

        separatorUp = rootView.findViewById(R.id.separator_dealer_up);
        separatorDown = rootView.findViewById(R.id.separator_dealer_down);
        dateText = (TextView) rootView.findViewById(R.id.order_step_dealer_date);
        productImage = (VPImageView) rootView.findViewById(R.id.order_step_dealer_img);
        detailDateText = (TextView) rootView.findViewById(R.id.order_step_dealer_detail_date);
        detailsContainer = (LinearLayout) rootView.findViewById(R.id.order_step_dealer_details_container);
        statusText = (TextView) rootView.findViewById(R.id.order_step_dealer_status);
    }

    public final void showProductIcon() {
        productImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_care_step_product_on));
        productImage.setBackgroundResource(R.drawable.bg_order_timeline_rounded);
    }
}
