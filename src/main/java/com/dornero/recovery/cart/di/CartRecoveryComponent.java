/*
 * Declares the cart recovery injection entry: a Builder that needs only a MemberComponent, and
 * inject, which fills a CartRecoveryBottomSheet.
 */
package com.dornero.recovery.cart.di;

import com.dornero.recovery.cart.ui.CartRecoveryBottomSheet;
import com.garrinia.app.injection.MemberComponent;

public interface CartRecoveryComponent {

	void inject(CartRecoveryBottomSheet activity);

	interface Builder {

		CartRecoveryComponent build();

		Builder memberComponent(MemberComponent memberComponent);
	}
}
