package com.dornero.features.returns.returns.domain.usecase;

import io.reactivex.h;

/**
 * Emits whether the order can be returned.
 */
public interface IsEligibleToReturnUseCase {
    h<Boolean> execute(long orderId);
}
