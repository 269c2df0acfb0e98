package com.garrinia.marketplace.purchase.cgv;

import com.garrinia.features.base.mvp.IPresenter;
import com.garrinia.marketplace.purchase.cgv.model.ui.CgvUiItem;
import com.garrinia.marketplace.ws.service.NewslettersOptin;
import com.garrinia.marketplace.ws.service.NewslettersOptinResult;

import io.reactivex.Single;

import java.util.List;

/**
 * MVP contract tying the terms screen, its presenter and the newsletter opt-in network call
 * together.
 */
public interface MktTermsOfSalesContract {

	interface MktTermsOfSalesView {

		void setLoading(boolean loading);
		void showItems(List<CgvUiItem> items);
		void setValidationEnabled(boolean active);
		void finishWithSuccess();
		void dismissDialogs();
	}

	interface MktTermsOfSalesPresenter extends IPresenter<MktTermsOfSalesView> {

	}

	interface MktTermsOfSalesInteractor {

		/**
		 * Returns an Rx source emitting the opt-in submission result.
		 */
		Single<NewslettersOptinResult> submitNewsletterOptin(NewslettersOptin optin);
	}

}
