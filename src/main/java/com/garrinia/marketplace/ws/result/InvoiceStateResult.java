package com.garrinia.marketplace.ws.result;

import androidx.annotation.Keep;

/**
 * The invoice of a marketplace order: whether it is ready, and where to download it.
 * Kept from shrinking because Gson fills fields by name through reflection.
 */
@Keep
public class InvoiceStateResult {

    public boolean hasInvoice;

    public String invoiceUrl;
}
