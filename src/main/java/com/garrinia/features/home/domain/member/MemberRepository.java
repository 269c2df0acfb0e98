/*
 * Member storage: a Flowable stream of session values and a Completable that marks the pop-in as
 * seen.
 */
package com.garrinia.features.home.domain.member;

public interface MemberRepository {

    io.reactivex.Flowable<Member> observeSession();

    io.reactivex.Completable setPopInSeen();
}
