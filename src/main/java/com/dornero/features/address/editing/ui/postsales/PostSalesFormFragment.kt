/*
 * Post-sales address form built on AddressFormFragment and driven by PostSalesAddressViewModel.
 * newInstance stores a PostSalesFormFragmentParameter in the arguments, and the fragment reads it
 * lazily. onCreate injects a ViewModelFactory from the host activity's component and then obtains
 * the view model. The show* overrides set the title, call-to-action text and default-address
 * visibility for new, edited and suggested addresses. A confirmed address is converted to a
 * post-sales address and returned to the activity with RESULT_OK, and the activity is then
 * finished.
 */
package com.dornero.features.address.editing.ui.postsales

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dornero.address.abstraction.dto.Address
import com.dornero.address.common.PostSalesAddressMapper.toPostSalesAddress
import com.dornero.features.address.editing.di.AddressFormComponentProvider
import com.dornero.features.address.editing.presentation.common.viewmodel.AddressFormViewModel
import com.dornero.features.address.editing.presentation.postsales.PostSalesAddressViewModel
import com.dornero.features.address.editing.ui.common.AddressFormFragment
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.features.delivery.R
import com.dornero.vpcore.route.putParameterIntoIntent
import com.dornero.vpcore.route.requireParameterFromBundle
import com.dornero.vpcore.route.toBundle
import javax.inject.Inject

internal class PostSalesFormFragment : AddressFormFragment<PostSalesAddressViewModel>() {

    /**
     * Read lazily on first use from the bundle newInstance stored. requireArguments throws if the
     * fragment has no arguments.
     */
    private val parameter: PostSalesFormFragmentParameter by lazy {
        requireArguments().requireParameterFromBundle()
    }

    /**
     * Inject dependencies via the [AddressFormComponent] using the dagger component to this fragment
     */
    private fun injectDependencies() {
        // Throws ClassCastException if the host activity does not implement
        // AddressFormComponentProvider.
        val activity = requireActivity() as AddressFormComponentProvider
        activity.addressFormComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the view model lookup, because viewModelFactory must already be set when
        // ViewModelProvider uses it.
        injectDependencies()
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(PostSalesAddressViewModel::class.java)
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<PostSalesAddressViewModel>

    override fun showNewAddressForm() {
        with(binding) {
            title.setTranslatableRes(R.string.checkout_address_form_new_address_title)
            cta.setTranslatableRes(R.string.checkout_returns_home_pickup_address_form_cta_2)
            defaultAddress.hide()
        }
    }

    override fun showEmptyState() {
        showNotificationError(R.string.checkout_errors_address_not_selected_notification)
    }

    override fun showAddressResult(address: Address) {
        // The result carries the address converted by toPostSalesAddress, not the form's Address
        // itself.
        val returnIntent = Intent().putParameterIntoIntent(address.toPostSalesAddress())

        requireActivity()
            .apply {
                setResult(Activity.RESULT_OK, returnIntent)
            }.finish()
    }

    override fun showEditAddressForm() {
        with(binding) {
            title.setTranslatableRes(R.string.checkout_returns_home_pickup_address_form_edit_address_title)
            // Hidden when the passed address is marked favourite. Shown when it is not, or when no
            // address was passed.
            defaultAddress.visibility =
                if (parameter.address?.favourite == true) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            cta.setTranslatableRes(R.string.checkout_returns_home_pickup_address_form_cta_2)
        }
    }

    override fun showSuggestedAddressForm() {
        with(binding) {
            title.setTranslatableRes(R.string.checkout_returns_home_pickup_address_form_title)
            subtitle.show()
            cta.setTranslatableRes(R.string.checkout_returns_home_pickup_address_form_cta_1)
            defaultAddress.show()
        }
    }

    /**
     * Builds the fragment so its parameter lands in the arguments bundle that the parameter
     * property reads.
     */
    companion object Factory {
        fun newInstance(parameter: PostSalesFormFragmentParameter): AddressFormFragment<out AddressFormViewModel> {
            return PostSalesFormFragment().apply {
                arguments = parameter.toBundle()
            }
        }
    }
}
