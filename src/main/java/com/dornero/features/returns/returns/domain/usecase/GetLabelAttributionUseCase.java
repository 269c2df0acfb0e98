/*
 * Takes an order id together with the return demand and emits one PrepaidLabelAttributionResponse,
 * with the same signature as the repository's getLabelAttribution.
 */
package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.model.PrepaidLabelAttributionResponse;
import com.dornero.features.returns.returns.domain.model.ReturnDemand;

import io.reactivex.Single;

public interface GetLabelAttributionUseCase {
    Single<PrepaidLabelAttributionResponse> execute(long orderId, ReturnDemand declaration);
}
