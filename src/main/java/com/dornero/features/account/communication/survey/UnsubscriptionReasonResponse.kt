/*
 * Wraps a list of reasons under datas; @Keep preserves its names against shrinking.
 */
package com.dornero.features.account.communication.survey

import androidx.annotation.Keep

@Keep
data class UnsubscriptionReasonResponse(
    val datas: List<UnsubscriptionReason>
)
