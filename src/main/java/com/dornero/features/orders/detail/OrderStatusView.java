/*
 * Draws the delivery status bubble of an order detail screen. bind reads the order's complementary
 * info to set the bubble color, an optional service message, the delivery date range and the
 * delivery address, and computes how many days remain until the end of that range. It then passes
 * that count, the status and whether a message was shown to updateDaysCountdown. That method
 * chooses between a delivered state, a day countdown and a hidden countdown. Views are cached only
 * by initViews, so bind depends on the constructor having run.
 */
package com.dornero.features.orders.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornero.features.orders.R;
import com.garrinia.core.utils.AndroidUtils;
import com.garrinia.core.utils.DateUtils2;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.result.orders.OrderDetailResult;
import com.garrinia.ws.result.orders.OrdersHistoryResult;

import java.util.Date;

public class OrderStatusView extends FrameLayout
{
    public ViewGroup container;
    public ViewGroup daysContainer;

    public ImageView statusImage;
    public TextView crmText;
    public TextView deliveredText;
    public TextView daysText;
    public TextView daysLabel;
    public TextView deliveryDatesText;
    public TextView deliveryAddressText;
    public ViewGroup deliveryContainer;
    public ViewGroup daysLayout;

    public Context context;

    public OrderStatusView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    public void bind(OrderDetailResult.OrderDetail orderDetail)
    {

        // Looked up on every bind rather than cached in initViews.
        TextView deliveryTxt = (TextView) findViewById(R.id.order_status_delivery_status);
        deliveryTxt.setText(ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_physical_delivery_title, context));

        int numDays = -1; // -1 unless the delivery end date is still ahead
        OrdersHistoryResult.OrderComplementaryInfo complementaryInfoResult = orderDetail.complementaryInfo;

        crmText.setText("");
        crmText.setVisibility(View.GONE);

        // Without complementary info, the background, date and address views keep whatever an
        // earlier bind set, and numDays stays -1.
        if (complementaryInfoResult != null)
        {
            if (!TextUtils.isEmpty(complementaryInfoResult.srmMessage))
            {
                // A message switches the bubble to orange and hides the countdown, but
                // updateDaysCountdown can still reveal it again for status 9.
                container.setBackgroundResource(R.drawable.bg_bulle_orange);
                crmText.setVisibility(View.VISIBLE);
                crmText.setText(AndroidUtils.fromHtml(complementaryInfoResult.srmMessage).toString());
                daysContainer.setVisibility(View.GONE);
            }
            else
            {
                container.setBackgroundResource(R.drawable.bg_bulle_green);
            }

            // Both dates are needed; with only one, the date text is left unchanged and no
            // countdown is computed.
            if (complementaryInfoResult.startDate != null && complementaryInfoResult.endDate != null)
            {
                String deliveryDatesStr = ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_physical_delivery_text, context);
                deliveryDatesText.setText(String.format(deliveryDatesStr,
                        DateUtils2.formatWithPattern(complementaryInfoResult.startDate, "dd/MM/yyyy"),
                        DateUtils2.formatWithPattern(complementaryInfoResult.endDate, "dd/MM/yyyy")));

                Date today = new Date();
                // An end date at or before the current time leaves numDays at -1, which
                // updateDaysCountdown treats as no countdown.
                if (complementaryInfoResult.endDate.after(today))
                {
                    // The long from daysBetween is narrowed to int, and its sign and rounding
                    // decide which countdown branch applies.
                    numDays = (int) DateUtils2.daysBetween(complementaryInfoResult.endDate, today);
                }
            }

            if (!TextUtils.isEmpty(complementaryInfoResult.adressName))
            {
                deliveryAddressText.setText(complementaryInfoResult.adressName);
                deliveryAddressText.setVisibility(View.VISIBLE);
            }
            else
            {
                deliveryAddressText.setVisibility(View.GONE);
            }
        }

        int parcelStatus = orderDetail.status;
        // Statuses 0 and 1 skip the countdown, so the days views keep their previous state.
        if (parcelStatus >= 2)
        {
            // Reads the crm text back from the view; it is cleared at the start of each bind, so
            // only this order's message counts as present.
            updateDaysCountdown(numDays, parcelStatus, !TextUtils.isEmpty(crmText.getText().toString()));
        }

        // Runs after the message check, so statuses 7 and 4 turn the bubble orange even when the
        // green background was chosen above.
        if (parcelStatus == 7 || parcelStatus == 4)
        {
            //We have to draw the background in orange (same than crm message)
            container.setBackgroundResource(R.drawable.bg_bulle_orange);
        }
    }

    /**
     * Example branches: numDays -1 with status 9 shows the delivered image and text and hides the
     * countdown. -1 with any other status hides the whole days container. 1 uses the singular
     * label. Any other value except 0 shows the number with the plural label.
     */
    public final void updateDaysCountdown(int numDays, int status, boolean hasCrmMessage)
    {
        // Shows the container only when no message is present; the branches below may still hide
        // it, or show it regardless of the message.
        if (!hasCrmMessage)
        {
            daysContainer.setVisibility(View.VISIBLE);
        }

        if (numDays == -1)
        {
            if (status == 9)
            {
                daysContainer.setVisibility(View.VISIBLE);
                statusImage.setVisibility(View.VISIBLE);
                deliveredText.setVisibility(View.VISIBLE);
                daysLayout.setVisibility(View.GONE);
                deliveryContainer.setVisibility(View.GONE);
            }
            else
            {
                daysContainer.setVisibility(View.GONE);
            }
        }
        else if (numDays == 0)
        {
            // With zero days and a status other than 9, nothing else changes here, so the
            // container keeps the visibility set above and the countdown keeps its old text.
            if (status == 9)
            {
                daysContainer.setVisibility(View.VISIBLE);
                statusImage.setVisibility(View.VISIBLE);
                deliveredText.setVisibility(View.VISIBLE);
                daysLayout.setVisibility(View.GONE);
                deliveryContainer.setVisibility(View.GONE);
            }
        }
        else if (numDays == 1)
        {
            // Only the countdown views are set here; the delivered image and text keep their
            // earlier visibility.
            daysText.setText(String.valueOf(numDays));
            daysLayout.setVisibility(View.VISIBLE);
            daysLabel.setText(ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_countdown_one_text, context));
        }
        else
        {
            daysText.setText(String.valueOf(numDays));
            daysLayout.setVisibility(View.VISIBLE);
            daysLabel.setText(ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_countdown_many_text, context));
        }


    }

    public final void initViews(Context context)
    {
        // Kept for the string lookups in bind and updateDaysCountdown.
        this.context = context;

        View v = LayoutInflater.from(context).inflate(R.layout.order_status_view, this);

        container = (ViewGroup) v.findViewById(R.id.order_status_container);
        crmText = (TextView) v.findViewById(R.id.order_status_crm);
        daysContainer = (ViewGroup) v.findViewById(R.id.order_status_days_container);
        statusImage = (ImageView) v.findViewById(R.id.order_status_img);
        daysLayout = (ViewGroup) v.findViewById(R.id.order_status_days_layout);
        deliveryDatesText = (TextView) v.findViewById(R.id.order_status_delivery_dates);
        deliveryAddressText = (TextView) v.findViewById(R.id.order_status_delivery_address);
        daysText = (TextView) v.findViewById(R.id.order_status_days);
        daysLabel = (TextView) v.findViewById(R.id.order_status_days_lbl);
        deliveredText = (TextView) v.findViewById(R.id.order_status_delivered);
        deliveryContainer = (ViewGroup) v.findViewById(R.id.order_status_delivery_container);
    }

}
