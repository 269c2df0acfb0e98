package com.dornero.premium.ui.banner

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dornero.premium.ui.LoyaltyAddSource
import javax.inject.Inject

/**
 * Common base to all Banners, taking care of:
 * - provide the context for buying the premium
 * - allow to launch the premium landing screen
 */
abstract class PremiumBannerFragment<VM : PremiumBanner> : Fragment(), PremiumBanner {

    /**
     * Set by subclasses in their own onCreate, after this base onCreate has run.
     */
    internal lateinit var viewModel: VM

    /**
     * Read from the fragment arguments on create, so it is restored with the fragment after
     * recreation.
     */
    internal lateinit var loyaltySubscriptionContext: LoyaltyAddSource

    @Inject
    internal lateinit var bannerRouter: BannerRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loyaltySubscriptionContext = provideLoyaltySubscriptionContext()
    }

    /**
     * Need to be implemented by subclasses to be provided to the
     * Call to action on click method to launch Loyal landing screen
     */
    internal abstract fun provideLoyaltySubscriptionContext(): LoyaltyAddSource

    companion object {
        /**
         * Bundle key shared by newInstance and provideLoyaltySubscriptionContext in the
         * subclasses.
         */
        internal const val LOYALTY_WIDGET_CONTEXT = "LOYALTY_WIDGET_CONTEXT"
    }
}
