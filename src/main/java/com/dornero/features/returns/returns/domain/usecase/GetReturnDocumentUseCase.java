package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.model.ReturnDocument;

import io.reactivex.h;

/**
 * Loads the return document by parcel id.
 */
public interface GetReturnDocumentUseCase {
    h<ReturnDocument> execute(long parcelId);
}
