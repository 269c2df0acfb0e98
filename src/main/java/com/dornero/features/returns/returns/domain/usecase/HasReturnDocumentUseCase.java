/*
 * Emits one Boolean for an order id, with the same shape as the repository's hasReturnDocument.
 */
package com.dornero.features.returns.returns.domain.usecase;

import io.reactivex.Single;

public interface HasReturnDocumentUseCase {
    Single<Boolean> execute(long orderId);
}
