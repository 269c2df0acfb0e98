/*
 * Retrieves the return reasons for an id from OrderReturnRepository as a Single list of
 * ReturnReasonTypeFront, passed on without change.
 */
package com.dornero.features.returns.returns.domain.usecase

import com.dornero.features.returns.returns.domain.OrderReturnRepository
import com.dornero.features.returns.returns.domain.model.ReturnReasonTypeFront
import io.reactivex.Single

class GetReturnReasonsUseCaseImpl(private val repository: OrderReturnRepository) : GetReturnReasonsUseCase {
    override fun execute(id: Long): Single<List<ReturnReasonTypeFront>> {
        return repository.getReturnReasons(id)
    }
}
