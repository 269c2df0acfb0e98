/*
 * Translates the payment client's WebView events into screen view states. Page start and finish
 * become Loading and Finished, a callback URL becomes UrlFound, success-page query parameters
 * become ParametersFound, and any other event becomes Empty.
 */
package com.garrinia.payment.feature.presentation

import com.garrinia.payment.feature.ui.PaymentViewState
import com.garrinia.payment.feature.ui.WebViewEvent

internal class WebViewStateMapper {
    fun map(webViewState: WebViewEvent): PaymentViewState {
        return when (webViewState) {
            is WebViewEvent.PageStarted -> PaymentViewState.Loading
            is WebViewEvent.PageFinished -> PaymentViewState.Finished
            is WebViewEvent.UrlReceived -> PaymentViewState.UrlFound(webViewState.url)
            is WebViewEvent.ParametersReceived -> PaymentViewState.ParametersFound(webViewState.parameters)
            else                        -> PaymentViewState.Empty
        }
    }
}
