/*
 * Thin domain layer that forwards confirmation and transaction requests straight to
 * ConfirmationRemoteSource, adding no mapping, caching or error handling, so callers receive the
 * source's RequestResult streams unchanged.
 */
package com.dornero.confirmation.domain

import com.dornero.confirmation.abstraction.dto.Confirmation
import com.dornero.confirmation.abstraction.dto.Transaction
import com.dornero.confirmation.domain.port.ConfirmationRemoteSource
import com.garrinia.core.request.RequestResult
import io.reactivex.Observable

internal class ConfirmationUseCase(private val confirmationRemoteSource: ConfirmationRemoteSource) {

    fun getConfirmation(queryMap: Map<String, String>): Observable<RequestResult<Confirmation>> =
        confirmationRemoteSource.getConfirmation(queryMap)

    fun getTransaction(orderId: String): Observable<RequestResult<Transaction>> =
        confirmationRemoteSource.getTransaction(orderId)
}
