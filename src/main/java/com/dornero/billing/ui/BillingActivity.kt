/*
 * Collects billing details for an order: the launch intent supplies a BillingParameter whose
 * address is passed to BillingViewModel, and the screen renders what the view model publishes on
 * three LiveData streams (view state, form mode and billing type). Input flows back to the view
 * model through the save button, which submits the fiscal code and company name, and through the
 * billing type radio group. Changing the address opens another screen with request code 915, and
 * its result goes through the same handleAddressResult path as the launch intent. The activity
 * finishes with RESULT_OK on completion, or with RESULT_CANCELED carrying a rebuilt
 * BillingParameter when saving the fiscal code fails.
 */
package com.dornero.billing.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornero.billing.R
import com.dornero.billing.abstraction.AddressInformation
import com.dornero.billing.databinding.ActivityBillingBinding
import com.dornero.billing.di.BillingComponentProvider
import com.dornero.billing.presentation.BillingViewModel
import com.dornero.billing.ui.model.AddressInformationUi
import com.dornero.orderpipe.common.view.TimerStatusProvider
import com.dornero.orderpipe.toolbar.NoSolidToolbarContract
import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegate
import com.dornero.router.features.address.AddressConfigurationType
import com.dornero.router.features.address.editing.AddressFormParameter
import com.dornero.router.features.orderpipe.billingview.BillingAddress
import com.dornero.router.features.orderpipe.billingview.BillingParameter
import com.dornero.vpcore.activity.CoreActivity
import com.dornero.vpcore.route.getParameterFromIntent
import com.dornero.vpcore.route.putParameterIntoIntent
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.KeyboardUtils
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.core.utils.ScrollViewUtils
import com.garrinia.core.utils.kotlinx.android.app.setAutoOrientation
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.onTextChange
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.router.intentbuilder.AddressIntentBuilder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import timber.log.Timber

class BillingActivity : CoreActivity(), NoSolidToolbarContract, NestedScrollView.OnScrollChangeListener {
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<BillingViewModel>

    @Inject
    internal lateinit var orderPipeView: TimerStatusProvider

    @Inject
    lateinit var noSolidToolbarDelegate: NoSolidToolbarDelegate

    @Inject
    lateinit var addressIntentBuilder: AddressIntentBuilder

    private lateinit var binding: ActivityBillingBinding

