package com.dornero.features.returns.returnsrevamp.domain.usecase;

import com.dornero.features.returns.returnsrevamp.domain.model.ReturnPossibilities;
import com.dornero.features.returns.returnsrevamp.domain.model.RevampReturnProductInfo;

import io.reactivex.h;

import java.util.List;

public interface GetReturnPossibilitiesUseCase {
    /**
     * The selected products decide the possibilities; the orderId alone is not enough.
     */
    h<ReturnPossibilities> execute(long orderId, List<RevampReturnProductInfo> orders);
}
