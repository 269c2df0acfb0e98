/*
 * A screen where the member picks one of their addresses, or edits, deletes and favorites
 * addresses. The address list and the current selection arrive through createIntent extras. The
 * selection is also saved across recreation. Each change of the list or selection is reflected
 * both in a freshly built MemberAddressAdapter and in the activity result. Validating or emptying
 * the list returns RESULT_OK. Any other exit returns RESULT_CANCELED, whose intent may still carry
 * the refreshed list once an edit or delete has happened.
 */
package com.garrinia.features.purchase.delivery;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.garrinia.R;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.KeyboardUtils;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartFeatureComponent;
import com.garrinia.dialogs.AlertDialogs;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.purchase.delivery.PurchaseAddressView.OnAddressFavoriteCheckListener;
import com.garrinia.features.purchase.delivery.PurchaseAddressView.OnAddressSelectedListener;
import com.garrinia.features.purchase.delivery.PurchaseAddressView.OnDeleteAddressClickListener;
import com.garrinia.features.purchase.delivery.PurchaseAddressView.OnEditAddressClickListener;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.ws.callbacks.cart.address.RefreshMemberAddressesCallbacks;
import com.garrinia.ws.model.MemberAddress;
import com.garrinia.ws.result.address.GetAddressBookResult;
import com.garrinia.ws.service.OrderPipeCartDeliveryService;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * This is the activity triggered when a user wants to choose another address
 */

