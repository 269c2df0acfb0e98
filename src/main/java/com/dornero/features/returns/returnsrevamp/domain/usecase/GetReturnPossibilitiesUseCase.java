/*
 * Contract that takes an order id and a list of product info and yields the return possibilities
 * as an RxJava Single.
 */
package com.dornero.features.returns.returnsrevamp.domain.usecase;

import com.dornero.features.returns.returnsrevamp.domain.model.ReturnPossibilities;
import com.dornero.features.returns.returnsrevamp.domain.model.RevampReturnProductInfo;

import io.reactivex.Single;

import java.util.List;

public interface GetReturnPossibilitiesUseCase {
    Single<ReturnPossibilities> execute(long orderId, List<RevampReturnProductInfo> orders);
}
