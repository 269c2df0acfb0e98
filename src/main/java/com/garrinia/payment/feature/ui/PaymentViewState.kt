package com.garrinia.payment.feature.ui

import com.garrinia.payment.feature.abstraction.dto.PaymentData

/**
 * What the payment screen shows: the payment page to load, the page's loading state, or the
 * outcome read from the navigated URLs.
 */
sealed class PaymentViewState {
    object Loading : PaymentViewState()
    object Finished : PaymentViewState()
    object Empty : PaymentViewState()
    data class Success(val data: PaymentData) : PaymentViewState()
    data class UrlFound(val url: String) : PaymentViewState()
    data class ParametersFound(val parameters: Map<String, String>) : PaymentViewState()
}
