/*
 * Turns request results into payment screen view states.
 */
package com.garrinia.payment.feature.presentation

import com.garrinia.core.request.RequestResult
import com.garrinia.payment.feature.abstraction.dto.PaymentData
import com.garrinia.payment.feature.ui.PaymentViewState

internal class DomainToPresentationMapper {

    fun map(response: RequestResult<PaymentData>): PaymentViewState {
        // Loading and Succeeded map directly, and any other RequestResult subtype becomes Empty.
        // The screen therefore gets no distinct state for it from this mapper.
        return when (response) {
            is RequestResult.Loading  -> PaymentViewState.Loading
            is RequestResult.Succeeded  -> PaymentViewState.Success(response.data)
            else                      -> PaymentViewState.Empty
        }
    }
}
