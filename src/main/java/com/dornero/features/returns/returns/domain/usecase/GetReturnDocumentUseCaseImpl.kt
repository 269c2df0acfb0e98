/*
 * Fetches the ReturnDocument for an id through OrderReturnRepository and returns that Single
 * directly, so subscription and error handling stay with the caller.
 */
package com.dornero.features.returns.returns.domain.usecase

import com.dornero.features.returns.returns.domain.OrderReturnRepository
import com.dornero.features.returns.returns.domain.model.ReturnDocument
import io.reactivex.Single

class GetReturnDocumentUseCaseImpl(private val repository: OrderReturnRepository) : GetReturnDocumentUseCase {
    override fun execute(id: Long): Single<ReturnDocument> {
        return repository.getReturnDocument(id)
    }
}
