/*
 * Fixed set of five contact reasons, each pairing a numeric id from 3001 to 3005 with a string
 * resource for its label. createItem resolves that label against a Context and wraps the id and
 * text together into a ContactReason.
 */
package com.garrinia.help.contactform.model;

import android.content.Context;

import androidx.annotation.StringRes;

import com.garrinia.help.R;
import com.garrinia.utils.ResourceStrings;

public enum ContactReason2 {
    SHIPMENT(3001, R.string.checkout_help_contact_form_reason_1),
    ORDER_ISSUE(3002, R.string.checkout_help_contact_form_reason_2),
    RETURN(3003, R.string.checkout_help_contact_form_reason_3),
    REFUND(3004, R.string.checkout_help_contact_form_reason_4),
    OTHER(3005, R.string.checkout_help_contact_form_reason_5);

    public final int reasonId;
    @StringRes
    public final int reasonLabelRes;

    ContactReason2(int reasonId, @StringRes int reasonLabelRes) {
        this.reasonId = reasonId;
        this.reasonLabelRes = reasonLabelRes;
    }

    /**
     * The Context must be able to resolve the label resource. For example, REFUND yields a
     * ContactReason with id 3004 and its localized label text.
     */
    public final ContactReason createItem(Context context) {
        return new ContactReason(reasonId, ResourceStrings.Companion.getStringById(reasonLabelRes, context));
    }
}
