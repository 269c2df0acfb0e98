/*
 * Adapts the shared address form view model to the post-sales flow. Every constructor argument
 * goes straight to AddressFormViewModel, and only the reaction to a successful save is changed:
 * the saved address is published as a selected-address state.
 */
package com.dornero.features.address.editing.presentation.postsales

import com.dornero.address.abstraction.AddressRecommenderUseCase
import com.dornero.address.abstraction.CreateAddressUseCase
import com.dornero.address.abstraction.DeleteAddressUseCase
import com.dornero.address.abstraction.EditAddressUseCase
import com.dornero.address.abstraction.dto.Address
import com.dornero.features.address.editing.presentation.common.model.AddressFormState
import com.dornero.features.address.editing.presentation.common.viewmodel.AddressFormViewModel
import com.garrinia.core.base.scheduler.SchedulersProvider

internal class PostSalesAddressViewModel(
    createAddressUseCase: CreateAddressUseCase,
    editAddressUseCase: EditAddressUseCase,
    deleteAddressUseCase: DeleteAddressUseCase,
    addressRecommenderUseCase: AddressRecommenderUseCase,
    schedulers: SchedulersProvider,
    editMode: Int
) : AddressFormViewModel(
    createAddressUseCase,
    editAddressUseCase,
    deleteAddressUseCase,
    addressRecommenderUseCase,
    schedulers,
    editMode
) {
    /**
     * Replaces the current form state with AddressSelected carrying the saved address, so anything
     * observing the state receives that address.
     */
    override fun onAddressSaved(address: Address) {
        mutableState.value = AddressFormState.AddressSelected(address)
    }
}
