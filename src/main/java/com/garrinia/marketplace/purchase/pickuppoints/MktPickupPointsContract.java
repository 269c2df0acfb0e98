/*
 * Defines the pickup point screen's roles. The presenter can refresh. The view shows an address, a
 * list of points and a loading state. The interactor fetches points by postal code and type, sends
 * tracking events, and reverse-geocodes coordinates through a callback rather than a reactive
 * stream.
 */
package com.garrinia.marketplace.purchase.pickuppoints;

import com.garrinia.features.base.mvp.IPresenter;
import com.garrinia.marketplace.ws.result.GetPickupPointsResult;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.model.PickupPoint;

import io.reactivex.Single;

import java.util.List;

public interface MktPickupPointsContract {
    interface MktPickupPointsPresenter extends IPresenter<MktPickupPointsView> {
        void refresh();
    }

    interface MktPickupPointsView {
        void showAddress(String address);

        void showPickupPoints(List<PickupPoint> pickupPoints);

        void showLoading(boolean loading);
    }

    interface MktPickupPointsInteractor {
        Single<GetPickupPointsResult> getPickupPoints(String postalCode, int type);

        void trackEvent(MixpanelEvent2 mixpanelEvent);

        /**
         * Unlike getPickupPoints, this reports back through
         * PickupPointsInteractor.GetAddressCallback instead of returning a Single.
         */
        void getAddressFromLocation(double latitude, double longitude, PickupPointsInteractor.GetAddressCallback callback);
    }
}
