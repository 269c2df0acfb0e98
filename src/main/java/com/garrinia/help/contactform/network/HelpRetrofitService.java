/*
 * Retrofit endpoint that posts a ContactMessage as the JSON request body and emits the server's
 * boolean reply as a Single.
 */
package com.garrinia.help.contactform.network;

import com.garrinia.help.contactform.model.ContactMessage;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HelpRetrofitService {
    @POST("/frontservices/2.0/member/SendContactTicket")
    Single<Boolean> sendContactMessage(@Body ContactMessage message);
}
