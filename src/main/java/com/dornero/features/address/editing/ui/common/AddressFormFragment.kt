/*
 * Drives a shared address-entry screen whose subclasses supply the view model and the show*
 * renderings for each form variant. Field contents flow into the view model twice: first through
 * validateFormFields when the CTA is tapped, then, once the view model's state observer receives
 * ValidationPassed, through submitAddress with the full set including floor and the default flag.
 * The view model answers through two LiveData streams: state, mapped to errors, loading,
 * suggestions or finishing, and editedAddress, which refills every field. Text-change
 * subscriptions clear field errors as the user types, and a debounced street subscription asks the
 * view model for suggestions shown in a popup. All Rx subscriptions live in one
 * CompositeDisposable that is disposed in onDestroy.
 */
package com.dornero.features.address.editing.ui.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.dornero.address.abstraction.dto.Address
import com.dornero.address.abstraction.dto.recommender.StreetSuggestionItem
import com.dornero.features.address.editing.presentation.common.model.AddressFormState
import com.dornero.features.address.editing.presentation.common.viewmodel.AddressFormViewModel
import com.dornero.features.address.editing.ui.IOnBackPressed
import com.dornero.features.address.editing.ui.common.recommender.RecommendationPopup
import com.dornero.features.address.editing.util.hideKeyboard
import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.kawaui.atom.textinput.KawaUiTextInput
import com.dornero.kawaui.atom.textview.legal.KawaUiPrivacyPolicyView
import com.dornero.router.features.misc.PrivacyPolicyPdfActivityLink
import com.dornero.vpcore.route.Router
import com.dornero.vpcore.route.requireParameterFromBundle
import com.garrinia.core.utils.KeyboardUtils
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.onTextChange
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.features.delivery.R
import com.garrinia.features.delivery.databinding.FragmentAddressFormBinding
import com.garrinia.router.intentbuilder.AddressIntentBuilder
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder
import com.garrinia.utils.RegionConstants
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

