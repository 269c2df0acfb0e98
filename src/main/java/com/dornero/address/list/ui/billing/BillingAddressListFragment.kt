/*
 * Lets the user pick a billing address from the shared address list and returns it to the calling
 * activity. In onAttach, dependencies are injected and the presenter is created before the base
 * class attaches. A tapped address goes to the presenter through onAddressClicked. onAddressSet
 * and an OK result for request 21 each put a billing value into a result intent and finish the
 * host activity with RESULT_OK.
 */
package com.dornero.address.list.ui.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.dornero.address.abstraction.dto.Address
import com.dornero.address.common.BillingAddressMapper.toBillingAddress
import com.dornero.address.list.R
import com.dornero.address.list.di.AddressListComponentProvider
import com.dornero.address.list.presentation.billing.BillingAddressListPresenter
import com.dornero.address.list.ui.common.AddressListFragment
import com.dornero.router.features.orderpipe.billingview.BillingParameter
import com.dornero.vpcore.route.getParameterFromIntent
import com.dornero.vpcore.route.putParameterIntoIntent
import com.garrinia.core.base.viewmodel.ViewModelFactory
import javax.inject.Inject

internal class BillingAddressListFragment : AddressListFragment<BillingAddressListPresenter>() {

    /**
     * Filled by injectDependencies; it must be set before onAttach reads it to build the
     * presenter.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BillingAddressListPresenter>

    override fun getSelectedAddressId(): Int {
        return R.string.checkout_billing_address_list_title
    }

    override fun isAddressEditable() = true

    override fun getAddressLimit(): Int {
        return R.string.checkout_billing_address_list_select_cta
    }

    override fun isAddressSelectable() = false

    override fun isAddressDeletable() = true
    /**
     * After the base class runs, the address is mapped with toBillingAddress and returned as
     * RESULT_OK data, which closes the host activity.
     */
    override fun onAddressSet(address: Address?) {
        super.onAddressSet(address)
        val billingAddress = address?.toBillingAddress()
        val data = Intent().putParameterIntoIntent(billingAddress)
        requireActivity().run {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onDeliveryHere(address: Address) {
        super.onDeliveryHere(address)
        viewModel.onAddressClicked(address)
    }

    private fun injectDependencies() {
        (requireActivity() as AddressListComponentProvider)
            .getAddressListComponent()
            .injectBillingAddressListFragment(this)
    }

    /**
     * Passes the BillingParameter from a returned intent on, unchanged, to this activity's caller.
     * A null intent or a missing extra throws IllegalArgumentException instead of finishing.
     */
    private fun Intent?.returnBillingAddress() {
        val billingParameter = this?.getParameterFromIntent<BillingParameter>()
            ?: throw IllegalArgumentException("The parameter extra billing address was not found")
        val data = Intent().putParameterIntoIntent(billingParameter)
        requireActivity().run {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * Only request code 21 with RESULT_OK is acted on; other codes and cancelled results leave the
     * list open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            21 -> if (resultCode == Activity.RESULT_OK) {
                data.returnBillingAddress()
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection must come first because viewModelFactory is lateinit and reading it earlier
        // would throw.
        injectDependencies()
        viewModel = ViewModelProvider(this, viewModelFactory)[BillingAddressListPresenter::class.java]
        super.onAttach(context)
    }
}
