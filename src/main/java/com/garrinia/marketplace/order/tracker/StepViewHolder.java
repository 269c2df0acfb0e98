/*
 * Draws one step of the delivery timeline: a date or icon marker, a title, connector lines to the
 * neighbouring steps and, for the current step only, its description and possibly a parcel tracker
 * card. itemCount and currentStep are fixed per holder and decide whether a position is first,
 * last, past, current or future. Because holders are recycled, the constructor saves the title
 * colors and connector backgrounds as the layout defines them, and bind resets to those before
 * styling. A click on the parcel card notifies the PackageTrackingListener and opens the product's
 * tracking URL.
 */
package com.garrinia.marketplace.order.tracker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.kawaui.utils.ThemeKt;
import com.garrinia.core.utils.DateUtils2;
import com.garrinia.marketplace.R;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.UrlLauncher;
import com.garrinia.ws.result.orders.OrderDetailsResult;

public class StepViewHolder extends RecyclerView.ViewHolder
{
    public final Context context;
    public final ResourceStrings resourceProvider;
    /**
     * Theme primary color, used for the current step's title and for connectors up to the current
     * step.
     */
    public final int activeColor;
    /**
     * Drawable resource resolved from a theme attribute. It is the background of date markers and
     * of icon markers that are not beyond the current step.
     */
    public final int timelineBackground;

    /**
     * Total number of steps and the index of the current one, both fixed at construction; every
     * position comparison uses them.
     */
    public final int itemCount;
    public final int currentStep;

    /**
     * Set by bind and read later by the parcel click, so a click before the first bind does
     * nothing.
     */
    public OrderDetailsResult.OrderProduct product;

    public TextView messageView;
    public TextView detailInfoView;
    public View detailInfoConnectors;
    public View detailConnectorBottom;
    public View connectorUp;
    public View connectorDown;
    public View parcelTrackerView;
    public TextView serialView;
    public TextView expeditionDateView;
    public View parcelContentsView;
    public View parcelBottomDivider;
    public View parcelIndexView;
    public TextView stepDateView;
    @Nullable
    public PackageTrackingListener listener;
    public ImageView stepImage;
    public View inbetweenConnector;

    /**
     * Snapshots of the layout's original title colors and connector backgrounds, taken in the
     * constructor. They are restored when a recycled holder shows a step that has not been reached
     * yet.
     */
    private final ColorStateList defaultTitleColors;
    @Nullable
    private final Drawable.ConstantState connectorUpBackground;
    @Nullable
    private final Drawable.ConstantState connectorDownBackground;
    @Nullable
    private final Drawable.ConstantState inbetweenConnectorBackground;
    @Nullable
    private final Drawable.ConstantState detailConnectorBottomBackground;

    public StepViewHolder(View itemView, ResourceStrings resourceProvider, int itemCount, int currentStep)
    {
        super(itemView);
        this.context = itemView.getContext();
        this.resourceProvider = resourceProvider;
        this.itemCount = itemCount;
        this.currentStep = currentStep;

        activeColor = ThemeKt.getThemePrimaryColor(itemView.getContext());
        timelineBackground = ThemeKt.resolveThemeAttrResourceId(itemView.getContext(), R.attr.mkpTimelineBgPostSales);

        // bindViews has to run first, because the snapshots below read the views it looks up.
        bindViews();
        defaultTitleColors = messageView.getTextColors();
        connectorUpBackground = backgroundState(connectorUp);
        connectorDownBackground = backgroundState(connectorDown);
        inbetweenConnectorBackground = backgroundState(inbetweenConnector);
        detailConnectorBottomBackground = backgroundState(detailConnectorBottom);
    }

