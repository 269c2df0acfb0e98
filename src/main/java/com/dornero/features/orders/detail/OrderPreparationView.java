/*
 * Draws the preparation step of an order timeline from an order's status and history. The
 * constructor inflates the step layout and caches its child views, which updateStatus then
 * recolors and shows or hides. Status 2 marks the step as in progress with today's date. Every
 * other status from 3 up, except 5 and 6, marks the step done and shows either the preparation
 * date or the step icon.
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

import com.dornero.features.orders.R;
import com.garrinia.core.utils.DateUtils2;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.result.orders.OrderDetailResult;

import java.util.Date;

public class OrderPreparationView extends LinearLayout
{
    public View separatorUp;
    public View separatorDown;
    public TextView dateText;
    public ViewGroup detailContainer;
    public TextView statusText;
    public TextView detailDateText;
    public ImageView stepImage;

    public OrderPreparationView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    public void updateStatus(OrderDetailResult.OrderDetail orderDetail, int color)
    {
        Context context = getContext();

        // A missing order history yields a null date, which later sends a finished step to the
        // icon branch instead of the date badge.
        String preparationDate = (orderDetail.orderHistory == null) ? null : DateUtils2.formatWithPattern(orderDetail.orderHistory.preparationDate, "dd\nMMM");
        // The statuses that reach the else branch are 2 and every value above it except 5 and 6,
        // for example 3, 4 or 9.
        if (orderDetail.status < 2 || orderDetail.status == 5 || orderDetail.status == 6)
        {
            // Step not reached, or status 5 or 6: the step is left as it is
        }
        else
        {
            separatorUp.setBackgroundColor(color);
            separatorDown.setBackgroundColor(color);
            if (orderDetail.status == 2)
            {
                //In preparation
                detailContainer.setVisibility(VISIBLE);
                statusText.setTextColor(color);
                // The date shown is the current device date, formatted to ISO and then reformatted
                // to day/month/year, not a date taken from the order.
                String date = DateUtils2.reformatDate(DateUtils2.formatIsoDateTime(new Date()), "dd/MM/yyyy");
                detailDateText.setText(date);

                setPreparedIcon();
            }
            else
            {
                detailContainer.setVisibility(GONE);
                // Example: status 3 with a history date hides the icon and shows that date as a
                // two-line day and month badge.
                if (preparationDate != null)
                {
                    stepImage.setVisibility(GONE);
                    dateText.setText(preparationDate);
                    dateText.setVisibility(VISIBLE);
                    dateText.setBackgroundResource(R.drawable.bg_order_timeline_rounded);
                }
                else
                {
                    dateText.setVisibility(GONE);
                    setPreparedIcon();
                    stepImage.setVisibility(VISIBLE);
                }
                // Replaces the highlight color that the status 2 branch gives the status text with
                // the default text selector.
                statusText.setTextColor(ContextCompat.getColor(context, R.color.vp_text_selector));
                statusText.setText(ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_step3_statusok_title, context));
            }
        }
    }

    public final void setPreparedIcon()
    {
        stepImage.setImageResource(R.drawable.ic_care_step_preparation_on);
        stepImage.setBackgroundResource(R.drawable.bg_order_timeline_rounded);
    }

    /**
     * Must run before updateStatus, since every view field stays null until here; the constructor
     * calls it.
     */
    public final void initViews(Context context)
    {
        // Inflating with this view as root attaches the layout to it, so v is this view and the
        // lookups search its children.
        View v = LayoutInflater.from(context).inflate(R.layout.order_step_preparation, this);
        separatorUp = v.findViewById(R.id.separator_prep_up);
        separatorDown = v.findViewById(R.id.separator_prep_down);
        dateText = (TextView) v.findViewById(R.id.order_step_preparation_date);
        stepImage = (ImageView) v.findViewById(R.id.order_step_preparation_img);
        detailDateText = (TextView) v.findViewById(R.id.order_step_preparation_detail_date);
        detailContainer = (ViewGroup) v.findViewById(R.id.order_step_preparation_detail_container);
        statusText = (TextView) v.findViewById(R.id.order_step_preparation_status);
    }
}
