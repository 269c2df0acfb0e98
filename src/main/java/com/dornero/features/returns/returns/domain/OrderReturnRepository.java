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

import io.reactivex.b;
import io.reactivex.h;

import java.util.List;

/**
 * Every read returns an h stream and sendReturnDemand a b; calls are made when the stream is
 * subscribed.
 */
public interface OrderReturnRepository {

    h<Order2> getOrderReturn(long orderId);

    h<List<ReturnReasonTypeFront>> getReturnReasons(long orderId);

    h<List<EnrichAddress>> getAddressBook();

    /**
     * Takes a parcel id, not an order id, as does getHasDeclaration.
     */
    h<ReturnDocument> getReturnDocument(long parcelId);

    h<HasDeclarationResponse> getHasDeclaration(long parcelId);

    h<Boolean> hasReturnDocument(long orderId);

    h<Boolean> isEligibleToReturn(long orderId);

    b sendReturnDemand(ReturnDemand returnDemand);

    h<List<PickupPoint2>> getPickupPoints(Address2 returnAddress);

    /**
     * Needs both the order id and the demand being declared.
     */
    h<PrepaidLabelAttributionResponse> getLabelAttribution(long orderId, ReturnDemand declaration);

    h<Boolean> sendMessage(ContactMessage message);

}
