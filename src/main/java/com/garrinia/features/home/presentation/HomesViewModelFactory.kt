/*
 * Builds HomesViewModel for ViewModelProvider and passes every dependency it holds through
 * unchanged. Any other requested class throws IllegalArgumentException.
 */
package com.garrinia.features.home.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornero.cart.interaction.domain.CartRefreshInteractor
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.features.home.domain.interactor.RetrieveHomesInteractor
import com.garrinia.features.home.presentation.mapper.HomeMapper
import com.garrinia.features.home.presentation.redirection.DeepLinkRouter2
import com.garrinia.features.home.presentation.redirection.PopInRedirector
import com.garrinia.manager.abtesting.CartAbTestChecker
import com.garrinia.vpcore.tracking.CrashReporter

internal class HomesViewModelFactory(
    private val redirectionDelegate: dagger.Lazy<DeepLinkRouter2>,
    private val popInDelegate: dagger.Lazy<PopInRedirector>,
    private val cartRefreshInteractor: dagger.Lazy<CartRefreshInteractor>,
    private val retrieveHomesInteractor: RetrieveHomesInteractor,
    private val newOrderPipeEnabledProvider: CartAbTestChecker,
    private val mapper: HomeMapper,
    private val errorTracking: CrashReporter,
    private val schedulers: SchedulersProvider
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast to T holds because the only branch that returns a value builds a
     * HomesViewModel after the isAssignableFrom check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // Accepts HomesViewModel or any supertype of it, such as ViewModel, and builds a new
            // instance on each call. The dagger.Lazy delegates are handed on without calling get.
            modelClass.isAssignableFrom(HomesViewModel::class.java) -> HomesViewModel(
                redirectionDelegate = redirectionDelegate,
                popInDelegate = popInDelegate,
                cartRefreshInteractor = cartRefreshInteractor,
                retrieveHomesInteractor = retrieveHomesInteractor,
                newOrderPipeEnabledProvider = newOrderPipeEnabledProvider,
                mapper = mapper,
                errorTracking = errorTracking,
                schedulers = schedulers
            )
            else -> throw IllegalArgumentException("ViewModel class not supported")
        } as T
}
