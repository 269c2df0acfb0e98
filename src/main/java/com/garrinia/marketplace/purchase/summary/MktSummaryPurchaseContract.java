/*
 * Declares the three roles of the purchase summary screen and how they talk. The fragment and the
 * summary list's adapter both call the presenter. The presenter drives the view. The interactor
 * loads the cart, confirms the order with a billing address and sends tracking events. The view's
 * methods either render strings and rows or open another step, screen or chooser.
 */
package com.garrinia.marketplace.purchase.summary;

import com.garrinia.features.base.mvp.ILoadingView;
import com.garrinia.features.base.mvp.IPresenter;
import com.garrinia.marketplace.purchase.notification.MktCartNotificationChecker;
import com.garrinia.marketplace.purchase.notification.MktCartNotificationSync;
import com.garrinia.marketplace.purchase.summary.adapter.SummaryAdapterPresenter;
import com.garrinia.marketplace.purchase.summary.model.SummaryElement;
import com.garrinia.marketplace.purchase.cgv.model.network.NewsletterWsItem;
import com.garrinia.marketplace.purchase.cgv.model.network.TermOfSalesWsItem;
import com.garrinia.marketplace.ws.result.ConfirmationResult;
import com.garrinia.marketplace.ws.result.GetCartDetailResult;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.model.MemberAddress;

import java.util.List;

import io.reactivex.Single;

/**
 * The purchase summary: the cart's offers, deliveries and addresses before the terms and payment.
 */
public interface MktSummaryPurchaseContract {

    /**
     * Also a SummaryAdapterPresenter, so the fragment hands this same presenter straight to the
     * summary list's adapter.
     */
    interface MktSummaryPresenter extends IPresenter<MktSummaryView>, SummaryAdapterPresenter, MktCartNotificationChecker {
        void onValidateClicked();
        /**
         * The step is the purchase step number that the view's goToStep passes on to the activity.
         */
        void onStepClicked(int step);
    }

    interface MktSummaryView extends ILoadingView {
        void showCgvAndNewsletter(List<TermOfSalesWsItem> termsOfSales, List<NewsletterWsItem> newsletterOptins, float totalAmount, float shippingAmount);
        void onPurchaseFinished();
        void showDeliveryFees(String deliveryFees);
        void showTotal(String total);
        void showSummaryElements(List<SummaryElement> elements);
        void enableValidation();
        void openAddressEdit(MemberAddress address);
        void openDeliveryAddressChooser();
        void openAddressChooser();
        void showErrorState();
        void goToStep(int step);
    }

    interface MktSummaryInteractor extends MktCartNotificationSync {
        void trackSummary(MixpanelEvent2 event);
        Single<GetCartDetailResult> getCart();
        /**
         * Both calls return RxJava Singles, so each emits exactly one result or one error.
         */
        Single<ConfirmationResult> confirmOrder(MemberAddress billingAddress);
    }
}
