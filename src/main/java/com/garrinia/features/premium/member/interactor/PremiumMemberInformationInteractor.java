/*
 * Declares one lookup of PremiumMemberInformation, delivered as an RxJava Single.
 */
package com.garrinia.features.premium.member.interactor;

import com.garrinia.features.premium.member.model.PremiumMemberInformation;

import io.reactivex.Single;

public interface PremiumMemberInformationInteractor {

    Single<PremiumMemberInformation> getPremiumMemberInformation();
}
