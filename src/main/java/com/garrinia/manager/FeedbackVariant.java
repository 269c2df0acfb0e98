/*
 * A single feedback variant constant holding a fixed string identifier, exposed through getValue.
 */
package com.garrinia.manager;

/**
 * Feedback variants.
 */
public enum FeedbackVariant {
	VAR_GETFEEDBACK_ENABLED("var2_feedback");

	public final String value;

	FeedbackVariant(String value) {
		this.value = value;
	}

	public final String getValue() {
		return value;
	}
}
