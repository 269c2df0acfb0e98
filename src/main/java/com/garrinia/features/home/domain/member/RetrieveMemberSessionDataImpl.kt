/*
 * Reads the member stream from MemberRepository and returns only that member's session data, as a
 * single one-shot value.
 */
package com.garrinia.features.home.domain.member

class RetrieveMemberSessionDataImpl(
    private val repository: MemberRepository,
) : RetrieveMemberSessionDataInteractor {
    /**
     * Only the first emitted member is used; if the stream completes without emitting, the Single
     * fails with NoSuchElementException.
     */
    override fun retrieveSessionData(): io.reactivex.Single<MemberSessionData> {
        return repository.observeSession()
            .map(::extractSessionData)
            .firstOrError()
    }

    private fun extractSessionData(member: Member): MemberSessionData {
        return member.sessionData
    }
}
