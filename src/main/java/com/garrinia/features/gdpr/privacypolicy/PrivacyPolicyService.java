/*
 * Posts the privacy policy and cookie acceptance with no request body; the Completable carries
 * only success or failure.
 */
package com.garrinia.features.gdpr.privacypolicy;

import io.reactivex.Completable;

import retrofit2.http.POST;

public interface PrivacyPolicyService {

    @POST("2.0/member/acceptconfidentialitypolicyandcookies")
    Completable acceptPrivacyPolicy();

}
