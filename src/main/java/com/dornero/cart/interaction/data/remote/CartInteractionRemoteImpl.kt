/*
 * Calls the cart endpoints and turns each HTTP outcome into Either<CartException, CartStatus>.
 * Calls that return Response<CartResponse> go through makeRequest and then toResult. toResult
 * sends 2xx responses to toCartDto, which maps the body together with the seconds left until
 * expiration. It sends every other status to handleErrorResponse, which picks an error mapping by
 * status code. Thrown errors become UnknownException and cancellation is rethrown. clearCart
 * bypasses this path and never inspects what cancelOrder returns.
 */
package com.dornero.cart.interaction.data.remote

import com.dornero.cart.interaction.data.CartDataMapper
import com.dornero.cart.interaction.data.remote.model.CartResponse
import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.cart.interaction.domain.model.CartItemInteractionData
import com.dornero.cart.interaction.ext.DateUtils2
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.garrinia.core.utils.Either
import com.garrinia.locale.LocaleManager
import retrofit2.Response
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.CancellationException

class CartInteractionRemoteImpl(
    private val cartService: CartService,
    private val remoteExceptionHandler: CartErrorMapper,
    private val cartDataMapper: CartDataMapper,
    private val localeManager: LocaleManager
) : CartInteractionRemote {
    /**
     * The pattern has no zone field, so the expiration strings this parses are read as GMT. The
     * device's time zone does not affect them.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", localeManager.getCurrentLocale()).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }
    override suspend fun addItems(parameter: CartItemInteractionData?): Either<CartException, CartStatus> =
        makeRequest {
            cartService.addItem(parameter)
        }

    /**
     * Success here only means cancelOrder did not throw. Its returned value is never checked for
     * an HTTP error status.
     */
    override suspend fun clearCart(): Either<CartException, Unit> = try {
        cartService.cancelOrder()
        Either.Success(Unit)
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (failure: Throwable) {
        Either.Failure(CartException.UnknownException(failure))
    }

    override suspend fun fetchCart(): Either<CartException, CartStatus> =
        makeRequest {
            cartService.getCart()
        }

    override suspend fun refreshCart(): Either<CartException, CartStatus> =
        makeRequest {
            // The deleteCart response goes through the same mapping as a fetch, so callers get the
            // resulting CartStatus.
            cartService.deleteCart()
        }

    private fun handleErrorResponse(response: Response<CartResponse>): Either<CartException, CartStatus> {
        val messageResponse = response.errorBody()
        Timber.d("CartResponse code %d", response.code())
        // 400 goes to the cart-error mapper, 412 to the item-error mapper and 500 to the
        // save-error mapper. Any other non-2xx code, such as 404 or 503, becomes GenericError.
        return when (response.code()) {
            BAD_REQUEST -> remoteExceptionHandler.toCartError(messageResponse)
            PRECONDITION_FAILED -> remoteExceptionHandler.toCartItemError(messageResponse)
            INTERNAL_SERVER_ERROR -> remoteExceptionHandler.toSaveError(messageResponse)
            else -> Either.Failure(CartException.GenericError)
        }
    }

    private fun toResult(
        response: Response<CartResponse>
    ): Either<CartException, CartStatus> = when {
        // isSuccessful covers codes 200 through 299, so a 201 is mapped as a cart too.
        response.isSuccessful -> toSuccess(response)
        else -> handleErrorResponse(response)
    }

    private fun toSuccess(response: Response<CartResponse>): Either.Success<CartStatus> =
        Either.Success(toCartDto(response))

    private fun toCartDto(response: Response<CartResponse>): CartStatus =
        response.body()?.let {
            // The mapper receives the parsed body, the HTTP code and the seconds remaining,
            // computed with the GMT formatter above.
            cartDataMapper.mapResponse(it, response.code(), DateUtils2.getSecondsUntilExpiration(it.expirationDate, dateFormat))
        } ?: CartStatus.EmptyCart

    // region makeRequest

    private suspend fun makeRequest(
        request: suspend () -> Response<CartResponse>
    ): Either<CartException, CartStatus> = try {
        toResult(request())
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (error: Throwable) {
        // Network and conversion exceptions keep the original cause inside UnknownException.
        // Unlike the cache layer, nothing is logged here.
        Either.Failure(CartException.UnknownException(error))
    }

    // endregion

    companion object {
        private const val BAD_REQUEST = 400
        private const val PRECONDITION_FAILED = 412
        private const val INTERNAL_SERVER_ERROR = 500
    }
}
