/*
 * Reads at most one stored member entity and clears stored members.
 */
package com.garrinia.features.home.data.member;

import io.reactivex.Maybe;

public interface MemberDatabaseStore {

    Maybe<MemberEntity> getMember();

    io.reactivex.Completable clearMembers();
}
