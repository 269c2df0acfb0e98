/*
 * Address form view model for the account screen. It hands every use case, the schedulers and the
 * edit mode unchanged to AddressFormViewModel and decides only what follows a successful save.
 */
package com.dornero.features.address.editing.presentation.account

import com.dornero.address.abstraction.AddressRecommenderUseCase
import com.dornero.address.abstraction.CreateAddressUseCase
import com.dornero.address.abstraction.DeleteAddressUseCase
import com.dornero.address.abstraction.EditAddressUseCase
import com.dornero.address.abstraction.dto.Address
import com.dornero.features.address.editing.presentation.common.model.AddressFormState
import com.dornero.features.address.editing.presentation.common.viewmodel.AddressFormViewModel
import com.garrinia.core.base.scheduler.SchedulersProvider

class AccountAddressViewModel(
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
     * The saved address becomes the selected one immediately, with no extra request, unlike the
     * checkout form, which first selects it through a use case.
     */
    override fun onAddressSaved(address: Address) {
        mutableState.value = AddressFormState.AddressSelected(address)
    }
}
