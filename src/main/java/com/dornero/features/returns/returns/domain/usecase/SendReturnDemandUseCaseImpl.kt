/*
 * Submits a ReturnDemand via OrderReturnRepository as a Completable, so callers learn only
 * completion or error, with no result value.
 */
package com.dornero.features.returns.returns.domain.usecase

import com.dornero.features.returns.returns.domain.OrderReturnRepository
import com.dornero.features.returns.returns.domain.model.ReturnDemand
import io.reactivex.Completable

class SendReturnDemandUseCaseImpl(private val repository: OrderReturnRepository) : SendReturnDemandUseCase {

    override fun execute(returnDemand: ReturnDemand): Completable {
        return repository.sendReturnDemand(returnDemand)
    }
}
