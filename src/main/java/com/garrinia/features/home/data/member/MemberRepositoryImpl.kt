/*
 * Exposes the stored member as a domain Member stream and resets it through the database store.
 */
package com.garrinia.features.home.data.member

import com.garrinia.features.home.domain.member.Member
import com.garrinia.features.home.domain.member.MemberRepository
import io.reactivex.Flowable

internal class MemberRepositoryImpl(
    private val databaseStore: MemberDatabaseStore,
    private val mapper: MemberMapper
) : MemberRepository {

    /**
     * Marking the popin as seen clears every stored member.
     */
    override fun setPopInSeen() = databaseStore
        .clearMembers()

    /**
     * Each emitted entity is mapped to a Member.
     */
    override fun observeSession(): Flowable<Member> {
        return databaseStore
            .getMember()
            .toFlowable()
            .map { mapper.mapToMember(it) }
    }
}
