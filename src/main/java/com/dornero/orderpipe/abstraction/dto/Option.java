package com.dornero.orderpipe.abstraction.dto;

public interface Option {
    /**
     * getMinAmount is boxed and may be null.
     */
    double getValue();

    Double getMinAmount();
}
