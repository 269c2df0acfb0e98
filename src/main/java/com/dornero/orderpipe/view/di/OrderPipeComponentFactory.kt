/*
 * Builds the order pipe's Dagger component on request, wiring in the shared member component and
 * the caller's lifecycle.
 */
package com.dornero.orderpipe.view.di

import androidx.lifecycle.Lifecycle
import com.garrinia.app.initializers.member.MemberComponentHolder

object OrderPipeComponentFactory {

    @JvmStatic
    fun createOrderPipeComponent(lifecycle: Lifecycle): OrderPipeComponent {
        // Fetched first so it can be passed to the builder as the component's dependency.
        val memberComponent = MemberComponentHolder.getOrCreateMemberComponent()
        return DaggerOrderPipeComponent.builder()
            .setMemberComponent(memberComponent)
            .setLifecycleOwner(lifecycle)
            .build()

    }

}
