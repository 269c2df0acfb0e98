/*
 * Builds the header at the top of an order's details screen. bindHeader inflates the header layout
 * into the given container, looks up its child views once through bindViews, then fills in the
 * cover image, merchant name, title, date, order number, total and shipping cost. The view fields
 * are shared state: bindViews writes them and every other method reads them, so bindViews must run
 * before any show or hide method. bindAmounts then decides which of the cancellation, refund and
 * amount-paid rows stay visible. It only ever hides rows, and each bindHeader call works on a
 * newly inflated layout.
 */
package com.garrinia.marketplace.order.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrinia.core.utils.DateUtils2;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.media.MediaImagesKt;
import com.dornero.vpcore.imageloader.dornero.DorneroImageRequestBuilder;
import com.garrinia.ws.result.orders.OrderDetailsResult;

import java.util.Locale;

public class OrderDetailsHeader
{
    /**
     * Child views of the inflated header; they stay null until bindViews runs.
     */
    public ImageView coverImage;
    public TextView merchantNameView;
    public TextView myOrderMerchantView;
    public TextView dateView;
    public TextView numberView;
    public TextView totalCostView;
    public TextView deliveryFeesView;
    public View moreDetailsDivider;
    public View cancelledProductsLabel;
    public TextView cancelledProductsAmountView;
    public View refundedAmountLabel;
    public TextView refundedAmountView;
    public View amountPaidDivider;
    public View amountPaidLabel;
    public TextView amountPaidView;

    /**
     * Used for inflation, string formatting and price formatting; all three are set once in the
     * constructor.
     */
    public final Context context;
    public final ResourceStrings resourceProvider;
    public final PriceFormatter priceFormatter;

    public OrderDetailsHeader(Context context, ResourceStrings resourceProvider, PriceFormatter priceFormatter)
    {
        this.context = context;
        this.resourceProvider = resourceProvider;
        this.priceFormatter = priceFormatter;
    }

    public void bindHeader(OrderDetailsResult orderDetails, ViewGroup mkpMsgContainer)
    {
        // attachToRoot is false, so the header gets the container's layout params without being
        // attached yet. It is then added explicitly at index 0, above anything already in the
        // container.
        View detailsHeaderView = LayoutInflater.from(context).inflate(R.layout.view_mkt_order_details_header,
                mkpMsgContainer, false);
        mkpMsgContainer.addView(detailsHeaderView, 0);

        // Must come before every setter below, since they all write through the fields that
        // bindViews assigns.
        bindViews(detailsHeaderView);

        loadCover(orderDetails.coverImage);

        // bind TextViews
        merchantNameView.setText(orderDetails.merchantName);

        // Locale.ROOT keeps the uppercasing the same whatever the device language. A null name
        // becomes an empty string, so the formatted title still builds.
        String merchantName = orderDetails.merchantName != null ? orderDetails.merchantName.toUpperCase(Locale.ROOT) : "";
        String myOrderTitle = resourceProvider.getFormattedString(R.string.mobile_marketplace_orders_my_order_title,
                merchantName);
        myOrderMerchantView.setText(myOrderTitle);

        dateView.setText(formatDate(orderDetails.creationDate));

        String orderMerchantNumber = resourceProvider.getFormattedString(
                R.string.mobile_marketplace_orders_order_number_text, orderDetails.orderNumber);
        numberView.setText(orderMerchantNumber);

        totalCostView.setText(priceFormatter.formatPrice(orderDetails.orderAmount.floatValue()));
        deliveryFeesView.setText(priceFormatter.formatPrice(orderDetails.estimatedShippingCost.floatValue()));

        bindAmounts(orderDetails);
    }

    public final void bindViews(View view)
    {
        coverImage = view.findViewById(R.id.order_details_cover_image);
        merchantNameView = view.findViewById(R.id.order_details_merchant_name);
        myOrderMerchantView = view.findViewById(R.id.my_order_merchant);
        dateView = view.findViewById(R.id.order_details_date);
        numberView = view.findViewById(R.id.order_details_number);
        totalCostView = view.findViewById(R.id.order_details_total_cost);
        deliveryFeesView = view.findViewById(R.id.order_details_delivery_fees);
        moreDetailsDivider = view.findViewById(R.id.order_details_more_details_divider);
        cancelledProductsLabel = view.findViewById(R.id.order_details_cancelled_products_label);
        cancelledProductsAmountView = view.findViewById(R.id.order_details_cancelled_products_amount);
        refundedAmountLabel = view.findViewById(R.id.order_details_refunded_amount_label);
        refundedAmountView = view.findViewById(R.id.order_details_refunded_amount);
        amountPaidDivider = view.findViewById(R.id.order_details_amount_paid_divider);
        amountPaidLabel = view.findViewById(R.id.order_details_amount_paid_label);
        amountPaidView = view.findViewById(R.id.order_details_amount_paid);
    }

