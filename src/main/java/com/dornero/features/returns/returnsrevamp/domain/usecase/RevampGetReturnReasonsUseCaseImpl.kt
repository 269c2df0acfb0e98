/*
 * Fetches the list of return reasons for an order as a Single by delegating to the repository.
 * Because the class is internal, only code in this module can construct it.
 */
package com.dornero.features.returns.returnsrevamp.domain.usecase

import com.dornero.features.returns.returnsrevamp.domain.RevampOrderReturnRepository
import com.dornero.features.returns.returnsrevamp.domain.model.RevampReturnReasonTypeFront
import io.reactivex.Single

internal class RevampGetReturnReasonsUseCaseImpl(private val repository: RevampOrderReturnRepository) :
    RevampGetReturnReasonsUseCase {
    override fun execute(orderId: Long): Single<List<RevampReturnReasonTypeFront>> {
        return repository.getReturnReasons(orderId)
    }
}
