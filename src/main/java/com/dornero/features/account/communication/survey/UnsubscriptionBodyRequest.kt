/*
 * Body for the cancellation call; @Keep stops shrinking from removing or renaming it.
 */
package com.dornero.features.account.communication.survey

import androidx.annotation.Keep

@Keep
data class UnsubscriptionBodyRequest(
        val subscriptionId: Int,
        val cancelReasonId: Int
)
