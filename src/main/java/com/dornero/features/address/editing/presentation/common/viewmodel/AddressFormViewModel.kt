/*
 * Holds the address form's logic, while subclasses supply onAddressSaved. It validates fields,
 * creates, edits or deletes an address and fetches street suggestions, publishing each step as an
 * AddressFormState on one LiveData. Backend calls are Rx chains that subscribe on the io
 * scheduler, observe on main, map each RequestResult through AddressFormStateMapper and are kept
 * in a CompositeDisposable cleared in onCleared. From construction the view model observes its own
 * state forever, so a create or edit success triggers onAddressSaved. setEditMode and
 * initEditedAddress decide whether submitAddress edits or creates, and with which id.
 */
package com.dornero.features.address.editing.presentation.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.dornero.address.abstraction.AddressRecommenderUseCase
import com.dornero.address.abstraction.CreateAddressUseCase
import com.dornero.address.abstraction.DeleteAddressUseCase
import com.dornero.address.abstraction.EditAddressUseCase
import com.dornero.address.abstraction.dto.Address
import com.dornero.address.abstraction.dto.recommender.StreetSuggestionItem
import com.dornero.address.common.MemberAddressModel
import com.dornero.features.address.editing.models.AddressCountry
import com.dornero.features.address.editing.presentation.common.model.AddressFormState
import com.dornero.features.address.editing.presentation.common.model.AddressFormState.AddAddressSuccess
import com.dornero.features.address.editing.presentation.common.model.AddressFormState.DeleteError
import com.dornero.features.address.editing.presentation.common.model.AddressFormState.EditAddressSuccess
import com.dornero.features.address.editing.presentation.common.model.AddressFormState.Failure
import com.dornero.features.address.editing.presentation.common.model.AddressFormState.Idle
import com.dornero.features.address.editing.presentation.common.model.AddressFormState.Saving
import com.dornero.features.address.editing.presentation.common.model.AddressFormState.ValidationError.CityError
import com.dornero.features.address.editing.presentation.common.model.AddressFormState.ValidationError.FirstNameError
import com.dornero.features.address.editing.presentation.common.model.AddressFormState.ValidationError.InvalidZipcodeFormat
import com.dornero.features.address.editing.presentation.common.model.AddressFormState.ValidationError.LastNameError
import com.dornero.features.address.editing.presentation.common.model.AddressFormState.ValidationError.PhoneError
import com.dornero.features.address.editing.presentation.common.model.AddressFormState.ValidationError.StreetError
import com.dornero.features.address.editing.presentation.common.model.AddressFormState.ValidationError.ZipcodeError
import com.dornero.features.address.editing.presentation.common.model.AddressFormState.ValidationPassed
import com.dornero.features.address.editing.presentation.common.model.AddressFormState.Validating
import com.dornero.features.address.editing.ui.common.AddressFormParameter
import com.dornero.features.address.editing.ui.common.AddressFormStateMapper
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.request.RequestResult
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.utils.PatternFactory
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

