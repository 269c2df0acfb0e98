package com.dornero.orderpipe.abstraction.dto

interface Option {
    /**
     * minAmount is boxed and may be null.
     */
    val value: Double
    val minAmount: Double?
}
