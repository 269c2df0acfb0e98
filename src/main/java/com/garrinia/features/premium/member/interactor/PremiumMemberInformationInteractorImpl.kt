/*
 * Passes the request straight to the repository, which chooses between cached and remotely fetched
 * premium member information.
 */
package com.garrinia.features.premium.member.interactor

import com.garrinia.features.premium.member.model.PremiumMemberInformation
import com.garrinia.features.premium.member.repository.PremiumMemberInformationRepository
import io.reactivex.Single

class PremiumMemberInformationInteractorImpl(
    val premiumMemberRepository: PremiumMemberInformationRepository
) : PremiumMemberInformationInteractor {

    override fun getPremiumMemberInformation(): Single<PremiumMemberInformation> {
        return premiumMemberRepository.getMemberInformation()
    }
}
