/*
 * Emits one HasDeclarationResponse for a parcel id through a Single.
 */
package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.model.HasDeclarationResponse;

import io.reactivex.Single;

public interface GetHasDeclarationUseCase {
    Single<HasDeclarationResponse> execute(long parcelId);
}
