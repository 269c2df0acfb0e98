package com.dornero.features.returns.returnsrevamp.domain.usecase;

import com.dornero.features.returns.returnsrevamp.domain.model.ReturnDeclaration;

import io.reactivex.Completable;

public interface SendReturnDeclarationUseCase {
    /**
     * Completes with no value; errors arrive through the returned Completable.
     */
    Completable execute(ReturnDeclaration returnDeclaration);
}
