/*
 * Shows the member's address book as one DeliveryAddressView2 row per address inside a
 * LinearLayout. The presenter reloads the book from onResume, so changes made in
 * MktAddressActivity appear on return. Selection and favourite marks are matched by address
 * sequence, and selectedSequence keeps the checked row across a redraw. The validate button asks
 * the presenter for the delivery zone check, which may show a warning dialog. Navigation goes
 * through the host as MktPurchaseCallback, which is held only between onAttach and onDetach.
 */
package com.garrinia.marketplace.purchase.deliveryaddress;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garrinia.marketplace.R;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.marketplace.purchase.MktPurchaseActivity;
import com.garrinia.marketplace.purchase.MktPurchaseCallback;
import com.garrinia.marketplace.purchase.OrderPipeAbortingFragment;
import com.garrinia.marketplace.purchase.address.MktAddressActivity;
import com.garrinia.marketplace.purchase.deliveryaddress.deliveryzonewarning.DeliveryZoneWarningDialog;
import com.garrinia.marketplace.purchase.model.address.MkpMemberAddress;
import com.garrinia.marketplace.purchase.model.deliveryzone.DeliveryZoneWarning;
import com.garrinia.marketplace.utils.MktDeviceUtils;
import com.garrinia.router.intentbuilder.HomeIntentFactory;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Delivery address step of the marketplace purchase: the member's address book, one row each; the
 * address picked goes to the cart and the flow moves on to the delivery modes.
 */
public class MktChooseDeliveryAddressFragment extends OrderPipeAbortingFragment implements MktChooseDeliveryAddress.View {

    /**
     * Used by MktPurchaseActivity as the fragment tag and back stack name, and returned as the
     * screen name.
     */
    public static final String TAG = MktChooseDeliveryAddressFragment.class.getSimpleName();

    public ChooseDeliveryAddressPresenter presenter;
    public HomeIntentFactory intentBuilder;
    public MktDeviceUtils deviceUtils;

    /**
     * The host, cast in onAttach. It is null after onDetach, so each navigation method checks it
     * first.
     */
    public MktPurchaseCallback purchaseCallback;

    public LinearLayout addressList;
    public TextView hintLabel;
    public Button validateButton;
    public View progressView;

    /** Sequence of the row checked, -1 while none is. */
    public int selectedSequence = -1;

