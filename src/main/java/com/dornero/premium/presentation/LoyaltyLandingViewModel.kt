/*
 * Drives the loyalty landing page: one call loads the loyalty configuration and another adds
 * loyalty from the catalog, and each maps its stream items into LandingPageState values posted to
 * a single-event LiveData. Both subscriptions go into the shared disposables, and errors are only
 * sent to the crash reporter, so the view gets no state on failure.
 */
package com.dornero.premium.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dornero.premium.domain.LoyaltyConfigInteractor
import com.dornero.premium.domain.LoyaltySubscriptionInteractor
import com.dornero.premium.presentation.mapper.LoyaltyAddedToCartMapper
import com.dornero.premium.presentation.mapper.LoyaltyConfigurationMapper
import com.dornero.premium.ui.LoyaltyAddSource
import com.dornero.premium.ui.view.LandingPageState
import com.garrinia.core.base.livedata.SingleLiveEvent
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.vpcore.tracking.CrashReporter
import io.reactivex.rxkotlin.subscribeBy

class LoyaltyLandingViewModel(
    private val subscribeToPremiumUseCase: LoyaltySubscriptionInteractor,
    private val getLoyaltyConfigurationUseCase: LoyaltyConfigInteractor,
    private val subscribeToPremiumMapper: LoyaltyAddedToCartMapper,
    private val loyaltyConfigurationMapper: LoyaltyConfigurationMapper,
    private val errorTracking: CrashReporter,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    /**
     * postValue is used on this below because neither chain applies observeOn, so items may arrive
     * off the main thread.
     */
    private val mutableViewState = SingleLiveEvent<LandingPageState>()
    val viewState: LiveData<LandingPageState> =
        mutableViewState

    /**
     * Each call starts a new subscription; repeated calls are not deduplicated.
     */
    fun fetchLoyaltyConfiguration() {
        getLoyaltyConfigurationUseCase
            .getLoyaltyConfig()
            .map { loyaltyConfiguration ->
                loyaltyConfigurationMapper.map(loyaltyConfiguration)
            }
            .subscribeBy(
                onNext = {
                    mutableViewState.postValue(it)
                },
                onError = {
                    errorTracking.logException(it)
                }
            )
            .addTo(disposables)
    }

    fun subscribeToPremium(landingPageContext: LoyaltyAddSource) {
        // Passes the view model scope's coroutine context to the interactor, the same call the
        // banner view model makes.
        subscribeToPremiumUseCase.addLoyaltyFromCatalog(landingPageContext, viewModelScope.coroutineContext)
            .map { subscribeToPremiumMapper.map(it) }
            .subscribeBy(
                onNext = {
                    mutableViewState.postValue(it)
                },
                onError = {
                    errorTracking.logException(it)
                }
            )
            .addTo(disposables)
    }
}
