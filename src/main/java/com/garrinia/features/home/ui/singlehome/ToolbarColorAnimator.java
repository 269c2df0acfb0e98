/*
 * Two calls that switch the toolbar color between its scrolled and not-scrolled looks.
 */
package com.garrinia.features.home.ui.singlehome;

public interface ToolbarColorAnimator {

	void animateToScrolled();
	void animateToNotScrolled();
}
