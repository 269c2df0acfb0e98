package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.model.HasDeclarationResponse;

import io.reactivex.h;

/**
 * Looks up the declaration by parcel id.
 */
public interface GetHasDeclarationUseCase {
    h<HasDeclarationResponse> execute(long parcelId);
}
