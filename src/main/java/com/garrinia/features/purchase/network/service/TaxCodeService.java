package com.garrinia.features.purchase.network.service;

import com.garrinia.ws.result.cart.GetTaxCodeResult;

import io.reactivex.Completable;
import io.reactivex.h;

import retrofit2.http.Path;
import retrofit2.http.f;

/**
 * Retrofit service that sets and reads the member tax code.
 */
public interface TaxCodeService {

    /**
     * The tax code goes in the path, and the call completes with no body.
     */
    @f("2.0/member/settaxcode/{taxCode}")
    Completable setTaxCode(@Path("taxCode") String taxCode);

    @f("2.0/member/gettaxcode")
    h<GetTaxCodeResult> getTaxCode();
}
