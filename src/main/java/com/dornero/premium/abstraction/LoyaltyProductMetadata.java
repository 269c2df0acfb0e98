package com.dornero.premium.abstraction;

/**
 * Information about a Loyalty Product
 *
 */
public interface LoyaltyProductMetadata {
}
