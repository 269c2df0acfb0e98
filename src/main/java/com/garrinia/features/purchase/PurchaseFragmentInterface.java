/*
 * Lets a checkout fragment report its step number to the activity.
 */
package com.garrinia.features.purchase;

public interface PurchaseFragmentInterface {
    int getCurrentStep();
}
