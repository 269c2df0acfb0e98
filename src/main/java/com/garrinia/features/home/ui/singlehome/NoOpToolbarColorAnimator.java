/*
 * Implements ToolbarColorAnimator with empty methods, so scroll changes leave the toolbar color
 * untouched.
 */
package com.garrinia.features.home.ui.singlehome;

public final class NoOpToolbarColorAnimator implements ToolbarColorAnimator {

	@Override
	public void animateToScrolled() {
		// Nothing
	}

	@Override
	public void animateToNotScrolled() {
		// Nothing
	}
}
