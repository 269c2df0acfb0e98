/*
 * Abstract base screen for a delivery-address form: a subclass calls bindAddress to fill the
 * fields, build the city spinner and wire the buttons, and receives the submitted address through
 * onAddressSelected. Editing the zip code makes the view model fetch cities, whose LiveData
 * refills the spinner through populateCities. The last spinner entry reveals the free-text city
 * field, which always carries the city that is submitted. On validate, the form is checked and
 * then, in the Italian locale, a visible non-empty tax code is saved before the address is
 * emitted; all Rx subscriptions share one CompositeDisposable released in onDestroy.
 */
package com.garrinia.features.purchase.delivery

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.dornero.kawaui.atom.textview.legal.KawaUiPrivacyPolicyView
import com.dornero.router.features.misc.PrivacyPolicyPdfActivityLink
import com.garrinia.R
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.business.cart.validators.CartFormValidator
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.KeyboardUtils
import com.garrinia.core.utils.kotlinx.android.view.addAfterTextChangedListener
import com.garrinia.core.utils.kotlinx.android.view.setOnItemSelectedCallback
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.databinding.ActivityAddressBinding
import com.garrinia.datasource.CartDataSource
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.features.launcher.LauncherErrorHandler
import com.garrinia.features.shared.spinner.TextSpinnerAdapter
import com.garrinia.locale.Locales
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import javax.inject.Inject

/*
    This is a common base class for address forms.
    It does the following :
        - sets up the view
        - reacts when zipcode is changed
        - validates user's input
        - submits the validated input data
 */
