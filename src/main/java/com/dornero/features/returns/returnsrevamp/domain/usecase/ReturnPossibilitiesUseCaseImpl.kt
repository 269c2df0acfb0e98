/*
 * Asks the repository which return options apply to an order for the given products, forwarding
 * both arguments unchanged. The product list is neither checked nor copied here, so an empty list
 * reaches the repository as it is.
 */
package com.dornero.features.returns.returnsrevamp.domain.usecase

import com.dornero.features.returns.returnsrevamp.domain.RevampOrderReturnRepository
import com.dornero.features.returns.returnsrevamp.domain.model.ReturnPossibilities
import com.dornero.features.returns.returnsrevamp.domain.model.RevampReturnProductInfo
import io.reactivex.Single

class ReturnPossibilitiesUseCaseImpl(
    private val repository: RevampOrderReturnRepository
) : GetReturnPossibilitiesUseCase {

    override fun execute(
        orderId: Long,
        returnProducts: List<RevampReturnProductInfo>
    ): Single<ReturnPossibilities> {
        return repository.getReturnPossibilities(orderId, returnProducts)
    }
}
