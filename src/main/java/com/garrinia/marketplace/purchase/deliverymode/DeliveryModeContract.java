/*
 * Declares the three roles of the cart's delivery-mode step and how they call one another. The
 * presenter drives a DeliveryModeView, which renders delivery blocks, labels and navigation. The
 * presenter uses a DeliveryModeInteractor for cart details, confirmation and tracking. The view's
 * holders call back into the presenter for formatted label text, mode selection and validation.
 * Both the interactor and the presenter also take on notification contracts through the interfaces
 * they extend.
 */
package com.garrinia.marketplace.purchase.deliverymode;

import com.garrinia.features.base.mvp.ILoadingView;
import com.garrinia.features.base.mvp.IPresenter;
import com.garrinia.marketplace.purchase.CartStepsView;
import com.garrinia.marketplace.purchase.deliverymode.model.DeliveryModeItem;
import com.garrinia.marketplace.purchase.deliverymode.model.ShippingOption;
import com.garrinia.marketplace.purchase.deliverymode.viewmodel.DeliveryModeViewModel;
import com.garrinia.marketplace.purchase.notification.MktCartNotificationChecker;
import com.garrinia.marketplace.purchase.notification.MktCartNotificationSync;
import com.garrinia.marketplace.ws.result.ConfirmationResult;
import com.garrinia.marketplace.ws.result.GetCartDetailResult;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.model.MemberAddress;

import io.reactivex.Single;

import java.util.List;

/**
 * Contract that declares interfaces between the view and the presentation objects
 */
public interface DeliveryModeContract {

    /**
     * Server-side work for the step: cart detail loading, confirming the chosen shipping options
     * and event tracking, plus the notification syncing it inherits.
     */
    interface DeliveryModeInteractor extends MktCartNotificationSync {

        void trackEvent(MixpanelEvent2 mixpanelEvent2);

        /**
         * All chosen options travel in one request, and the presenter subscribes to the returned
         * Single.
         */
        Single<ConfirmationResult> confirmDelivery(List<ShippingOption> shippingOption);

        Single<GetCartDetailResult> getCartDetail();
    }

    interface DeliveryModeView extends ILoadingView {

        void onDeliveryConfirmed();

        void showDeliveryError();

        void refreshDeliveryBlocks();

        void showCancelDialog();

        /**
         * The fragment passes the first argument, the product and the address to the pickup-point
         * screen, and hands the chosen point back to the presenter.
         */
        void openPickupPoints(int selectedStepNumber, int productId, MemberAddress memberAddress);

        void setValidateButtonEnabled(boolean isEnabled);

        void setProductCount(int productCount);

        void setDeliveryFees(String shiipingPriceText);

        void showDeliveryModes(List<DeliveryModeViewModel> modes);

        void goToStep(int step);

        void showErrorState();

        /**
         * The button text comes from presenter.getValidateLabelForStep, so changing the wording
         * means changing the presenter, not the view.
         */
        void setValidateLabelForStep(int currentStepNumber, int validModesCount);

        /**
         * This is the alternative to setValidateLabelForStep; it builds the button text from
         * presenter.getModeLabel using a selected state and a count.
         */
        void setValidateLabelForState(int selectedState, int validStateCount);

        void setExpeditionLabel(int currentStepNumber, int validModesCount);

        void setMerchantName(String shippingPartnerName);

        void setTotalAmount(String totalAmount);
    }

    /**
     * The view holders call this interface. It produces text and handles validation, mode clicks,
     * step clicks and notification checks.
     */
    interface DeliveryModePresenter extends IPresenter<DeliveryModeView>, CartStepsView.CartStepClickListener, MktCartNotificationChecker {

        String getModeLabel(int state, int modeCount);

        String getProductsLabel(int nbproducts);

        String formatHighlight(String value);

        void onValidate();

        String getValidateLabelForStep(int currentStepNumber, int validModesCount);

        void onModeSelected(int productId);

        void onDeliveryModeClicked(DeliveryModeItem item);

        String getExpeditionLabel(int currentStepNumber, int validModesCount);
    }
}