abstract class AddressFormViewModel(
    private val createAddressUseCase: CreateAddressUseCase,
    private val editAddressUseCase: EditAddressUseCase,
    private val deleteAddressUseCase: DeleteAddressUseCase,
    private val addressRecommenderUseCase: AddressRecommenderUseCase,
    schedulers: SchedulersProvider,
    private val countryId: Int) : ViewModel() {

    /**
     * Default for submitAddress's editMode argument; it stays false until setEditMode is called.
     */
    private var editMode: Boolean = false
    /**
     * Requests run on the io scheduler and their results arrive on the main one, where
     * LiveData.setValue may be called.
     */
    protected val subscribeScheduler: Scheduler = schedulers.rx.io()
    protected val observeScheduler: Scheduler = schedulers.rx.main()

    protected val mutableState = MutableLiveData<AddressFormState>()
    /**
     * The address being edited: stored once by initEditedAddress, then updated from the form
     * fields, and its id and hidden fields are used when saving in edit mode.
     */
    private val editedAddressData = MutableLiveData<AddressFormParameter>()

    protected val disposables = CompositeDisposable()

    val state: LiveData<AddressFormState> = mutableState
    val editedAddress: LiveData<out Address> = editedAddressData

    /**
     * Kept as a field so that the same instance registered in init can be removed in onCleared.
     */
    private val stateObserver = createStateObserver()

    fun submitAddress(street: String,
                      floor: String,
                      zipcode: String,
                      city: String,
                      firstName: String,
                      lastName: String,
                      phone: String,
                      isDefault: Boolean,
                      editMode: Boolean = this.editMode) {
        // With no edited address the id falls back to an empty string, so edit mode then sends an
        // address with an empty id.
        if (editMode) editAddress(editedAddressData.value?.id.orEmpty(), street, floor, zipcode, city, firstName, lastName, phone, isDefault)
        else createAddress(street, floor, zipcode, city, firstName, lastName, phone, isDefault)
    }

    fun setEditMode(isEditMode: Boolean) {
        editMode = isEditMode
    }

    fun initEditedAddress(addressModel: AddressFormParameter) {
        // Only the first call stores the address; later calls leave any changes made through
        // updateEditedAddress in place.
        if (editedAddressData.value == null) editedAddressData.value = addressModel
    }

    fun updateEditedAddress(street: String,
                            floor: String,
                            zipcode: String,
                            city: String,
                            firstName: String,
                            lastName: String,
                            phone: String,
                            isDefault: Boolean) {
        // copy keeps the id and every field the form does not show; with no edited address the
        // copy is skipped and nothing changes.
        val updatedAddress = editedAddressData.value?.copy(
                firstName = firstName,
                lastName = lastName,
                addressDetails = street,
                addressExtras = floor,
                zipCode = zipcode,
                city = city,
                phone = phone,
                favourite = isDefault)
        if (updatedAddress != null) editedAddressData.value = updatedAddress
    }

    fun validateFormFields(street: String, zipcode: String, city: String, phone: String, name: String, surname: String) {
        // Validating is set first, so every call emits at least two states.
        mutableState.value = Validating
        // When any field is blank, each blank field's error is set in turn, and the last one stays
        // as the value; for example, a blank street and phone emit StreetError then PhoneError.
        // Floor is never checked.
        if (!listOf(street, zipcode, city, phone, name, surname).all(String::isNotBlank)) {
            if (street.isBlank()) mutableState.value = StreetError
            if (zipcode.isBlank()) mutableState.value = ZipcodeError
            if (city.isBlank()) mutableState.value = CityError
            if (phone.isBlank()) mutableState.value = PhoneError
            if (name.isBlank()) mutableState.value = FirstNameError
            if (surname.isBlank()) mutableState.value = LastNameError
        } else if (!PatternFactory.getPostalCodePatternForCountry(countryId).matcher(zipcode).matches()) mutableState.value = InvalidZipcodeFormat
        else mutableState.value = ValidationPassed
    }

    private fun observeState() {
        // observeForever keeps the observer active without a lifecycle owner, so it stays
        // registered until onCleared removes it.
        state.observeForever(stateObserver)
    }

    override fun onCleared() {
        // Removing the observer and disposing pending requests means no late result reaches
        // onAddressSaved after the view model is cleared.
        state.removeObserver(stateObserver)
        disposables.clear()
        super.onCleared()
    }

    /**
     * Called by the state observer with the address carried by a create or edit success.
     */
    abstract fun onAddressSaved(address: Address)

    // region REST request methods.
    // ****************************************** SEND DATA TO BACKEND ******************************************

    private fun createAddress(street: String,
                              floor: String,
                              zipcode: String,
                              city: String,
                              firstName: String,
                              lastName: String,
                              phone: String,
                              isDefault: Boolean) {
        // The id is empty, so the use case treats this as a new address.
        val address = MemberAddressModel(addressDetails = street, addressExtras = floor, city = city, favourite = isDefault,
                firstName = firstName, lastName = lastName, phone = phone, zipCode = zipcode)

        // Saving is emitted before the request is subscribed, so the form shows progress while the
        // call runs.
        mutableState.value = Saving

        // map sits before observeOn, so the mapping runs on the io scheduler; the result or error
        // is then handled on main.
        createAddressUseCase.createAddress(address)
                .map(::mapCreateAddress)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(::onCreateAddressResult, ::onCreateAddressError)
                .addTo(disposables)
    }

    private fun mapCreateAddress(it: RequestResult<Address>): AddressFormState {
        // Creates go through mapAddressResult, while edits use mapAddressSaveResult.
        return AddressFormStateMapper.mapAddressResult(it)
    }

    private fun onCreateAddressResult(addressFormState: AddressFormState) {
        // Idle is set between Saving and the mapped result, so each save ends with two state
        // changes.
        mutableState.value = Idle
        mutableState.value = addressFormState
    }

    private fun onCreateAddressError(throwable: Throwable) {
        // The throwable is dropped here without logging, unlike delete and suggestion errors.
        mutableState.value = Idle
        mutableState.value = Failure
    }

    /**
     * Any success set on mutableState reaches onAddressSaved, including one set by a subclass,
     * because the view model observes its own state.
     */
    private fun createStateObserver() = Observer<AddressFormState> {
        when (it) {
            is AddAddressSuccess -> {
                onAddressSaved(it.address)
            }
            is EditAddressSuccess -> {
                onAddressSaved(it.address)
            }
            else -> Unit
        }
    }

    fun deleteAddress(addressId: Int) {
        // Unlike create and edit, no Saving state is set first and no Idle is set before the
        // result or error.
        deleteAddressUseCase.deleteAddress(addressId)
                .map(::mapDeleteAddress)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(::onDeleteAddressResult, ::onDeleteAddressError)
                .addTo(disposables)
    }

    private fun mapDeleteAddress(it: RequestResult<Unit>): AddressFormState {
        return AddressFormStateMapper.mapUnitResult(it)
    }

    private fun onDeleteAddressResult(addressFormState: AddressFormState) {
        mutableState.value = addressFormState
    }

    private fun onDeleteAddressError(throwable: Throwable) {
        Timber.e(throwable)
        mutableState.value = DeleteError
    }

    private fun editAddress(id: String,
                            street: String,
                            floor: String,
                            zipcode: String,
                            city: String,
                            firstName: String,
                            lastName: String,
                            phone: String,
                            isDefault: Boolean) {

        // The edited address with the form's fields, so the fields the form does not show are sent
        // as stored; with no edited address, the same model as createAddress, but with the id
        // filled in so the edit use case knows which address to update.
        val address = editedAddressData.value?.copy(id = id, addressDetails = street, addressExtras = floor, city = city, favourite = isDefault,
                firstName = firstName, lastName = lastName, phone = phone, zipCode = zipcode)
                ?: MemberAddressModel(id = id, addressDetails = street, addressExtras = floor, city = city, favourite = isDefault,
                firstName = firstName, lastName = lastName, phone = phone, zipCode = zipcode)

        mutableState.value = Saving

        editAddressUseCase.editAddress(address)
                .map(::mapEditAddress)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(::onEditAddressResult, ::onEditAddressError)
                .addTo(disposables)
    }

    private fun onEditAddressError(throwable: Throwable) {
        mutableState.value = Idle
        mutableState.value = Failure
    }

    private fun mapEditAddress(it: RequestResult<Address>): AddressFormState =
            AddressFormStateMapper.mapAddressSaveResult(it)

    private fun onEditAddressResult(addressFormState: AddressFormState) {
        mutableState.value = Idle
        mutableState.value = addressFormState
    }

    // endregion

    // region Street Suggestions recommender methods.

    fun fetchStreetSuggestions(street: String) {
        // Here map comes after observeOn, so the mapping runs on the main scheduler. A failure is
        // only logged and leaves the current state unchanged.
        addressRecommenderUseCase.suggestStreets(street)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .map(::mapRecommendations)
                .subscribe(::onRecommendationsResult, ::onRecommendationsError)
                .addTo(disposables)
    }

    private fun mapRecommendations(it: RequestResult<List<StreetSuggestionItem>>): AddressFormState {
        return AddressFormStateMapper.mapStreetSuggestions(it)
    }

    private fun onRecommendationsResult(addressFormState: AddressFormState) {
        mutableState.value = addressFormState
    }

    private fun onRecommendationsError(throwable: Throwable) {
        Timber.e(throwable)
    }

    // ****************************************** SEND DATA TO BACKEND ******************************************
    // endregion

    // region Address fields.
    fun getAddressTypeId(): Int {
        // Falls back to the DEFAULT entry when no country matches.
        return try {
            // Returns the matching country's postcodeLength; first throws NoSuchElementException
            // when no AddressCountry has this countryId, which the catch handles.
            AddressCountry.values().first { it.countryId == countryId }.postcodeLength
        } catch (e: NoSuchElementException) {
            AddressCountry.DEFAULT.postcodeLength
        }
    }
    // endregion

    init {
        // Init blocks run in order with property initialisers, so stateObserver and state already
        // exist when this registers the observer.
        observeState()
    }
}
