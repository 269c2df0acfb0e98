package com.garrinia.ws.service;

import com.garrinia.ws.model.MemberAddress;
import com.garrinia.ws.result.address.GetAddressBookResult;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service for member address web services
 */
public interface MemberAddressRetrofitService {

    /**
     * Adds the specified memberAddress to the user registered address book.
     *
     * @param memberAddress the address to add
     * @return the address book response
     */
    @POST("2.0/member/addmemberaddress")
    Single<GetAddressBookResult> addAddress(@Body MemberAddress memberAddress);
}
