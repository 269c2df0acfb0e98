/*
 * Declares a single callback that receives a String when an address is selected.
 */
package com.dornero.pickuppoint.ui.search;

public interface SearchAddressListener {

	void onAddressSelected(String message);
}
