/*
 * Account-flow variant of the address form fragment. It injects itself from the host activity's
 * component and gets AccountAddressViewModel through the injected factory. It sets the form's
 * title, call-to-action and option visibility for new, edited and suggested addresses. A saved
 * address ends the screen with a result instead of being displayed.
 */
package com.dornero.features.address.editing.ui.account

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dornero.address.abstraction.dto.Address
import com.dornero.features.address.editing.di.AddressFormComponentProvider
import com.dornero.features.address.editing.presentation.account.AccountAddressViewModel
import com.dornero.features.address.editing.presentation.common.viewmodel.AddressFormViewModel
import com.dornero.features.address.editing.ui.common.AddressFormFragment
import com.dornero.vpcore.route.requireParameterFromBundle
import com.dornero.vpcore.route.toBundle
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.features.delivery.R
import javax.inject.Inject

internal class AccountFormFragment : AddressFormFragment<AccountAddressViewModel>() {

    /**
     * Read lazily from the arguments bundle that newInstance fills.
     */
    private val parameters: AccountFormFragmentParameter by lazy { requireArguments().requireParameterFromBundle() }

    /**
     * The host activity must implement AddressFormComponentProvider, otherwise the cast throws
     * ClassCastException.
     */
    fun injectComponent() {
        (requireActivity() as AddressFormComponentProvider).addressFormComponent.inject(this)
    }

    override fun showNewAddressForm() {
        binding.title.setTranslatableRes(R.string.checkout_address_form_new_address_title)
        binding.cta.setTranslatableRes(R.string.checkout_address_form_new_address_cta_1)
        binding.defaultAddress.show()
    }

    override fun showEmptyState() {
        showNotificationError(R.string.checkout_errors_address_not_selected_notification)
    }

    override fun showAddressResult(address: Address) {
        finishWithResult()
    }

    override fun showEditAddressForm() {
        // A null address or null favourite counts as not default. When favourite is true, both the
        // default toggle and the delete view become GONE. When it is false, both become VISIBLE.
        val isDefaultAddress = parameters.address?.favourite ?: false
        binding.title.setTranslatableRes(R.string.checkout_address_form_edit_address_title)
        binding.cta.setTranslatableRes(R.string.checkout_address_form_edit_address_cta_1)
        binding.defaultAddress.visibility = if (isDefaultAddress) View.GONE else View.VISIBLE
        binding.deleteAddressView.visibility = if (isDefaultAddress) View.GONE else View.VISIBLE
    }

    override fun showSuggestedAddressForm() {
        binding.title.setTranslatableRes(R.string.checkout_address_form_new_address_title)
        binding.subtitle.hide()
        binding.cta.setTranslatableRes(R.string.checkout_address_form_edit_address_cta_1)
        binding.defaultAddress.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills viewModelFactory, which the ViewModelProvider call just below depends on.
        injectComponent()
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so the same AccountAddressViewModel survives
        // configuration changes. The factory creates it only the first time.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(AccountAddressViewModel::class.java)
    }

    companion object {
        /**
         * Storing the parameter as arguments lets it survive fragment re-creation and be read back
         * by the lazy parameters property.
         */
        fun newInstance(parameter: AccountFormFragmentParameter): AddressFormFragment<out AddressFormViewModel> =
            AccountFormFragment().apply { arguments = parameter.toBundle() }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AccountAddressViewModel>
}
