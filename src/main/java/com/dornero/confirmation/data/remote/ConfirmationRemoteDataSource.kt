/*
 * Wraps the two remote calls behind the confirmation port in Rx streams. Each response is mapped
 * to a RequestResult and preceded by a Loading emission. Any failure is turned into an error
 * result, and the work is subscribed on the injected scheduler. The two extension functions hold
 * the shared status-code rule.
 */
package com.dornero.confirmation.data.remote

import com.dornero.confirmation.abstraction.dto.Confirmation
import com.dornero.confirmation.abstraction.dto.ErrorType
import com.dornero.confirmation.abstraction.dto.Transaction
import com.dornero.confirmation.data.remote.model.ConfirmationResponse
import com.dornero.confirmation.data.remote.model.TransactionResponse
import com.dornero.confirmation.domain.port.ConfirmationRemoteSource
import com.garrinia.core.request.RequestResult
import com.garrinia.core.request.ResultFactory
import io.reactivex.Observable
import io.reactivex.Scheduler
import retrofit2.Response

class ConfirmationRemoteDataSource(
    private val confirmationService: ConfirmationService,
    private val ioThread: Scheduler) : ConfirmationRemoteSource {

    /**
     * Emits Loading first, then one result mapped from the response. Because onErrorReturn
     * replaces failures with ResultFactory.error, subscribers get an error value and a normal
     * completion, not an onError signal.
     */
    override fun getConfirmation(queryMap: Map<String, String>): Observable<RequestResult<Confirmation>> {
        return confirmationService.notifyOrder(queryMap)
                .toObservable()
                .map { it.toConfirmation() }
                .startWith((RequestResult.Loading()))
                .onErrorReturn { ResultFactory.error(it) }
                .subscribeOn(ioThread)
    }

    /**
     * Same pipeline as getConfirmation, keyed by the order id instead of a query map.
     */
    override fun getTransaction(orderId: String): Observable<RequestResult<Transaction>> {
        return confirmationService.getTransaction(orderId)
                .toObservable()
                .map { it.toTransaction() }
                .startWith((RequestResult.Loading()))
                .onErrorReturn { ResultFactory.error(it) }
                .subscribeOn(ioThread)
    }

    /**
     * Only status 200 counts as success, and body() is wrapped as returned. Any other code, such
     * as 204, 404 or 500, becomes an httpError carrying UNKNOWN_ERROR's code and description.
     */
    fun Response<ConfirmationResponse>.toConfirmation(): RequestResult<Confirmation> {
        return when (code()) {
            200 -> {
                ResultFactory.success(body())
            }
            else -> {
                ResultFactory.httpError(ErrorType.UNKNOWN_ERROR.code, ErrorType.UNKNOWN_ERROR.description)
            }
        }
    }

    /**
     * Same status rule as toConfirmation, applied to transaction responses.
     */
    fun Response<TransactionResponse>.toTransaction(): RequestResult<Transaction> {
        return when (code()) {
            200 -> {
                ResultFactory.success(body())
            }
            else -> {
                ResultFactory.httpError(ErrorType.UNKNOWN_ERROR.code, ErrorType.UNKNOWN_ERROR.description)
            }
        }
    }

}
