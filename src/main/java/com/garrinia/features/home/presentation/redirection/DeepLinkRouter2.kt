/*
 * Dispatches a deep link to one of two redirection delegates picked by its exact URI scheme, and
 * returns whatever event that delegate emits.
 */
package com.garrinia.features.home.presentation.redirection

import com.garrinia.features.home.presentation.HomeEvent
import io.reactivex.Maybe

class DeepLinkRouter2(
    val navigationDelegate: RedirectionDelegate,
    val salesDelegate: RedirectionDelegate
) {

    private val delegatesByScheme: Map<String, RedirectionDelegate> = mapOf(
        "appvpnav" to navigationDelegate,
        "appvpsales" to salesDelegate
    )

    fun route(
        scheme: String,
        pathSegments: List<String>,
        queryParams: Map<String, String>
    ): Maybe<HomeEvent> {
        val delegate = delegatesByScheme[scheme]
        // A scheme with no registered delegate completes empty rather than failing.
        return delegate?.redirect(pathSegments, queryParams) ?: Maybe.empty()
    }
}
