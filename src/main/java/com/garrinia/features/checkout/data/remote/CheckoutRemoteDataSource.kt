/*
 * Turns the checkout service call into a stream of RequestResult values: Loading is emitted first,
 * then one result mapped from the HTTP status. loadCheckout feeds each response to
 * mapHttpResponse, which sends 4xx responses to parseError and status 260 and 261 responses to
 * cartExpiredResult and cartFrozenResult. Stream failures become lodge error results, and the work
 * is subscribed on ioThread.
 */
package com.garrinia.features.checkout.data.remote

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.garrinia.core.request.RequestResult
import com.garrinia.core.request.ResultFactory
import com.garrinia.features.checkout.abstraction.dto.CheckoutData
import com.garrinia.features.checkout.abstraction.dto.ErrorType
import com.garrinia.features.checkout.data.remote.model.CheckoutResponse
import com.garrinia.features.checkout.data.remote.model.ErrorResponse2
import com.garrinia.features.checkout.domain.port.CheckoutRemoteSource
import io.reactivex.Flowable
import io.reactivex.Scheduler
import retrofit2.Response

class CheckoutRemoteDataSource(
    private val checkoutService: CheckoutService,
    private val ioThread: Scheduler
) : CheckoutRemoteSource {

    /**
     * Loading is prepended, so subscribers see it before any result. onErrorReturn turns a thrown
     * failure into a lodge error value, so the stream ends normally instead of signalling onError.
     * subscribeOn moves the service call onto ioThread.
     */
    override fun loadCheckout(): Flowable<RequestResult<CheckoutData>> =
        checkoutService.getCheckout()
            .toFlowable()
            .map { response ->
                mapHttpResponse(response)
            }
            .startWith(RequestResult.Loading())
            .onErrorReturn {
                ResultFactory.createLodgeError(it)
            }
            .subscribeOn(ioThread)

    fun parseError(response: Response<CheckoutResponse>): RequestResult<CheckoutData> {
        val gson = Gson()
        // If the error body is absent or fails to parse as JSON, adapter is null and the code
        // falls through to the else branch.
        val adapter = try {
            gson.fromJson(response.errorBody()?.string(), ErrorResponse2::class.java)
        } catch (e: JsonParseException) {
            null
        }
        // Only this one error code maps to ADDRESS_MISSING. Any other code, or a null adapter,
        // gives UNKNOWN_ERROR with the HTTP status message.
        return when (adapter?.getErrorCode()) {
            "cart.address.insufficient.data.error" ->
                ResultFactory.createHttpError(ErrorType.ADDRESS_MISSING.code, ErrorType.ADDRESS_MISSING.description)
            else -> ResultFactory.createHttpError(ErrorType.UNKNOWN_ERROR.code, response.message())
        }
    }

    fun mapHttpResponse(response: Response<CheckoutResponse>): RequestResult<CheckoutData> {
        // Branches are checked in order. For example, 404 goes to parseError and 500 falls to
        // else. A 204 has no content and is reported as CART_EMPTY.
        return when {
            response.code() == 200 -> ResultFactory.createSuccess(response.body())
            response.code() == 204 ->
                ResultFactory.createHttpError(ErrorType.CART_EMPTY.code, ErrorType.CART_EMPTY.description)
            // Statuses 260 and 261 still carry a body, which is passed on so the caller receives
            // both the data and an error code.
            response.code() == 261 -> cartFrozenResult(response.body())
            response.code() == 260 -> cartExpiredResult(response.body())
            response.code() in 400..499 -> parseError(response)
            else -> ResultFactory.createHttpError(ErrorType.UNKNOWN_ERROR.code, response.message())
        }
    }

    /**
     * An expired cart counts as a success carrying the body plus CART_EXPIRED only when a body
     * exists. A null body gives UNKNOWN_ERROR.
     */
    fun cartExpiredResult(response: CheckoutResponse?): RequestResult<CheckoutData> {
        return if (response != null) {
            ResultFactory.createSuccessWithError(
                response,
                ErrorType.CART_EXPIRED.code,
                ErrorType.CART_EXPIRED.description
            )
        } else {
            ResultFactory.createHttpError(ErrorType.UNKNOWN_ERROR.code, ErrorType.UNKNOWN_ERROR.description)
        }
    }

    fun cartFrozenResult(response: CheckoutResponse?): RequestResult<CheckoutData> {
        // Unlike the expired case, a frozen cart also needs a non-null checkoutPaymentUrl, not
        // just a body.
        return if (response?.checkoutPaymentUrl != null) {
            ResultFactory.createSuccessWithError(
                response,
                ErrorType.CART_FROZEN.code,
                ErrorType.CART_FROZEN.description
            )
        } else {
            ResultFactory.createHttpError(ErrorType.UNKNOWN_ERROR.code, ErrorType.UNKNOWN_ERROR.description)
        }
    }
}