abstract class AddressFormFragment<VM : AddressFormViewModel> :
    Fragment(),
    DeleteConfirmationListener,
    AddressRecommenderCallback,
    IOnBackPressed {

    /**
     * Key under which streetInitialized is saved in onSaveInstanceState and read back in
     * onCreateView.
     */
    companion object {
        const val BUNDLE_ARG_STREET_INIT = "BUNDLE_ARG_STREET_INIT"
    }

    /**
     * Must be assigned by the subclass before onViewCreated runs, because setupViews,
     * observeViewModel and onSaveInstanceState all read it.
     */
    protected lateinit var viewModel: VM

    protected lateinit var binding: FragmentAddressFormBinding

    /**
     * Set from the host context in onAttach and used only to toggle the host's loading indicator.
     */
    protected var contract: AddressFormContract? = null

    /**
     * Kept separately from disposables so onSuggestionSelected can drop just the street search
     * while it writes text programmatically.
     */
    private var streetSubscription: Disposable? = null

    /**
     * Stays false until the street consumer has seen its first value; that first value only sets
     * it true and never triggers a fetch.
     */
    protected var streetInitialized: Boolean = false

    @Inject
    protected lateinit var addressIntentBuilder: AddressIntentBuilder

    @Inject
    protected lateinit var orderPipeIntentBuilder: OrderPipeIntentBuilder

    @Inject
    protected lateinit var router: Router

    protected abstract fun showNewAddressForm()

    protected abstract fun showEditAddressForm()

    protected abstract fun showSuggestedAddressForm()

    protected abstract fun showEmptyState()

    protected abstract fun showAddressResult(address: Address)

    /**
     * Created on first use; onDestroy disposes it, which also ends every text-change subscription
     * added in bindTextChanges.
     */
    private val disposables by lazy { CompositeDisposable() }

    /**
     * requireArguments throws if the fragment was started without an arguments bundle.
     */
    private val addressParameter: AddressFormFragmentParameter by lazy {
        requireArguments().requireParameterFromBundle<AddressFormFragmentParameter>()
    }

    /**
     * Each access builds a new chain; debounce(200 ms) emits only after typing pauses, so typing
     * "Main" quickly yields one emission rather than four.
     */
    private val streetInputObservable: Observable<String>
        get() = binding.street.getEditText()
            .onTextChange()
            .debounce(200L, TimeUnit.MILLISECONDS)

    /**
     * Receives this fragment as callback, so a tapped suggestion comes back through
     * onSuggestionSelected.
     */
    private val recommenderPopup: RecommendationPopup by lazy {
        RecommendationPopup(layoutInflater, this)
    }

    /**
     * Built once per fragment instance and reused by observeViewModel for the state LiveData.
     */
    private val stateObserver = createStateObserver()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context does not implement
        // AddressFormContract.
        contract = context as AddressFormContract?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Restores the street flag so a recreated view does not treat its first street value as
        // the uninitialized one again.
        streetInitialized = savedInstanceState?.getBoolean(BUNDLE_ARG_STREET_INIT) ?: false
        binding = FragmentAddressFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Forces the lazy popup to exist if it was never shown, then hides it.
        recommenderPopup.dismiss()
        disposables.dispose()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the current on-screen values into the view model before the flag is written to
        // the bundle.
        viewModel.updateEditedAddress(
            street = binding.street.getText(),
            floor = binding.staircaseDoor.getText(),
            zipcode = binding.zipcode.getText(),
            city = binding.city.getText(),
            firstName = binding.name.getText(),
            lastName = binding.surname.getText(),
            phone = binding.phone.getText(),
            isDefault = binding.defaultAddress.isChecked,
        )
        outState.putBoolean(BUNDLE_ARG_STREET_INIT, streetInitialized)
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setupViews reads viewModel, and bindTextChanges must exist before
        // observeViewModel lets editedAddress refill the fields.
        setupViews()
        bindTextChanges()
        observeViewModel()
        val isBlankForm = addressParameter.address == null
        applyInitialAddress(addressParameter.address)
        // isMainAddress() is checked first, so a main-address parameter shows the suggested form
        // even when its address is null.
        when {
            addressParameter.isMainAddress() -> showSuggestedAddressForm()
            isBlankForm -> showNewAddressForm()
            else -> showEditAddressForm()
        }
        // Clears any loading indicator the host may still show once the form is ready.
        contract?.showLoading(false)

        binding.privacyPolicyView.setLinkClickListener(object :
            KawaUiPrivacyPolicyView.LinkListener {
            // The link text is ignored; every tap opens the privacy policy screen built by the
            // router.
            override fun onLinkClicked(link: String) {
                val intent = router.createIntent(
                    requireActivity(),
                    PrivacyPolicyPdfActivityLink,
                )
                startActivity(intent)
            }
        })

    }

    /**
     * Runs on the Validating state so errors from a previous submit disappear before new results
     * arrive; the phone helper text is shown again as well.
     */
    protected fun clearAllErrors() {
        clearPhoneError()
        binding.street.clearError()
        binding.zipcode.clearError()
        binding.city.clearError()
        binding.name.clearError()
        binding.surname.clearError()
        binding.notification.clearAll()
    }

    /**
     * Called only from the ValidationPassed state, after the view model has accepted the fields
     * sent by submitForm.
     */
    protected fun saveAddress() {
        viewModel.submitAddress(
            street = binding.street.getText(),
            floor = binding.staircaseDoor.getText(),
            zipcode = binding.zipcode.getText(),
            city = binding.city.getText(),
            firstName = binding.name.getText(),
            lastName = binding.surname.getText(),
            phone = binding.phone.getText(),
            isDefault = binding.defaultAddress.isChecked,
        )
    }

    /**
     * A non-null address seeds the view model and enables edit mode; a null one disables edit mode
     * and leaves the fields empty.
     */
    private fun applyInitialAddress(address: AddressFormParameter?) {
        address?.let {
            viewModel.initEditedAddress(it)
            viewModel.setEditMode(true)
        } ?: viewModel.setEditMode(false)
    }

    /**
     * Validates only street, zipcode, city, phone, name and surname; floor and the default flag
     * are sent only later in saveAddress.
     */
    protected open fun submitForm() {
        viewModel.validateFormFields(
            street = binding.street.getText(),
            zipcode = binding.zipcode.getText(),
            city = binding.city.getText(),
            phone = binding.phone.getText(),
            name = binding.name.getText(),
            surname = binding.surname.getText(),
        )
    }

    protected fun showLoading() {
        contract?.showLoading(true)
    }

    protected fun hideLoading() {
        contract?.showLoading(false)
    }

    protected fun showSavingError(
        @StringRes errorRes: Int = R.string.checkout_errors_address_not_saved_notification,
    ) {
        showNotificationError(errorRes)
    }

    /**
     * Passes no field, so the zero errorRes is never applied and only the notification banner is
     * shown.
     */
    protected fun showGeneralError() {
        hideLoading()
        showError(
            errorField = null,
            errorRes = 0,
            title = R.string.checkout_errors_general_retry_notification,
        )
    }

    private fun onEmptyState() {
    }

    /**
     * An empty list dismisses any open popup rather than showing an empty one.
     */
    private fun showStreetSuggestions(streets: List<StreetSuggestionItem>) {
        if (streets.isNotEmpty()) {
            recommenderPopup.show(binding.street, streets)
        } else {
            recommenderPopup.dismiss()
        }
    }

    /**
     * Each error either marks one input, or marks an input and also queues a banner through
     * showError; phone errors additionally hide the phone helper text.
     */
    protected fun showValidationError(error: AddressFormState.ValidationError) {
        when (error) {
            is AddressFormState.ValidationError.CountryError ->
                showPhoneError(R.string.checkout_address_form_phone_error_wrong)

            is AddressFormState.ValidationError.FloorError ->
                showError(
                    errorField = binding.zipcode,
                    errorRes = R.string.checkout_address_form_zip_code_error_wrong,
                    title = R.string.checkout_errors_address_wrong_zipcode_notification
                )

            is AddressFormState.ValidationError.EmailError ->
                showError(
                    errorField = binding.zipcode,
                    errorRes = R.string.checkout_address_form_zip_code_error_wrong,
                    title = R.string.checkout_errors_address_not_saved_forbidden_zipcode_notification
                )

            is AddressFormState.ValidationError.InvalidZipcodeFormat ->
                showError(
                    errorField = binding.zipcode,
                    errorRes = R.string.checkout_address_form_zip_code_error_wrong,
                    title = R.string.checkout_errors_address_wrong_zipcode_notification
                )

            is AddressFormState.ValidationError.StreetError ->
                showInputError(
                    field = binding.street,
                    errorRes = R.string.checkout_address_form_street_error_empty,
                )

            is AddressFormState.ValidationError.ZipcodeError ->
                showInputError(
                    field = binding.zipcode,
                    errorRes = R.string.checkout_address_form_zip_code_error_empty,
                )

            is AddressFormState.ValidationError.CityError ->
                showInputError(
                    field = binding.city,
                    errorRes = R.string.checkout_address_form_city_error_empty,
                )

            is AddressFormState.ValidationError.PhoneError ->
                showPhoneError(R.string.checkout_address_form_phone_error_empty)

            is AddressFormState.ValidationError.FirstNameError ->
                showInputError(
                    field = binding.name,
                    errorRes = R.string.checkout_address_form_name_error_empty,
                )

            is AddressFormState.ValidationError.LastNameError ->
                showInputError(
                    field = binding.surname,
                    errorRes = R.string.checkout_address_form_surname_error_empty,
                )

            is AddressFormState.ValidationError.CivilityError ->
                showError(
                    errorField = binding.street,
                    errorRes = R.string.checkout_address_form_street_error_length,
                    title = R.string.checkout_address_form_street_error_length
                )
        }
    }

    /**
     * Reached on the Cancelled state; subclasses can override it to finish differently than
     * finishWithResult with no data.
     */
    protected open fun finishFlow() {
        finishWithResult()
    }

    /**
     * Each field's errors are cleared as soon as it holds non-blank text; blank text leaves an
     * existing error in place. Errors are routed to Timber so a failing stream does not crash.
     */
    private fun bindTextChanges() {
        binding.staircaseDoor.getEditText()
            .onTextChange()
            .subscribe(
                createInputConsumer(binding.staircaseDoor),
                Timber::e,
            )
            .addTo(disposables)
        binding.zipcode.getEditText()
            .onTextChange()
            .subscribe(
                createInputConsumer(binding.zipcode),
                Timber::e,
            )
            .addTo(disposables)
        binding.city.getEditText()
            .onTextChange()
            .subscribe(
                createInputConsumer(binding.city),
                Timber::e,
            )
            .addTo(disposables)
        binding.name.getEditText()
            .onTextChange()
            .subscribe(
                createInputConsumer(binding.name),
                Timber::e,
            )
            .addTo(disposables)
        binding.phone.getEditText()
            .onTextChange()
            .subscribe(
                createPhoneChangeConsumer(),
                Timber::e,
            )
            .addTo(disposables)

        binding.surname.getEditText()
            .onTextChange()
            .subscribe(
                createInputConsumer(binding.surname),
                Timber::e,
            )
            .addTo(disposables)
        // The street field gets its own debounced subscription because it also drives suggestions.
        subscribeStreetSearch()
    }

    private fun createInputConsumer(field: KawaUiTextInput) = Consumer<String> { text ->
        if (text.isNotBlank()) {
            field.clearError()
        }
    }

    private fun createPhoneChangeConsumer() = Consumer<String> { text ->
        if (text.isNotBlank()) clearPhoneError()
    }

    private fun subscribeStreetSearch() {
        // debounce emits on RxJava's computation scheduler, so observeOn switches back to the main
        // thread before the consumer touches views or the view model.
        streetSubscription = streetInputObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createStreetConsumer(),
                Timber::e,
            )
            .also { it.addTo(disposables) }
    }

    private fun createStreetConsumer() = Consumer<String> { street ->
        if (street.isNotBlank()) binding.street.clearError()
        // Suggestions are only requested once the street field has been initialized
        if (street.isNotBlank() && streetInitialized) viewModel.fetchStreetSuggestions(street)
        // Set after the check, so the first emission is skipped for fetching but every later
        // non-blank emission calls fetchStreetSuggestions.
        streetInitialized = true
    }

    /**
     * CompositeDisposable.remove disposes the street subscription, so the setText calls below
     * cannot trigger a suggestion fetch; subscribeStreetSearch then builds a fresh one.
     * streetInitialized stays true, so later typing fetches again.
     */
    override fun onSuggestionSelected(selectedStreet: StreetSuggestionItem) {
        /**
         * avoid suggestion popup being shown due to the setText made below:
         * 1. dispose
         * 2. set text
         * 3. reconnect
         */
        streetSubscription?.let(disposables::remove)

        // Only parts present in the suggestion overwrite the fields; a null zipCode leaves the
        // typed zipcode untouched.
        selectedStreet.address?.let {
            binding.street.setText(it)
        }
        selectedStreet.zipCode?.let {
            binding.zipcode.setText(it)
        }
        selectedStreet.city?.let {
            binding.city.setText(it)
        }

        subscribeStreetSearch()
        hideKeyboard(binding.street.context, binding.street)
    }

    @SuppressLint("ClickableViewAccessibility")
    protected fun setupViews() {
        with(binding) {
            staircaseDoor.setTranslatableHintRes(R.string.checkout_address_form_staircase_door)
            zipcode.setTranslatableHintRes(R.string.checkout_address_form_zip_code)
            city.setTranslatableHintRes(R.string.checkout_address_form_city)
            name.setTranslatableHintRes(R.string.checkout_address_form_name)
            phone.setTranslatableHintRes(R.string.checkout_address_form_phone)
            street.setTranslatableHintRes(R.string.checkout_address_form_street_and_number)
            surname.setTranslatableHintRes(R.string.checkout_address_form_surname)
            defaultAddress.setTranslatableRes(R.string.checkout_address_form_checkbox_default_address)
            cta.setOnClickListener {
                submitForm()
            }
            // The dialog reports back through onDeleteConfirmed because this fragment is set as
            // its listener.
            deleteAddressView.setOnClickListener {
                DeleteAddressConfirmationFragment().apply {
                    setConfirmationListener(this@AddressFormFragment)
                }.show(
                    childFragmentManager,
                    DeleteAddressConfirmationFragment.TAG,
                )
            }

            // Returning true consumes the touch after hiding the keyboard and the suggestion
            // popup.
            container.setOnTouchListener { _, _ ->
                KeyboardUtils.hideKeyboard(requireActivity())
                recommenderPopup.dismiss()
                true
            }

            // Assigning filters replaces any existing ones; LengthFilter caps the entered length
            // and AllCaps upper-cases typed letters.
            zipcode.getEditText().filters = arrayOf(
                InputFilter.LengthFilter(RegionConstants.INSTANCE.getFieldWidth()),
                InputFilter.AllCaps(),
            )
            zipcode.getEditText().inputType = RegionConstants.INSTANCE.getCodeLength()

            phone.getEditText().filters = arrayOf(
                InputFilter.LengthFilter(viewModel.getAddressTypeId()),
            )
            // Scrolls the form so the street input sits at the top when focused, leaving room for
            // the popup beneath it.
            street.getEditText().setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    scrollView.smoothScrollTo(0, street.top)
                }
            }
        }
    }

    private fun observeViewModel() {
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // even if the fragment survives.
        viewModel.state.observe(
            viewLifecycleOwner,
            stateObserver,
        )

        viewModel.editedAddress.observe(
            viewLifecycleOwner,
            createAddressObserver(),
        )
    }

    private fun createAddressObserver() = Observer<Address> { address ->
        fillFields(address)
    }

    /**
     * Overwrites every field, including a null addressExtras mapped to an empty floor; the setText
     * calls also feed the text-change subscriptions.
     */
    private fun fillFields(address: Address) {
        with(binding) {
            street.setText(address.addressDetails)
            staircaseDoor.setText(address.addressExtras ?: "")
            zipcode.setText(address.zipCode)
            city.setText(address.city)
            name.setText(address.firstName)
            surname.setText(address.lastName)
            phone.setText(address.phone)
            defaultAddress.setChecked(address.favourite)
        }
    }

    /**
     * Hides the keyboard, then finishes the activity with RESULT_OK, attaching resultIntent only
     * when one is given.
     */
    protected fun finishWithResult(resultIntent: Intent? = null) {
        requireActivity().apply {
            hideKeyboard(requireContext(), requireView())
            if (resultIntent == null) {
                setResult(Activity.RESULT_OK)
            } else {
                setResult(Activity.RESULT_OK, resultIntent)
            }
            finish()
        }
    }

    /**
     * States not listed in the when fall through to Unit and change nothing on screen.
     */
    private fun createStateObserver() =
        Observer<AddressFormState> { addressFormState ->
            when (addressFormState) {
                is AddressFormState.Failure -> showSavingError()
                is AddressFormState.Retry -> showSavingError()
                is AddressFormState.Validating -> clearAllErrors()
                is AddressFormState.ValidationPassed -> saveAddress()
                is AddressFormState.ValidationError -> showValidationError(addressFormState)
                is AddressFormState.AddressSelected -> showAddressResult(addressFormState.address)
                is AddressFormState.Loading -> showEmptyState()
                is AddressFormState.Saving -> showLoading()
                is AddressFormState.Idle -> hideLoading()
                is AddressFormState.DeleteError -> showGeneralError()
                is AddressFormState.Cancelled -> finishFlow()
                is AddressFormState.Suggestions.SuggestionsEmpty -> onEmptyState()
                is AddressFormState.Suggestions.SuggestionsLoaded -> showStreetSuggestions(
                    addressFormState.suggestionList
                )
                else -> Unit
            }
        }

    private fun showInputError(
        field: KawaUiTextInput,
        @StringRes errorRes: Int,
    ) {
        field.setTranslatableErrorRes(errorRes)
    }

    private fun showPhoneError(@StringRes errorRes: Int) {
        binding.phoneText.hide()
        showInputError(binding.phone, errorRes)
    }

    /**
     * Does nothing when the form was opened without an address, since there is no id to delete.
     */
    override fun onDeleteConfirmed() {
        addressParameter.address?.apply {
            viewModel.deleteAddress(id.toInt())
        }
    }

    /**
     * Returns true when back only closed the suggestion popup, telling the caller the press was
     * consumed.
     */
    override fun onBackPressed(): Boolean =
        if (recommenderPopup.isShowing) {
            recommenderPopup.dismiss()
            true
        } else {
            false
        }

    /**
     * Counterpart of showPhoneError: restores the helper text that showPhoneError hides.
     */
    private fun clearPhoneError() {
        binding.phoneText.show()
        binding.phone.clearError()
    }

    /**
     * The field error is applied only when errorField is non-null; the title is always queued as
     * an error banner.
     */
    private fun showError(
        errorField: KawaUiTextInput?,
        @StringRes errorRes: Int,
        @StringRes title: Int,
    ) {
        errorField?.setTranslatableErrorRes(errorRes)

        binding.notification.enqueueResource(title, NotificationType.ERROR)
    }

    /**
     * Shows a banner only, with no field highlighted.
     */
    protected fun showNotificationError(
        @StringRes errorTitle: Int,
    ) {
        showError(
            errorField = null,
            errorRes = 0,
            title = errorTitle,
        )
    }
}
