/*
 * Declares the Retrofit endpoints of the returns backend, all under the postsales/v1/returns path.
 * Each call is a lazy RxJava Single or Completable: the HTTP request runs only when it is
 * subscribed, and a failed request is signalled as an error. Most endpoints take a long id that
 * Retrofit writes into the {id} path segment. The address book and pickup point calls take no id.
 */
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

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OrderReturnApiDataSource {

    @GET("postsales/v1/returns/{id}/order")
    Single<OrderData> getOrder(@Path("id") long orderId);

    @GET("postsales/v1/returns/{id}/productReturnReasons")
    Single<List<ReturnReasonTypeFrontData>> getProductReturnReasons(@Path("id") long productId);

    @GET("postsales/v1/returns/addressbook")
    Single<List<EnrichAddressData>> getAddressBook();

    /**
     * Returns the raw ResponseBody with no converter applied, so the subscriber reads the document
     * bytes itself and must close the body when done.
     */
    @GET("postsales/v1/returns/{id}/getReturnDocument")
    Single<ResponseBody> getReturnDocument(@Path("id") long id);

    @GET("postsales/v1/returns/{id}/hasDeclaration")
    Single<HasDeclarationResponseData> hasDeclaration(@Path("id") long id);

    /**
     * Completes without a value once the server accepts the declaration; the configured converter
     * serializes the ReturnDemandData body.
     */
    @POST("postsales/v1/returns/{id}/declaration")
    Completable postDeclaration(@Path("id") long id, @Body ReturnDemandData returnDemandData);

    @GET("postsales/v1/returns/{id}/hasReturnDocument")
    Single<ReturnDocumentStatusData> hasReturnDocument(@Path("id") long id);

    @POST("postsales/v1/returns/{id}/getLabelAttribution")
    Single<PrepaidLabelAttributionResponseData> getLabelAttribution(@Path("id") long id, @Body ReturnDemandData returnDemandData);

    /**
     * Sends the AddressData as the POST body and receives a list of PickupPointData.
     */
    @POST("postsales/v1/returns/pickupPoint")
    Single<List<PickupPointData>> getPickupPoints(@Body AddressData addressData);

    @GET("postsales/v1/returns/{id}/isAutomatedReturnAvailable")
    Single<EligibilityToReturnResponseData> isAutomatedReturnAvailable(@Path("id") long id);

}
