/*
 * Contract the cart screen implements so presentation code can toggle loading, empty state and
 * interaction, hide the cart, and show notifications.
 */
package com.dornero.cart.ui;

import com.dornero.kawaui.atom.notification.NotificationType;

public interface CartFragmentContract {
	void showEmptyCart();

	void hideCart();

	void setLoading(boolean loading);

	void setEmptyState(boolean isEmpty);

	void showNotification2(int textResId, NotificationType type, boolean autoDismiss);

	void setInteractionEnabled(boolean enabled);
}