    /**
     * A null URL skips loading, so the cover keeps what the layout shows by default. Otherwise the
     * image is loaded with its request builder adjusted by noPlaceholder.
     */
    public final void loadCover(String coverImage)
    {
        if (coverImage != null) {
            MediaImagesKt.loadImage(this.coverImage, coverImage, OrderDetailsHeader::noPlaceholder);
        }
    }

    /**
     * Passed as a method reference to the image loader. It sets the placeholder resource id to 0
     * and returns the same builder so the request chain can continue.
     */
    public static DorneroImageRequestBuilder noPlaceholder(DorneroImageRequestBuilder builder)
    {
        builder.setPlaceholderResId(0);
        return builder;
    }

    /**
     * Both show calls run before their results are combined, so each row is filled or hidden on
     * its own; an inline || would skip the second call whenever the first returned true. Example:
     * cancellation 0 and refund 12.5 hide the cancelled row, show the refund, and keep the
     * amount-paid row because one of the two is visible.
     */
    public final void bindAmounts(OrderDetailsResult orderDetails)
    {
        boolean cancelledProductsVisible = showCancellation(orderDetails.amountCancellation.floatValue());
        boolean refundedAmountVisible = showRefund(orderDetails.amountRepayment.floatValue());
        showAmountPaid(orderDetails.amountPaid.floatValue(), refundedAmountVisible || cancelledProductsVisible);
    }

    /**
     * Shows the formatted amount only when it is strictly positive; zero or a negative amount
     * hides both label and value. The return value repeats the same test, so the caller knows
     * whether the row stayed visible.
     */
    public final boolean showCancellation(double amountCancellation)
    {
        if (amountCancellation > 0)
        {
            cancelledProductsAmountView.setText(priceFormatter.formatPrice(amountCancellation));
        } else
        {
            hideCancelledProducts();
        }
        return amountCancellation > 0;
    }

    public final void hideCancelledProducts()
    {
        cancelledProductsLabel.setVisibility(View.GONE);
        cancelledProductsAmountView.setVisibility(View.GONE);
    }

    /**
     * Same rule as showCancellation, applied to the refund row.
     */
    public final boolean showRefund(double amountRepayment)
    {
        if (amountRepayment > 0)
        {
            refundedAmountView.setText(priceFormatter.formatPrice(amountRepayment));
        } else
        {
            hideRefunded();
        }
        return amountRepayment > 0;
    }

    public final void hideRefunded()
    {
        refundedAmountLabel.setVisibility(View.GONE);
        refundedAmountView.setVisibility(View.GONE);
    }

    /**
     * The amount paid is shown only when something was cancelled or refunded. Otherwise
     * hideAmountPaid also removes the two dividers that frame this extra block.
     */
    public final void showAmountPaid(double amountPaid, boolean hasRefundOrCancellation)
    {
        if (hasRefundOrCancellation)
        {
            amountPaidView.setText(priceFormatter.formatPrice(amountPaid));
        } else
        {
            hideAmountPaid();
        }
    }

    public final void hideAmountPaid()
    {
        amountPaidLabel.setVisibility(View.GONE);
        amountPaidView.setVisibility(View.GONE);
        moreDetailsDivider.setVisibility(View.GONE);
        amountPaidDivider.setVisibility(View.GONE);
    }

    /**
     * Reformats the raw creation date with a pattern giving the full weekday, two-digit day, full
     * month name and four-digit year, then inserts it into the localized date text. The input must
     * be in a format DateUtils2.reformatDate accepts.
     */
    public final String formatDate(String orignalDate)
    {
        String date = DateUtils2.reformatDate(orignalDate, "EEEE dd MMMM yyyy");
        return resourceProvider.getFormattedString(R.string.mobile_marketplace_orders_date_text, date);
    }
}
