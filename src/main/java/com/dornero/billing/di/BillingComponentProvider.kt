/*
 * Builds the billing dependency component for a given lifecycle, wiring in the shared member
 * component that its holder gets or creates.
 */
package com.dornero.billing.di

import androidx.lifecycle.Lifecycle
import com.garrinia.app.initializers.member.MemberComponentHolder

object BillingComponentProvider {

    @JvmStatic
    fun createComponent(lifecycle: Lifecycle): BillingComponent {
        return BillingComponentImpl.builder()
            .setMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
            .setLifecycle(lifecycle)
            .build()
    }
}
