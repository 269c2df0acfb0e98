/*
 * Emits one Order2 for the given order id, matching the repository's getOrderReturn.
 */
package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.model.Order2;

import io.reactivex.Single;

public interface GetOrderReturnUseCase {
    Single<Order2> execute(long orderId);
}
