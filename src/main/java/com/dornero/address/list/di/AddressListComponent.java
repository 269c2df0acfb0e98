/*
 * Declares the address-list injection graph: a builder that needs only a MemberComponent, and one
 * injection entry point for the list activity and for each of the four list fragments (account,
 * billing, checkout and post-sales).
 */
package com.dornero.address.list.di;

import com.dornero.address.list.ui.account.AccountAddressListFragment;
import com.dornero.address.list.ui.billing.BillingAddressListFragment;
import com.dornero.address.list.ui.checkout.CheckoutAddressListFragment;
import com.dornero.address.list.ui.common.AddressListActivity;
import com.dornero.address.list.ui.postsales.PostSalesAddressListFragment;
import com.garrinia.app.injection.MemberComponent;

public interface AddressListComponent {

    /**
     * Takes the parent component, which is the only input, then builds the graph.
     */
    interface Builder {

        Builder memberComponent(MemberComponent memberComponent);

        AddressListComponent build();
    }

    void injectAddressListActivity(AddressListActivity activity);
    void injectBillingAddressListFragment(BillingAddressListFragment billingAddressListFragment);
    void injectAccountAddressListFragment(AccountAddressListFragment accountAddressListFragment);
    void injectCheckoutAddressListFragment(CheckoutAddressListFragment addressListFragment);
    void injectPostSalesAddressListFragment(PostSalesAddressListFragment postSalesAddressListFragment);
}
