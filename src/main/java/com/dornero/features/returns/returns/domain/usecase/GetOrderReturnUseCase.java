package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.model.Order2;

import io.reactivex.h;

/**
 * Loads one order by its id.
 */
public interface GetOrderReturnUseCase {
    h<Order2> execute(long orderId);
}
