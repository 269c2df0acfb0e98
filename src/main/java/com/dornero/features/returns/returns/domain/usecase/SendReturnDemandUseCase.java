package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.model.ReturnDemand;

import io.reactivex.b;

/**
 * Returns a b that signals completion or error with no value.
 */
public interface SendReturnDemandUseCase {
    b execute(ReturnDemand declaration);
}
