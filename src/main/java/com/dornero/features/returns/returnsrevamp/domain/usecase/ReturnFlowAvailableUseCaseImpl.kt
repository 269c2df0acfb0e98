/*
 * Forwards the order id to the repository and hands back its return flow step as a Single, without
 * mapping it. ReturnsMainViewModel subscribes to it on its I/O scheduler.
 */
package com.dornero.features.returns.returnsrevamp.domain.usecase

import com.dornero.features.returns.returnsrevamp.domain.RevampOrderReturnRepository
import com.dornero.features.returns.returnsrevamp.domain.model.ReturnFlowStep
import io.reactivex.Single

class ReturnFlowAvailableUseCaseImpl(
    private val repository: RevampOrderReturnRepository
) : GetReturnFlowAvailableUseCase {

    override fun execute(orderId: Long): Single<ReturnFlowStep> {
        return repository.getReturnFlowStep(orderId)
    }
}
