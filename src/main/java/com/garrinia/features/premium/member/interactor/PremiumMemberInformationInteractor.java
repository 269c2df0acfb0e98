package com.garrinia.features.premium.member.interactor;

import com.garrinia.features.premium.member.model.PremiumMemberInformation;

import io.reactivex.h;

public interface PremiumMemberInformationInteractor {

    /**
     * Emits the premium member information as a reactive stream.
     */
    h<PremiumMemberInformation> getPremiumMemberInformation();
}
