/*
 * Lists the three delivery channels: each pairs the numeric id used in saved settings with a
 * string resource for its title and a label. toChannelItem turns a channel into the id-and-title
 * pair that the notifications screen renders as a radio button.
 */
package com.dornero.features.account.communication.notifications

import android.content.Context
import com.dornero.features.account.R
import com.garrinia.utils.ResourceStrings

enum class CommunicationChannel(val channelId: Int, val titleRes: Int, val label: String) {

    ALL(
        11,
        R.string.checkout_my_notifications_email_mobile_channel_selector_text_both,
        "Email Notif",
    ),
    MAIL(
        22,
        R.string.checkout_my_notifications_email_mobile_channel_selector_text_email,
        "Email",
    ),
    PUSH(
        33,
        R.string.checkout_my_notifications_email_mobile_channel_selector_text_mobile,
        "Notif",
    );

    /**
     * Keeps channelId unchanged as the item id and resolves titleRes against the given context, so
     * MAIL becomes (22, its localized email title).
     */
    fun toChannelItem(context: Context): ChannelItemDisplay {
        return ChannelItemDisplay(
            channelId,
            ResourceStrings.getString(titleRes, context)
        )
    }
}
