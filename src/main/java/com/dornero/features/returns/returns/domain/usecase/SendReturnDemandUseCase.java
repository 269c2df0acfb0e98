package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.model.ReturnDemand;

import io.reactivex.Completable;

/**
 * Returns a Completable that signals completion or error with no value.
 */
public interface SendReturnDemandUseCase {
    Completable execute(ReturnDemand declaration);
}
