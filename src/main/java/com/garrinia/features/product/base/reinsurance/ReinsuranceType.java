/*
 * Enumerates two reinsurance kinds, RETURN and ENGAGEMENT, as constant values.
 */
package com.garrinia.features.product.base.reinsurance;

public enum ReinsuranceType {
    RETURN,
    ENGAGEMENT
}
