/*
 * Request body mapping subscription keys, as text, to integer values.
 */
package com.dornero.features.account.communication.other

import androidx.annotation.Keep

@Keep
data class SubscriptionRequest(
    val subscriptions: Map<String, Int>
)
