/*
 * Callback receiving the short description and id of a changed payment method.
 */
package com.dornero.features.account.wallet;

public interface PaymentMethodListener {

	void onPaymentMethodChanged(String shortDescription, String id);
}
