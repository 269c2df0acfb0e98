/*
 * Defines every state the address form view model can publish on its LiveData. Plain objects mark
 * progress and outcome steps, and data classes carry the saved Address. Two nested sealed groups
 * hold one object per failing field check and the street suggestion results. Because the hierarchy
 * is sealed, a when over it can be exhaustive.
 */
package com.dornero.features.address.editing.presentation.common.model

import com.dornero.address.abstraction.dto.Address
import com.dornero.address.abstraction.dto.recommender.StreetSuggestionItem

sealed class AddressFormState {
    object Loading : AddressFormState()
    object Retry : AddressFormState()
    object Failure : AddressFormState()
    object ValidationPassed : AddressFormState()
    object Saving : AddressFormState()
    object Validating : AddressFormState()
    object Idle : AddressFormState()
    object DeleteError : AddressFormState()
    object Cancelled : AddressFormState()

    data class AddAddressSuccess(val address: Address) : AddressFormState()
    data class EditAddressSuccess(val address: Address) : AddressFormState()
    /**
     * Unlike the two success states, this is a plain class, so two instances holding the same
     * address are not equal.
     */
    class AddressSelected(val address: Address) : AddressFormState()

    /**
     * One validation pass can emit several of these in turn, one per blank field, and the value
     * left in place is the last one set.
     */
    sealed class ValidationError : AddressFormState() {
        object StreetError : ValidationError()
        object FloorError : ValidationError()
        object ZipcodeError : ValidationError()
        object CityError : ValidationError()
        object FirstNameError : ValidationError()
        object LastNameError : ValidationError()
        object CountryError : ValidationError()
        object PhoneError : ValidationError()
        object CivilityError : ValidationError()
        object EmailError : ValidationError()
        object InvalidZipcodeFormat : ValidationError()
    }

    sealed class Suggestions : AddressFormState() {
        class SuggestionsLoaded(val suggestionList: List<StreetSuggestionItem>) : Suggestions()
        object SuggestionsEmpty : Suggestions()
    }
}
