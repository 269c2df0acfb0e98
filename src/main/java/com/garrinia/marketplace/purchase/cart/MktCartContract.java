/*
 * Defines three roles for the cart screen. The presenter drives loading and reset. The view shows
 * items, totals, and error or progress states. The interactor returns RxJava Single and
 * Completable results for quantity updates, removals, cancellation and cart details. The presenter
 * also serves as the cart adapter's presenter and as the notification checker, so one object
 * handles screen, list and notification callbacks.
 */
package com.garrinia.marketplace.purchase.cart;

import com.garrinia.features.base.mvp.ILoadingView;
import com.garrinia.features.base.mvp.IPresenter;
import com.garrinia.marketplace.assurance.AssuranceType;
import com.garrinia.marketplace.purchase.cart.adapter.CartAdapterPresenter;
import com.garrinia.marketplace.purchase.cart.model.CartElement;
import com.garrinia.marketplace.purchase.notification.MktCartNotificationChecker;
import com.garrinia.marketplace.purchase.notification.MktCartNotificationSync;
import com.garrinia.marketplace.ws.result.GetCartDetailResult;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.result.cart.UpdateQuantityResult;

import java.util.List;

public interface MktCartContract {

	interface MktCartPresenter extends IPresenter<MktCartView>, CartAdapterPresenter, MktCartNotificationChecker {
		void refreshCart();
		void loadCart();
		void trackBackToHomePage();
		void resetCartView();
		String getHeaderTitle();
	}

	interface MktCartView extends ILoadingView {
		void navigateBack();
		/**
		 * Both values arrive as ready-made text, and the fragment passes them straight to the
		 * footer holder.
		 */
		void setSummary(String total, String deliveryFees);
		void setProgressVisible(boolean visible);
		void showErrorState();
		void openAssurance(AssuranceType assuranceType);
		void showCartElements(List<CartElement> cartElements);
	}

	interface MktCartInteractor extends MktCartNotificationSync {
		void setTracker(MixpanelEvent2 tracker);
		io.reactivex.Single<UpdateQuantityResult> updateQuantity(String offerId, String skuId, int quantity);
		io.reactivex.Single<UpdateQuantityResult> removeFromCart(String offerId, String skuId);
		io.reactivex.Completable cancelCart();
		io.reactivex.Single<GetCartDetailResult> getCartDetail(int caller, int i);
	}
}
