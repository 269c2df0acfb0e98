/*
 * Backs a premium banner by adding loyalty from the catalog and turning each request result into a
 * banner state on the main thread. Results and errors both end in setting a single-event LiveData
 * exposed through the PremiumBanner interface; any outcome other than success or loading, and any
 * stream error, sets Done.
 */
package com.dornero.premium.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dornero.premium.abstraction.LoyaltyAddedToCart
import com.dornero.premium.domain.LoyaltySubscriptionInteractor
import com.dornero.premium.ui.LoyaltyAddSource
import com.dornero.premium.ui.banner.BannerState
import com.dornero.premium.ui.banner.PremiumBanner
import com.garrinia.core.base.livedata.SingleLiveEvent
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.core.request.RequestResult
import com.garrinia.core.utils.kotlinx.rx.addTo

internal class PremiumBannerViewModel(
    private val subscribeToPremiumUseCase: LoyaltySubscriptionInteractor,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers), PremiumBanner {

    private val mutableBannerState = SingleLiveEvent<BannerState>()

    /**
     * Used for both unmatched results and stream errors.
     */
    private fun hideBanner() {
        mutableBannerState.value = BannerState.Done
    }

    override fun getViewState(): LiveData<BannerState> =
        mutableBannerState

    fun subscribe(loyaltySubscriptionContext: LoyaltyAddSource) {
        subscribeToPremiumUseCase.addLoyaltyFromCatalog(loyaltySubscriptionContext, viewModelScope.coroutineContext)
            .observeOn(mainScheduler)
            .subscribe(
                { result -> handleSubscribeResult(result) },
                { hideBanner() }
            ).addTo(disposables)
    }

    private fun handleSubscribeResult(result: RequestResult<LoyaltyAddedToCart>) {
        // Loading maps to Idle and Succeeded to Pending.
        when (result) {
            is RequestResult.Succeeded -> mutableBannerState.value = BannerState.Pending
            is RequestResult.Loading -> mutableBannerState.value = BannerState.Idle
            else -> hideBanner()
        }
    }
}
