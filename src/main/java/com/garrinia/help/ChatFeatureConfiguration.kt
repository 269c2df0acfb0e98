/*
 * Chat settings as cached by the repository: the enabled flag and the live chat details.
 */
package com.garrinia.help

import androidx.annotation.Keep

@Keep
data class ChatFeatureConfiguration(
    val name: String?,
    val enabled: Boolean,
    val version: String?,
    val configurationDetails: ChatFeatureConfigurationDetails
)
