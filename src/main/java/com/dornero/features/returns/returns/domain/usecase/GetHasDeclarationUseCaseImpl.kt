/*
 * Forwards a declaration check for the given id to OrderReturnRepository and hands back its Single
 * of HasDeclarationResponse untouched.
 */
package com.dornero.features.returns.returns.domain.usecase

import com.dornero.features.returns.returns.domain.OrderReturnRepository
import com.dornero.features.returns.returns.domain.model.HasDeclarationResponse
import io.reactivex.Single

class GetHasDeclarationUseCaseImpl(private val repository: OrderReturnRepository) : GetHasDeclarationUseCase {
    /**
     * Errors from the repository reach the subscriber as they are.
     */
    override fun execute(id: Long): Single<HasDeclarationResponse> {
        return repository.getHasDeclaration(id)
    }
}
