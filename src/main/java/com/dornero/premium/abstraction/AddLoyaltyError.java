package com.dornero.premium.abstraction;

/**
 * Failure of adding the loyalty product to the cart, by the HTTP status the cart answered with.
 */
public enum AddLoyaltyError {
	TOO_MANY_ATTEMPTS(429, "Too many attempts"),
	RENEWAL_NOT_ALLOWED(412, "Renewal not allowed"),
	UNKNOWN_ERROR(-1, "Unknown error");

	private final int code;
	private final String description;

	AddLoyaltyError(int code, String description) {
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
