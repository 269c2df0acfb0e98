/*
 * Contract that fetches the return fee for an order, a boxed Long drop point id, a return method
 * and an ISO code.
 */
package com.dornero.features.returns.returnsrevamp.domain.usecase;

import com.dornero.features.returns.returnsrevamp.data.model.ReturnMethodTypeData;

import io.reactivex.Single;

public interface RevampGetReturnFeeUseCase {
    Single<ReturnFeeResponse> execute(long orderId, Long dropPointId, ReturnMethodTypeData returnMethodTypeData, String isoCode);
}
