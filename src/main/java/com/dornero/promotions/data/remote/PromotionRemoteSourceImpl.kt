/*
 * Sends promotion selections and promo codes to one of two remote services, picked by the
 * configured scope, and turns each HTTP reply into a stream of RequestResult values. Each public
 * call emits Loading first. It then emits a success carrying the body's promotions for status 200,
 * a scope-specific error for 400, or an unknown error for any other status. A thrown error is
 * logged to the crash reporter and replaced by an unknown-error result, so subscribers see a final
 * result rather than onError.
 */
package com.dornero.promotions.data.remote

import com.dornero.orderpipe.abstraction.dto.Promotion
import com.dornero.promotions.abstraction.ErrorType
import com.dornero.promotions.abstraction.PromotionScope
import com.dornero.promotions.data.remote.model.PromocodeRequest
import com.dornero.promotions.data.remote.model.PromotionListRequest
import com.dornero.promotions.data.remote.model.PromotionResponse
import com.dornero.promotions.domain.PromotionRemoteSource
import com.garrinia.core.request.RequestResult
import com.garrinia.core.request.ResultFactory
import com.garrinia.vpcore.tracking.CrashReporter
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import retrofit2.Response

/**
 * promotionScope is fixed at construction, so every request from one instance goes to the same
 * service.
 */
class PromotionRemoteSourceImpl(
        private val checkoutPromotionService: CheckoutPromotionService,
        private val summaryPromotionService: SummaryPromotionService,
        private val errorTracking: CrashReporter,
        private val promotionScope: PromotionScope,
        private val ioThread: Scheduler
) : PromotionRemoteSource {

    companion object {
        private const val STATUS_200_OK = 200
        private const val STATUS_400_BAD_REQUEST = 400
    }

    private fun mapApplyPromoCodeResponse(response: Response<PromotionResponse>): RequestResult<List<Promotion>> =
            toApplyPromoCodeResult(response)

    /**
     * The throwable is not inspected: every failure maps to UNKNOWN_ERROR's code and description
     * as an HTTP-error result.
     */
    private fun toApplyPromoCodeError(throwable: Throwable): RequestResult<List<Promotion>> =
            ErrorType.UNKNOWN_ERROR.run {
                ResultFactory.httpError(code, description)
            }

    private fun mapSelectPromotionsResponse(response: Response<PromotionResponse>): RequestResult<List<Promotion>> =
            toSelectPromotionsResult(response)

    private fun toSelectPromotionsError(throwable: Throwable): RequestResult<List<Promotion>> =
            ErrorType.UNKNOWN_ERROR.run {
                ResultFactory.httpError(code, description)
            }

    /**
     * doOnError sits after startWith, so a failed request is reported once after Loading has been
     * emitted. onErrorReturn then ends the stream with an error result instead.
     */
    override fun selectPromotions(selectedPromotions: List<String>): Observable<RequestResult<List<Promotion>>> {
        return selectPromotionsRequest(selectedPromotions)
                .toObservable()
                .map(::mapSelectPromotionsResponse)
                .startWith(RequestResult.Loading())
                .doOnError(errorTracking::logException)
                .onErrorReturn(::toSelectPromotionsError)
    }

    /**
     * This is the same chain as selectPromotions, but it is subscribed on ioThread, so the service
     * call and the mapping run on that scheduler.
     */
    override fun applyPromoCode(promoCode: String): Observable<RequestResult<List<Promotion>>> =
            applyPromoCodeRequest(promoCode)
                    .toObservable()
                    .map(::mapApplyPromoCodeResponse)
                    .startWith(RequestResult.Loading())
                    .doOnError(errorTracking::logException)
                    .onErrorReturn(::toApplyPromoCodeError)
                    .subscribeOn(ioThread)

    /**
     * Only exactly 200 counts as success, so codes such as 201 or 204 fall to UNKNOWN_ERROR. An
     * empty body on 200 passes null to ResultFactory.success.
     */
    private fun toSelectPromotionsResult(response: Response<PromotionResponse>): RequestResult<List<Promotion>> = when (response.code()) {
        STATUS_200_OK -> ResultFactory.success(response.body()?.promotions)
        STATUS_400_BAD_REQUEST -> ErrorType.PROMOTION_NOT_SET.run {
            ResultFactory.httpError(code, description)
        }
        else -> ErrorType.UNKNOWN_ERROR.run {
            ResultFactory.httpError(code, description)
        }
    }

    /**
     * This mirrors the select mapping, except that a 400 here means the promo code was rejected
     * (PROMO_CODE_NOT_VALID).
     */
    private fun toApplyPromoCodeResult(response: Response<PromotionResponse>): RequestResult<List<Promotion>> = when (response.code()) {
        STATUS_200_OK -> ResultFactory.success(response.body()?.promotions)
        STATUS_400_BAD_REQUEST -> ErrorType.PROMO_CODE_NOT_VALID.run {
            ResultFactory.httpError(code, description)
        }
        else -> ErrorType.UNKNOWN_ERROR.run {
            ResultFactory.httpError(code, description)
        }
    }

    /**
     * The when is exhaustive over CART and CHECKOUT: CART goes to the summary service, CHECKOUT to
     * the checkout service. A new scope value needs a branch here and in applyPromoCodeRequest.
     */
    private fun selectPromotionsRequest(promotions: List<String>): Single<Response<PromotionResponse>> =
            when (promotionScope) {
                PromotionScope.CART -> summaryPromotionService.submitSummaryPromotion(PromotionListRequest(promotions))
                PromotionScope.CHECKOUT -> checkoutPromotionService.submitPromotion(PromotionListRequest(promotions))
            }

    private fun applyPromoCodeRequest(promoCode: String): Single<Response<PromotionResponse>> =
            when (promotionScope) {
                PromotionScope.CART -> summaryPromotionService.submitSummaryPromocode(PromocodeRequest(promoCode))
                PromotionScope.CHECKOUT -> checkoutPromotionService.submitPromocode(PromocodeRequest(promoCode))
            }
}
