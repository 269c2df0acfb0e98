package com.dornero.premium.abstraction;

/**
 * Domain model for a Premium Product
 *
 */
public interface LoyaltyProduct {
	/**
	 * Identifier used to refer to this loyalty product.
	 */
	String getLoyaltyProductId();

}
