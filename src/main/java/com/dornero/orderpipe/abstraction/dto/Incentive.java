package com.dornero.orderpipe.abstraction.dto;

public interface Incentive {
    /**
     * Describes a reward: its kind, what it applies over, and how amount is read.
     */
    IncentiveType getType();

    DiscountAppliedType getAppliedOver();

    IncentiveFormat getFormat();

    double getAmount();

    String getCurrencyCode();

    Option getOption();
}
