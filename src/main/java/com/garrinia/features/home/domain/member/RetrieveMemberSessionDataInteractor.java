/*
 * Contract that reads MemberSessionData as a single-value Single.
 */
package com.garrinia.features.home.domain.member;

public interface RetrieveMemberSessionDataInteractor {

    io.reactivex.Single<MemberSessionData> retrieveSessionData();

}
