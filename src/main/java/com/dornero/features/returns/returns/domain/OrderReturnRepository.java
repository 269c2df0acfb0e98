/*
 * Declares the data access that the order-return flow needs, with lookups keyed by order id for
 * the order and by parcel id for documents and declarations, plus the two sending operations. The
 * ...UseCaseFactory classes beside it each take an instance from their Provider and pass it into
 * the use case they build. Each of those use cases exposes one of these methods with the same
 * parameters and stream type.
 */
package com.dornero.features.returns.returns.domain;

import com.dornero.features.returns.returns.domain.model.Address2;
import com.dornero.features.returns.returns.domain.model.EnrichAddress;
import com.dornero.features.returns.returns.domain.model.HasDeclarationResponse;
import com.dornero.features.returns.returns.domain.model.Order2;
import com.dornero.features.returns.returns.domain.model.PickupPoint2;
import com.dornero.features.returns.returns.domain.model.PrepaidLabelAttributionResponse;
import com.dornero.features.returns.returns.domain.model.ReturnDemand;
import com.dornero.features.returns.returns.domain.model.ReturnDocument;
import com.dornero.features.returns.returns.domain.model.ReturnReasonTypeFront;
import com.garrinia.help.contactform.model.ContactMessage;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Every read returns a Single stream and sendReturnDemand a Completable; calls are made when the stream is
 * subscribed.
 */
public interface OrderReturnRepository {

    Single<Order2> getOrderReturn(long orderId);

    Single<List<ReturnReasonTypeFront>> getReturnReasons(long orderId);

    Single<List<EnrichAddress>> getAddressBook();

    /**
     * Keyed by parcelId, like getHasDeclaration, while the order-level calls take orderId.
     */
    Single<ReturnDocument> getReturnDocument(long parcelId);

    Single<HasDeclarationResponse> getHasDeclaration(long parcelId);

    Single<Boolean> hasReturnDocument(long orderId);

    Single<Boolean> isEligibleToReturn(long orderId);

    Completable sendReturnDemand(ReturnDemand returnDemand);

    Single<List<PickupPoint2>> getPickupPoints(Address2 returnAddress);

    /**
     * Needs both the order id and the return demand that is declared for it.
     */
    Single<PrepaidLabelAttributionResponse> getLabelAttribution(long orderId, ReturnDemand declaration);

    /**
     * Emits a Boolean, while sendReturnDemand only signals completion.
     */
    Single<Boolean> sendMessage(ContactMessage message);

}
