/*
 * Fetches the loyalty catalog and streams it as RequestResult values. The stream emits Loading,
 * then the product list or an HTTP error mapped by mapResponse. Thrown failures become an error
 * result rather than an onError signal, and subscription happens on ioThread.
 */
package com.dornero.premium.data.remote

import com.dornero.premium.abstraction.GetLoyaltyCatalogError
import com.dornero.premium.abstraction.LoyaltyProduct
import com.dornero.premium.data.remote.model.LoyaltyCatalogResponse
import com.dornero.premium.domain.repository.GetLoyaltyCatalogSource
import com.garrinia.core.request.RequestResult
import com.garrinia.core.request.ResultFactory

import io.reactivex.Scheduler
import io.reactivex.Observable

import retrofit2.Response

class GetLoyaltyCatalogRemoteSource(
    private val loyaltyService: LoyaltyService,
    private val ioThread: Scheduler,
) : GetLoyaltyCatalogSource {

    override fun getCatalog(): Observable<RequestResult<List<LoyaltyProduct>>> =
        loyaltyService.fetchCatalog()
            .toObservable()
            .map { response -> response.mapResponse() }
            .startWith(RequestResult.Loading())
            .onErrorReturn { error -> ResultFactory.error(error) }
            .subscribeOn(ioThread)

    /**
     * A 200 response with a null body, or with null loyaltyProducts, still yields success with
     * null data. A 204 (no content) maps to LOYALTY_PRODUCT_NOT_FOUND. Any other code, such as
     * 404, yields UNKNOWN_ERROR's code with the response message.
     */
    private fun Response<LoyaltyCatalogResponse>.mapResponse(): RequestResult<List<LoyaltyProduct>> {
        return when (code()) {
            200 -> ResultFactory.success(body()?.loyaltyProducts)
            204 -> GetLoyaltyCatalogError.LOYALTY_PRODUCT_NOT_FOUND.let { error -> ResultFactory.httpError(error.code, error.description) }
            else -> ResultFactory.httpError(GetLoyaltyCatalogError.UNKNOWN_ERROR.code, message())
        }
    }
}
