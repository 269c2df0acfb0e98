/*
 * Shows the checkout address list, reports user actions to the presenter's tracking methods and
 * moves on to the order pipe once an address is set. Each overridden UI hook calls one track
 * method on the presenter and also runs the base behaviour. Tapping an address records the click
 * and asks the presenter to select it. An onAddressSet call or an OK result for request 21 starts
 * the order pipe and finishes the host activity; an OK result for request 20 only finishes it.
 */
package com.dornero.address.list.ui.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.dornero.address.abstraction.dto.Address
import com.dornero.address.list.R
import com.dornero.address.list.di.AddressListComponentProvider
import com.dornero.address.list.presentation.checkout.CheckoutAddressListPresenter
import com.dornero.address.list.ui.common.AddressListFragment
import com.dornero.address.list.ui.common.ListState
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder
import javax.inject.Inject

internal class CheckoutAddressListFragment : AddressListFragment<CheckoutAddressListPresenter>() {

    /**
     * Injected in onAttach and used only by launchOrderPipe to build the next screen's intent.
     */
    @Inject
    lateinit var orderPipeIntentBuilder: OrderPipeIntentBuilder

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CheckoutAddressListPresenter>

    /**
     * The title and CTA resources come from these fields. selectable is what isAddressEditable
     * returns, while isAddressSelectable returns false on its own.
     */
    private val titleRes = R.string.checkout_checkout_address_list_title
    private val selectable = true
    private val selectCtaRes = R.string.checkout_checkout_address_list_choose_address_cta

    override fun isAddressSelectable() = false

    override fun getAddressLimit(): Int {
        return selectCtaRes
    }

    override fun getSelectedAddressId(): Int {
        return titleRes
    }

    override fun isAddressEditable() = selectable

    override fun isAddressDeletable() = true

    override fun openCreateAddress() {
        viewModel.trackAddAddressClick()
        super.openCreateAddress()
    }

    override fun editAddress(address: Address) {
        viewModel.trackChangeDeliveryAddressClick()
        super.editAddress(address)
    }

    override fun pickUpAddress(address: Address) {
        viewModel.trackWithdrawalPointClick()
        super.pickUpAddress(address)
    }

    /**
     * The page view is tracked after the base class has shown the list, once for each retrieved
     * result passed in.
     */
    override fun showList(listDownloaded: ListState.Result.AddressListRetrieved) {
        super.showList(listDownloaded)
        viewModel.trackPageView()
    }

    override fun showNotSelected() {
        viewModel.trackDeliverError()
        super.showNotSelected()
    }

    override fun showGenericError() {
        viewModel.trackDisplayError()
        super.showGenericError()
    }

    private fun injectDependencies() {
        (requireActivity() as AddressListComponentProvider)
            .getAddressListComponent()
            .injectCheckoutAddressListFragment(this)
    }

    override fun onAddressSet(address: Address?) {
        super.onAddressSet(address)
        launchOrderPipe()
    }

    /**
     * The click is tracked before the presenter is asked to select the address.
     */
    override fun onDeliveryHere(address: Address) {
        super.onDeliveryHere(address)
        viewModel.trackDeliverHereClick()
        viewModel.selectAddress(address)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not OK, and any other request code, are ignored, so the list stays on
        // screen.
        when (requestCode) {
            20 -> if (resultCode == Activity.RESULT_OK) requireActivity().finish()
            21 -> if (resultCode == Activity.RESULT_OK) launchOrderPipe()
        }
    }

    /**
     * The host activity finishes right after the order pipe starts, so going back from the order
     * pipe does not return to this list.
     */
    private fun launchOrderPipe() {
        val intent = orderPipeIntentBuilder.orderPipeIntent(requireActivity())
        startActivity(intent)
        requireActivity().finish()
    }

    override fun onAttach(context: Context) {
        // The order matches the billing list: the factory must be injected before
        // ViewModelProvider reads it.
        injectDependencies()
        viewModel = ViewModelProvider(this, viewModelFactory)[CheckoutAddressListPresenter::class.java]
        super.onAttach(context)
    }
}
