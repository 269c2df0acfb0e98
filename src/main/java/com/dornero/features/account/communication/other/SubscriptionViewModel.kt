/*
 * Loads the privacy and personalize subscriptions together with the partner list and exposes them
 * as one list of toggle items through state, then saves a change to any of the three toggles.
 * combineSubscriptions runs only when both loads succeed, and it also caches the matching privacy
 * subscription and Adot partner, so setPrivacy and change tracking depend on loadCommunications
 * having finished first. Screen loading goes through state, while each save reports ShowLoading,
 * then Done or ShowError, through events. Every subscription is handed to the base class with
 * addDisposable.
 */
package com.dornero.features.account.communication.other

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.features.account.communication.CommunicationsRetrofitService
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.features.partners.PartnerItem
import com.garrinia.features.partners.PartnerSettings
import com.garrinia.features.partners.PartnersRepository
import com.garrinia.features.partners.PartnersSettingsRequest
import com.garrinia.tracking.AdotPartnersInitializer
import com.garrinia.tracking.SimplePartnerData
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import timber.log.Timber

internal class SubscriptionViewModel(
    private val communicationsService: CommunicationsRetrofitService,
    private val partnersDataSource: PartnersRepository,
    private val adotmobInitializer: AdotPartnersInitializer,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    internal sealed class UiState {
        object Loading : UiState()
        object Error : UiState()
        data class Success(val communicationItemList: List<OtherCommunicationItem>) : UiState()
    }

    internal sealed class ViewEvent {
        object Done : ViewEvent()
        object ShowError : ViewEvent()
        object ShowLoading : ViewEvent()
    }

    private val _state = MutableLiveData<UiState>()
    val state: LiveData<UiState>
        get() = _state
    /**
     * Save progress and outcomes go here, apart from the screen state, so a failed save does not
     * replace the loaded list.
     */
    private val _events = MutableLiveData<ViewEvent>()
    val events: LiveData<ViewEvent>
        get() = _events

    fun loadCommunications() {
        _state.value = UiState.Loading

        // If either call fails, zip fails as a whole and the screen shows Error instead of a
        // partial list.
        val disposable = Single.zip(
            communicationsService.subscriptions.subscribeOn(ioScheduler),
            partnersDataSource.loadPartners().subscribeOn(ioScheduler),
            BiFunction(::combineSubscriptions)
        ).observeOn(mainScheduler)
            .subscribe(this::onPartnersLoaded, this::onPartnersError)

        addDisposable(disposable)
    }

    /**
     * Set by combineSubscriptions and null until loading succeeds or when the item is absent; a
     * null privacy subscription makes setPrivacy do nothing.
     */
    private var privacySubscription: Subscription? = null
    private var personalizeSubscription: Subscription? = null
    private var adotPartner: PartnerItem? = null

    /**
     * Items are added in the fixed order privacy, personalize, Adot, and any one missing from the
     * responses is left out, so the list holds zero to three items; for example, no Adot partner
     * gives two items.
     */
    private fun combineSubscriptions(
        subscriptions: SubscriptionResult,
        partners: List<PartnerItem>
    ): List<OtherCommunicationItem> {

        val communicationItems = mutableListOf<OtherCommunicationItem>()

        // Privacy
        privacySubscription = subscriptions.datas.find {
            // find keeps only the first match, so a duplicate id later in the list is ignored.
            it.subscriptionId == OtherCommunicationType.PRIVACY.id
        }?.also {
            communicationItems.add(OtherCommunicationItem(it.subscriptionId, it.isEnabled))
        }

        // Personalize
        personalizeSubscription = subscriptions.datas.find {
            it.subscriptionId == OtherCommunicationType.PERSONALIZE.id
        }?.also {
            communicationItems.add(OtherCommunicationItem(it.subscriptionId, it.isEnabled))
        }

        // Adot
        adotPartner = partners.find {
            it.id == OtherCommunicationType.ADOT.id
        }?.also {
            // The partner's status is passed through as given, with no comparison against 1.
            communicationItems.add(OtherCommunicationItem(it.id, it.status))
        }

        return communicationItems.toList()
    }

    private fun onPartnersLoaded(communicationItems: List<OtherCommunicationItem>) {
        _state.value = UiState.Success(communicationItems)
    }

    private fun onPartnersError(error: Throwable) {
        Timber.e(error)
        _state.value = UiState.Error
    }

    /**
     * The error defaults to null for a rejected response where no throwable exists; the user still
     * sees ShowError.
     */
    private fun postError(error: Throwable? = null) {
        Timber.e(error)
        _events.value = ViewEvent.ShowError
    }

    private fun onSubscriptionResponse(response: SubscriptionResponse) {
        // Any other result, such as 0, counts as a failure.
        if (response.result == 1) {
            _events.value = ViewEvent.Done
        } else {
            postError()
        }
    }

    /**
     * Uses the cached partner's title; if the partner was not loaded, nothing is applied.
     */
    private fun trackPartnerChange(isEnabled: Boolean) {
        adotPartner?.title?.run {
            adotmobInitializer.applyPartners(listOf(SimplePartnerData(this, isEnabled)))
        }
    }

    /**
     * Posts ShowLoading directly, whereas handleRequest posts it from doOnSubscribe.
     */
    fun setAdotEnabled(isEnabled: Boolean) {
        _events.value = ViewEvent.ShowLoading
        val disposable =
            partnersDataSource.updatePartners(
                PartnersSettingsRequest(
                    listOf(
                        PartnerSettings(OtherCommunicationType.ADOT.id, isEnabled)
                    )
                )
            )
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { onPartnerSettingSaved(isEnabled) },
                    this::onPartnerSettingError)

        addDisposable(disposable)
    }

    /**
     * Tracking runs only after the server accepted the change, so a failed save is not passed to
     * the tracker.
     */
    private fun onPartnerSettingSaved(isEnabled: Boolean) {
        _events.value = ViewEvent.Done
        trackPartnerChange(isEnabled)
    }

    private fun onPartnerSettingError(error: Throwable) {
        postError(error)
    }

    private fun handleRequest(request: Single<SubscriptionResponse>) {
        val disposable = request
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnSubscribe(this::onRequestStarted)
            .subscribe(
                this::onSubscriptionResponse,
                this::onRequestError
            )

        addDisposable(disposable)
    }

    private fun onRequestStarted(disposable: Disposable) {
        _events.value = ViewEvent.ShowLoading
    }

    private fun onRequestError(error: Throwable) {
        postError(error)
    }

    /**
     * Needs no loaded data, so unlike setPrivacy it works before loadCommunications finishes.
     */
    fun setPersonalize(isChecked: Boolean) {
        handleRequest(
            communicationsService.acceptPersonalizePopin(
                PersonalizeRequest(
                    isChecked
                )
            )
        )
    }

    /**
     * The key is the cached typologySubDetailId as text and the value is 1 or 0; for example, id
     * 42 checked sends "42" to 1. Without a loaded privacy subscription, nothing is sent and no
     * event fires.
     */
    fun setPrivacy(isChecked: Boolean) {
        privacySubscription?.let {
            handleRequest(
                communicationsService.setSubscriptions(
                    SubscriptionRequest(
                        mapOf(it.typologySubDetailId.toString() to if (isChecked) 1 else 0)
                    )
                )
            )
        }
    }
}
