/*
 * Builds the address form fragment for a router-level form parameter, choosing the fragment by its
 * configuration type. Checkout and post-sales forms get a parameter mapped from the whole input.
 * Billing and account forms get only the mapped address.
 */
package com.dornero.features.address.editing.ui.common

import com.dornero.features.address.editing.presentation.common.viewmodel.AddressFormViewModel
import com.dornero.features.address.editing.ui.account.AccountFormFragment
import com.dornero.features.address.editing.ui.account.AccountFormFragmentParameter
import com.dornero.features.address.editing.ui.billing.BillingFormFragment
import com.dornero.features.address.editing.ui.billing.BillingFormFragmentParameter
import com.dornero.features.address.editing.ui.checkout.CheckoutFormFragment
import com.dornero.features.address.editing.ui.postsales.PostSalesFormFragment
import com.dornero.router.features.address.AddressConfigurationType
import com.dornero.router.features.address.editing.AddressFormParameter

internal class AddressFormFactory {

    fun create(parameter: AddressFormParameter): AddressFormFragment<out AddressFormViewModel> {
        // With no else branch, this when must cover every configuration type, so a new type will
        // not compile until it gets a branch here.
        return when (parameter.configurationType) {
            AddressConfigurationType.CHECKOUT ->
                CheckoutFormFragment.newInstance(AddressFormMappersKt.toCheckoutParameter(parameter))

            AddressConfigurationType.POST_SALES ->
                PostSalesFormFragment.newInstance(AddressFormMappersKt.toPostSalesParameter(parameter))

            AddressConfigurationType.BILLING ->
                BillingFormFragment.newInstance(
                    BillingFormFragmentParameter(parameter.address?.let(AddressFormMappersKt::toAddressParameter))
                )

            AddressConfigurationType.ACCOUNT ->
                AccountFormFragment.newInstance(
                    AccountFormFragmentParameter(parameter.address?.let(AddressFormMappersKt::toAddressParameter))
                )
        }
    }
}
