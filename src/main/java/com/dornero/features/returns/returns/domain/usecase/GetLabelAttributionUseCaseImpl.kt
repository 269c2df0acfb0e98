/*
 * Requests a prepaid label attribution for an id and a ReturnDemand through OrderReturnRepository,
 * returning the repository's Single as is.
 */
package com.dornero.features.returns.returns.domain.usecase

import com.dornero.features.returns.returns.domain.OrderReturnRepository
import com.dornero.features.returns.returns.domain.model.PrepaidLabelAttributionResponse
import com.dornero.features.returns.returns.domain.model.ReturnDemand
import io.reactivex.Single

class GetLabelAttributionUseCaseImpl(private val repository: OrderReturnRepository) : GetLabelAttributionUseCase {
    /**
     * Both arguments pass through in the same order, and nothing here checks the demand.
     */
    override fun execute(id: Long, returnDemand: ReturnDemand): Single<PrepaidLabelAttributionResponse> {
        return repository.getLabelAttribution(id, returnDemand)
    }
}
