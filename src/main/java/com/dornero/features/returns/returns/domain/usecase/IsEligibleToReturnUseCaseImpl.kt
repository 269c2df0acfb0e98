/*
 * Checks return eligibility for an id by delegating to OrderReturnRepository; the Boolean Single
 * is returned untouched.
 */
package com.dornero.features.returns.returns.domain.usecase

import com.dornero.features.returns.returns.domain.OrderReturnRepository
import io.reactivex.Single

class IsEligibleToReturnUseCaseImpl(private val repository: OrderReturnRepository) : IsEligibleToReturnUseCase {

    override fun execute(id: Long): Single<Boolean> {
        return repository.isEligibleToReturn(id)
    }
}