    /**
     * Holds the text-change subscriptions created in setupListeners and is cleared in onDestroy.
     * Being lazy, it is created on first use.
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    private lateinit var viewModel: BillingViewModel

    override fun getToolbarDelegate(): NoSolidToolbarDelegate = noSolidToolbarDelegate

    /**
     * Only a successful result with data for the address editing request is handled. Its
     * BillingParameter is applied exactly like the one from the launch intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 915 is the request code used to open the address edition screen
        if (requestCode == 915 && resultCode == Activity.RESULT_OK && data != null) {
            handleAddressResult(data.getParameterFromIntent<BillingParameter>() as BillingParameter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields, viewModelFactory among
        // them, are set before any later step in this method reads them.
        BillingComponentProvider.createComponent(lifecycle).inject(this)

        super.onCreate(savedInstanceState)

        setAutoOrientation()

        binding = ActivityBillingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        viewModel = ViewModelProvider(this, viewModelFactory)[BillingViewModel::class.java]

        // The launch parameter is applied only on first creation. After a recreation the view
        // model obtained from ViewModelProvider is reused, and re-applying the original intent
        // would overwrite its state.
        if (savedInstanceState == null) {
            handleAddressResult(intent.getParameterFromIntent<BillingParameter>() as BillingParameter)
        }

        setupListeners()

        // Observers are attached after the listeners are set up, so any value a LiveData already
        // holds is rendered on views that are already wired.
        bindViewModel()
    }

    public override fun onPause() {
        super.onPause()

        // The keyboard is hidden whenever the screen leaves the foreground, so it does not stay
        // open over the next screen.
        KeyboardUtils.hideKeyboard(this)
    }

    override fun onDestroy() {
        disposables.clear()

        super.onDestroy()
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The toolbar is flat while the form is scrolled to the top and shows its elevation once
        // content has scrolled under it. setupListeners starts it hidden to match the initial top
        // position.
        if (ScrollViewUtils.isAtTop(v)) {
            binding.billingAddressToolbar.hideElevationVisible()
        } else {
            binding.billingAddressToolbar.showElevationVisible()
        }
    }

    fun onCloseRequested() {
        finish()
    }

    private fun bindViewModel() {
        // The three observers are bound to this activity's lifecycle and stop receiving updates
        // once it is destroyed.
        viewModel.viewState.observe(this, createStateObserver())
        viewModel.viewMode.observe(this, createTypeObserver())
        viewModel.billingType.observe(this, createBillingTypeObserver())
    }

    private fun createTypeObserver(): Observer<FormState> {
        return Observer {

            // Unavailable hides the type selector, the fiscal code field and the company name
            // field. FiscalCodeOnly hides only the selector, and Complete shows it. Field
            // visibility is otherwise left to the billing-type observer.
            when (it) {
                is FormState.Unavailable -> {
                    binding.billingForm.billingTypeSelection.root.hide()
                    binding.billingForm.fiscalCode.hide()
                    binding.billingForm.companyName.hide()
                }
                is FormState.FiscalCodeOnly -> {
                    binding.billingForm.billingTypeSelection.root.hide()
                }
                is FormState.Complete -> {
                    binding.billingForm.billingTypeSelection.root.show()
                }
                else -> {
                }
            }
        }
    }

    private fun createStateObserver(): Observer<BillingViewState> {
        return Observer {

            // Every branch except Loading hides the progress bar before showing an error or
            // finishing, so the spinner never outlives a request.
            when {
                it is BillingViewState.Loading -> {
                    binding.progressBar.progressBar.show()
                }
                it is BillingViewState.AddressInformationRetrieved -> {
                    showAddressInformation(it.addressInformation)
                    binding.progressBar.progressBar.hide()
                }
                it is BillingViewState.Completed -> {
                    binding.progressBar.progressBar.hide()
                    finishWithSuccess()
                }
                it is BillingViewState.Error.InvalidVatCode -> {
                    binding.progressBar.progressBar.hide()
                    showCifWrongError()
                }
                it is BillingViewState.Error.MissingFields -> {
                    binding.progressBar.progressBar.hide()
                    showCifEmptyError()
                }
                // On a fiscal code saving error, the screen closes as cancelled and hands back the
                // address carried by the state, the view model's two validity flags and whether
                // Company is the current billing type.
                it is BillingViewState.Error.SavingFiscalCode -> {
                    binding.progressBar.progressBar.hide()
                    returnBillingResult(
                        it.addressInformation,
                        viewModel.fiscalCodeValid,
                        viewModel.companyNameValid,
                        viewModel.billingType.value == BillingType.Company
                    )
                }
                it == BillingViewState.Error.MissingCompanyName -> {
                    binding.progressBar.progressBar.hide()
                    showNameEmptyError()
                }
                else -> {
                    // no op
                }
            }
        }
    }

    private fun createBillingTypeObserver(): Observer<BillingType> {
        return Observer {
            // Choosing Individual clears the company name text. Submission always reads
            // companyName.getText(), so a stale name could otherwise be sent with an individual
            // invoice. Choosing Company keeps any typed text.
            if (it == BillingType.Individual) {
                binding.billingForm.companyName.hide()
                binding.billingForm.addressInformation.fullName.show()

                binding.billingForm.companyName.getEditText().text?.clear()
                binding.billingForm.billingTypeSelection.particularBilling.isChecked = true

                binding.billingForm.fiscalCode.setTranslatableHintRes(R.string.checkout_billing_modal_input_box_personal_tax_number)
                binding.billingForm.fiscalCode.setHelpTextRes(R.string.checkout_billing_modal_vat_code_example_text)
            } else if (it == BillingType.Company) {
                binding.billingForm.companyName.show()
                binding.billingForm.addressInformation.fullName.hide()

                binding.billingForm.billingTypeSelection.companyBilling.isChecked = true
                binding.billingForm.fiscalCode.setTranslatableHintRes(R.string.checkout_billing_modal_input_box_company_tax_number)
                binding.billingForm.fiscalCode.setHelpTextRes(R.string.checkout_billing_modal_vat_code_company_example_text)
            }
        }
    }

    /**
     * Combines the address from the error state with whatever is currently typed in the fiscal
     * code and company name fields. If the address is null, no BillingParameter is built, and the
     * intent carries only the error message extra.
     */
    private fun returnBillingResult(addressInformation: AddressInformation?, isVatCodeEditable: Boolean, isCompanyBillingAvailable: Boolean, isCompanyBilling: Boolean) {
        val parameter = addressInformation?.let {
            val billingAddress = BillingAddress(
                it.id,
                it.countryCode,
                it.firstName,
                it.lastName,
                it.addressDetails,
                it.zipCode,
                it.city,
                it.phone,
                it.addressExtras,
                binding.billingForm.fiscalCode.getText(),
                binding.billingForm.companyName.getText()
            )
            BillingParameter.BillingInfoAndViewConfiguration(
                billingAddress,
                isVatCodeEditable,
                isCompanyBillingAvailable,
                isCompanyBilling
            )
        }

        val intent = Intent()
            .putExtra(
                "EXTRA_BILLING_MODAL_ERROR_RESULT",
                "Error while saving the address"
            )

        // The result is RESULT_CANCELED even though it carries billing data, so the caller must
        // read the parameter from a cancelled result.
        setResult(Activity.RESULT_CANCELED, intent.putParameterIntoIntent(parameter))
        finish()
    }

