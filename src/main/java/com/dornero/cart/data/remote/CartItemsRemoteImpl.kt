/*
 * Runs cart operations against a remote service and turns each HTTP response into an Either
 * holding a cart exception or a summary. Every public method wraps one service call in
 * makeRequest, which handles thrown errors. Successful responses get a cart type derived from the
 * status code. Failed ones are routed by status code to the error mapper.
 */
package com.dornero.cart.data.remote

import com.dornero.cart.data.remote.model.CartItemDataRequest
import com.dornero.cart.data.remote.model.LoyaltyItemDataRequest
import com.dornero.cart.data.remote.model.SummaryResponse
import com.dornero.cart.interaction.data.remote.CartErrorMapper
import com.dornero.cart.interaction.data.remote.model.CartType
import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.cart.interaction.domain.model.CartException.GenericError
import com.dornero.cart.interaction.domain.model.CartException.UnknownException
import com.garrinia.core.utils.Either
import java.util.concurrent.CancellationException
import retrofit2.Response
import timber.log.Timber

internal class CartItemsRemoteImpl(
    private val cartItemsService: CartItemsService,
    private val remoteExceptionHandler: CartErrorMapper,
) : CartItemsRemote {
    override suspend fun removeCartItem(
        item: CartItemDataRequest,
    ): Either<CartException, SummaryResponse> {
        return makeRequest {
            cartItemsService.removeItem(item)
        }
    }

    override suspend fun incrementCartItemQuantity(product: String, quantity: Int): Either<CartException, SummaryResponse> {
        return makeRequest {
            // The request is built inside the lambda, so any exception from building it is also
            // caught by makeRequest.
            val cartItemDataRequest = CartItemDataRequest(product, quantity)
            cartItemsService.increaseItem(cartItemDataRequest)
        }
    }

    override suspend fun decrementCartItemQuantity(product: String, quantity: Int): Either<CartException, SummaryResponse> {
        return makeRequest {
            val cartItemDataRequest = CartItemDataRequest(product, quantity)
            cartItemsService.decreaseItem(cartItemDataRequest)
        }
    }

    override suspend fun removeLoyaltyItem(product: String): Either<CartException, SummaryResponse> {
        return makeRequest {
            val cartLoyaltyItemDataRequest = LoyaltyItemDataRequest(product)
            cartItemsService.removeLoyaltyItem(cartLoyaltyItemDataRequest)
        }
    }

    override suspend fun getCartItems(): Either<CartException, SummaryResponse> {
        return makeRequest {
            cartItemsService.getSummary()
        }
    }
    /**
     * Cancellation is rethrown so coroutine cancellation still propagates to the caller. Any other
     * throwable becomes an UnknownException failure instead of escaping.
     */
    private suspend fun makeRequest(request: suspend () -> Response<SummaryResponse>): Either<CartException, SummaryResponse> {
        return try {
            request().toResult()
        } catch (ce: CancellationException) {
            throw ce
        } catch (unknownException: Throwable) {
            UnknownException(unknownException).toFailure()
        }
    }

    private fun Response<SummaryResponse>.toResult(): Either<CartException, SummaryResponse> {
        return if (isSuccessful) {
            toSuccessResult()
        } else {
            handleErrorResponse()
        }
    }

    private fun Response<SummaryResponse>.toSuccessResult(): Either.Success<SummaryResponse> {
        // Retrofit gives a null body for a 204, so that case falls back to a default
        // SummaryResponse. The cart type can then still be set, giving EMPTY.
        val data = body() ?: SummaryResponse()
        // This mutates cartData in place, choosing the type from the status code. For example, a
        // 260 response is marked EXPIRED.
        data.cartData.cartType = code().toCartType()
        return data.toSuccess()
    }

    /**
     * Only successful codes reach this, because toResult checks isSuccessful first. A successful
     * code not listed, such as 201, gives UNKNOWN.
     */
    private fun Int.toCartType() = when (this) {
        CODE_SUCCESS -> CartType.SUCCESS
        CODE_EMPTY -> CartType.EMPTY
        CODE_EXPIRED -> CartType.EXPIRED
        CODE_FROZEN -> CartType.FROZEN
        else -> CartType.UNKNOWN
    }

    private fun Response<SummaryResponse>.handleErrorResponse(): Either.Failure<CartException> {
        Timber.d("SummaryResponse code %d", code())
        // The raw error body goes to the matching mapper, so a 412 is parsed by toCartItemError.
        // Codes without a branch, such as 404 or 503, give GenericError.
        return when (code()) {
            CODE_ERROR_FOR_CART -> remoteExceptionHandler.toCartError(errorBody())
            CODE_ERROR_FOR_CART_ITEM -> remoteExceptionHandler.toCartItemError(errorBody())
            CODE_ERROR_AND_CART_RECOVERY -> remoteExceptionHandler.toSaveError(errorBody())
            else -> GenericError.toFailure()
        }
    }

    /**
     * 260 and 261 fall in the 2xx range, so isSuccessful accepts them and they take the success
     * path.
     */
    companion object {
        private const val CODE_ERROR_FOR_CART = 400
        private const val CODE_SUCCESS = 200
        private const val CODE_EMPTY = 204
        private const val CODE_ERROR_AND_CART_RECOVERY = 500
        private const val CODE_ERROR_FOR_CART_ITEM = 412
        private const val CODE_EXPIRED = 260
        private const val CODE_FROZEN = 261
    }
}
