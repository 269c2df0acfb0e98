/*
 * Loads the address book, preselects its first entry and tracks the current choice until it is
 * confirmed. loadAddressBook needs an attached view; it shows loading and clears it in doFinally.
 * On success the addresses go to the view, and on failure the error is logged and a dialog is
 * shown whose dismissal closes the screen. selectAddress, showAddresses and confirmSelection share
 * the selectedAddress field.
 */
package com.garrinia.marketplace.purchase.addresschooser;

import android.content.DialogInterface;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.marketplace.SchedulerMvpPresenter;
import com.garrinia.marketplace.purchase.model.address.MkpAddressBook;
import com.garrinia.marketplace.purchase.model.address.MkpMemberAddress;
import com.garrinia.marketplace.purchase.notification.MktDialogsManager;
import com.garrinia.marketplace.ws.result.GetMkpAddressBookResult;
import com.garrinia.utils.ResourceStrings;

import java.util.List;

import kotlin.Unit;

import timber.log.Timber;

public class AddressChooserPresenter extends SchedulerMvpPresenter<AddressChooserContract.View> implements AddressChooserContract.Presenter {

    public final AddressChooserContract.Interactor interactor;
    public final ResourceStrings resources;
    /**
     * Stays null until addresses arrive or the user picks one, and confirmSelection does nothing
     * while it is null.
     */
    public MkpMemberAddress selectedAddress = null;
    public final MktDialogsManager dialogsManager;

    public AddressChooserPresenter(AddressChooserContract.Interactor interactor,
                                   ResourceStrings resources,
                                   MktDialogsManager dialogsManager) {
        this.interactor = interactor;
        this.resources = resources;
        this.dialogsManager = dialogsManager;
    }

    @Override
    public void selectAddress(MkpMemberAddress selectedAddress) {
        this.selectedAddress = selectedAddress;
        if (view != null) {
            view.highlightAddress(selectedAddress.sequence);
        }
    }

    public void loadAddressBook() {
        AddressChooserContract.View view = this.view;
        // With no view attached, no request is started.
        if (view == null) {
            return;
        }
        view.setLoading(true);

        addDisposable(interactor.fetchAddressBook()
                .compose(singleTransformer())
                .doFinally(this::onFetchComplete)
                .subscribe(this::onAddressBookLoaded, this::onFetchError));
    }

    private void onFetchComplete() throws Exception {
        setLoading(false);
    }

    private void onAddressBookLoaded(GetMkpAddressBookResult getMkpAddressBookResult) throws Exception {
        onAddressBookReceived(getMkpAddressBookResult.getAddressBook());
    }

    private void onFetchError(Throwable throwable) throws Exception {
        Timber.e(throwable);
        if (dialogsManager != null) {
            // Dismissing the dialog closes the screen; without a dialogs manager the error is only
            // logged.
            dialogsManager.showCustomDialog(this::onDialogDismissed);
        }
    }

    private Unit onDialogDismissed(DialogInterface dialogInterface) {
        return closeOnDialog();
    }

    public final void onAddressBookReceived(MkpAddressBook addressBook) {
        // A null book leaves the list unchanged, and doFinally still clears the loading state.
        if (addressBook == null) {
            return;
        }

        showAddresses(addressBook.getAddresses());
    }

    public void confirmSelection() {
        AddressChooserContract.View view = this.view;
        if (view != null && selectedAddress != null) {
            view.returnSelectedAddress(selectedAddress);
        }
    }

    public final void showAddresses(List<MkpMemberAddress> addresses) {
        AddressChooserContract.View view = this.view;
        // An empty list shows nothing and leaves the previous selection in place.
        if (view == null || CollectionUtils.isEmptyList(addresses)) {
            return;
        }

        // The first address is preselected, so the user can confirm without tapping an entry.
        selectedAddress = addresses.get(0);

        view.showAddresses(addresses);
        view.highlightAddress(selectedAddress.sequence);
    }

    public final Unit closeOnDialog() {
        if (view != null) view.closeScreen();
        // Returns Unit so that the method can serve as the dialog's Kotlin dismissal callback.
        return Unit.INSTANCE;
    }
}
