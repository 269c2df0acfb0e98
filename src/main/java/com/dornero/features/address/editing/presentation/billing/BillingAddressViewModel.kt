/*
 * Address form view model for billing. It passes all dependencies straight to AddressFormViewModel
 * and overrides only the step after a save.
 */
package com.dornero.features.address.editing.presentation.billing

import com.dornero.address.abstraction.AddressRecommenderUseCase
import com.dornero.address.abstraction.CreateAddressUseCase
import com.dornero.address.abstraction.DeleteAddressUseCase
import com.dornero.address.abstraction.EditAddressUseCase
import com.dornero.address.abstraction.dto.Address
import com.dornero.features.address.editing.presentation.common.model.AddressFormState
import com.dornero.features.address.editing.presentation.common.viewmodel.AddressFormViewModel
import com.garrinia.core.base.scheduler.SchedulersProvider

class BillingAddressViewModel(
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
     * Publishes the saved address as selected at once; no further call is made before the form
     * state changes.
     */
    override fun onAddressSaved(address: Address) {
        mutableState.value = AddressFormState.AddressSelected(address)
    }
}
