package com.dornero.premium.abstraction;

/**
 * Failure of a premium subscription, as the landing page and the banners tell it.
 */
public enum SubscribeToPremiumError {
	LOYALTY_PRODUCT_NOT_FOUND(1, "Loyalty product not found"),
	LOYALTY_PRODUCT_NOT_ADDED_TO_CART(2, "Loyalty product not added to cart"),
	RENEWAL_NOT_ALLOWED(3, "Renewal not allowed");

	private final int code;
	private final String description;

	SubscribeToPremiumError(int code, String description) {
		this.code = code;
		this.description = description;
	}

	public int getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