    public static MktChooseDeliveryAddressFragment newInstance() {
        return new MktChooseDeliveryAddressFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the callback fails here at attach, with a
        // ClassCastException naming it, not later at the first navigation.
        try {
            purchaseCallback = (MktPurchaseCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MktPurchaseCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mkt_tha_delivery_address, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs each time the view is created, including when the fragment comes back from the back
        // stack; presenter is not set before the first view exists.
        MarketplaceComponentProvider.requireComponent()
                .deliveryAddressSubComponent(new ChooseDeliveryAddressFactory(new WeakReference<>(this)))
                .inject(this);

        addressList = view.findViewById(R.id.delivery_address_list);
        hintLabel = view.findViewById(R.id.delivery_address_hint_lbl);
        progressView = view.findViewById(R.id.delivery_address_progress);
        validateButton = view.findViewById(R.id.delivery_address_validate_btn);
        validateButton.setOnClickListener(v -> presenter.checkDeliveryZoneWarning());
        view.findViewById(R.id.delivery_address_add_btn).setOnClickListener(v -> openNewAddressScreen());

        // Called after all views are looked up, so View calls made by the presenter find them set.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Comes back from the address form with the book changed.
        presenter.loadAddressBook();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view goes away when the fragment goes to the back stack; onViewCreated attaches the
        // presenter again on return.
        presenter.detachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the host cleared, the navigation methods below do nothing once the fragment is
        // detached.
        purchaseCallback = null;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public int getPurchaseStep() {
        return MktPurchaseActivity.STEP_DELIVERY_ADDRESS;
    }

    @Override
    public void openAddAddress() {
        openNewAddressScreen();
    }

    @Override
    public void openNewAddressScreen() {
        // Not started for a result: the list is refreshed by onResume on return instead.
        startActivity(MktAddressActivity.createIntent(requireContext(), null));
    }

    @Override
    public void openEditAddress(MkpMemberAddress address) {
        startActivity(MktAddressActivity.createIntent(requireContext(), address));
    }

    @Override
    public void showAddressHint(String hint, String zones) {
        // The two parts are joined with one space; for example, hint "Deliverable to" and zones
        // "A, B" show "Deliverable to A, B".
        hintLabel.setText(hint + " " + zones);
        hintLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddresses(List<MkpMemberAddress> addresses) {
        // Rows are rebuilt from scratch each time. A row is checked when its sequence equals
        // selectedSequence, so a selection made before the reload carries over, while -1 matches
        // no row unless an address has sequence -1.
        addressList.removeAllViews();
        for (MkpMemberAddress address : addresses) {
            DeliveryAddressView2 row = new DeliveryAddressView2(requireContext());
            row.bind(presenter, address, false);
            row.setAddressSelected(address.sequence == selectedSequence);
            addressList.addView(row);
        }
    }

    @Override
    public void setFavoriteSelected(int addressSequence) {
        // Only the row with the matching sequence is marked as favourite, and the others are
        // unmarked. The cast holds because showAddresses adds only DeliveryAddressView2 rows.
        for (int i = 0; i < addressList.getChildCount(); i++) {
            DeliveryAddressView2 row = (DeliveryAddressView2) addressList.getChildAt(i);
            row.setFavoriteAddressSelected(row.getItem().sequence == addressSequence);
        }
    }

    @Override
    public void setSelectedAddress(int addressSequence) {
        // Stored first so that a later showAddresses redraw checks the same row.
        selectedSequence = addressSequence;
        for (int i = 0; i < addressList.getChildCount(); i++) {
            DeliveryAddressView2 row = (DeliveryAddressView2) addressList.getChildAt(i);
            row.setAddressSelected(row.getItem().sequence == addressSequence);
        }
    }

    @Override
    public int getSelectedSequence() {
        return selectedSequence;
    }

    @Override
    public void onAddressDefaultSet(MkpMemberAddress address) {
        // Only enables the validate button; the address argument is not used here.
        validateButton.setEnabled(true);
    }

    @Override
    public void showDeliveryZoneWarning(DeliveryZoneWarning warning, List<String> nonEligibleImages, Function0<Unit> primaryAction, Function0<Unit> bodyAction) {
        DeliveryZoneWarningDialog dialog = new DeliveryZoneWarningDialog(requireContext());
        // Without dialog properties, the title, message and labels are not set. A null image list
        // adds no images.
        if (warning.getDialogProperties() != null) {
            dialog.setTitleText(warning.getDialogProperties().getTitle())
                    .setMessage(warning.getDialogProperties().getMessage())
                    .setPositiveLabel(warning.getDialogProperties().getPositiveButtonLabel())
                    .setNegativeLabel(warning.getDialogProperties().getNegativeButtonLabel());
        }
        if (nonEligibleImages != null) {
            dialog.addItemImages(nonEligibleImages);
        }
        // primaryAction runs on the positive action, and bodyAction is set as the dismiss action.
        dialog.setPositiveAction(primaryAction).setOnDismissAction(bodyAction).show();
    }

    @Override
    public void onCartCancelled() {
        if (purchaseCallback != null) {
            // The host finishes the activity.
            purchaseCallback.closeFlow();
        }
    }

    @Override
    public void navigateToNextStep() {
        if (purchaseCallback != null) {
            // goToStep pops back to the delivery mode screen when it is on the back stack, and
            // pushes it anew otherwise.
            purchaseCallback.goToStep(MktPurchaseActivity.STEP_DELIVERY_MODE);
        }
    }

    @Override
    public void onAddressChosen(int stepPosition) {
        if (purchaseCallback != null) {
            // stepPosition uses MktPurchaseActivity's step numbers; for example, 0 pops the whole
            // back stack down to the cart.
            purchaseCallback.goToStep(stepPosition);
        }
    }

    @Override
    public void showInfoMessage() {
        Toast.makeText(requireContext(), R.string.mobile_marketplace_orderpipe_favorite_address_saved, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLoading(boolean loading) {
        progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
