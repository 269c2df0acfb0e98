/*
 * Callback that receives the new ScrollState, either SCROLLED or NOT_SCROLLED.
 */
package com.garrinia.features.home.ui.singlehome;

public interface OnScrollStateListener {

	void onScrollStateChanged(ScrollState scrollState);

}
