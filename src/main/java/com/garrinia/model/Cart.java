/*
 * Keeps a locally stored cart summary as a DBFlow model, with counts, amount and countdown
 * starting at zero and no original order id until one is set.
 */
package com.garrinia.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Cart local.
 */
@SuppressWarnings({"UnusedDeclaration"})
public class Cart extends BaseModel {
    public Integer originalOrderId;
    public int nbProducts;
    public long expirationCountDown;
    public float totalAmount;
    public int id;

    public boolean isMarketplace;

    public Cart() {
        originalOrderId = null;
        nbProducts = 0;
        expirationCountDown = 0;
        totalAmount = 0;
        id = 0;
    }
}
