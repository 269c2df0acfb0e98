/*
 * Pair of communication model and channel strings, kept from shrinking.
 */
package com.dornero.features.account.communication.notifications

import androidx.annotation.Keep

@Keep
data class EmailMobileCommunicationModel(val communicationModel: String, val communicationChannel: String)
