/*
 * Builds the travel search form state from two travel API calls. The context call runs first. Only
 * a successful and enabled context leads to the redirect call, whose URL is combined with the
 * context's button and field texts. Failures from either call are turned into an error state
 * rather than an error signal.
 */
package com.garrinia.features.home.remote

import com.garrinia.features.home.data.travel.TravelRemoteStore
import com.garrinia.features.home.domain.model.FormState
import io.reactivex.Single

class TravelSearchRemoteStore(
    private val travelApi: TravelApi,
) : TravelRemoteStore {

    override fun getTravel(): Single<FormState> {
        // The onErrorReturn at the end covers the whole chain, so a failed context call or a
        // failed redirect call both come out as FormState.Error.
        return travelApi
            .getSearchToolsContext()
            .flatMap { contextResponse ->
                resolveRedirect(contextResponse)
            }
            .onErrorReturn { throwable ->
                toErrorResult(throwable)
            }
    }

    private fun resolveRedirect(contextResponse: TravelContextResponse): Single<FormState> {
        // A failed or disabled context gives Hidden at once, and the redirect endpoint is not
        // called.
        return if (!contextResponse.success || contextResponse.result.enabled.not()) {
            Single.just(FormState.Hidden)
        } else {
            travelApi.getSearchToolsRedirect().map { redirectResponse ->
                applyRedirect(contextResponse, redirectResponse)
            }
        }
    }

    private fun applyRedirect(
        contextResponse: TravelContextResponse,
        redirectResponse: TravelRedirectResponse,
    ): FormState = toSearchResult(contextResponse, redirectResponse)

    private fun toErrorResult(throwable: Throwable): FormState = FormState.Error(throwable)

    /**
     * Builds the visible form state from the context and redirect responses,
     * or an error state when the redirect response was not successful.
     */
    fun toSearchResult(
        contextResponse: TravelContextResponse,
        redirectResponse: TravelRedirectResponse,
    ): FormState {
        // Unlike the context step, an unsuccessful redirect gives Error rather than Hidden.
        return if (redirectResponse.success) {
            FormState.Visible(
                buttonText = contextResponse.result.translations.searchButtonText,
                fieldText = contextResponse.result.translations.searchFieldText,
                url = redirectResponse.result,
            )
        } else {
            // The message embeds the redirect response's string form, which helps to tell failing
            // responses apart.
            FormState.Error(
                Exception("Error on travel search redirect response: $redirectResponse")
            )
        }
    }
}
