/*
 * Runs the checkout screen's state. loadCheckout fetches the checkout result, tracks successful
 * results, maps the result through CheckoutDomainMapper and posts the CheckoutState to viewState.
 * Three mediator events then recompute address visibility, the fiscal code form and whether a
 * fiscal code is mandatory from each Loaded state. The payment button reads the current state in
 * updateAddressState to post the next action, using the loading flag as the record of VBI terms
 * acceptance. Tracking calls are delegated to the two injected trackers, and the button handlers
 * forward to them.
 */
package com.garrinia.features.checkout.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.orderpipe.common.ext.isFiscalCodeMandatory
import com.garrinia.core.base.livedata.SingleLiveEvent
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.core.request.RequestResult
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.features.checkout.abstraction.dto.CheckoutData
import com.garrinia.features.checkout.domain.CheckoutUseCase2
import com.garrinia.features.checkout.presentation.tracking.CheckoutErrorEventTracker
import com.garrinia.features.checkout.presentation.tracking.CheckoutEventTracker
import com.garrinia.features.checkout.presentation.tracking.TrackingMapper
import com.garrinia.features.checkout.ui.BillingInformationAction
import com.garrinia.features.checkout.ui.CheckoutAction
import com.garrinia.features.checkout.ui.CheckoutAddressAction
import com.garrinia.features.checkout.ui.CheckoutState
import com.garrinia.vpcore.tracking.CrashReporter
import io.reactivex.rxkotlin.subscribeBy

