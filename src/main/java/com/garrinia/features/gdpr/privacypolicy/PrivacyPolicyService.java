package com.garrinia.features.gdpr.privacypolicy;

import io.reactivex.b;

import retrofit2.http.o;

public interface PrivacyPolicyService {

    /**
     * Posts with no body. The completion carries no response data.
     */
    @o("2.0/member/acceptconfidentialitypolicyandcookies")
    b acceptPrivacyPolicy();

}