    public void bind(TrackerStep step, OrderDetailsResult.OrderProduct product, int position,
                     @Nullable PackageTrackingListener listener)
    {
        this.product = product;
        this.listener = listener;

        // A non-empty date wins over the icon; with neither, the date and image views are left as
        // they are.
        boolean hasDate = !TextUtils.isEmpty(step.date);
        if (hasDate)
        {
            showDateStep(step.date);
        } else
        {
            boolean hasIcon = step.iconResId > 0;
            if (hasIcon)
            {
                showIconStep(step.iconResId, position);
            }
        }

        messageView.setText(step.title);

        // The title color, detail text, its parent and the parcel card are reset first, so a
        // recycled holder does not keep the previous step's state.
        boolean isCurrentStep = isCurrentStep(position);
        messageView.setTextColor(defaultTitleColors);
        detailInfoView.setVisibility(View.GONE);
        ((View) detailInfoView.getParent()).setVisibility(View.GONE);
        parcelTrackerView.setVisibility(View.GONE);
        if (isCurrentStep)
        {
            messageView.setTextColor(activeColor);
            detailInfoView.setText(step.description);
            detailInfoView.setVisibility(View.VISIBLE);
            ((View) detailInfoView.getParent()).setVisibility(View.VISIBLE);
            // The parcel card needs all three conditions: no repayment status, product status "90"
            // and tracking enabled.
            if (TextUtils.isEmpty(product.repaymentStatus) &&
                    "90".equals(product.status) &&
                    product.isTracked)
            {
                showParcelTracker();
            }
        } else if (position < currentStep)
        {
            messageView.setTextColor(getColor(R.color.dark_gray));
        }

        updateConnectors(position);
    }

    public final void bindViews()
    {
        messageView = itemView.findViewById(R.id.order_status_step_message);
        detailInfoView = itemView.findViewById(R.id.order_status_step_detail_info);
        detailInfoConnectors = itemView.findViewById(R.id.order_status_step_connectors_detail_info);
        detailConnectorBottom = itemView.findViewById(R.id.order_status_step_connector_detail_info_bottom);
        connectorUp = itemView.findViewById(R.id.order_status_step_connector_up);
        connectorDown = itemView.findViewById(R.id.order_status_step_connector_down);
        parcelTrackerView = itemView.findViewById(R.id.view_parcel_tracker);
        serialView = itemView.findViewById(R.id.parcel_tracker_serial);
        expeditionDateView = itemView.findViewById(R.id.parcel_tracker_expedition_date);
        parcelContentsView = itemView.findViewById(R.id.parcel_tracker_contents);
        parcelBottomDivider = itemView.findViewById(R.id.parcel_tracker_bottom_divider);
        parcelIndexView = itemView.findViewById(R.id.parcel_tracker_index);
        stepDateView = itemView.findViewById(R.id.order_status_step_date);
        stepImage = itemView.findViewById(R.id.order_status_step_image);
        inbetweenConnector = itemView.findViewById(R.id.order_status_step_inbetween_connector);
        parcelTrackerView.setOnClickListener(this::onParcelClicked);
    }

    private void onParcelClicked(View view)
    {
        notifyListener();
    }

    public final void showParcelTracker()
    {
        parcelTrackerView.setVisibility(View.VISIBLE);

        serialView.setText(resourceProvider.getFormattedString(
                R.string.mobile_marketplace_orders_tracker_number_shipment_text,
                product.trackingNumber));

        // The shipping date is shown as day/month/year. The card's contents, divider and index
        // rows are hidden.
        final String shippingDate = DateUtils2.reformatDate(product.shippingDate, "dd/MM/yyyy");
        expeditionDateView.setText(resourceProvider.getFormattedString(
                R.string.mobile_marketplace_orders_shipping_date_text,
                shippingDate));

        parcelContentsView.setVisibility(View.GONE);
        parcelBottomDivider.setVisibility(View.GONE);
        parcelIndexView.setVisibility(View.GONE);
    }

    public final int getColor(int colorId)
    {
        return ContextCompat.getColor(context, colorId);
    }

