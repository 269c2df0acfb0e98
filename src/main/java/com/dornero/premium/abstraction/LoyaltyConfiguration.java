package com.dornero.premium.abstraction;

/**
 * Configuration of the premium loyalty program
 *
 */
public interface LoyaltyConfiguration {
	/**
	 * Whether the loyalty program is enabled for this user or context.
	 */
	boolean getEnabled();

	LoyaltyUserMetadata getLoyaltyUserMetadata();
}
