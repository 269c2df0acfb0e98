/*
 * A single flash sales variant constant holding a fixed string identifier, exposed through
 * getValue.
 */
package com.garrinia.manager;

/**
 * Flash sales variants.
 */
public enum FlashSalesVariant {
	VAR_NEW_FLASH_SALES("var_new_flash_sales");

	public final String value;

	FlashSalesVariant(String value) {
		this.value = value;
	}

	public final String getValue() {
		return value;
	}
}
