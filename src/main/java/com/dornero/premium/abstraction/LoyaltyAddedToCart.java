package com.dornero.premium.abstraction;

import com.dornero.orderpipe.abstraction.dto.LoyaltyCartProduct;

/**
 * Domain model for a loyalty product added to the orderpipe cart
 */
public interface LoyaltyAddedToCart {
	String getPublicId();

	int getTotalUnits();

	double getSubtotal();

	/**
	 * Nullable, unlike the primitive subtotal and unit count, so callers must handle a missing
	 * value.
	 */
	Double getTotalSavings();

	/**
	 * Nullable boxed count; absence is distinct from zero.
	 */
	Integer getCampaignCount();

	LoyaltyCartProduct getLoyaltyCartProduct();

	String getExpirationDate();

	boolean isNewCart();
}
