/*
 * Holds the live chat URL that the help selector's chat entry opens.
 */
package com.garrinia.help

import androidx.annotation.Keep

@Keep
data class ChatFeatureConfigurationDetails(val liveChatUrl: String)
