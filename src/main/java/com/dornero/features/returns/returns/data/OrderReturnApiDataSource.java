package com.dornero.features.returns.returns.data;

import com.dornero.features.returns.returns.data.model.AddressData;
import com.dornero.features.returns.returns.data.model.EligibilityToReturnResponseData;
import com.dornero.features.returns.returns.data.model.EnrichAddressData;
import com.dornero.features.returns.returns.data.model.HasDeclarationResponseData;
import com.dornero.features.returns.returns.data.model.OrderData;
import com.dornero.features.returns.returns.data.model.PickupPointData;
import com.dornero.features.returns.returns.data.model.PrepaidLabelAttributionResponseData;
import com.dornero.features.returns.returns.data.model.ReturnDemandData;
import com.dornero.features.returns.returns.data.model.ReturnDocumentStatusData;
import com.dornero.features.returns.returns.data.model.ReturnReasonTypeFrontData;

import io.reactivex.b;
import io.reactivex.h;

import java.util.List;

import okhttp3.w;

import retrofit2.http.a;
import retrofit2.http.f;
import retrofit2.http.o;
import retrofit2.http.s;

/**
 * Retrofit endpoints for the order-return flow. Every path is relative, so it resolves against the
 * base URL of the Retrofit instance that builds this interface.
 */
public interface OrderReturnApiDataSource {

    /**
     * Loads the order that a return is started from. The id is placed into the path as a decimal
     * long.
     */
    @f("postsales/v1/returns/{id}/order")
    h<OrderData> getOrder(@s("id") long orderId);

    /**
     * Note that the path segment here is a product id, not an order id, even though it shares the
     * same URL shape as the order endpoints.
     */
    @f("postsales/v1/returns/{id}/productReturnReasons")
    h<List<ReturnReasonTypeFrontData>> getProductReturnReasons(@s("id") long productId);

    @f("postsales/v1/returns/addressbook")
    h<List<EnrichAddressData>> getAddressBook();

    /**
     * Returns the raw response body so the caller can handle the document bytes itself. No JSON
     * conversion is applied.
     */
    @f("postsales/v1/returns/{id}/getReturnDocument")
    h<w> getReturnDocument(@s("id") long id);

    @f("postsales/v1/returns/{id}/hasDeclaration")
    h<HasDeclarationResponseData> hasDeclaration(@s("id") long id);

    /**
     * Completes with no payload. Only success or failure of the declaration post is reported.
     */
    @o("postsales/v1/returns/{id}/declaration")
    b postDeclaration(@s("id") long id, @a ReturnDemandData returnDemandData);

    @f("postsales/v1/returns/{id}/hasReturnDocument")
    h<ReturnDocumentStatusData> hasReturnDocument(@s("id") long id);

    /**
     * This is a POST despite its "get" name, because the return demand must travel in the request
     * body.
     */
    @o("postsales/v1/returns/{id}/getLabelAttribution")
    h<PrepaidLabelAttributionResponseData> getLabelAttribution(@s("id") long id, @a ReturnDemandData returnDemandData);

    /**
     * Pickup points are searched by address, which is sent as the request body rather than as
     * query parameters.
     */
    @o("postsales/v1/returns/pickupPoint")
    h<List<PickupPointData>> getPickupPoints(@a AddressData addressData);

    @f("postsales/v1/returns/{id}/isAutomatedReturnAvailable")
    h<EligibilityToReturnResponseData> isAutomatedReturnAvailable(@s("id") long id);

}
