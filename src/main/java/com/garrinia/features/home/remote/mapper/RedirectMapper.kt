/*
 * Turns a GraphQL redirect fragment into one of the home feature's redirect actions, choosing the
 * action from the fragment's type name. mapRedirect replaces a null link or text with an empty
 * string and hands the values to mapToRedirect. A missing fragment, an unknown type or an
 * aggregation type all yield EmptyHomeItem. Only the aggregation case is also reported, through
 * the injected remote logger and Timber.
 */
package com.garrinia.features.home.remote.mapper

import com.garrinia.features.home.domain.model.EmptyHomeItem
import com.garrinia.features.home.domain.model.ExternalLinkRedirect
import com.garrinia.features.home.domain.model.HomeRedirect
import com.garrinia.features.home.domain.model.InternalLinkRedirect
import com.garrinia.features.home.domain.model.Redirect2 as RedirectAction
import com.garrinia.features.home.domain.model.TextLink
import com.garrinia.logger.LogLevel
import com.garrinia.logger.RemoteLogger
import com.garrinia.navigation.fragment.Redirect
import timber.log.Timber

/**
 * Redirect mapper for the GraphQL API
 */
class RedirectMapper(private val frontendLogger: RemoteLogger) {
    /**
     * Example: a null fragment returns EmptyHomeItem with no logging. A LinkRedirect with a null
     * text becomes ExternalLinkRedirect(link, "").
     */
    fun mapRedirect(redirectFragment: Redirect?): RedirectAction =
        redirectFragment?.let {
            mapToRedirect(
                typename = it.__typename,
                link = it.link ?: "",
                text = it.text ?: ""
            )
        } ?: EmptyHomeItem

    private fun mapToRedirect(typename: String, link: String, text: String): RedirectAction {
        // Matching is an exact, case-sensitive comparison on the type name. Any name not listed
        // here falls through to EmptyHomeItem without being logged.
        return when (typename) {
            "NoRedirect" -> EmptyHomeItem
            "LinkRedirect" -> ExternalLinkRedirect(link, text)
            "OperationRedirect" -> TextLink(link, text)
            "AggregationRedirect" -> {
                // Handle aggregation redirect by mapping to the empty home item
                val errorMessage =
                    "RedirectMapper mapToRedirect AggregationRedirect(link=$link, text=$text)"
                // A remote log entry at Information level is sent each time an aggregation
                // redirect is mapped.
                frontendLogger.log(LogLevel.Information, errorMessage, null, null)
                val debugMessage = "$errorMessage" +
                        "AggregationRedirect is not supported anymore because the aggregation screen has been removed. Mapping to NoRedirect"
                Timber.d(debugMessage)
                EmptyHomeItem
            }

            "SpecialHomeRedirect" -> InternalLinkRedirect(link, text)
            "HomeRedirect" -> HomeRedirect(link, text)
            else -> EmptyHomeItem
        }
    }
}
