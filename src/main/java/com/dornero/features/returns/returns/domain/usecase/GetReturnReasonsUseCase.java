/*
 * Emits the whole list of ReturnReasonTypeFront for an order id at once, as the repository's
 * getReturnReasons does.
 */
package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.model.ReturnReasonTypeFront;

import io.reactivex.Single;

import java.util.List;

public interface GetReturnReasonsUseCase {
    Single<List<ReturnReasonTypeFront>> execute(long orderId);
}
