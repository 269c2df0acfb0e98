/*
 * Contract that checks a code and returns the response entity as a Single emitting one value or an
 * error.
 */
package com.garrinia.features.userengagement.sponsorship.data.remotestore;

import com.garrinia.features.userengagement.sponsorship.data.entity.SponsorshipValidationResponseEntity;

import io.reactivex.Single;

public interface SponsorshipValidationRemoteStore {
    Single<SponsorshipValidationResponseEntity> validate(String code);
}
