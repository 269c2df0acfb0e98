package com.garrinia.features.gdpr.adotmob.service;

import io.reactivex.b;

import retrofit2.http.o;

/**
 * Retrofit interface. Posting the acceptance completes with no response body mapped.
 */
public interface GdprAdotPopinService {
    /**
     * The relative path is resolved against the Retrofit client's base URL.
     */
    @o("2.0/member/acceptgeoblockagepopin")
    b acceptGeoBlockage(@retrofit2.http.a AcceptanceRequest request);
}
