/*
 * Defines the three roles of the terms-of-sales screen. The view is driven by the presenter, and
 * the presenter is fed data, checkbox changes and pay clicks by the activity. The interactor sends
 * a newsletter opt-in and returns the result as an RxJava Single. The presenter is given its data
 * by setTermsData or restoreState, and saveState produces the bundle that restoreState later
 * reads.
 */
package com.garrinia.marketplace.purchase.cgv;

import android.os.Bundle;

import com.garrinia.features.base.mvp.IPresenter;
import com.garrinia.marketplace.purchase.cgv.model.network.NewsletterWsItem;
import com.garrinia.marketplace.purchase.cgv.model.network.TermOfSalesWsItem;
import com.garrinia.marketplace.purchase.cgv.model.ui.CgvUiItem;
import com.garrinia.marketplace.ws.service.NewslettersOptin;
import com.garrinia.marketplace.ws.service.NewslettersOptinResult;

import io.reactivex.Single;

import java.util.List;
import java.util.UUID;

public interface MktTermsOfSalesContract {

	interface MktTermsOfSalesView {

		void setLoading(boolean loading);
		void showItems(List<CgvUiItem> items);
		void setValidationEnabled(boolean active);
		void finishWithSuccess();
		void dismissDialogs();
	}

	interface MktTermsOfSalesPresenter extends IPresenter<MktTermsOfSalesView> {
		void onTermOfSalesChecked(UUID changedItemId, boolean checked);
		void onNewsletterChecked(UUID changedItemId, boolean checked);
		String formatPrice(double priceValue);
		String getPayButtonText();
		Bundle saveState();
		void setTermsData(List<TermOfSalesWsItem> termsOfSales, List<NewsletterWsItem> newsletters);
		void onPayClicked();
		void restoreState(Bundle stateBundle);
	}

	interface MktTermsOfSalesInteractor {

		Single<NewslettersOptinResult> submitNewsletterOptin(NewslettersOptin optin);
	}

}
