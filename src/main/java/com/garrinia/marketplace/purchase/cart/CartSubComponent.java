/*
 * Fills the injectable fields of an MktCartFragment.
 */
package com.garrinia.marketplace.purchase.cart;

public interface CartSubComponent {
	void inject(MktCartFragment mktCartFragment);
}
