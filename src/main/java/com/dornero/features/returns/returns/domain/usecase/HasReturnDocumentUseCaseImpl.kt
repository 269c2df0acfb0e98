/*
 * Asks OrderReturnRepository whether a return document exists for an id and returns its
 * Single<Boolean> unchanged.
 */
package com.dornero.features.returns.returns.domain.usecase

import com.dornero.features.returns.returns.domain.OrderReturnRepository
import io.reactivex.Single

class HasReturnDocumentUseCaseImpl(private val repository: OrderReturnRepository) : HasReturnDocumentUseCase {
    override fun execute(id: Long): Single<Boolean> {
        return repository.hasReturnDocument(id)
    }
}
