/*
 * Callback reporting that the item with the given UUID was checked or unchecked.
 */
package com.garrinia.marketplace.purchase.cgv;

import java.util.UUID;

public interface ItemCheckedListener {

	void onItemChecked(UUID id, boolean checked);
}
