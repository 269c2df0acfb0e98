package com.garrinia.features.purchase.network.service;

import com.garrinia.features.purchase.network.model.UpdateMemberAddressParam;
import com.garrinia.ws.result.address.GetAddressBookResult;

import io.reactivex.h;

import retrofit2.http.Body;
import retrofit2.http.o;

/**
 * Retrofit service that updates a member address and returns the refreshed address book.
 */
public interface MemberAddressService {

    @o("2.0/member/updatememberaddress")
    h<GetAddressBookResult> updateMemberAddress(@Body UpdateMemberAddressParam param);
}
