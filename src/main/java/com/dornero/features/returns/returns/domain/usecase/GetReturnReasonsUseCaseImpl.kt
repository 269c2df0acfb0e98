package com.dornero.features.returns.returns.domain.usecase

import com.dornero.features.returns.returns.domain.OrderReturnRepository
import com.dornero.features.returns.returns.domain.model.ReturnReasonTypeFront
import io.reactivex.h

/**
 * Returns the reasons in repository order; this use case never filters or sorts them.
 */
class GetReturnReasonsUseCaseImpl(private val repository: OrderReturnRepository) : GetReturnReasonsUseCase {
    override fun execute(id: Long): h<List<ReturnReasonTypeFront>> {
        return repository.getReturnReasons(id)
    }
}
