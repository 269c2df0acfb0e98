/*
 * Builds the loyalty banner and landing page Dagger components, both on top of the member
 * component; the landing page one also receives a Lifecycle.
 */
package com.dornero.premium.di

import androidx.lifecycle.Lifecycle
import com.garrinia.app.initializers.member.MemberComponentHolder

object LoyaltyComponents {

    @JvmStatic
    fun createLoyaltyBannerComponent(): LoyaltyBannerComponent {
        // Each call builds a new component, while getOrCreateMemberComponent supplies the member
        // dependency.
        return DaggerLoyaltyBannerComponent
            .builder()
            .setMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
            .build()
    }

    @JvmStatic
    fun createLandingPageComponent(
        lifecycle: Lifecycle
    ): LandingPageComponent {
        return DaggerLandingPageComponent
            .builder()
            .setMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
            .setLifecycleOwner(lifecycle)
            .build()
    }
}
