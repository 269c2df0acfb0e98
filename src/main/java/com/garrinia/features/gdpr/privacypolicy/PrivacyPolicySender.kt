/*
 * Passes the privacy-policy acceptance to PrivacyPolicyService, obtained through dagger.Lazy only
 * on the first call.
 */
package com.garrinia.features.gdpr.privacypolicy

import io.reactivex.Completable

class PrivacyPolicySender(private val privacyPolicyService: dagger.Lazy<PrivacyPolicyService>) {

    fun acceptPrivacyPolicy() : Completable {
        return privacyPolicyService.get().acceptPrivacyPolicy()
    }

}
