/*
 * Declares one remote lookup of PremiumMemberInformation, returned as an RxJava Single.
 */
package com.garrinia.features.premium.member.remote;

import com.garrinia.features.premium.member.model.PremiumMemberInformation;

import io.reactivex.Single;

public interface PremiumMemberInformationRemoteStore {
    Single<PremiumMemberInformation> getPremiumMemberInformation();
}
