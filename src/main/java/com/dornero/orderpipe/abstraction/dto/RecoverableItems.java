package com.dornero.orderpipe.abstraction.dto;

import java.util.List;

public interface RecoverableItems {
    /**
     * Items that can be put back in the cart, with their unit count and savings.
     */
    int getTotalUnits();

    double getTotalSavings();

    List<CartProduct> getItemList();
}
