/*
 * Builds a text message that shares one operation and hands it to the Android share chooser.
 * shareOperation gathers the member's first name, a link from getOperationLink and an optional
 * formatted start date. It then picks one of two string templates and passes the text and subject
 * to startShareIntent, which sends them as plain text.
 */
package com.garrinia.business.share;

import android.content.Context;
import android.content.Intent;

import com.garrinia.R;
import com.garrinia.config.server.ServerConfigurationHolder;
import com.garrinia.core.utils.DateUtils2;
import com.garrinia.datasource.MemberStore;
import com.garrinia.utils.ResourceStrings;

import java.util.Date;

/**
 * Helper to format the content of operation sharing.
 */

public class OperationShareHelper {

    /**
     * Share an operation
     *
     * @param context   the Context
     * @param opId      operation id
     * @param opName    operation name
     * @param startDate operation start date
     */
    public static void shareOperation(Context context, int opId, String opName, String startDate) {
        Date date = DateUtils2.parseIsoDateTime(startDate);
        String firstname = MemberStore.getMember().firstName;
        String formatDate = ResourceStrings.getStringById(R.string.mobile_sales_home_text_date_format, context);
        String link = getOperationLink(context, opId);
        String text;
        // A start date that DateUtils2 cannot parse yields null here, which switches to the
        // template without a date; the dated template formats the date with the pattern read from
        // resources just above.
        if (date != null) {
            text = ResourceStrings.formatString(R.string.mobile_sales_product_sponsor_text_share_operation, context, opName != null ? opName : "", link, DateUtils2.formatWithPattern(date, formatDate), firstname);
        } else {
            text =
                    ResourceStrings.formatString(R.string.mobile_sales_product_native_sharing_product_endless_text, context, opName != null ? opName : "", link, firstname);
        }

        String subject = ResourceStrings.formatString(R.string.mobile_sales_product_sponsor_subject_share_operation, context, "");

        startShareIntent(context, subject, text);
    }

    /**
     * Combines the mobile base URL from the server configuration with the operation id through the
     * operation_link resource format.
     */
    public static String getOperationLink(Context context, int opId) {
        return context.getString(
                R.string.operation_link,
                ServerConfigurationHolder.INSTANCE.getConfiguration().getMobileUrl(),
                opId
        );
    }

    public static void startShareIntent(Context context, String subject, String text) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(android.content.Intent.ACTION_SEND);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        shareIntent.setType("text/plain");
        // Wraps the send intent in a chooser so the user picks the receiving app each time, titled
        // from a string resource.
        context.startActivity(Intent.createChooser(shareIntent, ResourceStrings.getStringById(R.string.mobile_sales_product_sponsor_title_share, context)));
    }

}
