/*
 * Loads the address book for the returns flow and tracks which single address is selected.
 * loadData emits Loading, then a Success built by toSuccessState or an Error, each passed to
 * setState; AddressClick actions then rework the current Success in applySelection. Both builders
 * derive validateBtnEnabled and selectedAddressPresentation from the first checked entry, so the
 * button is enabled exactly when some address is checked.
 */
package com.dornero.features.returns.returns.presentation.addressbook.viewmodel

import com.dornero.features.returns.returns.domain.model.EnrichAddress
import com.dornero.features.returns.returns.domain.usecase.GetAddressBookUseCase
import com.dornero.features.returns.returns.presentation.addressbook.state.AddressBookAction
import com.dornero.features.returns.returns.presentation.addressbook.state.AddressBookEvent
import com.dornero.features.returns.returns.presentation.addressbook.state.AddressBookState
import com.dornero.features.returns.returns.presentation.common.BaseViewModel
import com.dornero.features.returns.returns.presentation.common.mapper.EnrichAddressMapper
import com.dornero.features.returns.returns.presentation.common.model.AddressUiState
import com.garrinia.vpcore.tracking.CrashReporter

import io.reactivex.Scheduler

class AddressBookViewModel(
    private val getAddressBookUseCase: GetAddressBookUseCase,
    private val enrichAddressMapper: EnrichAddressMapper,
    private val errorTracking: CrashReporter,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler,
) : BaseViewModel<AddressBookState, AddressBookEvent>() {

    private fun loadData(currentAddressId: Long) {
        // Loading is emitted synchronously on subscription before the fetch; a failure becomes an
        // Error state that is logged and then set like any other state.
        val disposable = getAddressBookUseCase.execute()
            .subscribeOn(ioScheduler)
            .map<AddressBookState> { enrichAddresses ->
                toSuccessState(enrichAddresses, currentAddressId)
            }
            .observeOn(mainScheduler)
            .onErrorReturn {
                AddressBookState.Error(Exception("AddressBookViewModel:loadData(): ${it.message}"))
            }
            .toObservable()
            .startWith(AddressBookState.Loading)
            .subscribe({
                if (it is AddressBookState.Error) {
                    errorTracking.logException(it.exception)
                }
                setState(it)
            }, {
                // Reached only for errors not turned into states, such as ones thrown in the
                // success handler.
                errorTracking.logException(it)
            })
        disposable.addDisposable()
    }

    internal fun toSuccessState(
        enrichAddresses: List<EnrichAddress>,
        currentAddressId: Long,
    ): AddressBookState.Success {
        // Whether an entry is checked comes from the mapper, given currentAddressId. Example:
        // three addresses with the second checked give four entries, Placeholder first, with the
        // button enabled and the second address selected.
        val enrichAddresseList = enrichAddresses
            .map {
                enrichAddressMapper.toPresentationEnrichAddress(it, currentAddressId)
            }
        val firstSelected = enrichAddresseList.firstOrNull { it.checked }
        return AddressBookState.Success(
            // The placeholder entry always leads the list
            enrichAddressList = listOf(AddressUiState.Placeholder) + enrichAddresseList,
            validateBtnEnabled = firstSelected != null,
            selectedAddressPresentation = firstSelected?.let { enrichAddressMapper.toPresentationAddress(it) }
        )
    }

    private fun applySelection(addressId: Long) {
        // Clicks while Loading or in Error are ignored, since only a Success has a list to update.
        val newState = state.value as? AddressBookState.Success ?: return
        // The checked address is unchecked; otherwise the clicked address gets checked
        val updatedList = newState.enrichAddressList.map { item ->
            when (item) {
                is AddressUiState.Placeholder -> item
                is AddressUiState.EnrichAddressPresentation -> when {
                    // Because the checked branch comes first, clicking the checked address
                    // unchecks it. Example: A checked, clicking B gives A unchecked and B checked;
                    // clicking B again leaves none checked, which disables the button.
                    item.checked -> item.copy(checked = false)
                    item.addressId == addressId -> item.copy(checked = true)
                    else -> item
                }
            }
        }
        val selected = updatedList.filterIsInstance<AddressUiState.EnrichAddressPresentation>()
            .firstOrNull { it.checked }
        setState(
            AddressBookState.Success(
                enrichAddressList = updatedList,
                validateBtnEnabled = selected != null,
                selectedAddressPresentation = selected?.let { enrichAddressMapper.toPresentationAddress(it) }
            )
        )
    }

    fun onAction(action: AddressBookAction) {
        when (action) {
            is AddressBookAction.LoadData -> {
                loadData(action.currentAddressId)
            }

            is AddressBookAction.AddressClick -> {
                applySelection(action.addressId)
            }
        }
    }
}
