/*
 * Shows the member's address book as a list with one entry highlighted and returns the chosen
 * address to the caller. onCreate binds the views, sets the result to cancelled up front, builds
 * the adapter on the injected presenter, and then attaches the view and starts the load. The
 * presenter calls back through the View methods to toggle the progress bar, fill the list, and
 * highlight or return a selection. The presenter field is set during injectMembers and is
 * dereferenced in onCreate, so injection has to run before it.
 */
package com.garrinia.marketplace.purchase.addresschooser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.marketplace.purchase.addresschooser.adapter.AddressesListAdapter;
import com.garrinia.marketplace.purchase.model.address.MkpMemberAddress;

import java.lang.ref.WeakReference;
import java.util.List;

public class AddressChooserActivity extends ToolbarBaseActivity implements AddressChooserContract.View {
    public RecyclerView recyclerView;
    public AddressesListAdapter adapter;
    public View progressBar;

    public AddressChooserPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, AddressChooserActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mkt_address_chooser);
        bindViews();
        showCloseNavigationIcon();
        // Setting cancelled first means that leaving through the close icon or back reports a
        // cancel; only returnSelectedAddress replaces it with RESULT_OK.
        setResult(RESULT_CANCELED);
        this.showToolbarTitle(this.getLocalizedString(R.string.mobile_marketplace_orderpipe_choose_delivery_adress));
        adapter = new AddressesListAdapter(presenter);

        recyclerView.addItemDecoration(new AddressChooserActivity.DividerDecoration(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // The view has to be attached before loadAddressBook, because that method returns at once
        // when it has no view.
        presenter.attachView(this);
        presenter.loadAddressBook();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After detaching, the presenter's null-view checks drop any callbacks that arrive late.
        presenter.detachView();
    }

    @Override
    public void injectMembers() {
        // The module gets only a weak reference, so it does not hold the activity strongly.
        WeakReference<AddressChooserActivity> activityWeakReference = new WeakReference<>(this);
        AddressChooserModule module = new AddressChooserModule(activityWeakReference);
        AddressChooserSubComponent addressChooserSubComponent =
                MarketplaceComponentProvider.requireComponent().addressChooserSubComponent(module);
        addressChooserSubComponent.inject(this);
    }

    @Override
    public void setLoading(boolean loading) {
        this.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAddresses(List<MkpMemberAddress> addresses) {
        adapter.setAddresses(addresses);
    }

    @Override
    public boolean shouldShowCartMenu() {
        return false;
    }

    @Override
    public void highlightAddress(int selectedAddressSequence) {
        adapter.setSelectedSequence(selectedAddressSequence);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    public final void bindViews() {
        recyclerView = findViewById(R.id.address_addresses_list);
        progressBar = findViewById(R.id.address_progress_bar);

        Button button = findViewById(R.id.address_validate_button);
        button.setOnClickListener(v -> onValidateClicked(v));
    }

    private void onValidateClicked(View v) {
        presenter.confirmSelection();
    }

    @Override
    public void returnSelectedAddress(MkpMemberAddress selectedAddress) {
        // The address is stored under the "RESULT_ADDRESS" extra, and the caller has to read it
        // with that same key.
        setResult(RESULT_OK, new Intent().putExtra("RESULT_ADDRESS", selectedAddress));
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set after super.finish inside this override, so every exit path,
        // including closeScreen, uses the fade-in and slide-down animation.
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out_down);
    }

    public class DividerDecoration extends com.garrinia.ui.common.utils.DrawableDividerDecoration {

        public DividerDecoration(Context context) {
            super(context, R.drawable.divider);
            // The inset is hardcoded rather than read from a dimension resource.
            setHorizontalInset(ResourceUtils.getPixelSize(context, 16));
        }

        @Override
        public boolean isDividerAt(int position) {
            // A divider is drawn at every position except the first, which places dividers only
            // between items.
            return position > 0;
        }

        @Override
        public boolean isDividerAfter(int position) {
            return false;
        }
    }
}
