/*
 * Contract for reporting cart analytics events, such as item updates, additions and removals,
 * views, shown errors, checkout clicks, and promo code or coupon changes.
 */
package com.dornero.cart.presentation.tracking;

import com.dornero.cart.presentation.tracking.entity.CartItemsTrackingEntity;
import com.dornero.cart.presentation.tracking.entity.CartItemEntity;

import java.util.List;

public interface CartItemsEventTracker {
	void trackItemUpdated(CartItemEntity cartItemEntity);

	/**
	 * Removals and views are reported as lists of strings, while updates and additions are
	 * reported with a full CartItemEntity.
	 */
	void trackItemsRemoved(List<String> items);

	void trackItemsViewed(List<String> items);

	void trackErrorShown(CartItemsTrackingEntity error);

	void trackCheckoutClicked();

	void trackCartViewed();

	void trackItemAdded(CartItemEntity cartItemEntity);

	void trackPromoCodeRemoved(String code);

	void trackCouponApplied(String code);
}
