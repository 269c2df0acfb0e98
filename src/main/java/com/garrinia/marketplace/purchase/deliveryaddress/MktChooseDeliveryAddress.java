/*
 * Defines the contracts of the delivery address step. The Presenter reacts to row clicks,
 * favourite changes and clicks on a step. The View shows the book as rows, marks the selected and
 * favourite rows by address sequence, opens the address form and moves the flow on. The Interactor
 * fetches and changes the address book and cancels the cart, returning RxJava Singles and a
 * Completable.
 */
package com.garrinia.marketplace.purchase.deliveryaddress;

import com.garrinia.features.base.mvp.ILoadingView;
import com.garrinia.features.base.mvp.IPresenter;
import com.garrinia.marketplace.purchase.model.address.MkpMemberAddress;
import com.garrinia.marketplace.purchase.model.deliveryzone.DeliveryZoneWarning;
import com.garrinia.marketplace.ws.result.ConfirmationResult;
import com.garrinia.marketplace.ws.result.GetMkpAddressBookResult;
import com.garrinia.marketplace.ws.result.LegacyGetMkpAddressBookResult;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The delivery address step of the marketplace purchase: the member's address book, one address
 * chosen for the cart's delivery.
 */
public interface MktChooseDeliveryAddress {

    interface Presenter extends IPresenter<View> {
        /**
         * Addresses are identified by their int sequence here and in the View's
         * setFavoriteSelected, setSelectedAddress and getSelectedSequence.
         */
        void selectAddressSequence(int addressSequence);
        void setFavoriteAddress(MkpMemberAddress address, boolean byAddressId);
        void onAddressClicked(MkpMemberAddress address);
        void onStepClicked(int stepPosition);
    }

    interface View extends ILoadingView {
        void openAddAddress();
        void openNewAddressScreen();
        void openEditAddress(MkpMemberAddress address);
        void showAddressHint(String hint, String zones);
        void showAddresses(List<MkpMemberAddress> addresses);
        void setFavoriteSelected(int addressSequence);
        void setSelectedAddress(int addressSequence);
        int getSelectedSequence();
        void onAddressDefaultSet(MkpMemberAddress address);
        /**
         * The two callbacks are Kotlin Function0 lambdas returning Unit. The fragment wires the
         * first to the dialog's positive action and the second to its dismissal.
         */
        void showDeliveryZoneWarning(DeliveryZoneWarning warning, List<String> nonEligibleImages, Function0<Unit> primaryAction, Function0<Unit> bodyAction);
        void onCartCancelled();
        void navigateToNextStep();
        /**
         * stepPosition is a step number of MktPurchaseActivity, which the fragment passes to
         * goToStep.
         */
        void onAddressChosen(int stepPosition);
        void showInfoMessage();
    }

    interface Interactor {
        Single<GetMkpAddressBookResult> getAddressBook();
        Single<ConfirmationResult> addAddress(MkpMemberAddress address);
        Single<ConfirmationResult> updateAddress(MkpMemberAddress address);
        Completable cancelCart();
        Single<LegacyGetMkpAddressBookResult> fetchLegacyAddressBook(int addressSequence);
        Single<LegacyGetMkpAddressBookResult> fetchLegacyAddressBookByZone(int addressSequence);
        Single<LegacyGetMkpAddressBookResult> fetchLegacyAddressBookByType(int addressSequence);
        void trackPageView(MixpanelEvent2 event);
    }
}
