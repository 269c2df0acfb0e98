/*
 * Exposes member storage as Rx streams by wrapping the synchronous DAO calls, with each call
 * deferred until subscription; reads go through the mapper.
 */
package com.garrinia.features.home.database.member

import com.garrinia.features.home.data.member.MemberDatabaseStore
import com.garrinia.features.home.data.member.MemberEntity
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Perform actions to member in database.
 *
 * @see MemberDatabaseStore
 */
internal class MemberDatabaseStoreImpl(
    private val dao: MemberDao,
    private val mapper: MemberEntityMapper
) : MemberDatabaseStore {

    /**
     * Clears no rows: it only sets the member's pop-in flags to false.
     */
    override fun clearMembers(): Completable {
        return Completable.fromCallable {
            dao.setPopInSeen()
        }
    }

    override fun getMember(): Maybe<MemberEntity> {
        return Maybe.fromCallable {
            // A null member from the DAO becomes an empty Maybe that completes without a value.
            dao.retrieveMember()?.let { mapper.mapToMemberEntity(it) }
        }

    }
}
