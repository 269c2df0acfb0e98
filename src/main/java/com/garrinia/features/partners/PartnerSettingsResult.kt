/*
 * One partner entry as deserialized from the service response, with the link still a plain string.
 */
package com.garrinia.features.partners

import androidx.annotation.Keep

@Keep
data class PartnerSettingsResult(
    val id: Int,
    val status: Boolean,
    val description: String,
    val policyLink: String,
    val policyLinkTitle: String,
    val title: String
)
