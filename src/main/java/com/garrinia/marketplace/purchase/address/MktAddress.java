/*
 * Defines the contracts of the marketplace address form. A Presenter drives a View that shows
 * field errors, the zip code's city list, the loading state and the final result. The address is
 * sent through an Interactor whose calls return RxJava Singles. An AddressValidator checks an
 * address and maps a field number to an error message id.
 */
package com.garrinia.marketplace.purchase.address;

import com.garrinia.features.base.mvp.ILoadingView;
import com.garrinia.features.base.mvp.IPresenter;
import com.garrinia.marketplace.purchase.model.address.MkpMemberAddress;
import com.garrinia.marketplace.ws.result.LegacyGetMkpAddressBookResult;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.result.address.GetCitiesByZipCodeResult;

import java.util.List;

import io.reactivex.Single;

/**
 * The marketplace's address form: a new or edited member address, its city looked up by zip code.
 */
public interface MktAddress {

    interface Presenter extends IPresenter<View> {
    }

    interface View extends ILoadingView {
        void showErrorDialog();
        void showFieldError(int field, String message);
        void setOtherCity(String city);
        void hideOtherCity();
        void showOtherCity();
        void setCities(List<String> cities);
        /**
         * Besides returnAction, it carries the address list and a position back to the caller.
         * MktAddressActivity puts only the list and the position into its result.
         */
        void finishWithResult(int returnAction, List<MkpMemberAddress> addresses, int position);
        void showAddressBook();
    }

    interface Interactor {
        void setTracking(MixpanelEvent2 event);
        /**
         * saveAddress is used for a new address and updateAddress for an edited one; both answer
         * with the same LegacyGetMkpAddressBookResult type.
         */
        Single<LegacyGetMkpAddressBookResult> saveAddress(MkpMemberAddress address);
        Single<LegacyGetMkpAddressBookResult> updateAddress(MkpMemberAddress address);
        Single<GetCitiesByZipCodeResult> getCitiesByZipCode(String zipCode);
    }

    interface AddressValidator {
        int validate(MkpMemberAddress address);
        int getErrorMessageId(int field);
        boolean isValidText(String text);
    }
}
