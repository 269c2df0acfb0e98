package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.model.PrepaidLabelAttributionResponse;
import com.dornero.features.returns.returns.domain.model.ReturnDemand;

import io.reactivex.h;

/**
 * Needs the order id and the return demand for the attribution.
 */
public interface GetLabelAttributionUseCase {
    h<PrepaidLabelAttributionResponse> execute(long orderId, ReturnDemand declaration);
}
