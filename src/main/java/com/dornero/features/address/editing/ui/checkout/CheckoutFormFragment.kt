/*
 * Shows the shared address form in the checkout flow and, once an address is saved, opens the
 * order pipe instead of returning data. Its parameter is read lazily from the fragment arguments,
 * and onCreate injects the factory from the host activity's component before creating the
 * fragment-scoped view model. The show* hooks called by the base form pick the title, the
 * call-to-action and default-address visibility for each mode from the parameter's flags. Both
 * paths that leave the form start the next screen before finishWithResult.
 */
package com.dornero.features.address.editing.ui.checkout

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dornero.address.abstraction.dto.Address
import com.dornero.features.address.editing.di.AddressFormComponentProvider
import com.dornero.features.address.editing.presentation.checkout.CheckoutAddressViewModel
import com.dornero.features.address.editing.presentation.common.viewmodel.AddressFormViewModel
import com.dornero.features.address.editing.ui.common.AddressFormFragment
import com.dornero.router.features.address.AddressConfigurationType
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.features.delivery.R
import com.dornero.vpcore.route.requireParameterFromBundle
import com.dornero.vpcore.route.toBundle
import javax.inject.Inject

class CheckoutFormFragment : AddressFormFragment<CheckoutAddressViewModel>() {

    companion object {
        fun newInstance(parameter: CheckoutFormFragmentParameter): AddressFormFragment<out AddressFormViewModel> {
            return CheckoutFormFragment().apply { arguments = parameter.toBundle() }
        }
    }

    /**
     * Read on first access, so it must not be touched before arguments are set; requireArguments
     * throws IllegalStateException when there are none.
     */
    val parameter: CheckoutFormFragmentParameter by lazy {
        requireArguments().requireParameterFromBundle<CheckoutFormFragmentParameter>()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CheckoutAddressViewModel>

    fun injectDependencies() {
        (requireActivity() as AddressFormComponentProvider).getAddressFormComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the lateinit factory is read below; the host activity must implement
        // AddressFormComponentProvider or the cast throws.
        injectDependencies()
        super.onCreate(savedInstanceState)

        val viewModel = ViewModelProvider(this, viewModelFactory).get(CheckoutAddressViewModel::class.java)
        this.viewModel = viewModel
    }

    override fun showSuggestedAddressForm() {
        binding.title.setTranslatableRes(R.string.checkout_checkout_address_form_title)

        if (parameter.isPickupPointsAvailable) {
            binding.subtitle.show()
        } else {
            binding.subtitle.hide()
        }

        binding.cta.setTranslatableRes(R.string.checkout_checkout_address_form_cta)
        // The default-address control is shown ticked and disabled, so the user cannot untick it
        // for a suggested address.
        binding.defaultAddress.show()
        binding.defaultAddress.setChecked(true)
        binding.defaultAddress.isEnabled = false

        viewModel.trackFormCancelled()
    }

    override fun showNewAddressForm() {
        binding.title.setTranslatableRes(R.string.checkout_address_form_new_address_title)
        binding.cta.setTranslatableRes(R.string.checkout_address_form_new_address_cta_2)
        binding.defaultAddress.show()
        viewModel.trackAddressSelected()
    }

    override fun showEditAddressForm() {
        binding.title.setTranslatableRes(R.string.checkout_address_form_edit_address_title)
        binding.cta.setTranslatableRes(R.string.checkout_address_form_edit_address_cta_2)
        // Hidden only when favourite is true; a null address or a null favourite falls through to
        // VISIBLE.
        binding.defaultAddress.visibility = if (parameter.address?.favourite == true) View.GONE else View.VISIBLE
    }

    override fun submitForm() {
        if (parameter.firstTimeAddress) {
            viewModel.trackFormViewed()
        } else {
            viewModel.trackFormSubmitted()
        }
        super.submitForm()
    }

    override fun showEmptyState() {
        // First-time users are sent to the address list in CHECKOUT configuration and this screen
        // closes; otherwise the error only shows as a notification and the form stays open.
        if (parameter.firstTimeAddress) {
            viewModel.trackErrorDismissed()
            showNotificationError(R.string.checkout_errors_address_not_selected_notification)

            startActivity(
                addressIntentBuilder.addressListIntent(
                    activity = requireActivity(),
                    configurationType = AddressConfigurationType.CHECKOUT
                )
            )

            finishWithResult()
        } else {
            viewModel.trackError()
            showNotificationError(R.string.checkout_errors_address_not_selected_notification)
        }
    }

    override fun showAddressResult(address: Address) {
        // Starts the order pipe before finishWithResult closes this screen.
        startActivity(orderPipeIntentBuilder.orderPipeIntent(requireActivity()))
        finishWithResult()
    }
}
