/*
 * Reply to a subscription update; the view model treats result 1 as success.
 */
package com.dornero.features.account.communication.other

import androidx.annotation.Keep

@Keep
data class SubscriptionResponse(
    val result: Int
)
