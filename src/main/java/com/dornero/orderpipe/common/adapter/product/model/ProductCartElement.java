/*
 * Cart element that always reports ItemViewType.DEFAULT.getTwo() as its view type, whatever the
 * instance.
 */
package com.dornero.orderpipe.common.adapter.product.model;

import com.dornero.orderpipe.abstraction.dto.CartElement;
import com.dornero.orderpipe.abstraction.dto.ItemViewType;

public class ProductCartElement implements CartElement {

    @Override
    public int getItemViewType() {
        return ItemViewType.DEFAULT.getTwo();
    }
}
