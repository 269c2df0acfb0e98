/*
 * Retrofit GET endpoints that return the available contact reasons and the orders offered in the
 * contact form, each as a Single.
 */
package com.garrinia.help.contactform.network;

import com.garrinia.help.contactform.Order;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;

public interface PostsalesRetrofitService {
    @GET("v1/Contact/contact-reasons")
    Single<ContactReasonsResponse> getContactReasons();

    @GET("v1/Orders/ContactForm")
    Single<List<Order>> getContactFormOrders();

}
