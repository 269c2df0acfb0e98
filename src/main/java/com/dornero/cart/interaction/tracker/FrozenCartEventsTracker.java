/*
 * Contract for reporting when a frozen cart is viewed, dismissed or clicked.
 */
package com.dornero.cart.interaction.tracker;

public interface FrozenCartEventsTracker {
	void trackFrozenCartView();

	void trackFrozenCartDismiss();

	void trackFrozenCartClick();
}
