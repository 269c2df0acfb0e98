/*
 * Loads the account screen's state by fetching the wallet feature configuration and, when
 * shouldDisplayPremium allows, the premium attributes, then publishes Loading, Success or Error
 * through uiState. load builds both Singles on the io scheduler, combines them, and delivers the
 * result on the main scheduler. The subscription is kept in the base class's disposables.
 */
package com.dornero.features.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.features.account.wallet.WalletFeatureConfigurationRepository
import com.dornero.vpcore.app.App
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import io.reactivex.Single

internal class AccountViewModel(
    private val app: App,
    private val accountRetrofitService: AccountRetrofitService,
    private val walletFeatureConfigurationRepository: WalletFeatureConfigurationRepository,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    private val mutableState = MutableLiveData<ViewState>()

    val uiState: LiveData<ViewState> = mutableState

    fun load() {
        val walletObservable = walletFeatureConfigurationRepository.getWalletFeatureConfiguration().subscribeOn(ioScheduler)
        val premiumObservable = accountRetrofitService.getPremiumAttributes().subscribeOn(ioScheduler)

        // When premium is not displayed, Success carries premium = true, so the screen treats the
        // user as premium; for example a wallet config with enabled = false gives Success(true,
        // false).
        val result =
                // Only do the call if showPremium will be asked
                if (shouldDisplayPremium())
                    Single.zip<WalletFeatureConfiguration, PremiumAttributesResponse, ViewState.Success>(walletObservable, premiumObservable) { config, response -> ViewState.Success(isPremium(response), config.enabled) }
                else
                    walletObservable.map { config -> ViewState.Success(true, config.enabled) }

        // doOnSubscribe sits below subscribeOn, so Loading is set on the thread that calls load;
        // callers need to be on the main thread for this LiveData assignment. A failure from
        // either source yields Error.
        result
                .observeOn(mainScheduler)
                .doOnSubscribe { mutableState.value = ViewState.Loading }
                .subscribe({ mutableState.value = it }, { mutableState.value = ViewState.Error })
                .let { disposables.add(it) }
    }

    /**
     * A response with no datas counts as premium.
     */
    private fun isPremium(response: PremiumAttributesResponse): Boolean = response.datas?.isPremium ?: true

    /**
     * Only the second of the three lambdas passed to app.on gives false.
     */
    internal fun shouldDisplayPremium() = app.on({ true }, { false }, { true })

    internal sealed class ViewState {
        object Loading : ViewState()
        class Success(val premium: Boolean, val enabled: Boolean) : ViewState()
        object Error : ViewState()
    }
}
