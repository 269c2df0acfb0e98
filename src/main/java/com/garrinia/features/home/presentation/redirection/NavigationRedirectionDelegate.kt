/*
 * Turns the first path segment and the query parameters of a deep link into a single home event,
 * or into nothing. Each branch wraps its parsing in Maybe.fromCallable, so the work runs only on
 * subscription, and a null result completes the Maybe empty instead of emitting.
 */
package com.garrinia.features.home.presentation.redirection

import com.garrinia.features.home.presentation.HomeClickEvent
import com.garrinia.features.home.presentation.HomeEvent
import com.garrinia.features.home.presentation.SearchTermAction
import com.garrinia.features.home.presentation.SectionIdEvent
import io.reactivex.Maybe

class NavigationRedirectionDelegate : RedirectionDelegate {
    override fun redirect(
        pathSegments: List<String>,
        queryParams: Map<String, String>
    ): Maybe<HomeEvent> {
        // Segments after the first are ignored, and an empty path completes empty.
        return when (pathSegments.firstOrNull()) {
            "sousnav", "home" -> sousNavRedirection(queryParams)
            "search" -> searchRedirection(queryParams)
            "specialhome" -> specialHomeRedirection(queryParams)
            else -> Maybe.empty()
        }
    }

    private fun specialHomeRedirection(queryParams: Map<String, String>): Maybe<HomeEvent> {
        return Maybe.fromCallable {
            val homeId = parseHomeId(queryParams)
            if (homeId != null) {
                SectionIdEvent(homeId)
            } else {
                null
            }
        }
    }

    private fun sousNavRedirection(queryParams: Map<String, String>): Maybe<HomeEvent> {
        return Maybe.fromCallable {
            val homeId = parseHomeId(queryParams)
            // A missing or non-numeric categoryId becomes -1, and a missing source becomes an
            // empty string; only homeId is required for an event.
            val categoryId = queryParams["categoryId"]?.toIntOrNull() ?: -1
            val keyword = queryParams["source"] ?: ""
            if (homeId != null) {
                HomeClickEvent(homeId, categoryId, keyword)
            } else null
        }
    }

    private fun searchRedirection(queryParams: Map<String, String>): Maybe<HomeEvent> {
        return Maybe.fromCallable {
            val searchTerm = queryParams["searchTerm"]
            searchTerm?.let {
                SearchTermAction(it)
            }
        }
    }

    private fun parseHomeId(queryParams: Map<String, String>): Long? {
        // A non-numeric value such as "12a" gives null, which the callers treat the same as a
        // missing id.
        return queryParams["homeId"]?.toLongOrNull()
    }
}
