/*
 * Supplies premium member information as a Single, which emits one value or one error.
 */
package com.garrinia.features.premium.member.repository;

import com.garrinia.features.premium.member.model.PremiumMemberInformation;

import io.reactivex.Single;

public interface PremiumMemberInformationRepository {
    Single<PremiumMemberInformation> getMemberInformation();
}
