package com.dornero.features.returns.returnsrevamp.domain;

import com.dornero.features.returns.returnsrevamp.data.model.ReturnMethodTypeData;
import com.dornero.features.returns.returnsrevamp.domain.model.MemberInfo;
import com.dornero.features.returns.returnsrevamp.domain.model.RevampOrder;
import com.dornero.features.returns.returnsrevamp.domain.model.ReturnDeclaration;
import com.dornero.features.returns.returnsrevamp.domain.model.ReturnFlowStep;
import com.dornero.features.returns.returnsrevamp.domain.model.ReturnPossibilities;
import com.dornero.features.returns.returnsrevamp.domain.model.RevampReturnProductInfo;
import com.dornero.features.returns.returnsrevamp.domain.model.RevampReturnReasonTypeFront;
import com.dornero.features.returns.returnsrevamp.domain.usecase.ReturnFeeResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Data source for the returns revamp flow, keyed by order id. Streams come from io.reactivex types
 * Single and Completable as declared; callers subscribe to trigger the work.
 */
public interface RevampOrderReturnRepository {

    Single<RevampOrder> getOrderReturn(long orderId);

    Single<List<RevampReturnReasonTypeFront>> getReturnReasons(long orderId);

    Single<ReturnFlowStep> getReturnFlowStep(long orderId);

    /**
     * dropPointId is a boxed Long, so callers may pass null when the return method has no drop
     * point, such as home pickup.
     */
    Single<ReturnFeeResponse> getReturnFee(long orderId, Long dropPointId, ReturnMethodTypeData returnMethodTypeFront, String isoCode);

    /**
     * Returns a Completable with no value; only success or error of the declaration is signalled.
     */
    Completable sendReturnDeclaration(long orderId, ReturnDeclaration returnDeclaration);

    /**
     * The product list is passed through as given; the possibilities depend on which products are
     * selected.
     */
    Single<ReturnPossibilities> getReturnPossibilities(long orderId, List<RevampReturnProductInfo> orders);

    /**
     * Synchronous, unlike the other members, so it returns directly without a stream.
     */
    MemberInfo getMemberInfo();

}