internal class CheckoutViewModel(
    private val checkoutUseCase: CheckoutUseCase2,
    private val checkoutEventTracker: CheckoutEventTracker,
    private val checkoutErrorEventTracker: CheckoutErrorEventTracker,
    private val checkoutEventTrackingMapper: TrackingMapper,
    private val checkoutDomainMapper: CheckoutDomainMapper,
    private val addressVisibilityMapper: CheckoutStateMapper,
    private val errorTracking: CrashReporter,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers),
    CheckoutEventTracker by checkoutEventTracker,
    CheckoutErrorEventTracker by checkoutErrorEventTracker {

    /**
     * Written only by loadCheckout's subscription; it feeds the three mediators and is read back
     * by updateAddressState.
     */
    private val viewStateData = MutableLiveData<CheckoutState>()
    /**
     * Carries null when the current state allows no payment action.
     */
    private val addressStateData = SingleLiveEvent<CheckoutAction?>()
    /**
     * Starts false. Besides driving the loading indicator, a true value is read by
     * updateAddressState as accepted VBI terms, so showLoading and hideLoading also grant and
     * withdraw that acceptance.
     */
    private val loadingData = MutableLiveData(false)
    private val addressVisibilityData = SingleLiveEvent<CheckoutAddressAction>()
    private val fiscalCodeFormData = SingleLiveEvent<BillingInformationAction>()
    private val fiscalCodeMandatoryData = SingleLiveEvent<Boolean>()

    val viewState: LiveData<CheckoutState> = viewStateData
    val addressState: LiveData<CheckoutAction?> = addressStateData
    val loading: LiveData<Boolean> = loadingData
    val addressVisibility: LiveData<CheckoutAddressAction> = addressVisibilityData
    val fiscalCodeForm: LiveData<BillingInformationAction> = fiscalCodeFormData
    val fiscalCodeMandatory: LiveData<Boolean> = fiscalCodeMandatoryData

    /**
     * The casts succeed only if SingleLiveEvent is a MediatorLiveData; otherwise construction
     * throws ClassCastException. As mediators, the update functions run only while each event has
     * an active observer.
     */
    init {
        // The exposed events are mediators that follow every view state change.
        (addressVisibility as MediatorLiveData<CheckoutAddressAction>).addSource(viewState) { updateAddressVisibility(it) }
        (fiscalCodeForm as MediatorLiveData<BillingInformationAction>).addSource(viewState) { updateFiscalCodeForm(it) }
        (fiscalCodeMandatory as MediatorLiveData<Boolean>).addSource(viewState) { updateFiscalCodeMandatory(it) }
    }

    /**
     * States other than Loaded post nothing, so the last address action stays.
     */
    private fun updateAddressVisibility(state: CheckoutState?) {
        if (state is CheckoutState.Loaded)
            addressVisibilityData.value =
                addressVisibilityMapper.mapSuccessState(state.data)
    }

    fun showLoading() {
        loadingData.value = true
    }

    /** The operation codes of the cart's products, sent with the payment button's event. */
    private var campaignCodes: List<String> = emptyList()

    /**
     * Replaces the list; the codes are sent only at the next proceedToPayment.
     */
    fun setCampaignCodes(codes: List<String>) {
        campaignCodes = codes
    }

    /** Accepted terms are what the loading flag holds for the VBI terms' check (see updateAddressState). */
    fun acceptTermsAndConditions() = showLoading()

    /** The payment button: its event, then the action the current state allows. */
    fun proceedToPayment() {
        // Tracks before the state check, so the event is sent even when updateAddressState posts
        // null or nothing.
        trackIds(campaignCodes)
        updateAddressState()
    }

    /** The checkout's buttons, each with the tracker's event of that name. */
    fun onBackPressed() = trackStart()

    /**
     * Like onBackPressed, each handler here only calls the delegated tracker method on its line
     * and changes no state.
     */
    fun onPromotionsOpened() = trackClose()

    fun onErrorDisplayed() = trackError()

    fun onChangeAddress() = trackView()

    fun onChangeAddressWithPickupPoint() = trackStep()

    fun onChangePickupPoint() = trackPayment()

    fun onChangePickupPointWithPickupPoint() = trackCancel()

    fun hideLoading() {
        loadingData.value = false
    }

    /**
     * A null fiscal code hides the billing information and any other value shows it; both actions
     * carry the same editability and company flags.
     */
    private fun updateFiscalCodeForm(state: CheckoutState?) {
        if (state is CheckoutState.Loaded) {
            fiscalCodeFormData.value =
                state.data.let {
                    if (it.billingAddress.fiscalCode == null) {
                        BillingInformationAction.HideBillingInformation(
                            it.billingAddress,
                            it.checkoutMetadata.isFiscalCodeEditable,
                            it.checkoutMetadata.isCompanyNameEditable,
                            it.billingAddress.isCompanyBilling
                        )
                    } else {
                        BillingInformationAction.ShowBillingInformation(
                            it.billingAddress,
                            it.checkoutMetadata.isFiscalCodeEditable,
                            it.checkoutMetadata.isCompanyNameEditable,
                            it.billingAddress.isCompanyBilling
                        )
                    }
                }
        }
    }

    /**
     * Decided by the cart nature, not by the server's isFiscalCodeMandatory flag that
     * CheckoutDomainMapper uses.
     */
    private fun updateFiscalCodeMandatory(state: CheckoutState?) {
        if (state is CheckoutState.Loaded)
            fiscalCodeMandatoryData.value =
                state.data.cart.cartNature.isFiscalCodeMandatory()
    }

    /**
     * Tracking runs in doOnNext before mapping, so it sees the raw result; both run on the io
     * scheduler, and values arrive on main. Any error, including one thrown by the mapper, is
     * logged, shown as CartExpired and ends this subscription. Each call adds a new subscription
     * to disposables.
     */
    fun loadCheckout() {
        checkoutUseCase.getCheckoutData()
            .doOnNext(::handleCheckoutResult)
            .map(::mapCheckoutResponse)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onNext = viewStateData::postValue,
                onError = {
                    errorTracking.logException(it)
                    viewStateData.postValue(CheckoutState.Failure.CartExpired)
                }
            )
            .addTo(disposables)
    }

    private fun handleCheckoutResult(response: RequestResult<CheckoutData>) {
        dispatchTracking(response)
    }

    private fun mapCheckoutResponse(response: RequestResult<CheckoutData>): CheckoutState =
        checkoutDomainMapper.mapResponse(response)

    /**
     * Reads the current view state synchronously but posts the action, so observers receive it
     * later; with no view state yet, nothing is posted.
     */
    fun updateAddressState() {
        viewStateData.value?.let {
            addressStateData.postValue(
                when (val state = it) {
                    is CheckoutState.Loaded.Success -> {
                        CheckoutAction.ProceedToPay(state.data.cart)
                    }
                    is CheckoutState.Loaded.SuccessNoDeliverable -> {
                        CheckoutAction.ShowNoDeliverableItemError(state.data.cart)
                    }
                    is CheckoutState.Loaded.SuccessMissingMandatoryFiscalCode -> {
                        CheckoutAction.ShowMissingMandatoryFiscalCodeError(state.data.cart)
                    }
                    is CheckoutState.Loaded.SuccessWithVbiTermsAndConditions -> {
                        // Loading false means the terms were not accepted and shows the terms
                        // error. True, as set by acceptTermsAndConditions, proceeds to pay, and
                        // null posts no action.
                        if (loading.value?.not() == true) {
                            CheckoutAction.ShowNoTermsAndConditionsCheckedError(
                                state.data.cart,
                                state.data.termsAndConditionsMetadata
                            )
                        } else if (loading.value == true) {
                            CheckoutAction.ProceedToPay(state.data.cart)
                        } else {
                            null
                        }
                    }
                    else -> {
                        // Any other state, such as Idle or a Failure, posts null.
                        null
                    }
                }
            )
        }
    }

    /**
     * Only a successful result with data is tracked; every other result is ignored here.
     */
    private fun dispatchTracking(response: RequestResult<CheckoutData>) {
        when (response) {
            is RequestResult.Succeeded -> {
                checkoutEventTracker.trackCheckoutDetails(
                    checkoutEventTrackingMapper.buildCheckoutTrackingModel(
                        response.data
                    )
                )
            }
            else -> Unit
        }
    }
}
