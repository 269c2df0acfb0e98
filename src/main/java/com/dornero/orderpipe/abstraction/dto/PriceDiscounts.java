/*
 * Empty marker interface that types implement to be grouped as price discounts.
 */
package com.dornero.orderpipe.abstraction.dto;

public interface PriceDiscounts {
}
