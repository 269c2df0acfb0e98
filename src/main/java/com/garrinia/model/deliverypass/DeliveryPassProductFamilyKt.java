/*
 * Holds the int sentinel -1 that marks a product family id that is not set.
 */
package com.garrinia.model.deliverypass;

public final class DeliveryPassProductFamilyKt {
    public final static int ID_UNDEFINED = -1;
}
