/*
 * Two order pipe variants, each paired with a fixed string identifier returned by getValue.
 */
package com.garrinia.manager;

/**
 * Order pipe variants.
 */
public enum OrderPipeVariant {
	VAR1_ORIGINAL("var1_original"),
	VAR2_NEW_ORDER_PIPE("var2_newcart");

	public final String value;

	OrderPipeVariant(String value) {
		this.value = value;
	}

	public final String getValue() {
		return value;
	}
}
