package com.dornero.orderpipe.abstraction.dto;

public interface LoyaltyMetadata {
    /**
     * Loyalty program kind and whether it is enabled.
     */
    LoyaltyType getType();

    boolean getEnabled();
}
