/*
 * Declares the cart and address web calls as a Retrofit interface. Each call is wrapped in an
 * RxJava Single or Completable, so a request runs only when subscribed to. Single calls yield the
 * parsed result object, while Completable calls report only success or failure. The paths start
 * with a slash, so Retrofit resolves them from the host root and drops any path in the base URL.
 * Names in braces are filled from the @Path arguments, and @Body objects are serialized as the
 * request body.
 */
package com.garrinia.marketplace.ws.service;

import com.garrinia.marketplace.purchase.deliverymode.model.ShippingOption;
import com.garrinia.marketplace.ws.result.ConfirmationResult;
import com.garrinia.marketplace.ws.result.GetCartDetailResult;
import com.garrinia.marketplace.ws.result.GetMkpAddressBookResult;
import com.garrinia.marketplace.ws.result.GetOrdersByBatchIdResult;
import com.garrinia.marketplace.ws.result.GetPickupPointsResult;
import com.garrinia.marketplace.ws.result.LegacyGetMkpAddressBookResult;
import com.garrinia.ws.model.MemberAddress;
import com.garrinia.ws.result.cart.UpdateQuantityResult;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CartServiceRetrofit {

    /**
     * The device_id segment is filled from the parameter named type.
     */
    @GET("/frontservices/3.0/mktcart/getcartdetails/{step}/{device_id}")
    Single<GetCartDetailResult> getCartDetails(@Path("step") int step, @Path("device_id") int type);

    @POST("/frontservices/3.0/mktcart/sellernewsletteroptins")
    Single<NewslettersOptinResult> sendNewslettersOptin(@Body NewslettersOptin optin);

    /**
     * Sends the whole list of shipping options as one JSON array body.
     */
    @POST("/frontservices/3.0/mktcart/Shipping/shippingOptions")
    Single<ConfirmationResult> updateShippingOptions(@Body List<ShippingOption> options);

    @POST("/frontservices/3.0/mktcart/cancelcart")
    Completable cancelCart();

    @POST("/frontservices/3.0/mktcart/Address/deliveryRemovingIncompatibleProducts")
    Single<ConfirmationResult> removeIncompatibleProducts(@Body MemberAddress address);

    /**
     * Favourite address changes are GET requests under the 2.0 member path and return the legacy
     * address book result, as do removeMemberAddress and unsetFavoriteAddress.
     */
    @GET("/frontservices/2.0/member/setfavoriteaddress/{address_sequence}")
    Single<LegacyGetMkpAddressBookResult> setFavoriteAddress(@Path("address_sequence") int addressSequence);

    @POST("/frontservices/3.0/mktcart/setreadnotification")
    Completable setReadNotification(@Body MktReadNotification readNotificationParams);

    @GET("/frontservices/3.0/mktcart/getordertagdata/{order_id}")
    Single<GetOrdersByBatchIdResult> getOrderTagData(@Path("order_id") String orderId);

    @POST("/frontservices/3.0/mktcart/confirmOrder")
    Completable confirmOrder(@Body OrderConfirmation orderConfirmation);

    @POST("/frontservices/3.0/mktcart/PickupPoints/neighbourpickuppoints")
    Single<GetPickupPointsResult> getNeighbourPickupPoints(@Body GetPickupPointsParams getPickupPointsParams);

    @GET("/frontservices/2.0/member/removememberaddress/{address_sequence}")
    Single<LegacyGetMkpAddressBookResult> removeMemberAddress(@Path("address_sequence") int addressSequence);

    /**
     * Unlike the legacy address calls, this 3.1 endpoint returns the address book as
     * GetMkpAddressBookResult.
     */
    @GET("/frontservices/mkt/cart/3.1/address/getaddressbook/{device_id}")
    Single<GetMkpAddressBookResult> getAddressBook(@Path("device_id") int deviceId);

    @POST("/frontservices/mkt/cart/3.1/updatequantity")
    Single<UpdateQuantityResult> updateQuantity(@Body UpdateQuantityParams updateQuantityParams);

    @POST("/frontservices/3.0/mktcart/Address/delivery")
    Single<ConfirmationResult> updateDeliveryAddress(@Body MemberAddress address);

    /**
     * Takes the member id in the path and the address parameters in the body.
     */
    @POST("/frontservices/3.0/mktcart/Address/billing/{member_id}")
    Single<ConfirmationResult> updateBillingAddress(@Path("member_id") String memberId, @Body SetDeliveryAddressParams setDeliveryAddressParams);

    @GET("/frontservices/2.0/member/unsetfavoriteaddress/{address_sequence}")
    Single<LegacyGetMkpAddressBookResult> unsetFavoriteAddress(@Path("address_sequence") int addressSequence);
}