    public final Drawable getDrawable(int resId)
    {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * Returns null for a view without a background, which restoreBackground turns back into no
     * background.
     */
    @Nullable
    private static Drawable.ConstantState backgroundState(View view)
    {
        Drawable background = view.getBackground();
        return background != null ? background.getConstantState() : null;
    }

    /**
     * newDrawable gives each restore its own drawable instance built from the saved state.
     */
    private static void restoreBackground(View view, @Nullable Drawable.ConstantState state)
    {
        view.setBackground(state != null ? state.newDrawable() : null);
    }

    public final boolean isFirstStep(int position)
    {
        return position == 0;
    }

    public final boolean isCurrentStep(int position)
    {
        return position == currentStep;
    }

    public final boolean isLastStep(int position)
    {
        return position == itemCount - 1;
    }

    /**
     * Does nothing until bind has set the product and listener. The listener is told first, then
     * the tracking URL opens in a custom tab.
     */
    public void notifyListener()
    {
        if (product != null && listener != null)
        {
            listener.onFollowOrderClicked();
            UrlLauncher.openUrlInCustomTab(context, product.trackingUrl);
        }
    }

    /**
     * Example with 4 steps and currentStep 1. Position 0 is colored, hides the upper connector
     * with INVISIBLE so its space is kept, and shows the in-between line. Position 1 is colored,
     * hides the in-between line and shows the detail connectors. Position 3 restores the original
     * backgrounds and hides both the lower connector and the in-between line. If the last step is
     * the current one, its detail bottom connector takes the active color instead.
     */
    public final void updateConnectors(int position)
    {
        boolean reachedStep = position <= currentStep;
        if (reachedStep)
        {
            connectorUp.setBackgroundColor(activeColor);
            connectorDown.setBackgroundColor(activeColor);
            inbetweenConnector.setBackgroundColor(activeColor);
        } else
        {
            restoreBackground(connectorUp, connectorUpBackground);
            restoreBackground(connectorDown, connectorDownBackground);
            restoreBackground(inbetweenConnector, inbetweenConnectorBackground);
        }
        if (!isCurrentStep(position))
        {
            inbetweenConnector.setVisibility(View.VISIBLE);
        } else
        {
            inbetweenConnector.setVisibility(View.GONE);
        }
        if (isFirstStep(position))
        {
            connectorUp.setVisibility(View.INVISIBLE);
        } else
        {
            connectorUp.setVisibility(View.VISIBLE);
        }
        if (isCurrentStep(position))
        {
            detailInfoConnectors.setVisibility(View.VISIBLE);
        } else
        {
            detailInfoConnectors.setVisibility(View.GONE);
        }
        // Reset before the last-step check, so a recycled holder that was last gets back its lower
        // connector and original detail background.
        connectorDown.setVisibility(View.VISIBLE);
        restoreBackground(detailConnectorBottom, detailConnectorBottomBackground);
        if (isLastStep(position))
        {
            if (!isCurrentStep(position))
            {
                connectorDown.setVisibility(View.INVISIBLE);
                inbetweenConnector.setVisibility(View.GONE);
            } else
            {
                detailConnectorBottom.setBackgroundColor(activeColor);
            }
        }
    }

    public final void showDateStep(String date)
    {
        // The pattern puts the day and the abbreviated month on two lines.
        stepDateView.setText(DateUtils2.reformatDate(date, "dd\nMMM"));
        stepDateView.setBackgroundResource(timelineBackground);
        stepDateView.setVisibility(View.VISIBLE);
        stepImage.setVisibility(View.GONE);
    }

    public final void showIconStep(int iconResId, int position)
    {
        stepImage.setImageDrawable(getDrawable(iconResId));
        stepImage.setVisibility(View.VISIBLE);
        stepDateView.setVisibility(View.GONE);
        // Only steps beyond the current one get the off background; the current and past steps use
        // the timeline background.
        if (position > currentStep)
        {
            stepImage.setBackgroundResource(R.drawable.bg_order_timeline_rounded_off);
        } else
        {
            stepImage.setBackgroundResource(timelineBackground);
        }
    }

    /**
     * Implemented by the tracker activity, which logs the follow action when notified.
     */
    public interface PackageTrackingListener
    {
        void onFollowOrderClicked();
    }

}
