/*
 * Loads an order's return data as a Single by passing the order id straight to the repository,
 * which is exposed as a public property.
 */
package com.dornero.features.returns.returnsrevamp.domain.usecase

import com.dornero.features.returns.returnsrevamp.domain.RevampOrderReturnRepository
import com.dornero.features.returns.returnsrevamp.domain.model.RevampOrder
import io.reactivex.Single

class RevampGetOrderReturnUseCaseImpl(val repository: RevampOrderReturnRepository):
    RevampGetOrderReturnUseCase {
    override fun execute(orderId: Long): Single<RevampOrder> {
        return repository.getOrderReturn(orderId)
    }
}
