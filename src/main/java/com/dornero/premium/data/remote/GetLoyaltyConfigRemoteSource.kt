/*
 * Fetches the loyalty configuration and streams it as Loading followed by a success or error
 * RequestResult. Request or mapping failures become an error item, and the work is subscribed on
 * ioThread.
 */
package com.dornero.premium.data.remote

import com.dornero.premium.abstraction.LoyaltyConfiguration
import com.dornero.premium.data.remote.model.LoyaltyConfigurationResponse
import com.dornero.premium.domain.repository.GetLoyaltyConfigSource
import com.garrinia.core.request.RequestResult
import com.garrinia.core.request.ResultFactory

import io.reactivex.Scheduler
import io.reactivex.Observable

import retrofit2.Response

class GetLoyaltyConfigRemoteSource(
    private val loyaltyService: LoyaltyService,
    private val ioThread: Scheduler,
) : GetLoyaltyConfigSource {

    override fun getConfig(): Observable<RequestResult<LoyaltyConfiguration>> =
        loyaltyService.fetchConfiguration()
            .toObservable()
            .map { response -> response.mapResponse() }
            .startWith(RequestResult.Loading())
            .onErrorReturn { error -> ResultFactory.error(error) }
            .subscribeOn(ioThread)

    /**
     * Unlike the catalog mapper, the raw HTTP code is kept: a 503 becomes httpError(503, message).
     * Any code other than 200, including 201 or 204, is treated as an error.
     */
    private fun Response<LoyaltyConfigurationResponse>.mapResponse(): RequestResult<LoyaltyConfiguration> {
        return when (code()) {
            200 -> ResultFactory.success(body())
            else -> ResultFactory.httpError(code(), message())
        }
    }
}
