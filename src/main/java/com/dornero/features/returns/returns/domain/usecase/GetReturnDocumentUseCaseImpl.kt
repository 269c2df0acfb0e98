package com.dornero.features.returns.returns.domain.usecase

import com.dornero.features.returns.returns.domain.OrderReturnRepository
import com.dornero.features.returns.returns.domain.model.ReturnDocument
import io.reactivex.h

/**
 * Returns the repository result for this id unchanged, and any failure reaches the caller.
 */
class GetReturnDocumentUseCaseImpl(private val repository: OrderReturnRepository) : GetReturnDocumentUseCase {
    override fun execute(id: Long): h<ReturnDocument> {
        return repository.getReturnDocument(id)
    }
}
