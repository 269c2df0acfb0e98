/*
 * Enabled and disabled states, each mapped to its lowercase string through getValue.
 */
package com.garrinia.manager;

/**
 * Toggle states.
 */
public enum ToggleState {
	ENABLED("enabled"),
	DISABLED("disabled");

	public final String value;

	ToggleState(String value) {
		this.value = value;
	}

	public final String getValue() {
		return value;
	}
}
