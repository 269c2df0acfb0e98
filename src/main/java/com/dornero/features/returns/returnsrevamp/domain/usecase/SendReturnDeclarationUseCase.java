package com.dornero.features.returns.returnsrevamp.domain.usecase;

import com.dornero.features.returns.returnsrevamp.domain.model.ReturnDeclaration;

import io.reactivex.b;

public interface SendReturnDeclarationUseCase {
    /**
     * Completes with no value; errors arrive through the returned b.
     */
    b execute(ReturnDeclaration returnDeclaration);
}
