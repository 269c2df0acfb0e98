/*
 * Loads an Order2 for the given id by delegating to OrderReturnRepository; the returned Single is
 * the repository's own.
 */
package com.dornero.features.returns.returns.domain.usecase

import com.dornero.features.returns.returns.domain.OrderReturnRepository
import com.dornero.features.returns.returns.domain.model.Order2
import io.reactivex.Single

class GetOrderReturnUseCaseImpl(
        private val repository: OrderReturnRepository
) : GetOrderReturnUseCase {

    override fun execute(id: Long): Single<Order2> {
        return repository.getOrderReturn(id)
    }
}
