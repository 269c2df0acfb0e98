package com.dornero.orderpipe.abstraction.dto;

import java.util.List;

/**
 * VBI items and their total.
 */
public interface VbiGroup {

    double getTotalAmount();

    List<CartProduct> getItems();
}