    private fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)

        finish()
    }

    /**
     * Only BillingInfoAndViewConfiguration changes the form mode and billing type. An
     * AddressSelection updates the address alone and keeps the current form configuration.
     */
    private fun handleAddressResult(parameter: BillingParameter) {
        when (parameter) {
            is BillingParameter.BillingInfoAndViewConfiguration -> {
                applyBillingDetails(parameter.billingAddress)
                viewModel.updateFormState(parameter.isVatCodeEditable, parameter.isCompanyBillingAvailable, parameter.isCompanyBilling)
            }
            is BillingParameter.AddressSelection -> {
                applyBillingDetails(parameter.billingAddress)
            }
        }
    }

    private fun showNameEmptyError() {
        binding.billingForm.companyName.setTranslatableErrorRes(R.string.checkout_billing_modal_name_empty)
    }

    private fun showCifEmptyError() {
        binding.billingForm.fiscalCode.setTranslatableErrorRes(R.string.checkout_billing_modal_cif_error_empty)
    }

    private fun showCifWrongError() {
        binding.billingForm.fiscalCode.setTranslatableErrorRes(R.string.checkout_billing_modal_cif_error_wrong)
    }

    /**
     * The address goes to the view model, which publishes AddressInformationRetrieved. The state
     * observer then draws it through showAddressInformation.
     */
    private fun applyBillingDetails(billingAddress: BillingAddress) {
        viewModel.onAddressInformationRetrieved(
            AddressInformationUi(
                billingAddress.addressId,
                billingAddress.firstName,
                billingAddress.lastName,
                billingAddress.addressDetails,
                billingAddress.zipCode,
                billingAddress.city,
                billingAddress.phone,
                billingAddress.addressExtras,
                billingAddress.countryCode
            )
        )

        // A null fiscal code or company name leaves the field's current text untouched, so text
        // the user typed survives an address change that carries no value.
        billingAddress.fiscalCode?.let {
            binding.billingForm.fiscalCode.setText(it)
        }
        billingAddress.companyName?.let {
            binding.billingForm.companyName.setText(it)
        }
    }

    /**
     * Example: addressDetails "Main St 5" with addressExtras "Floor 2" gives "Main St 5, Floor 2",
     * and empty extras give "Main St 5". zipCode "12345" and city "Town" give "12345 Town".
     */
    private fun showAddressInformation(addressInformation: AddressInformation) {
        val zipCityText = "${addressInformation.zipCode} ${addressInformation.city}"

        val nameText = "${addressInformation.firstName} ${addressInformation.lastName}"
        val addressDetailsText: String = if (addressInformation.addressExtras.isNotEmpty()) {
            addressInformation.addressDetails + ", " + addressInformation.addressExtras
        } else {
            addressInformation.addressDetails
        }

        binding.billingForm.addressInformation.address.text = addressDetailsText
        binding.billingForm.addressInformation.zipCodeAndCity.text = zipCityText
        binding.billingForm.addressInformation.fullName.text = nameText
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        binding.billingForm.billingScrollView.setOnScrollChangeListener(this)

        binding.billingAddressToolbar.hideElevationVisible()

        // Compact mode is turned off only on screens that ResourceUtils does not report as large.
        // Large screens keep the toolbar's own setting.
        if (!ResourceUtils.isLargeScreen(this)) {
            binding.billingAddressToolbar.setCompactMode(false)
        }

        // The keyboard is closed before submitting, so it does not cover the progress bar or the
        // error messages that follow.
        binding.billingForm.saveBillingAddress.setOnClickListener {
            KeyboardUtils.hideKeyboard(this)

            viewModel.submitInvoiceRequest(binding.billingForm.fiscalCode.getText(), binding.billingForm.companyName.getText())
        }

        val onError = Consumer<Throwable> { throwable -> Timber.e(throwable) }
        disposables.add(
            binding.billingForm.fiscalCode.getEditText().onTextChange().subscribe(
                Consumer {
                    // A field error set by showCifEmptyError or showCifWrongError stays while the
                    // text is blank and is cleared on the first non-blank change.
                    if (!it.isBlank()) {
                        binding.billingForm.fiscalCode.clearError()
                    }
                },
                onError
            )
        )

        // setFilters replaces the whole filter array, so any filter set on this EditText earlier,
        // such as a length limit, no longer applies. Every typed letter is upper-cased.
        binding.billingForm.fiscalCode.getEditText().setFilters(arrayOf(InputFilter.AllCaps()))

        disposables.add(
            binding.billingForm.companyName.getEditText().onTextChange().subscribe(
                Consumer {
                    if (!it.isBlank()) {
                        binding.billingForm.companyName.clearError()
                    }
                },
                onError
            )
        )

        binding.billingForm.addressInformation.changeAddress.setOnClickListener {
            // This request code must match the value checked in onActivityResult, or the edited
            // address is never applied.
            startActivityForResult(
                addressIntentBuilder.editAddressIntent(
                    this,
                    AddressFormParameter(AddressConfigurationType.BILLING)
                ),
                915
            )
        }

        // A touch on the form background closes the keyboard and moves focus to the form layout,
        // taking it off the input fields. Returning true consumes the touch.
        binding.billingForm.container.setOnTouchListener { _, _ ->
            KeyboardUtils.hideKeyboard(this)
            binding.billingForm.billingFormLayout.requestFocus()
            true
        }

        // The checked button is mapped to a billing type and sent to the view model, whose
        // billingType observer then updates the fields. An unrecognised id falls back to
        // Individual.
        binding.billingForm.billingTypeSelection.typeSelectionGroup.setOnCheckedChangeListener { _, checkedId ->
            val billingType =
                when (checkedId) {
                    binding.billingForm.billingTypeSelection.particularBilling.id -> BillingType.Individual
                    binding.billingForm.billingTypeSelection.companyBilling.id -> BillingType.Company
                    else -> BillingType.Individual
                }
            viewModel.setBillingType(billingType)
        }
    }
}
