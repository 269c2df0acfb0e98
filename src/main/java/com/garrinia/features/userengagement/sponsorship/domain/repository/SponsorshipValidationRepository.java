/*
 * Declares the single operation for checking a sponsorship code, which returns an RxJava Single
 * carrying the validation response.
 */
package com.garrinia.features.userengagement.sponsorship.domain.repository;

import com.garrinia.features.userengagement.sponsorship.domain.model.SponsorshipValidationResponse;

import io.reactivex.Single;

public interface SponsorshipValidationRepository {
    Single<SponsorshipValidationResponse> validateCode(String code);
}
