/*
 * Picks the AddressListFragment subclass that matches the parameter's configuration type and
 * stores the parameter in its arguments. AddressListFragment.parameter reads it back from there.
 * Each of the four configuration types maps to its own subclass.
 */
package com.dornero.address.list.ui.common

import com.dornero.address.list.presentation.common.AddressListViewModel
import com.dornero.address.list.ui.account.AccountAddressListFragment
import com.dornero.address.list.ui.billing.BillingAddressListFragment
import com.dornero.address.list.ui.checkout.CheckoutAddressListFragment
import com.dornero.address.list.ui.postsales.PostSalesAddressListFragment
import com.dornero.router.features.address.AddressConfigurationType
import com.dornero.router.features.address.list.AddressListParameter
import com.dornero.vpcore.route.toBundle

object AddressListFragmentFactory {

    fun createFragment(parameter: AddressListParameter): AddressListFragment<out AddressListViewModel> {
        val fragment: AddressListFragment<*> = when (parameter.configurationType) {
            AddressConfigurationType.POST_SALES -> PostSalesAddressListFragment()
            AddressConfigurationType.CHECKOUT -> CheckoutAddressListFragment()
            AddressConfigurationType.BILLING -> BillingAddressListFragment()
            AddressConfigurationType.ACCOUNT -> AccountAddressListFragment()
        }
        // The arguments are set before the fragment is returned, so the lazy parameter can be read
        // as soon as the adapter is built.
        fragment.arguments = parameter.toBundle()
        return fragment
    }
}
