package com.garrinia.payment.feature.ui

/**
 * What the payment web view reports while it navigates.
 */
sealed class WebViewEvent {
    object PageStarted : WebViewEvent()
    object PageFinished : WebViewEvent()
    data class UrlReceived(val url: String) : WebViewEvent()
    data class ParametersReceived(val parameters: Map<String, String>) : WebViewEvent()
}
