package com.dornero.features.returns.returnsrevamp.domain.usecase;

import com.dornero.features.returns.returnsrevamp.domain.model.RevampOrder;

import io.reactivex.h;

public interface RevampGetOrderReturnUseCase {
    /**
     * Loads the returnable order by id as a stream.
     */
    h<RevampOrder> execute(long orderId);
}
