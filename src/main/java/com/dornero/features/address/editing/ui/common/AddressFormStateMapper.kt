/*
 * Turns the results of the address requests into AddressFormState values for the form. Each mapper
 * switches on the RequestResult variant, and Loading mostly becomes Saving. Succeeded carries its
 * data into a state. Failures either go through mapZipCodeError, which turns a known error status
 * code into a validation state, or become a fixed error state.
 */
package com.dornero.features.address.editing.ui.common

import com.dornero.address.abstraction.AddressErrorCode
import com.dornero.address.abstraction.dto.Address
import com.dornero.address.abstraction.dto.recommender.StreetSuggestionItem
import com.dornero.features.address.editing.presentation.common.model.AddressFormState
import com.garrinia.core.request.Error
import com.garrinia.core.request.RequestResult

internal object AddressFormStateMapper {

    /**
     * A null error gives a null status through the safe call. It matches no code and falls to
     * Retry, as does any status not listed.
     */
    fun mapZipCodeError(requestError: Error?): AddressFormState = when (requestError?.statusCode) {
        AddressErrorCode.ZIP_CODE_NOT_VALID.code -> AddressFormState.ValidationError.FloorError
        AddressErrorCode.ZIP_CODE_FORBIDDEN.code -> AddressFormState.ValidationError.EmailError
        AddressErrorCode.ZIP_CODE_UNKNOWN.code -> AddressFormState.ValidationError.InvalidZipcodeFormat
        AddressErrorCode.PHONE_NOT_VALID.code -> AddressFormState.ValidationError.CountryError
        AddressErrorCode.ADDRESS_TOO_LONG.code -> AddressFormState.ValidationError.CivilityError
        else -> AddressFormState.Retry
    }

    /**
     * Only Succeeded yields SuggestionsLoaded, even when its list is empty. Loading, failure and
     * every other variant give SuggestionsEmpty.
     */
    fun mapStreetSuggestions(response: RequestResult<List<StreetSuggestionItem>>): AddressFormState =
        when (response) {
            is RequestResult.Succeeded -> AddressFormState.Suggestions.SuggestionsLoaded(response.data)
            else -> AddressFormState.Suggestions.SuggestionsEmpty
        }

    /**
     * Listing every variant without else keeps this when exhaustive, so a new RequestResult
     * variant must be handled here before it compiles. Success without usable data becomes
     * Failure.
     */
    fun mapAddressResult(response: RequestResult<Address>): AddressFormState = when (response) {
        is RequestResult.Loading -> AddressFormState.Saving
        is RequestResult.Succeeded -> AddressFormState.AddAddressSuccess(response.data)
        is RequestResult.Failed -> mapZipCodeError(response.error)
        is RequestResult.SucceededNoData, is RequestResult.SucceededWithError -> AddressFormState.Failure
    }

    /**
     * Every success variant, including SucceededWithError, counts as Cancelled. Only Failed gives
     * DeleteError.
     */
    fun mapUnitResult(response: RequestResult<Unit>): AddressFormState = when (response) {
        is RequestResult.Loading -> AddressFormState.Saving
        is RequestResult.Succeeded, is RequestResult.SucceededNoData, is RequestResult.SucceededWithError -> AddressFormState.Cancelled
        is RequestResult.Failed -> AddressFormState.DeleteError
    }

    /**
     * Works like mapAddressResult, except that success yields EditAddressSuccess.
     */
    fun mapAddressSaveResult(response: RequestResult<Address>): AddressFormState = when (response) {
        is RequestResult.Loading -> AddressFormState.Saving
        is RequestResult.Succeeded -> AddressFormState.EditAddressSuccess(response.data)
        is RequestResult.Failed -> mapZipCodeError(response.error)
        is RequestResult.SucceededNoData, is RequestResult.SucceededWithError -> AddressFormState.Failure
    }

    fun mapAddressLookupResult(response: RequestResult<Address>): AddressFormState = when (response) {
        is RequestResult.Loading -> AddressFormState.Saving
        is RequestResult.Succeeded -> AddressFormState.AddressSelected(response.data)
        else -> AddressFormState.Loading
    }
}
