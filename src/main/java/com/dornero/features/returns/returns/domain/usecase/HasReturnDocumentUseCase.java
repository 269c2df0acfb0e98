package com.dornero.features.returns.returns.domain.usecase;

import io.reactivex.h;

/**
 * Emits whether the order has a return document.
 */
public interface HasReturnDocumentUseCase {
    h<Boolean> execute(long orderId);
}
