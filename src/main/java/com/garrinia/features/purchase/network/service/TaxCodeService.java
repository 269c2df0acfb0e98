/*
 * Declares two Retrofit GETs for the member's tax code. Setting puts the code in the path and only
 * completes or fails; reading emits one result.
 */
package com.garrinia.features.purchase.network.service;

import com.garrinia.ws.result.cart.GetTaxCodeResult;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Path;
import retrofit2.http.GET;

public interface TaxCodeService {

    @GET("2.0/member/settaxcode/{taxCode}")
    Completable setTaxCode(@Path("taxCode") String taxCode);

    @GET("2.0/member/gettaxcode")
    Single<GetTaxCodeResult> getTaxCode();
}
