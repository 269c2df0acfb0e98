/*
 * Carries out the delivery-mode interactor contract by delegating to the cart service and the
 * tracking manager. It keeps the cart id given at construction and uses it for every cart detail
 * request. Notification reading goes through MktCartNotificationReader, which receives this
 * interactor and reaches the service through readNotificationFunction.
 */
package com.garrinia.marketplace.purchase.deliverymode;

import com.garrinia.marketplace.purchase.deliverymode.model.ShippingOption;
import com.garrinia.marketplace.purchase.notification.MktCartNotificationReader;
import com.garrinia.marketplace.ws.result.ConfirmationResult;
import com.garrinia.marketplace.ws.result.GetCartDetailResult;
import com.garrinia.marketplace.ws.service.CartServiceRetrofit;
import com.garrinia.marketplace.ws.service.MktReadNotification;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class DeliveryModeInteractorImpl implements DeliveryModeContract.DeliveryModeInteractor {
    public final CartServiceRetrofit cartService;
    public final MixPanelManager mixpanelTracker;
    public final int cartId;

    public DeliveryModeInteractorImpl(CartServiceRetrofit cartService, MixPanelManager mixpanelTracker, int cartId) {
        this.cartService = cartService;
        this.mixpanelTracker = mixpanelTracker;
        this.cartId = cartId;
    }

    @Override
    public void trackEvent(MixpanelEvent2 mixpanelEvent2) {
        // The event is only handed to the tracker's applyPushPreferences; nothing else is done
        // with it here.
        mixpanelTracker.applyPushPreferences(mixpanelEvent2);
    }

    @Override
    public Single<ConfirmationResult> confirmDelivery(List<ShippingOption> shippingOption) {
        return cartService.updateShippingOptions(shippingOption);
    }

    @Override
    public Function1<MktReadNotification, io.reactivex.Completable> readNotificationFunction() {
        // The reader receives this function instead of the service, so notification marking goes
        // through cartService.setReadNotification.
        return cartService::setReadNotification;
    }

    @Override
    public Single<GetCartDetailResult> getCartDetail() {
        // The fixed first argument 2 is sent alongside the cart id stored at construction.
        return cartService.getCartDetails(2, cartId);
    }

    @Override
    public io.reactivex.Completable readNotifications(int[] plIds, int status) {
        // The reader receives this interactor and calls back into readNotificationFunction to mark
        // the given ids with the given status.
        return MktCartNotificationReader.readNotification(this, plIds, status);
    }
}
