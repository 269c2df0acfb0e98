package com.dornero.premium.abstraction;

/**
 * User information for the premium loyalty program
 *
 */
public interface LoyaltyUserMetadata {
	/**
	 * Membership kind; the enum includes UNKNOWN for unrecognised values.
	 */
	LoyaltyUserType getType();
	String getMembershipExpirationDate();
}
