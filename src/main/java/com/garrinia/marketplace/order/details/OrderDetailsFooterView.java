/*
 * Fills the lower part of the order screen with the billing name and address, an invoice button
 * and a help entry, and reports taps to an InvoiceClickListener. bind must run first: it inflates
 * the layout into the container, looks up the views, wires the click handlers and stores the order
 * id that invoice taps pass back. After that, enableInvoiceButton and disableInvoiceButton toggle
 * the button's state and label.
 */
package com.garrinia.marketplace.order.details;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrinia.features.orders.OrderStatusMapper;
import com.garrinia.marketplace.R;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.result.orders.OrderDetailsResult;

/**
 * This view show information related to -
 * - Member info
 * - Invoice
 * - Help entry point
 */
public class OrderDetailsFooterView {

    public TextView memberNameView;
    public TextView address1View;
    public TextView address2View;
    public TextView zipCodeView;
    public TextView invoiceButton;
    public TextView helpButton;

    public final Context context;
    public final InvoiceClickListener listener;
    /**
     * Set by bind and null until then.
     */
    public String orderId;
    public final ResourceStrings utils;

    public OrderDetailsFooterView(Context context, ResourceStrings utils, InvoiceClickListener listener) {
        this.context = context;
        this.utils = utils;
        this.listener = listener;
    }

    public final void bindViews(View rootView) {
        memberNameView = rootView.findViewById(R.id.order_details_member_name);
        address1View = rootView.findViewById(R.id.order_details_address1);
        address2View = rootView.findViewById(R.id.order_details_address2);
        zipCodeView = rootView.findViewById(R.id.order_details_address_zipcode);
        invoiceButton = rootView.findViewById(R.id.order_details_get_invoice);
        helpButton = rootView.findViewById(R.id.order_details_help);

        // Method references route taps to the private handlers, which only forward to the
        // listener.
        invoiceButton.setOnClickListener(this::onInvoiceClicked);
        helpButton.setOnClickListener(this::onHelpClicked);
    }

    private void onInvoiceClicked(View view) {
        listener.onInvoiceRequested(orderId);
    }

    private void onHelpClicked(View view) {
        listener.onHelpClicked2();
    }

    /**
     * A disabled button shows the already-asked label; enableInvoiceButton restores the ask label.
     */
    public void disableInvoiceButton() {
        invoiceButton.setEnabled(false);
        invoiceButton.setText(utils.getStringByKeyId(R.string.mobile_marketplace_orders_invoice_asked_cta));
    }

    public void enableInvoiceButton() {
        invoiceButton.setEnabled(true);
        invoiceButton.setText(utils.getStringByKeyId(R.string.mobile_marketplace_orders_ask_invoice_cta));
    }

    public void bind(OrderDetailsResult order, ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns the container itself, so bindViews searches the
        // whole container and not only the footer layout.
        View rootView = inflater.inflate(R.layout.view_mkt_order_details_footer, container, true);
        bindViews(rootView);

        OrderDetailsResult.Address address = order.billingAddress;
        String memberName = address.firstName + " " + address.lastName;
        // Example: zip code 75001 and city Paris give the line "75001 Paris", which is shown in
        // zipCodeView.
        String address2 = address.zipCode + " " + address.zipCity;

        orderId = order.orderId;

        memberNameView.setText(memberName);
        address1View.setText(address.address1);
        zipCodeView.setText(address2);

        // An empty second address line hides its view, and nothing in this class shows it again.
        if (!TextUtils.isEmpty(address.address2)) {
            address2View.setText(address.address2);
        } else {
            address2View.setVisibility(View.GONE);
        }

        // The invoice button stays only while the mapper reports the order as in progress;
        // otherwise it is removed from the layout.
        if (!OrderStatusMapper.isOrderInProgress(order.status)) {
            invoiceButton.setVisibility(View.GONE);
        }
    }

    public interface InvoiceClickListener {
        void onHelpClicked2();

        void onInvoiceRequested(String orderId);
    }
}
