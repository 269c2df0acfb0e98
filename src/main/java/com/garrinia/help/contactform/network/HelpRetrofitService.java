package com.garrinia.help.contactform.network;

import com.garrinia.help.contactform.model.ContactMessage;

import io.reactivex.h;

import retrofit2.http.a;
import retrofit2.http.o;

public interface HelpRetrofitService {
    /**
     * Leading slash makes this path absolute, replacing any path part of the base URL.
     */
    @o("/frontservices/2.0/member/SendContactTicket")
    h<Boolean> sendContactMessage(@a ContactMessage message);
}
