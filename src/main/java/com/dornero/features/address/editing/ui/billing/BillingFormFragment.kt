/*
 * Shows the shared address form for a billing address and hands the finished address back to the
 * calling activity. The fragment is built through newInstance, which stores its parameter as
 * arguments; onCreate injects the factory from the host activity's component and then creates the
 * fragment-scoped view model. The base form calls the show* hooks. The new, edit and suggested
 * variants all set the same billing title and call-to-action and hide the default-address control.
 * An empty result raises a notification, and a finished address is converted to a billing address
 * and returned with RESULT_OK before the activity finishes.
 */
package com.dornero.features.address.editing.ui.billing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dornero.address.abstraction.dto.Address
import com.dornero.address.common.BillingAddressMapper.toBillingAddress
import com.dornero.features.address.editing.di.AddressFormComponentProvider
import com.dornero.features.address.editing.presentation.billing.BillingAddressViewModel
import com.dornero.features.address.editing.presentation.common.viewmodel.AddressFormViewModel
import com.dornero.features.address.editing.ui.common.AddressFormFragment
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.features.delivery.R
import com.dornero.vpcore.route.putParameterIntoIntent
import com.dornero.vpcore.route.toBundle
import javax.inject.Inject

class BillingFormFragment : AddressFormFragment<BillingAddressViewModel>() {

    companion object {
        fun newInstance(parameter: BillingFormFragmentParameter): AddressFormFragment<out AddressFormViewModel> {
            return BillingFormFragment().apply { arguments = parameter.toBundle() }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BillingAddressViewModel>

    /**
     * Requires the host activity to implement AddressFormComponentProvider; any other host makes
     * this cast throw ClassCastException.
     */
    fun injectDependencies() {
        (requireActivity() as AddressFormComponentProvider).getAddressFormComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before the factory is read below, since viewModelFactory is lateinit and
        // reading it while unset throws UninitializedPropertyAccessException.
        injectDependencies()
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(BillingAddressViewModel::class.java)
        this.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated, so these views end up hidden even if the base setup
        // changed their visibility.
        binding.defaultAddress.hide()
        binding.privacyPolicyView.hide()
    }

    override fun showEmptyState() {
        showNotificationError(R.string.checkout_errors_address_not_selected_notification)
    }

    override fun showAddressResult(address: Address) {
        // The result intent carries the converted billing address, and the caller receives it
        // together with RESULT_OK once the activity finishes.
        val data = Intent().putParameterIntoIntent(address.toBillingAddress())
        requireActivity().setResult(Activity.RESULT_OK, data)
        requireActivity().finish()
    }

    override fun showNewAddressForm() {
        binding.title.setTranslatableRes(R.string.checkout_billing_address_form_title)
        binding.cta.setTranslatableRes(R.string.checkout_billing_address_form_cta)
        binding.defaultAddress.hide()
    }

    override fun showEditAddressForm() {
        binding.title.setTranslatableRes(R.string.checkout_billing_address_form_title)
        binding.cta.setTranslatableRes(R.string.checkout_billing_address_form_cta)
        binding.defaultAddress.hide()
    }

    override fun showSuggestedAddressForm() {
        binding.title.setTranslatableRes(R.string.checkout_billing_address_form_title)
        binding.cta.setTranslatableRes(R.string.checkout_billing_address_form_cta)
        binding.defaultAddress.hide()
    }

}