abstract class AddressActivity : ToolbarBaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DeliveryAddressViewModel>

    @Inject
    lateinit var cartDataSource: CartDataSource

    @Inject
    lateinit var generalErrorDialogHandler: LauncherErrorHandler

    lateinit var viewBinding: ActivityAddressBinding
    lateinit var spinnerCityAdapter: TextSpinnerAdapter<String>
    /**
     * Base for createNewAddressData, which copies it, so properties the form does not edit (such
     * as countryName) keep their bound values.
     */
    var address: AddressData = AddressData()
    lateinit var viewModel: DeliveryAddressViewModel
    /**
     * Holds the submit and tax code subscriptions so they stop when the screen is destroyed.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(DeliveryAddressViewModel::class.java)
        viewBinding = ActivityAddressBinding.inflate(LayoutInflater.from(this))
        setContentView(viewBinding.root)
        // Default result, so leaving by cancel, back or the empty-cart finish reports cancellation
        // unless a subclass sets another result.
        setResult(Activity.RESULT_CANCELED)
        setupToolbar(viewBinding.toolbar.toolbar)
        if (isMainLocale()) {
            viewBinding.fieldExplanation.visibility = View.VISIBLE
        }
        // populateCities uses spinnerCityAdapter, so setupCitySpinner (via bindAddress) must have
        // run before the first city list is emitted.
        viewModel.cities.observe(this) { cities -> populateCities(cities) }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Runs only from the validate button; an invalid form stops here, and any error from the tax
     * code request goes to the general error dialog instead of onAddressSelected.
     */
    private fun submitAddress() {
        KeyboardUtils.hideKeyboard(this)
        if (!isFormValid()) return

        getAddressData()
            .subscribe(::onAddressSelected, ::handleGeneralErrors)
            .addTo(disposables)
    }

    private fun readText(text: EditText): String {
        return text.text.toString()
    }

    /**
     * Rebuilds the spinner as the fetched cities plus a trailing other-city label. For example,
     * ["A","B"] gives ["A","B",other] with the free-text field hidden but holding "A", while an
     * empty list gives only [other] and shows the field for typing.
     */
    protected fun populateCities(cities: List<String>) {
        spinnerCityAdapter.clear()
        viewBinding.citySpn.setSelection(0, false)
        if (cities.isNotEmpty()) {
            spinnerCityAdapter.addAll(cities)
            viewBinding.otherCityTxt.visibility = View.GONE
            viewBinding.otherCityTxt.setText(cities[0])
        } else {
            viewBinding.otherCityTxt.visibility = View.VISIBLE
        }
        val otherCityTxt = getLocalizedString(R.string.mobile_orderpipe_step1_textfield_other_city)
        // Always appended last, because updateOtherCityVisibility treats the final position as the
        // other-city choice.
        spinnerCityAdapter.add(otherCityTxt)
        spinnerCityAdapter.notifyDataSetChanged()
    }

    /**
     * Passes the required fields, the city adapter and the free-text city to the shared cart
     * validator; optional fields such as company, digicode and floor are not passed.
     */
    protected fun isFormValid(): Boolean {
        return CartFormValidator.AddressFormValidator.isAddressFormValid(
            this,
            viewBinding.nameTxt,
            viewBinding.firstnameTxt,
            viewBinding.lastnameTxt,
            viewBinding.address1Txt,
            viewBinding.zipcodeTxt,
            viewBinding.phoneTxt,
            viewBinding.taxcodeTxt,
            spinnerCityAdapter,
            viewBinding.otherCityTxt
        )
    }

    override fun injectMembers() {
        DaggerAddressComponent.builder().apply {
            // getOrCreateMemberComponent (which checks ensureLoggedIn) is used because injection
            // needs a member component, so this screen assumes a logged-in member.
            memberComponent(MemberComponentHolder.getOrCreateMemberComponent())
        }.build().injectAddressActivity(this)
    }

    override fun shouldShowCartMenu(): Boolean {
        return false
    }

    override fun handleCartClick() {
        // Nothing.
    }

    override fun onMenuTinted() {
        // Closes the form once the cart has been emptied.
        if (cartDataSource.isCartEmpty) finish()
    }

    /**
     * Seeds the spinner with the bound city and the other-city label: "Lyon" gives ["Lyon",
     * other], while an empty city gives only [other] and shows the free-text field.
     */
    protected fun setupCitySpinner(currentCity: String) {
        val cities = ArrayList<String>().apply {
            if (currentCity.isNotEmpty()) {
                add(currentCity)
            } else {
                viewBinding.otherCityTxt.visibility = View.VISIBLE
            }
            add(getLocalizedString(R.string.mobile_orderpipe_step1_textfield_other_city2))
        }
        spinnerCityAdapter = TextSpinnerAdapter(this, cities)
        viewBinding.citySpn.apply {
            adapter = spinnerCityAdapter
            setSelection(0, false)
            setOnItemSelectedCallback { updateOtherCityVisibility(it) }
        }
    }

    /**
     * Must run after onCreate, since it needs viewBinding and viewModel; the spinner is built
     * first because the city listener and populateCities depend on spinnerCityAdapter.
     */
    protected fun bindAddress(address: AddressData) {
        this.address = address
        setupCitySpinner(address.city)
        viewBinding.nameTxt.setText(address.addressName)
        viewBinding.firstnameTxt.setText(address.firstName)
        viewBinding.lastnameTxt.setText(address.lastName)
        viewBinding.companyTxt.setText(address.companyName)
        viewBinding.address1Txt.setText(address.address1)
        viewBinding.address2Txt.setText(address.address2)
        viewBinding.address3Txt.setText(address.address3)
        viewBinding.digicodeTxt.setText(address.digicode)
        // A null floor shows as an empty field.
        viewBinding.floorTxt.setText(address.floor?.toString() ?: "")
        viewBinding.zipcodeTxt.setText(address.zipCode)
        // Keeps the hidden free-text field equal to the preselected spinner city, since that field
        // is what gets submitted.
        viewBinding.otherCityTxt.setText(address.city)
        viewBinding.countryTxt.setText(address.countryName)
        viewBinding.phoneTxt.setText(address.telephone)
        // Attached after the fields are prefilled, so setting the bound zip code does not trigger
        // a city fetch; only later edits do.
        viewBinding.zipcodeTxt.addAfterTextChangedListener { viewModel.fetchCities(viewBinding.zipcodeTxt.text.toString()) }

        // listeners
        viewBinding.cancelButton.setOnClickListener {
            KeyboardUtils.hideKeyboard(this)
            finish()
        }
        viewBinding.validateButton.setOnClickListener { submitAddress() }
        viewBinding.privacyPolicyView.setLinkClickListener(
            object : KawaUiPrivacyPolicyView.LinkListener {
                override fun onLinkClicked(link: String) {
                    router.createIntent(this@AddressActivity, PrivacyPolicyPdfActivityLink).also(::startActivity)
                }
            }
        )

        // Only the Italian locale can show the tax code field, and its input is forced to upper
        // case.
        if (localeManager.getCurrentLocale() == Locales.ITALY) {
            observeTaxCodeChanges()
            viewBinding.taxcodeTxt.filters = arrayOf(InputFilter.AllCaps())
        }
    }

    protected fun createNewAddressData(): AddressData {
        val zipCode = readText(viewBinding.zipcodeTxt)
        // The city always comes from the free-text field, which the spinner logic fills with the
        // chosen entry even while hidden.
        val city = readText(viewBinding.otherCityTxt)
        return address.copy(
            addressName = readText(viewBinding.nameTxt),
            firstName = readText(viewBinding.firstnameTxt),
            lastName = readText(viewBinding.lastnameTxt),
            companyName = readText(viewBinding.companyTxt),
            address1 = readText(viewBinding.address1Txt),
            address2 = readText(viewBinding.address2Txt),
            address3 = readText(viewBinding.address3Txt),
            zipCode = zipCode,
            city = city,
            digicode = readText(viewBinding.digicodeTxt),
            floor = getFloorNumber(),
            telephone = readText(viewBinding.phoneTxt)
        )
    }

    private fun getAddressData(): Maybe<AddressData> {
        // The tax code field becomes visible only when observeTaxCodeChanges finds no stored tax
        // code, so in every other case the form data is emitted at once.
        return if (isTaxCodeLocale() && viewBinding.taxcodeTxt.visibility == View.VISIBLE && readText(viewBinding.taxcodeTxt).isNotEmpty()) {
            requestTaxCodeAddress(viewBinding.taxcodeTxt.text.toString())
        } else {
            Maybe.just(createNewAddressData())
        }
    }

    private fun getFloorNumber(): Int? {
        // A blank or non-numeric floor becomes null, e.g. "3" gives 3 and "3a" gives null.
        return readText(viewBinding.floorTxt).toIntOrNull()
    }

    private fun requestTaxCodeAddress(taxCode: String): Maybe<AddressData> {
        // If saving the tax code completes without a value, the current form data is emitted; an
        // error skips this and reaches handleGeneralErrors.
        return viewModel.saveTaxCode(taxCode).toMaybe<AddressData>()
            .switchIfEmpty(Maybe.just(createNewAddressData()))
    }

    /**
     * Called with the submitted address only after validation and any tax code save have
     * succeeded.
     */
    protected abstract fun onAddressSelected(address: AddressData)

    private fun handleGeneralErrors(e: Throwable) {
        generalErrorDialogHandler.handleError(this, e)
    }

    protected fun hideNameField() {
        viewBinding.nameTxt.visibility = View.GONE
    }

    protected fun hideOptionalField() {
        viewBinding.countryTxt.visibility = View.GONE
    }

    private fun observeTaxCodeChanges() {
        // An empty stored tax code means one must be entered, so the field is revealed; failures
        // are only logged and leave the field hidden.
        viewModel.fetchTaxCode()
            .subscribe(
                { taxCode ->
                    if (taxCode.isEmpty()) {
                        viewBinding.taxcodeTxt.visibility = View.VISIBLE
                    }
                },
                errorTracking::logException
            )
            .addTo(disposables)
    }

    /**
     * The German locale shows the field explanation in onCreate.
     */
    protected fun isMainLocale(): Boolean = localeManager.getCurrentLocale() == Locales.GERMANY
    protected fun isTaxCodeLocale(): Boolean = localeManager.getCurrentLocale() == Locales.ITALY

    /**
     * Selecting the last position (count 3, position 2) clears and shows the free-text field; any
     * other position (position 0) copies that city into the field and hides it.
     */
    private fun updateOtherCityVisibility(position: Int) {
        val otherCityTxt = viewBinding.otherCityTxt
        val isOtherCity = (spinnerCityAdapter.count == position + 1)
        if (!isOtherCity) {
            otherCityTxt.setText(spinnerCityAdapter.getItem(position))
            otherCityTxt.visibility = View.GONE
        } else {
            otherCityTxt.setText(null)
            otherCityTxt.visibility = View.VISIBLE
        }
    }
}
