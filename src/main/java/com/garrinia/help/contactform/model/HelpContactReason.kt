/*
 * Network model of a contact reason, read through Gson field names, that becomes a display item by
 * resolving its label keys to strings through a Context.
 */
package com.garrinia.help.contactform.model

import android.content.Context
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garrinia.utils.ResourceStrings

@Keep
data class HelpContactReason(
    val id: Long,
    @SerializedName("label") val key: String,
    @SerializedName("subReasons") val subReasonList: List<SubReason>
) {

    /**
     * Builds a resource name from the key: prefix checkout_ and dots turned into underscores, so
     * "order.late" looks up "checkout_order_late". Reasons and sub reasons use the same rule.
     */
    private fun getLabel(context: Context, key: String): String {
        return ResourceStrings.getStringByName(context, "checkout_"+key.replace(".","_"))
    }

    fun toDisplay(context: Context): ContactReasonDisplay {
        return ContactReasonDisplay(
            id,
            getLabel(context, this.key),
            subReasonList.map {
                // Arguments are positional: resolved label, subject id, then order requirement.
                SubReasonDisplay(
                    getLabel(context, it.key),
                    it.subjectId,
                    it.requiresOrderId
                )
            }
        )
    }

}
