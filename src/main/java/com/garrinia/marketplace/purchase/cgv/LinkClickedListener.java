/*
 * Callback receiving the link string of a clicked link.
 */
package com.garrinia.marketplace.purchase.cgv;

public interface LinkClickedListener {

	void onLinkClicked(String link);
}
