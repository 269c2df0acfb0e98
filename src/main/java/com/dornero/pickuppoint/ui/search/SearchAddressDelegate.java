/*
 * Declares two no-argument callbacks: one for a cleared search and one for a dismissal.
 */
package com.dornero.pickuppoint.ui.search;

public interface SearchAddressDelegate {
	void onSearchCleared();
	void onDismiss();
}