public class ChooseAddressActivity extends ToolbarBaseActivity implements
        OnEditAddressClickListener,
        OnDeleteAddressClickListener,
        OnAddressSelectedListener,
        OnAddressFavoriteCheckListener {

    /**
     * The result and argument keys are built from the class name plus a suffix, so callers should
     * use these constants when reading the extras.
     */
    public static final String RESULT_ADDRESSES_KEY = ChooseAddressActivity.class.getName() + ":" + "RESULT_ADDRESSES";
    public static final String RESULT_SELECTED_ADDRESS_KEY = ChooseAddressActivity.class.getName() + ":" + "RESULT_SELECTED_ADDRESS";

    public static final String ARG_ADDRESSES_KEY = ChooseAddressActivity.class.getName() + ":" + "ARG_ADDRESSES";
    public static final String ARG_SELECTED_KEY = ChooseAddressActivity.class.getName() + ":" + "ARG_SELECTED";

    @Inject
    public CartDataSource dataSource;
    public ListView addressListView;

    public ArrayList<MemberAddress> addresses;
    public MemberAddress selectedAddress;
    /**
     * The launcher is registered at field initialisation, before the activity is created, which
     * registerForActivityResult requires. Its results go to handleAddressResult.
     */
    public final ActivityResultLauncher<Intent> addressEditLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::handleAddressResult);

    public static Intent createIntent(Context context, ArrayList<MemberAddress> addresses, MemberAddress selectedAddress) {

        final Intent intent = new Intent(context, ChooseAddressActivity.class);

        intent.putParcelableArrayListExtra(ARG_ADDRESSES_KEY, addresses);
        intent.putExtra(ARG_SELECTED_KEY, selectedAddress);
        return intent;
    }

    /**
     * Only an OK result from the edit screen replaces the list. The canceled result is then
     * rewritten to carry the new list, so the caller sees the edits even if the user backs out of
     * this screen.
     */
    private void handleAddressResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == RESULT_OK) {
            final Intent data = activityResult.getData();
            addresses = data.getParcelableArrayListExtra("RESULT_ADDRESSES");

            setCanceledResultWithAddresses(addresses);
            bindAddressAdapter();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_address);

        // The default result is canceled, so leaving through back or close without validating
        // reports RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        showCloseNavigationIcon();
        showToolbarTitle(getLocalizedString(R.string.mobile_orderpipe_step1_button_choose_address));

        final Intent intent = getIntent();
        // A selection saved in the state bundle takes priority over the one from the intent. The
        // address list itself is not saved and is always re-read from the intent.
        if (savedInstanceState != null) {
            selectedAddress = savedInstanceState.getParcelable(ARG_SELECTED_KEY);
        }

        if (intent != null) {
            addresses = intent.getParcelableArrayListExtra(ARG_ADDRESSES_KEY);

            if (selectedAddress == null) {
                selectedAddress = intent.getParcelableExtra(ARG_SELECTED_KEY);
            }
        }

        // An empty or missing address list ends the screen immediately with the canceled result
        // set above, and no views are wired.
        if (CollectionUtils.isEmptyList(addresses)) {
            finish();
            return;
        }

        findViewById(R.id.choose_address_cancel_button).setOnClickListener(this::onCancelClick);
        findViewById(R.id.choose_address_validate_button).setOnClickListener(this::onValidateClick);
        addressListView = findViewById(R.id.choose_address_addresses_list);

        bindAddressAdapter();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(ARG_SELECTED_KEY, selectedAddress);
    }

    private void onCancelClick(View v) {
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    private void onValidateClick(View v) {
        finishWithOkResult();
    }

    @Override
    public void onMenuTinted() {
    }

    @Override
    public boolean shouldShowCartMenu() {
        return false;
    }

    @Override
    public void handleCartClick() {
        // The screen closes only when the cart has become empty; otherwise the click does nothing.
        if (dataSource.isCartEmpty()) {
            finish();
        }
    }

    @Override
    public void injectMembers() {
        // Injection goes through the cart feature component, built on the current member
        // component, rather than through AddressComponent.
        CartFeatureComponent.createBuilder()
                .withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectChooseAddressActivity(this);
    }

    /**
     * Returns both the selected address and the current list. It is also used after a delete that
     * leaves no addresses.
     */
    public final void finishWithOkResult() {
        // Result Ok
        final Intent intent = new Intent();
        intent.putExtra(RESULT_SELECTED_ADDRESS_KEY, selectedAddress);
        intent.putParcelableArrayListExtra(RESULT_ADDRESSES_KEY, addresses);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sets the result without finishing, so the refreshed list is delivered whenever the user
     * later leaves without validating.
     */
    public final void setCanceledResultWithAddresses(ArrayList<MemberAddress> addresses) {
        // Result canceled, carrying the current addresses
        final Intent intent = new Intent();
        intent.putExtra(RESULT_SELECTED_ADDRESS_KEY, selectedAddress);
        intent.putParcelableArrayListExtra(RESULT_ADDRESSES_KEY, addresses);
        setResult(RESULT_CANCELED, intent);
    }

    /**
     * A new adapter is created on each call, so every list refresh goes through here. The
     * adapter's selection is set after the adapter is attached to the ListView.
     */
    public final void bindAddressAdapter() {
        MemberAddressAdapter adapter = new MemberAddressAdapter(this, addresses);

        adapter.setEditClickListener(this);
        adapter.setDeleteClickListener(this);
        adapter.setSelectedListener(this);
        adapter.setFavoriteCheckListener(this);
        addressListView.setAdapter(adapter);

        adapter.selectedAddress = selectedAddress;
    }

    // Address related methods
    @Override
    public void onEditClicked(MemberAddress item) {
        // Edit results come back through addressEditLauncher into handleAddressResult.
        final Intent intent = MemberAddressActivity.createEditIntent(this, item, 1);

        addressEditLauncher.launch(intent);
    }

    @Override
    public void onDeleteClicked(final MemberAddress item) {

        // The delete only runs when the user confirms in the alert dialog.
        AlertDialogs.showDeleteAddressDefault(this, (dialog, which) -> deleteAddress(item, dialog, which));
    }

    private void deleteAddress(MemberAddress item, DialogInterface dialog, int which) {
        // On success the server's address book replaces the local list. If it is empty, the screen
        // finishes with OK. Otherwise the first address becomes the selection, whether or not the
        // deleted address was the selected one.
        final RefreshMemberAddressesCallbacks requestCallbacks = new RefreshMemberAddressesCallbacks(this) {
            @Override
            public void onRequestSuccess(GetAddressBookResult result) {
                addresses = result.datas;

                if (CollectionUtils.isEmptyList(addresses)) {
                    finishWithOkResult();
                } else {
                    // Refresh list display
                    setCanceledResultWithAddresses(addresses);
                    selectedAddress = addresses.get(0);
                    bindAddressAdapter();
                }
            }
        };

        // The delayed wait dialog is shown before the remove request is sent.
        WaitDialog.showDelayed(this);
        OrderPipeCartDeliveryService.removeMemberAddress(item.sequence, this, requestCallbacks);
    }

    @Override
    public void onAddressSelected(MemberAddress item) {
        selectedAddress = item;
    }

    @Override
    public void onAddressFavorited(MemberAddress item) {
        // The favorite and unfavorite requests ignore the returned address book. The local list
        // and checkbox are left as the view already shows them.
        final RefreshMemberAddressesCallbacks requestCallbacks = new RefreshMemberAddressesCallbacks(this) {
            @Override
            public void onRequestSuccess(GetAddressBookResult result) {
                // Nothing to do
            }
        };

        OrderPipeCartDeliveryService.setFavoriteAddress(item.sequence, this, requestCallbacks);
    }

    @Override
    public void onAddressUnfavorited(MemberAddress item) {
        final RefreshMemberAddressesCallbacks requestCallbacks = new RefreshMemberAddressesCallbacks(this) {
            @Override
            public void onRequestSuccess(GetAddressBookResult result) {
                // Nothing to do
            }
        };

        OrderPipeCartDeliveryService.unsetFavoriteAddress(item.sequence, this, requestCallbacks);
    }

}
