package com.garrinia.business.sales;

import com.garrinia.utils.PriceDisplayHelper;
import com.garrinia.utils.PriceFormatUtils;

/**
 * Helper class to determine if we should display discounts or prices of a product.
 * These sales can be displayed depending on the policy and the existence of the discounts.
 */

public class SalesVisibilityChecker {

	public PriceDisplayHelper policy;

	/**
	 * Constructor of the visibility checker
	 *
	 * @param policy the policy to use to manage the visibility of the discounts
	 */
	public SalesVisibilityChecker(PriceDisplayHelper policy) {
		this.policy = policy;
	}

	/**
	 * Determines if the discounts of sales should be displayed
	 *
	 * @param showDiscounts display discounts ?
	 * @param basePrice     the retail price of the product
	 * @param salePrice     the actual sale price of the product
	 * @return true if discounts should be displayed, else false
	 */
	public boolean shouldDisplay(boolean showDiscounts, float basePrice, float salePrice) {
		// Computed before the checks, so it runs even when discounts are switched off.
		final int discountPercent = PriceFormatUtils.calculateDiscountPercentFloat(basePrice, salePrice);
		// All three conditions must hold: the caller's flag, the policy's range being enabled, and
		// the policy accepting this percentage.
		return showDiscounts
				&& policy.isRangeEnabled()
				&& policy.showPrice(discountPercent);
	}

}
