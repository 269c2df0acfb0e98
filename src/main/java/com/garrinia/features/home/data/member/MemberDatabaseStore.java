package com.garrinia.features.home.data.member;

import io.reactivex.d;

/**
 * Local access to the stored member.
 */
public interface MemberDatabaseStore {

    d<MemberEntity> getMember();

    /**
     * Runs only when the returned Completable is subscribed.
     */
    io.reactivex.b clearMembers();
}
