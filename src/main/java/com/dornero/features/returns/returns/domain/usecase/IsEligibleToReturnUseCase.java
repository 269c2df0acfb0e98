/*
 * Emits one Boolean for an order id, matching the repository's isEligibleToReturn.
 */
package com.dornero.features.returns.returns.domain.usecase;

import io.reactivex.Single;

public interface IsEligibleToReturnUseCase {
    Single<Boolean> execute(long orderId);
}
