package com.garrinia.help.contactform.network;

import com.garrinia.help.contactform.Order;

import io.reactivex.h;

import java.util.List;

import retrofit2.http.f;

public interface PostsalesRetrofitService {
    /**
     * Both paths are relative to the base URL this service is created with.
     */
    @f("v1/Contact/contact-reasons")
    h<ContactReasonsResponse> getContactReasons();

    @f("v1/Orders/ContactForm")
    h<List<Order>> getContactFormOrders();

}
