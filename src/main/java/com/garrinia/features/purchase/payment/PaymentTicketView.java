/*
 * Builds the payment receipt shown for an order: a vertical layout that is inflated once in the
 * constructor and whose rows bind fills from a PaymentTicket. Each optional row has a layout and a
 * label. bind sets the label and shows the layout when the ticket has a value, and hides the
 * layout otherwise, so no row keeps text from an earlier bind visible. The amount is always
 * filled, and the order number row appears only on request.
 */
package com.garrinia.features.purchase.payment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrinia.R;
import com.garrinia.core.utils.DateUtils2;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.TextSpanUtils;
import com.garrinia.ws.result.cart.GetOrdersByBatchIdResult;

public class PaymentTicketView extends LinearLayout {

    /**
     * initViews sets these public view references, and each one must be non-null before bind runs.
     */
    public TextView orderNumberLabel;
    public View orderDateLayout;
    public TextView orderDateLabel;
    public View webAddressLayout;
    public TextView webAddressLabel;
    public View traderIdLayout;
    public TextView traderIdLabel;
    public View transactionRefLayout;
    public TextView transactionRefLabel;
    public TextView amountLabel;
    public View cardLayout;
    public TextView cardLabel;
    public View authorizationLayout;
    public TextView authorizationLabel;
    public View certificateLayout;
    public TextView certificateLabel;

    public PaymentTicketView(Context context) {
        super(context);
        // Because the layout is inflated in the constructor, bind can be called right after
        // creation.
        initViews(context);
    }

    /**
     * showOrderNumber decides whether the first row appears at all. When it is false, the order id
     * is never read.
     */
    public void bind(GetOrdersByBatchIdResult.PaymentTicket paymentTicket, boolean showOrderNumber) {
        // order number, with the "vp" marker replaced by the logo
        if (showOrderNumber) {
            orderNumberLabel.setVisibility(VISIBLE);
            // The resource string is a format pattern that is filled with the order id before the
            // image span is applied.
            String label = StringUtils.format(
                    ResourceStrings.getStringById(R.string.mobile_orderpipe_confirmation_title_confirm_order_order_number, getContext()),
                    paymentTicket.orderId);

            Drawable drawable = getResources().getDrawable(R.drawable.vp_logo);

            CharSequence spannableString = TextSpanUtils.setImageSpan(
                    label,
                    "vp",
                    drawable
            );
            orderNumberLabel.setText(spannableString);
        } else {
            orderNumberLabel.setVisibility(GONE);
        }

        // transaction date
        if (TextUtils.isEmpty(paymentTicket.transactionDate)) {
            orderDateLayout.setVisibility(GONE);
        } else {
            // Rewrites the stored date into day, full month name, year and 24-hour time, followed
            // by a quoted literal suffix.
            String dateStr = DateUtils2.reformatDate(paymentTicket.transactionDate, "dd MMMM yyyy HH:mm:ss '(UTC/GTM)'");
            orderDateLabel.setText(dateStr);
            orderDateLayout.setVisibility(VISIBLE);
        }

        // web address
        if (TextUtils.isEmpty(paymentTicket.merchantWebAddress)) {
            webAddressLayout.setVisibility(GONE);
        } else {
            webAddressLabel.setText(paymentTicket.merchantWebAddress);
            webAddressLayout.setVisibility(VISIBLE);
        }

        // trader id
        if (TextUtils.isEmpty(paymentTicket.merchantId)) {
            traderIdLayout.setVisibility(GONE);
        } else {
            traderIdLabel.setText(paymentTicket.merchantId);
            traderIdLayout.setVisibility(VISIBLE);
        }

        // transaction ref
        if (paymentTicket.transactionId > 0) {
            // Only positive ids reach this branch. A transactionId of 0 or less takes the else
            // branch and hides the row instead of printing the number.
            transactionRefLabel.setText(String.valueOf(paymentTicket.transactionId));
            transactionRefLayout.setVisibility(VISIBLE);
        } else {
            transactionRefLayout.setVisibility(GONE);
        }

        // amount
        amountLabel.setText(PriceFormatUtils.formatCurrency(paymentTicket.amount, getContext()));

        // card number
        if (TextUtils.isEmpty(paymentTicket.cardNumber)) {
            cardLayout.setVisibility(GONE);
        } else {
            cardLabel.setText(paymentTicket.cardNumber);
            cardLayout.setVisibility(VISIBLE);
        }

        // authorization
        if (TextUtils.isEmpty(paymentTicket.authorizationNumber) || "-".equals(paymentTicket.authorizationNumber)) {
            // A lone dash counts as a missing value, so an authorizationNumber of "-" hides the
            // row just as an empty one does.
            authorizationLayout.setVisibility(GONE);
        } else {
            authorizationLabel.setText(paymentTicket.authorizationNumber);
            authorizationLayout.setVisibility(VISIBLE);
        }

        // certificate
        if (TextUtils.isEmpty(paymentTicket.transactionCertificate) || "-".equals(paymentTicket.transactionCertificate)) {
            // The same dash rule as for authorization applies: "-" or an empty value hides the
            // certificate row.
            certificateLayout.setVisibility(GONE);
        } else {
            certificateLabel.setText(paymentTicket.transactionCertificate);
            certificateLayout.setVisibility(VISIBLE);
        }
    }

    public final void initViews(Context context) {
        // Orientation and gravity are set on this view before the layout is inflated into it.
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.BOTTOM);
        // Because the layout is attached to this view, the returned root is this view itself, and
        // the lookups below search its inflated children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_payment_ticket, this, true);

        // Each id must exist in view_payment_ticket. A missing one leaves its field null, and bind
        // would then fail on it.
        orderNumberLabel = (TextView) rootView.findViewById(R.id.order_number_lbl);

        orderDateLayout = rootView.findViewById(R.id.order_date_layout);
        orderDateLabel = (TextView) rootView.findViewById(R.id.order_date_lbl);

        webAddressLayout = rootView.findViewById(R.id.order_webaddress_layout);
        webAddressLabel = (TextView) rootView.findViewById(R.id.order_webaddress_lbl);

        traderIdLayout = rootView.findViewById(R.id.order_idtrader_layout);
        traderIdLabel = (TextView) rootView.findViewById(R.id.order_idtrader_lbl);

        transactionRefLayout = rootView.findViewById(R.id.order_ref_transaction_layout);
        transactionRefLabel = (TextView) rootView.findViewById(R.id.order_reftransaction_lbl);

        amountLabel = (TextView) rootView.findViewById(R.id.order_amountransaction_lbl);

        cardLayout = rootView.findViewById(R.id.order_idcard_layout);
        cardLabel = (TextView) rootView.findViewById(R.id.order_idcard_lbl);

        authorizationLayout = rootView.findViewById(R.id.order_autorisation_layout);
        authorizationLabel = (TextView) rootView.findViewById(R.id.order_autorisation_lbl);

        certificateLayout = rootView.findViewById(R.id.order_certif_layout);
        certificateLabel = (TextView) rootView.findViewById(R.id.order_certif_lbl);
    }
}
