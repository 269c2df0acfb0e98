/*
 * Callback that shows a delivery pass saving as an amount plus a currency.
 */
package com.dornero.features.orders;

public interface DeliveryPassSavingDisplayer {
    void showDeliveryPassSaving(float discountApplied, String currency);
}
