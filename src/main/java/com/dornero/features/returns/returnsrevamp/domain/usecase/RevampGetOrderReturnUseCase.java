/*
 * Contract that loads the RevampOrder for an order id as a Single.
 */
package com.dornero.features.returns.returnsrevamp.domain.usecase;

import com.dornero.features.returns.returnsrevamp.domain.model.RevampOrder;

import io.reactivex.Single;

public interface RevampGetOrderReturnUseCase {
    Single<RevampOrder> execute(long orderId);
}
