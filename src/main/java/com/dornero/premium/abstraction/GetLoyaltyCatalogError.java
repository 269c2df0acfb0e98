/*
 * Each constant pairs a numeric code with a description, read through the getters; a missing
 * product uses 204, and unknown errors use -1.
 */
package com.dornero.premium.abstraction;

/**
 * Failure of fetching the loyalty product catalog.
 */
public enum GetLoyaltyCatalogError {
	LOYALTY_PRODUCT_NOT_FOUND(204, "Loyalty product not found"),
	UNKNOWN_ERROR(-1, "Unknown error");

	private final int code;
	private final String description;

	GetLoyaltyCatalogError(int code, String description) {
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
