/*
 * Looks up pickup points for an Address2 via OrderReturnRepository and returns its Single list
 * with no filtering or sorting, so the order is the repository's.
 */
package com.dornero.features.returns.returns.domain.usecase

import com.dornero.features.returns.returns.domain.OrderReturnRepository
import com.dornero.features.returns.returns.domain.model.Address2
import com.dornero.features.returns.returns.domain.model.PickupPoint2
import io.reactivex.Single

class GetPickupPointsUseCaseImpl(private val repository: OrderReturnRepository) : GetPickupPointsUseCase {
    override fun execute(address: Address2): Single<List<PickupPoint2>> {
        return repository.getPickupPoints(address)
    }
}
