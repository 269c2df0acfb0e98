/*
 * Defines the address-chooser contract. The interactor fetches the address book as one async
 * result. The view shows the addresses, highlights one, returns one or closes. The presenter
 * combines the view lifecycle with the list adapter's callbacks.
 */
package com.garrinia.marketplace.purchase.addresschooser;

import com.garrinia.features.base.mvp.ILoadingView;
import com.garrinia.features.base.mvp.IPresenter;
import com.garrinia.marketplace.purchase.addresschooser.adapter.AddressesListPresenter;
import com.garrinia.marketplace.purchase.model.address.MkpMemberAddress;
import com.garrinia.marketplace.ws.result.GetMkpAddressBookResult;

import java.util.List;

public interface AddressChooserContract {

    interface Interactor {
        io.reactivex.Single<GetMkpAddressBookResult> fetchAddressBook();
    }

    interface View extends ILoadingView {
        void showAddresses(List<MkpMemberAddress> addresses);
        /**
         * Takes the address's sequence number, not its position in the list.
         */
        void highlightAddress(int selectedAddressSequence);
        void closeScreen();
        void returnSelectedAddress(MkpMemberAddress selectedAddress);
    }

    interface Presenter extends IPresenter<AddressChooserContract.View>, AddressesListPresenter {
    }
}
