/*
 * Holds the cancellation call's single integer result; @Keep preserves its names.
 */
package com.dornero.features.account.communication.survey

import androidx.annotation.Keep

@Keep
data class UnsubscriptionSurveyResponse(
    val result: Int
)
