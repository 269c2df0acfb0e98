package com.dornero.orderpipe.abstraction.dto;

public interface PriceBreakdownMetadata {
    /**
     * Whether shipping is free.
     */
    boolean getHasFreeShipping();
}
