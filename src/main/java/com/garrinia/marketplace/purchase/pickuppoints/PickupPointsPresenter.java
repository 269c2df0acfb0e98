/*
 * Drives the pickup points screen: turns a location, given as coordinates or a member address,
 * into a pickup points request through the interactor and pushes the results to the attached view.
 * Loading is switched on before a request and off when it ends, whatever the outcome. Errors only
 * clear open dialogs. Tracking events go out through the interactor.
 */
package com.garrinia.marketplace.purchase.pickuppoints;

import android.location.Address;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.marketplace.SchedulerMvpPresenter;
import com.garrinia.marketplace.purchase.notification.MktDialogsManager;
import com.garrinia.marketplace.utils.MktMpEventBuilder;
import com.garrinia.marketplace.ws.result.GetPickupPointsResult;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.model.MemberAddress;
import com.garrinia.ws.model.PickupPoint;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PickupPointsPresenter extends SchedulerMvpPresenter<MktPickupPointsContract.MktPickupPointsView> implements MktPickupPointsContract.MktPickupPointsPresenter {

    public final MktPickupPointsContract.MktPickupPointsInteractor interactor;
    public final MktDialogsManager dialogsManager;
    /**
     * Index last passed to selectAddress, 0 until then; reverseGeocode also sends it as the
     * addressId.
     */
    public int selectedIndex;

    public PickupPointsPresenter(MktPickupPointsContract.MktPickupPointsInteractor interactor, MktDialogsManager dialogsManager) {
        this.interactor = interactor;
        this.dialogsManager = dialogsManager;
    }

    @Override
    public void refresh() {
        // Only sends a click tracking event; no data is reloaded.
        MixpanelEvent2 event = MktMpEventBuilder.click("Delivery Points Information", true)
                .getEvent();
        interactor.trackEvent(event);
    }


    public void reverseGeocode(double latitude, double longitude) {
        // Without an attached view, both the address lookup and the points request are skipped.
        if (view == null) {
            return;
        }
        interactor.getAddressFromLocation(latitude, longitude, geocoded -> showAddress(geocoded));
        // The request sends the coordinates as text, so 48.5 and 2.25 go out as "48.5, 2.25" along
        // with selectedIndex.
        loadPickupPoints(latitude + ", " + longitude, selectedIndex);
    }

    public void selectAddress(int addressIndex, MemberAddress memberAddress) {
        // Stored first so later reverseGeocode calls reuse this index; the address is sent in its
        // toString form.
        selectedIndex = addressIndex;
        loadPickupPoints(memberAddress.toString(), selectedIndex);
    }

    public void showWithdrawalInfo() {
        MixpanelEvent2 event = MktMpEventBuilder.viewPage("Withdrawal point selection", true)
                .getEvent();
        interactor.trackEvent(event);
    }


    /**
     * Show address if view is available
     */
    private void showAddress(Address geocoded) {
        // The lookup answers later, so the view may have detached in the meantime; a null result
        // shows nothing.
        if (isViewDetached() || geocoded == null) {
            return;
        }

        StringBuilder address = new StringBuilder();
        int maxLines = geocoded.getMaxAddressLineIndex();
        // Joins every address line with ", ", so lines A and B give "A, B"; when
        // getMaxAddressLineIndex is -1 the loop does not run and an empty string is shown.
        for (int i = 0; i <= maxLines; i++) {
            if (address.length() > 0) {
                address.append(", ");
            }
            address.append(geocoded.getAddressLine(i));
        }
        view.showAddress(address.toString());
    }

    private void onRequestStart(Disposable disposable) throws Exception {
        setLoading(true);
    }

    private void onRequestEnd() throws Exception {
        setLoading(false);
    }

    private void onPickupPointsLoaded(GetPickupPointsResult pickupPointsResult) throws Exception {
        showPickupPoints(pickupPointsResult.pickupPoints);
    }

    /**
     * Only clears dialogs and shows no message; doFinally turns loading off.
     */
    public final void onLoadError(Throwable error) {
        if (dialogsManager != null) {
            dialogsManager.clearDialogs();
        }
    }

    /**
     * Shows pickup points if view is attached
     */
    public final void showPickupPoints(List<PickupPoint> pickupPoints) {
        // A null or empty result leaves the view untouched, including its loading state.
        if (view != null && !CollectionUtils.isEmptyList(pickupPoints)) {
            view.showPickupPoints(pickupPoints);
            setLoading(false);
        }
    }

    public void loadPickupPoints(String locationText, int addressId) {
        // A null location sends no request and leaves loading as it was.
        if (locationText == null) {
            return;
        }

        setLoading(true);
        // doFinally runs after success, error or disposal, so loading always ends; the
        // subscription is kept through addDisposable.
        addDisposable(interactor.getPickupPoints(locationText, addressId)
                .compose(singleTransformer())
                .doOnSubscribe(this::onRequestStart)
                .doFinally(this::onRequestEnd)
                .subscribe(this::onPickupPointsLoaded, this::onLoadError));
    }

}
