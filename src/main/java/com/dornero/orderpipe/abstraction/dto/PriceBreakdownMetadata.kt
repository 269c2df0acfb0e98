/*
 * Holds a single flag telling whether the price breakdown has free shipping.
 */
package com.dornero.orderpipe.abstraction.dto

interface PriceBreakdownMetadata {
    val hasFreeShipping: Boolean
}
