/*
 * Lists the two values, MERCHANT and THEMATIC, this type can take.
 */
package com.garrinia.marketplace.catalog.repository;

import androidx.annotation.Keep;

@Keep
public enum Type {
    MERCHANT,
    THEMATIC
}
