/*
 * Forwards the pop-in seen call to MemberRepository without adding any logic.
 */
package com.garrinia.features.home.domain.member

class SetPopInSeenImpl(
    private val repository: MemberRepository,
) : SetPopInSeenInteractor {
    override fun setPopInSeen() = repository.setPopInSeen()
}
