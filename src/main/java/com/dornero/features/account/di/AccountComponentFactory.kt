/*
 * Builds the account dependency component from the shared member component and the given
 * lifecycle.
 */
package com.dornero.features.account.di

import androidx.lifecycle.Lifecycle

import com.garrinia.app.initializers.member.MemberComponentHolder

internal object AccountComponentFactory {

    /**
     * Each call builds and returns a new component, and nothing is cached here.
     */
    @JvmStatic
    fun createComponent(lifecycle: Lifecycle): AccountComponent = DaggerAccountComponent.builder()
        .setMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
        .setLifecycleOwner(lifecycle)
        .build()
}
