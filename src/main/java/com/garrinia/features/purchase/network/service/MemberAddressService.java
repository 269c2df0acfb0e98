/*
 * Declares a Retrofit POST that updates a member address from a body param. It answers with the
 * address book result as a single emission.
 */
package com.garrinia.features.purchase.network.service;

import com.garrinia.features.purchase.network.model.UpdateMemberAddressParam;
import com.garrinia.ws.result.address.GetAddressBookResult;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MemberAddressService {

    @POST("2.0/member/updatememberaddress")
    Single<GetAddressBookResult> updateMemberAddress(@Body UpdateMemberAddressParam param);
}
