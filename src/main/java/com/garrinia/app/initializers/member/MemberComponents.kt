package com.garrinia.app.initializers.member

import com.garrinia.app.injection.MemberComponent

/**
 * The names the Kotlin and some Java callers use for MemberComponentHolder's getter.
 */
object MemberComponents {

    @JvmStatic
    fun getOrCreateMemberComponent(): MemberComponent = MemberComponentHolder.getOrCreateMemberComponent()
}

fun getOrCreateMemberComponent(): MemberComponent = MemberComponentHolder.getOrCreateMemberComponent()
