/*
 * Contract that loads, as a Single, the list of return reasons for an order id.
 */
package com.dornero.features.returns.returnsrevamp.domain.usecase;

import com.dornero.features.returns.returnsrevamp.domain.model.RevampReturnReasonTypeFront;

import io.reactivex.Single;

import java.util.List;

public interface RevampGetReturnReasonsUseCase {
    Single<List<RevampReturnReasonTypeFront>> execute(long orderId);
}
