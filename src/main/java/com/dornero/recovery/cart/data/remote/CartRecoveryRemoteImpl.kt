package com.dornero.recovery.cart.data.remote

import com.dornero.cart.interaction.data.remote.CartErrorMapper
import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.recovery.cart.data.remote.entity.CartRecoveryRequest
import com.garrinia.core.utils.Either
import retrofit2.Response
import timber.log.Timber
import java.util.concurrent.CancellationException

internal class CartRecoveryRemoteImpl(
    private val cartRecoveryService: CartRecoveryService,
    private val remoteExceptionHandler: CartErrorMapper
) : CartRecoveryRemote {

    override suspend fun cancelRecoveryCart(): Either<CartException, Unit> {
        return makeRequest { cartRecoveryService.cancelRecovery() }
    }

    override suspend fun recoveryCart(request: CartRecoveryRequest): Either<CartException, Unit> {
        return makeRequest { cartRecoveryService.submitRecovery(request) }
    }

    // The body carries no data; a successful status counts as success, any other status is
    // mapped from its error body.
    private fun toResult(response: Response<Unit>): Either<CartException, Unit> {
        // The body is read but ignored.
        response.body()
        return if (response.isSuccessful) Either.Success(Unit)
        else remoteExceptionHandler.toCartError(response.errorBody())
    }

    // Cancellation is rethrown; any other failure is logged and returned as an error.
    private suspend fun makeRequest(
        request: suspend () -> Response<Unit>
    ): Either<CartException, Unit> {
        return try {
            request()
                .let(::toResult)
        } catch (ex: CancellationException) {
            // Rethrowing lets coroutine cancellation propagate to the caller. Without this, the
            // Throwable branch below would swallow it and return an error.
            throw ex
        } catch (ex: Throwable) {
            Timber.e(ex)
            ex
                .let { throwable: Throwable -> CartException.UnknownException(throwable) }
                .let { exception: CartException -> Either.Failure(exception) }
        }
    }

}
