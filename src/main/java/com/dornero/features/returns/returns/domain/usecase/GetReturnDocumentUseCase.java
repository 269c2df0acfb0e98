/*
 * Keyed by parcel id, not order id, and emits one ReturnDocument through a Single.
 */
package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.model.ReturnDocument;

import io.reactivex.Single;

public interface GetReturnDocumentUseCase {
    Single<ReturnDocument> execute(long parcelId);
}
