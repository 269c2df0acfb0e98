/*
 * Wraps the list of subscriptions returned when loading communication settings.
 */
package com.dornero.features.account.communication.other

import androidx.annotation.Keep

@Keep
data class SubscriptionResult(
    val datas: List<Subscription>
)
