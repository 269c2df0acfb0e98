/*
 * Contract that yields, as an RxJava Single, the flow step for an order id.
 */
package com.dornero.features.returns.returnsrevamp.domain.usecase;

import com.dornero.features.returns.returnsrevamp.domain.model.ReturnFlowStep;

import io.reactivex.Single;

public interface GetReturnFlowAvailableUseCase {
    Single<ReturnFlowStep> execute(long orderId);
}
