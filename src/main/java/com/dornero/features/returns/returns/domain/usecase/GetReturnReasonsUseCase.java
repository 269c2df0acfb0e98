package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.model.ReturnReasonTypeFront;

import io.reactivex.h;

import java.util.List;

/**
 * Loads the reasons allowed for the given order.
 */
public interface GetReturnReasonsUseCase {
    h<List<ReturnReasonTypeFront>> execute(long orderId);
}
