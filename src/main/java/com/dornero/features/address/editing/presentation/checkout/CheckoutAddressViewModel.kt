/*
 * Address form view model for checkout. After a save it asks the checkout selection use case to
 * select the saved address, maps the RequestResult into a form state and publishes it. It also
 * implements both tracker interfaces by forwarding each call to the injected trackers, so the
 * screen can report events through the view model alone.
 */
package com.dornero.features.address.editing.presentation.checkout

import com.dornero.address.abstraction.AddressRecommenderUseCase
import com.dornero.address.abstraction.AddressSelectionCheckoutUseCase
import com.dornero.address.abstraction.CreateAddressUseCase
import com.dornero.address.abstraction.DeleteAddressUseCase
import com.dornero.address.abstraction.EditAddressUseCase
import com.dornero.address.abstraction.dto.Address
import com.dornero.features.address.editing.presentation.checkout.tracking.AddressFormCheckoutErrorEventTracker
import com.dornero.features.address.editing.presentation.checkout.tracking.AddressFormCheckoutEventTracker
import com.dornero.features.address.editing.presentation.common.model.AddressFormState
import com.dornero.features.address.editing.presentation.common.viewmodel.AddressFormViewModel
import com.dornero.features.address.editing.ui.common.AddressFormStateMapper
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.request.RequestResult
import com.garrinia.core.utils.kotlinx.rx.addTo

class CheckoutAddressViewModel(
    checkoutUseCase: AddressSelectionCheckoutUseCase,
    createAddressUseCase: CreateAddressUseCase,
    editAddressUseCase: EditAddressUseCase,
    deleteAddressUseCase: DeleteAddressUseCase,
    addressRecommenderUseCase: AddressRecommenderUseCase,
    addressFormCheckoutEventTracker: AddressFormCheckoutEventTracker,
    addressFormCheckoutErrorEventTracker: AddressFormCheckoutErrorEventTracker,
    schedulers: SchedulersProvider,
    editMode: Int
) : AddressFormViewModel(
    createAddressUseCase,
    editAddressUseCase,
    deleteAddressUseCase,
    addressRecommenderUseCase,
    schedulers,
    editMode
),
    AddressFormCheckoutEventTracker,
    AddressFormCheckoutErrorEventTracker {

    private val addressSelectionUseCase = checkoutUseCase
    private val eventTracker = addressFormCheckoutEventTracker
    private val errorEventTracker = addressFormCheckoutErrorEventTracker

    /**
     * The selection call runs on subscribeScheduler and its result arrives on observeScheduler,
     * where mutableState is set. The subscription is added to the inherited disposables so it ends
     * with the view model.
     */
    override fun onAddressSaved(address: Address) {
        addressSelectionUseCase.selectAddress(address.id)
            .map { it.mapAddressLookupResult() }
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .subscribe(::onSelectAddressResult, ::onSelectAddressError)
            .addTo(disposables)
    }

    /**
     * Every result is preceded by Idle, so observers receive two updates per result, the first
     * replacing whatever state they were showing.
     */
    private fun onSelectAddressResult(addressState: AddressFormState) {
        mutableState.value = AddressFormState.Idle
        mutableState.value = addressState
    }

    /**
     * The throwable is not passed on; observers get Idle followed by Loading.
     */
    private fun onSelectAddressError(error: Throwable) {
        mutableState.value = AddressFormState.Idle
        mutableState.value = AddressFormState.Loading
    }

    /**
     * Delegates the mapping of success and failure results to AddressFormStateMapper.
     */
    private fun RequestResult<Address>.mapAddressLookupResult(): AddressFormState = AddressFormStateMapper.mapAddressLookupResult(this)

    /**
     * Form events go to eventTracker, while trackError and trackErrorDismissed go to
     * errorEventTracker.
     */
    override fun trackFormViewed() = eventTracker.trackFormViewed()

    override fun trackFormSubmitted() = eventTracker.trackFormSubmitted()

    override fun trackError() = errorEventTracker.trackError()

    override fun trackAddressSelected() = eventTracker.trackAddressSelected()

    override fun trackFormCancelled() = eventTracker.trackFormCancelled()

    override fun trackErrorDismissed() = errorEventTracker.trackErrorDismissed()
}
