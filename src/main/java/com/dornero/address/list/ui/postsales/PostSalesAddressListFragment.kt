/*
 * Shows the address list for the post-sales flow and returns the chosen address to the calling
 * activity as a PostSalesAddress in a RESULT_OK intent, then finishes that activity. onAttach
 * injects the view-model factory through the host activity's component, builds the view model from
 * it, and only then calls the base class. An address picked in this list leaves through
 * onAddressSet. An address coming back from another screen arrives in onActivityResult and is
 * re-wrapped by returnPostSalesAddress.
 */
package com.dornero.address.list.ui.postsales

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.dornero.address.abstraction.dto.Address
import com.dornero.address.common.PostSalesAddress
import com.dornero.address.common.PostSalesAddressMapper.toPostSalesAddress
import com.dornero.address.list.R
import com.dornero.address.list.di.AddressListComponentProvider
import com.dornero.address.list.presentation.postsales.PostSalesAddressListViewModel
import com.dornero.address.list.ui.common.AddressListFragment
import com.dornero.vpcore.route.getParameterFromIntent
import com.dornero.vpcore.route.putParameterIntoIntent
import com.garrinia.core.base.viewmodel.ViewModelFactory
import javax.inject.Inject

internal class PostSalesAddressListFragment : AddressListFragment<PostSalesAddressListViewModel>() {

    /*
    Injected through the address list component
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PostSalesAddressListViewModel>

    /*
    Configuration of the list for POST SALES
     */
    private val titleRes = R.string.checkout_returns_home_pickup_address_form_title
    private val ctaTextRes = R.string.checkout_returns_home_pickup_address_form_cta_1
    private val supportsSelection = true
    private val supportsEditing = true
    private var homePickupSelected: Boolean = false

    override fun getAddressLimit() = ctaTextRes
    override fun getSelectedAddressId() = titleRes
    override fun isAddressSelectable() = false
    override fun isAddressEditable() = supportsEditing
    override fun isAddressDeletable() = supportsSelection

    /**
     * Converts the address with toPostSalesAddress, so a null address passes null to
     * putParameterIntoIntent. The result is set before finish so that the caller receives it.
     */
    override fun onAddressSet(address: Address?) {
        super.onAddressSet(address)

        val returnIntent = Intent().putParameterIntoIntent(address?.toPostSalesAddress())

        requireActivity().apply {
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    override fun onDeliveryHere(address: Address) {
        super.onDeliveryHere(address)
        viewModel.selectAddress(address)
    }

    /**
     * Requires the host activity to implement AddressListComponentProvider; any other host makes
     * the cast throw ClassCastException.
     */
    fun injectDependencies() {
        (requireActivity() as AddressListComponentProvider)
            .getAddressListComponent().injectPostSalesAddressListFragment(this)
    }

    /**
     * Throws IllegalArgumentException when the intent is null or carries no PostSalesAddress,
     * rather than returning an empty result.
     */
    private fun returnPostSalesAddress(intent: Intent?) {
        val postSalesAddress = intent?.getParameterFromIntent<PostSalesAddress>()
            ?: throw IllegalArgumentException(EXTRA_ADDRESS_NOT_FOUND)

        val returnIntent = Intent().putParameterIntoIntent(postSalesAddress)

        requireActivity().apply {
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    /**
     * Code 20 with RESULT_OK finishes the activity without setting a result here, and code 21 with
     * RESULT_OK forwards the returned address. Any other code, or a cancelled result, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 20 && resultCode == Activity.RESULT_OK) {
            requireActivity().finish()
        } else if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
            returnPostSalesAddress(data)
        }
    }

    override fun onAttach(context: Context) {
        injectDependencies()

        // viewModelFactory is lateinit, so this line depends on injectDependencies having run
        // first; otherwise it throws UninitializedPropertyAccessException.
        viewModel =  ViewModelProvider(this, viewModelFactory)[PostSalesAddressListViewModel::class.java]

        super.onAttach(context)
    }

    companion object {
        private const val EXTRA_ADDRESS_NOT_FOUND = "The parameter extra post-sales address was not found"
    }
}
