package com.garrinia.features.home.domain.member;

/**
 * Source of member session data and the place where the pop-in seen flag is recorded.
 */
public interface MemberRepository {

    io.reactivex.d<Member2> observeSession();

    io.reactivex.b setPopInSeen();
}
