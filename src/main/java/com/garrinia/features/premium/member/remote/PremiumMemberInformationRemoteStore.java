package com.garrinia.features.premium.member.remote;

import com.garrinia.features.premium.member.model.PremiumMemberInformation;

import io.reactivex.h;

/**
 * Remote source of premium member information, exposed as a reactive stream.
 */
public interface PremiumMemberInformationRemoteStore {
    h<PremiumMemberInformation> getPremiumMemberInformation();
}
