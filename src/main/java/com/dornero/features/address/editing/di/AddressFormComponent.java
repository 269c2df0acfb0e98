/*
 * Contract for the address-form injection graph: one inject method for the form activity and one
 * for each of the four form fragments, plus a Builder that takes the parent MemberComponent and
 * builds the component.
 */
package com.dornero.features.address.editing.di;

import com.dornero.features.address.editing.ui.AddressFormActivity;
import com.dornero.features.address.editing.ui.account.AccountFormFragment;
import com.dornero.features.address.editing.ui.billing.BillingFormFragment;
import com.dornero.features.address.editing.ui.checkout.CheckoutFormFragment;
import com.dornero.features.address.editing.ui.postsales.PostSalesFormFragment;
import com.garrinia.app.injection.MemberComponent;

public interface AddressFormComponent {

	void inject(AddressFormActivity activity);

	void inject(AccountFormFragment fragment);

	void inject(BillingFormFragment fragment);

	void inject(CheckoutFormFragment fragment);

	void inject(PostSalesFormFragment fragment);

	interface Builder {

		Builder setComponent(MemberComponent component);

		AddressFormComponent build();
	}
}
