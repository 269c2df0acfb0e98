/*
 * Two-valued scroll status passed to OnScrollStateListener: SCROLLED or NOT_SCROLLED.
 */
package com.garrinia.features.home.ui.singlehome;

public enum ScrollState {

	SCROLLED,
	NOT_SCROLLED
}
