/*
 * Sends a return declaration to the repository and signals completion only, with no value. The
 * order id is read from the declaration itself, so the id and the declaration passed on always
 * match.
 */
package com.dornero.features.returns.returnsrevamp.domain.usecase

import com.dornero.features.returns.returnsrevamp.domain.RevampOrderReturnRepository
import com.dornero.features.returns.returnsrevamp.domain.model.ReturnDeclaration
import io.reactivex.Completable

class SendReturnDeclarationUseCaseImpl(
    private val repository: RevampOrderReturnRepository
) : SendReturnDeclarationUseCase {

    override fun execute(returnDeclaration: ReturnDeclaration): Completable {
        return repository.sendReturnDeclaration(returnDeclaration.orderId, returnDeclaration)
    }
}
