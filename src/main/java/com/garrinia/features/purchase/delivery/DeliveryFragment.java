/*
 * Runs the delivery step of the purchase flow: it lists the member's saved addresses, lets the
 * user pick one of them or a nearby pickup point, shows shipping costs, and submits the choice for
 * the current cart. Addresses arrive from loadAddressBook through AddressBookCallback into
 * showAddresses, which builds one PurchaseAddressView per address and selects a default through
 * onAddressSelected. That selection may start loadPickupPoints, whose result feeds
 * showPickupPoints. selectedAddress and selectedPickupPoint hold the current choice and survive
 * recreation through onSaveInstanceState and restoreState. submitAddress sends whichever choice
 * applies, and the host hears of it through DeliveryCallback. Views are looked up in
 * onViewCreated, which must run before restoreState and anything else that touches them.
 */
package com.garrinia.features.purchase.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garrinia.R;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.business.cart.validators.CartFormValidator;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartFeatureComponent;
import com.garrinia.datasource.PreferenceFlags;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.dialogs.AlertDialogs;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.purchase.PurchaseFragmentInterface;
import com.garrinia.features.purchase.network.model.ChangeCartAddressParam;
import com.garrinia.features.purchase.network.service.CartAddressService;
import com.garrinia.features.purchase.pickuppoint.ChoosePickupPointActivity;
import com.garrinia.features.purchase.pickuppoint.PurchasePickupPointView;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.manager.UserSettings;
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.callbacks.cart.GetPickupPointsListCallbacks;
import com.garrinia.ws.callbacks.cart.RefreshCartDetailsCallbacks;
import com.garrinia.ws.callbacks.cart.address.RefreshMemberAddressesCallbacks;
import com.garrinia.ws.model.BaseAddress;
import com.garrinia.ws.model.CartOperationDetails;
import com.garrinia.ws.model.MemberAddress;
import com.garrinia.ws.model.PickupPoint;
import com.garrinia.ws.result.address.GetAddressBookResult;
import com.garrinia.ws.result.cart.BaseCartResult;
import com.garrinia.ws.result.cart.ChangeCartAddressResult;
import com.garrinia.ws.result.cart.GetPickupPointListResult;
import com.garrinia.ws.service.OrderPipeCartDeliveryService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DeliveryFragment extends BaseFragment implements PurchaseAddressView.OnEditAddressClickListener, PurchaseAddressView.OnDeleteAddressClickListener, PurchaseAddressView.OnAddressSelectedListener, PurchasePickupPointView.OnPickupPointSelectedListener, PurchaseFragmentInterface, PurchaseAddressView.OnPdrClickListener, PurchaseAddressView.OnAddressFavoriteCheckListener {
    public static final String ARG_ADDRESS_TYPE;
    public static final String CLASS_NAME;
    public static final String KEY_ADDRESSES;
    public static final String SAVE_PDR;
    public static final String SAVE_SELECTED_ADDRESS;
    public static final String SAVE_SELECTED_PDR;
    public static final String TAG = DeliveryFragment.class.getSimpleName();
    @Inject
    public CartAddressService cartAddressService;
    @Inject
    public CartDataSource cartDataSource;
    @Inject
    public CartSessionManager cartRepository;
    public DeliveryCallback callback;
    public View chooseAddressButton;
    public Button choosePickupPointButton;
    public ScrollView addressesScrollView;
    public ViewGroup addressesLayout;
    public CardView addressOptionContainer;
    /**
     * Defaults to 1 and is replaced in onCreate by the ARG_ADDRESS_TYPE argument. The value 2
     * turns pickup points off in isPickupAllowed and makes getCurrentStep report step 2.
     */
    public int addressType = 1;
    /**
     * Last list passed to showAddresses. It is null until loaded, and restoreState uses that null
     * to decide whether to fetch the address book.
     */
    public ArrayList<MemberAddress> addresses;
    /**
     * Holds the cart-address subscription started by submitAddress so that onDestroy can dispose
     * it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public EditText phoneEditText;
    public View phoneLayout;
    public TextView phoneLabel;
    public CardView pickupPointContainer;
    public ViewGroup pickupPointsLayout;
    public View pickupPointsLoading;
    /**
     * Set to null while loadPickupPoints is waiting, so selectPickupPoint skips row updates until
     * showPickupPoints rebuilds the list.
     */
    public List<PurchasePickupPointView> pickupPointViews;
    /**
     * Last pickup point result, kept so onSaveInstanceState can store it and restoreState can
     * redraw the rows.
     */
    public GetPickupPointListResult.PickUpPointWrapper pickupPointWrapper;
    @Inject
    public LauncherErrorHandler errorHandler;
    public TextView homeShippingCost;
    public TextView relayShippingCost;
    public View homeShippingFrom;
    public TextView relayShippingFrom;
    /**
     * Stays set while a pickup point is chosen, because the pickup submission sends its sequence
     * and uses its telephone as the phone fallback.
     */
    public MemberAddress selectedAddress;
    public PickupPoint selectedPickupPoint;
    public TextView selectedAddressLabel;
    public TextView selectedAddressNameLabel;
    public Button validateButton;
    /**
     * Address rows currently on screen, in layout order. createAddressView appends to it and
     * showAddresses clears it before rebuilding.
     */
    public List<PurchaseAddressView> addressViews;

    /**
     * Implemented by the host activity; onAttach picks it up, and it is called after each
     * successful cart update.
     */
    public interface DeliveryCallback {
        void onDeliveryChanged();
    }

    static {
        // Each key is the full class name plus a suffix, which keeps these entries apart from
        // other keys stored in the same Bundle.
        String name = DeliveryFragment.class.getName();
        CLASS_NAME = name;
        ARG_ADDRESS_TYPE = name + ":ARG_ADDRESSTYPE";
        SAVE_SELECTED_ADDRESS = name + ":SAVE_SELECTED_ADDRESS";
        SAVE_SELECTED_PDR = name + ":SAVE_SELECTED_PDR";
        KEY_ADDRESSES = name + ":KEY_ADDRESSES";
        SAVE_PDR = name + ":SAVE_PDR";
    }

    /**
     * Storing addressType in the arguments lets it survive recreation; onCreate reads it back with
     * 1 as the default.
     */
    public static DeliveryFragment newInstance(int addressType) {
        DeliveryFragment fragment = new DeliveryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ADDRESS_TYPE, addressType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rebuilds the screen from saved state, or loads the address book when no list was saved.
     * Pickup points are redrawn only when an address list was saved too.
     */
    public final void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Parcelable[] addresses = savedInstanceState.getParcelableArray(KEY_ADDRESSES);
            final GetPickupPointListResult.PickUpPointWrapper pickupPoints = savedInstanceState.getParcelable(SAVE_PDR);
            this.selectedAddress = savedInstanceState.getParcelable(SAVE_SELECTED_ADDRESS);
            if (addresses != null) {
                this.addresses = new ArrayList<>();
                for (Parcelable parcelable : addresses) {
                    // Each element is cast back to MemberAddress, matching onSaveInstanceState,
                    // which stores the list as a Parcelable array.
                    this.addresses.add((MemberAddress) parcelable);
                }
                if (this.pickupPointContainer != null) {
                    if (isPickupAllowed()) {
                        this.pickupPointContainer.setVisibility(View.VISIBLE);
                    } else {
                        this.pickupPointContainer.setVisibility(View.INVISIBLE);
                    }
                }
                if (pickupPoints != null) {
                    // Read before showPickupPoints so the row whose id matches is marked while the
                    // rows are built.
                    this.selectedPickupPoint = (PickupPoint) savedInstanceState.getParcelable(SAVE_SELECTED_PDR);
                    showPickupPoints(pickupPoints);
                    PickupPoint restoredPickupPoint = this.selectedPickupPoint;
                    if (restoredPickupPoint != null) {
                        onPickupPointSelected(restoredPickupPoint);
                    }
                }
            }
        }
        // Shipping costs are only filled in when the device counts as a large screen.
        Context context = getContext();
        if (context != null && ResourceUtils.isLargeScreen(context)) {
            updateShippingCosts(this.addressType);
        }
        if (this.addresses == null) {
            loadAddressBook();
        } else {
            // Captured first because showAddresses ends in onAddressSelected, which clears
            // selectedPickupPoint. Selecting the point again afterwards puts the restored pickup
            // choice back over the default address selection.
            PickupPoint restoredPickupPoint = this.selectedPickupPoint;
            showAddresses(this.addresses);
            if (restoredPickupPoint != null && this.selectedAddress != null) {
                onPickupPointSelected(restoredPickupPoint);
            }
        }
    }

    /**
     * Hiding also clears the label. Showing picks the "required" text when no phone is known and
     * the reminder text otherwise, then prefills the field with the given phone.
     */
    public final void showPhoneField(boolean visible, String userPhone) {
        if (!visible) {
            this.phoneLayout.setVisibility(View.GONE);
            this.phoneLabel.setText((CharSequence) null);
            return;
        }
        this.phoneLayout.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(userPhone)) {
            this.phoneLabel.setText(getLocalizedString(R.string.mobile_orderpipe_step1_text_telephone_required));
        } else {
            this.phoneLabel.setText(getLocalizedString(R.string.mobile_orderpipe_step1_text_telephone_remind));
        }
        this.phoneEditText.setText(userPhone);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public boolean isTrackingEnabled() {
        // Sends a cart tracking event each time this is asked, then leaves the answer to the base
        // class.
        MixpanelTrackingMapper.buildCartEvent("Complete Delivery Information", this.cartDataSource.getCartId(), this.cartDataSource.getNbProducts(), this.cartDataSource.getTaxInfo(), this.cartDataSource.getOperationDetails()).track(getContext());
        return super.isTrackingEnabled();
    }

    @Override
    public void onAddressUnfavorited(MemberAddress address) {
        // The flag changes locally before the request. The success callback from
        // createAddressCallback does nothing, so the list on screen is not redrawn.
        address.isFavorite = false;
        OrderPipeCartDeliveryService.unsetFavoriteAddress(address.sequence, this, createAddressCallback());
    }

    @Override
    public void onAddressFavorited(MemberAddress address) {
        // Only the row equal to the address is marked favorite and all others are cleared, so the
        // screen shows at most one favorite.
        for (PurchaseAddressView addressView : this.addressViews) {
            addressView.setFavorite(addressView.getAddress().equals(address));
        }
        OrderPipeCartDeliveryService.setFavoriteAddress(address.sequence, this, createAddressCallback());
    }

    @Override
    public int getCurrentStep() {
        // Returns 2 for address type 2 and 1 for any other value, including the default.
        return this.addressType == 2 ? 2 : 1;
    }

    @Override
    public void onAddressSelected(MemberAddress address) {
        // Marks only the matching row as selected. The pickup point and phone field are then
        // cleared, because an address and a pickup point are alternative choices.
        for (PurchaseAddressView addressView : this.addressViews) {
            addressView.setSelected(addressView.getAddress().equals(address));
        }
        showPhoneField(false, null);
        this.selectedPickupPoint = null;
        String addr = address.getAddress() + ", " + address.zipCode + ", " + address.city;
        this.selectedAddress = address;
        this.selectedAddressNameLabel.setText(address.getAddressName());
        this.selectedAddressLabel.setText(addr);
        // When pickup is allowed and the container exists, pickup points near the newly selected
        // address are fetched again on every selection.
        if (isPickupAllowed()) {
            CardView pickupCard = this.pickupPointContainer;
            if (pickupCard != null) {
                pickupCard.setVisibility(View.VISIBLE);
                loadPickupPoints(this.selectedAddress);
            }
        }
        CardView addressCard = this.addressOptionContainer;
        if (addressCard != null) {
            // Elevation 6 on the address card and 1 on the pickup card highlights the active
            // option; selectPickupPoint swaps the two values.
            addressCard.setCardElevation(6.0f);
        }
        CardView pickupCard = this.pickupPointContainer;
        if (pickupCard != null) {
            pickupCard.setCardElevation(1.0f);
        }
    }

    /**
     * Builds one row, wires its listeners and appends it to both addressesLayout and addressViews,
     * so callers must clear both first. Throws IllegalStateException when the fragment has no
     * context.
     */
    public final PurchaseAddressView createAddressView(MemberAddress address) {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Can't create a PurchaseAddressView with no context");
        }
        PurchaseAddressView addressView = new PurchaseAddressView(context);
        // On large screens the row is bound without its pickup option and gets neither the
        // pickup-point nor the favorite listener; pickup points then use the separate container.
        boolean showPickup = !ResourceUtils.isLargeScreen(context);
        boolean showPickup2 = showPickup && isPickupAllowed();
        addressView.bind(this.cartDataSource.getOperationDetails(), address, showPickup2, this.addressType);
        addressView.setOnAddressSelectedListener(this);
        addressView.setOnEditClikListener(this);
        // Only address type 1 rows get the delete listener and a visible pickup-point button.
        if (this.addressType == 1) {
            addressView.setOnDeleteClikListener(this);
            addressView.setPickupPointButtonVisible(true);
        } else {
            addressView.setPickupPointButtonVisible(false);
        }
        if (showPickup) {
            addressView.setOnPickupPointClickListener(this);
            addressView.setOnAddressFavoriteCheckListener(this);
        }
        MemberAddress memberAddress = this.selectedAddress;
        // With no selection yet the row keeps its default state; showAddresses picks the selection
        // afterwards.
        if (memberAddress != null) {
            addressView.setSelected(address.equals(memberAddress));
        }
        this.addressesLayout.addView(addressView);
        this.addressViews.add(addressView);
        return addressView;
    }

    public final void updateShippingCosts(int addressType) {
        // Acts only for address type 1 and leaves the labels untouched when there are no operation
        // details. The cases are checked in order. An active delivery pass shows 0 for both
        // options. Costs that are all included, a home cost of 0 or less, or no relay cost hide
        // both labels. Otherwise both costs are shown, and each "from" label appears only when
        // that option's costs are not all equal.
        if (addressType == 1) {
            List<CartOperationDetails> operationDetails = this.cartDataSource.getOperationDetails();
            if (operationDetails.isEmpty()) {
                return;
            }
            boolean isDeliveryPassActive = DeliveryChecks.hasOtherOperationsWithoutRemainingDelivery(operationDetails, UserSettings.getDeliveryPassOperationId());
            if (isDeliveryPassActive) {
                updateHomeShippingCost(false, true, 0.0f);
                updateRelayShippingCost(false, true, 0.0f);
                return;
            }
            float ownShipCost = DeliveryChecks.minShippingCost(operationDetails);
            Float additionalShippingCost = DeliveryChecks.minRelayShippingCost(operationDetails);
            if (DeliveryChecks.allShippingCostIncluded(operationDetails) || ownShipCost <= 0.0f || additionalShippingCost == null) {
                updateHomeShippingCost(false, false, -1.0f);
                updateRelayShippingCost(false, false, -1.0f);
                return;
            }
            boolean showHomeMinShippingCost = !DeliveryChecks.allShippingCostsEqual(operationDetails);
            updateHomeShippingCost(showHomeMinShippingCost, true, ownShipCost);
            boolean showRelayMinShippingCost = !DeliveryChecks.allRelayCostsEqual(operationDetails);
            updateRelayShippingCost(showRelayMinShippingCost, true, additionalShippingCost.floatValue());
        }
    }

    /**
     * Any label missing from the layout is skipped. With showShippingCost false the cost text is
     * hidden and shippingCost is not read, which is why callers pass -1 there.
     */
    public final void updateHomeShippingCost(boolean showMinShippingCost, boolean showShippingCost, float shippingCost) {
        View view = this.homeShippingFrom;
        if (view != null) {
            view.setVisibility(showMinShippingCost ? View.VISIBLE : View.GONE);
        }
        TextView textView = this.homeShippingCost;
        if (textView != null) {
            if (showShippingCost) {
                textView.setText(PriceFormatUtils.formatPriceFormat2(shippingCost, getContext()));
                this.homeShippingCost.setVisibility(View.VISIBLE);
                return;
            }
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Same rules as updateHomeShippingCost, applied to the relay labels.
     */
    public final void updateRelayShippingCost(boolean showMinShippingCost, boolean showShippingCost, float shippingCost) {
        TextView textView = this.relayShippingFrom;
        if (textView != null) {
            textView.setVisibility(showMinShippingCost ? View.VISIBLE : View.GONE);
        }
        TextView costLabel = this.relayShippingCost;
        if (costLabel != null) {
            if (showShippingCost) {
                costLabel.setText(PriceFormatUtils.formatPriceFormat2(shippingCost, getContext()));
                this.relayShippingCost.setVisibility(View.VISIBLE);
                return;
            }
            costLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Lets the base refresh handling run first, then tells the host that the delivery changed.
     */
    public final <T extends BaseCartResult> RefreshCartDetailsCallbacks<T> createCartCallback() {
        return new RefreshCartDetailsCallbacks<T>(getBaseActivity(), this.cartRepository) {
            @Override
            public void onRequestSuccess(T result) {
                super.onRequestSuccess(result);
                if (DeliveryFragment.this.callback != null) {
                    DeliveryFragment.this.callback.onDeliveryChanged();
                }
            }
        };
    }

    /**
     * Used by the favorite calls; the success result is ignored, so those calls do not redraw the
     * list.
     */
    public final ServiceCallback<GetAddressBookResult> createAddressCallback() {
        return new RefreshMemberAddressesCallbacks(getBaseActivity()) {
            @Override
            public void onRequestSuccess(GetAddressBookResult result) {
            }
        };
    }

    /**
     * Does nothing while detached from an activity. Otherwise it rebuilds every row, keeps the
     * list and ends by selecting one address. A null or empty list disables the validate button,
     * hides the choose button and opens the add-address screen.
     */
    public final void showAddresses(ArrayList<MemberAddress> addresses) {
        if (getBaseActivity() == null) {
            return;
        }
        this.addressesLayout.removeAllViews();
        this.addressViews.clear();
        this.addresses = addresses;
        if (!CollectionUtils.isEmptyList(addresses)) {
            View view = this.chooseAddressButton;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            this.validateButton.setEnabled(true);
            // Caps the number of rows, but the selected address is chosen from the whole list. For
            // example, with a cap of 3 and five addresses where only the fifth is favorite, three
            // rows are built and no row is highlighted, yet the fifth address is selected and
            // shown in the labels.
            int maxAddresses = getResources().getInteger(R.integer.cart_delivery_nb_max_address);
            MemberAddress selected = this.selectedAddress;
            if (selected == null) {
                // Default to the first favorite address, otherwise the first one
                selected = addresses.get(0);
                for (MemberAddress address : addresses) {
                    if (address.isFavorite) {
                        selected = address;
                        break;
                    }
                }
            }
            for (MemberAddress address : addresses) {
                if (this.addressesLayout.getChildCount() >= maxAddresses) {
                    break;
                }
                PurchaseAddressView addressView = createAddressView(address);
                if (selected.equals(address)) {
                    // Posting defers the scroll until the row has been laid out, so getTop returns
                    // its real position.
                    addressView.post(() -> scrollToAddressView(addressView));
                }
            }
            // Selecting here also clears any pickup point, which is why restoreState selects the
            // saved point again after this call.
            onAddressSelected(selected);
            return;
        }
        View view = this.chooseAddressButton;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        this.validateButton.setEnabled(false);
        openAddAddress();
    }

    /**
     * The scroll view is set to null in onDestroyView, so a posted scroll that runs after the view
     * is gone does nothing.
     */
    private void scrollToAddressView(PurchaseAddressView addressView) {
        ScrollView scrollView = this.addressesScrollView;
        if (scrollView != null) {
            scrollView.scrollTo(0, addressView.getTop());
        }
    }

    @Override
    public void onDeleteClicked(final MemberAddress address) {
        DialogInterface.OnClickListener listener = (dialog, which) -> confirmRemoveAddress(address, dialog, which);
        AlertDialogs.showDeleteAddressConfirm(requireActivity(), listener, null);
    }

    @Override
    public void onPickupPointClicked(MemberAddress address) {
        // A cart id of 0 stops here. Selecting the address first makes it the selectedAddress that
        // the chooser intent is built around.
        int cartId = this.cartDataSource.getCartId();
        if (cartId == 0) {
            return;
        }
        onAddressSelected(address);
        GetPickupPointsListCallbacks getPickupPointsListCallbacks = new GetPickupPointsListCallbacks(getBaseActivity()) {
            @Override
            public void onRequestSuccess(GetPickupPointListResult result) {
                DeliveryFragment.this.startPickupPointChooser(result.datas.top3, result.datas.top10);
            }
        };
        WaitDialog.showDelayed(getBaseActivity());
        OrderPipeCartDeliveryService.getPickupPointList(cartId, address.getAddress(), address.zipCode, address.city, this, getPickupPointsListCallbacks);
    }

    /**
     * The server answers with the updated address book. If the removed address was the selected
     * one, the selection is cleared so showAddresses falls back to the favorite or first address.
     */
    private void confirmRemoveAddress(final MemberAddress address, DialogInterface dialog, int which) {
        RefreshMemberAddressesCallbacks removeMemberAddressCallbacks = new RefreshMemberAddressesCallbacks(getBaseActivity()) {
            @Override
            public void onRequestSuccess(GetAddressBookResult result) {
                if (address.equals(DeliveryFragment.this.selectedAddress)) {
                    DeliveryFragment.this.selectedAddress = null;
                }
                DeliveryFragment.this.showAddresses(result.datas);
            }
        };
        WaitDialog.showDelayed(getBaseActivity());
        OrderPipeCartDeliveryService.removeMemberAddress(address.sequence, this, removeMemberAddressCallbacks);
    }

    /**
     * Needs a non-zero cart id. AddressBookCallback then decides whether to check pickup
     * availability before showing the list.
     */
    public final void loadAddressBook() {
        int cartId = this.cartDataSource.getCartId();
        if (cartId == 0) {
            return;
        }
        OrderPipeCartDeliveryService.getAddressBook(this, new AddressBookCallback(this, getBaseActivity(), cartId));
    }

    /**
     * Skips when there is no cart or no pickup layout. Old rows are removed and the view list is
     * set to null so stale points cannot be selected while loading.
     */
    public final void loadPickupPoints(BaseAddress address) {
        int cartId = this.cartDataSource.getCartId();
        if (cartId == 0 || this.pickupPointsLayout == null) {
            return;
        }
        this.pickupPointViews = null;
        this.pickupPointsLayout.removeAllViews();
        View view = this.pickupPointsLoading;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        GetPickupPointsListCallbacks getPickupPointsListCallbacks = new GetPickupPointsListCallbacks(getBaseActivity()) {
            @Override
            public void onRequestSuccess(GetPickupPointListResult result) {
                DeliveryFragment.this.showPickupPoints(result.datas);
                DeliveryFragment.this.pickupPointsLoading.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                DeliveryFragment.this.pickupPointsLoading.setVisibility(View.GONE);
                DeliveryFragment deliveryFragment = DeliveryFragment.this;
                // A new empty Throwable is passed because onError receives no error to forward.
                deliveryFragment.errorHandler.handleError(deliveryFragment.requireContext(), new Throwable());
            }
        };
        OrderPipeCartDeliveryService.getPickupPointList(cartId, address.getAddress(), address.zipCode, address.city, this, getPickupPointsListCallbacks);
    }

    public final void openAddAddress() {
        // Request code 1, shared with onEditClicked, so both results go through the same branch of
        // onActivityResult.
        startActivityForResult(MemberAddressActivity.createNewIntent(requireActivity(), this.addressType), 1);
    }

    public final void openChooseAddress() {
        // Request code 3; the chooser returns the address list and, on RESULT_OK, the new
        // selection.
        startActivityForResult(ChooseAddressActivity.createIntent(getBaseActivity(), this.addresses, this.selectedAddress), 3);
    }

    public final void showPickupPoints(GetPickupPointListResult.PickUpPointWrapper pickupPoints) {
        // Stored before the activity check so onSaveInstanceState keeps the latest result even
        // while detached.
        this.pickupPointWrapper = pickupPoints;
        if (getBaseActivity() == null) {
            return;
        }
        ViewGroup viewGroup = this.pickupPointsLayout;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        this.pickupPointViews = new ArrayList();
        if (this.choosePickupPointButton != null) {
            // When the button exists, a null wrapper or an empty top3 list hides it and builds no
            // rows.
            if (pickupPoints == null || CollectionUtils.isEmptyList(pickupPoints.top3)) {
                this.choosePickupPointButton.setVisibility(View.GONE);
                return;
            }
            this.choosePickupPointButton.setVisibility(View.VISIBLE);
            this.choosePickupPointButton.setOnClickListener(v -> onChoosePickupPointClick(pickupPoints, v));
        }
        // Only the top3 points appear inline; top10 is passed to the chooser screen. A row is
        // marked when its id equals the selected point's id.
        for (PickupPoint pickupPoint : pickupPoints.top3) {
            PurchasePickupPointView pickupPointView = new PurchasePickupPointView(requireActivity());
            pickupPointView.bind(pickupPoint);
            pickupPointView.setOnSelectedListener(this);
            PickupPoint selectedPoint = this.selectedPickupPoint;
            if (selectedPoint != null && pickupPoint.id.equals(selectedPoint.id)) {
                pickupPointView.selectPoint();
            }
            ViewGroup pointsLayout = this.pickupPointsLayout;
            if (pointsLayout != null) {
                pointsLayout.addView(pickupPointView);
            }
            this.pickupPointViews.add(pickupPointView);
        }
    }

    public final void startPickupPointChooser(ArrayList<PickupPoint> top3, ArrayList<PickupPoint> top10) {
        Intent intent = ChoosePickupPointActivity.createIntent(getBaseActivity(), this.selectedAddress, top3, top10);
        // onActivityResult handles this code by selecting the returned point and submitting it
        // right away.
        int REQ_CHOOSE_PDR = 4;
        startActivityForResult(intent, REQ_CHOOSE_PDR);
    }

    private void onChoosePickupPointClick(GetPickupPointListResult.PickUpPointWrapper pickupPoints, View v) {
        startPickupPointChooser(pickupPoints.top3, pickupPoints.top10);
    }

    public final void showInfo() {
        if (getBaseActivity() == null) {
            return;
        }
        AlertDialogs.showDeliveryInfo(getBaseActivity());
    }

    public boolean isPickupAllowed() {
        // All three must hold: the cart reports pickup points as available, the feature flag is on
        // and the address type is not 2.
        return this.cartDataSource.isPickupPointAvailable() && PreferenceFlags.isPickupPointsAvailable() && this.addressType != 2;
    }

    @Override
    public void onPickupPointSelected(PickupPoint pickupPoint) {
        // Needs an address to be selected, because its telephone becomes the phone for the pickup
        // point.
        selectPickupPoint(pickupPoint, this.selectedAddress.telephone);
    }

    /**
     * Deselects every address row but keeps selectedAddress, marks the matching pickup row, shows
     * the point in the labels, swaps the card elevations and shows the phone field.
     */
    public void selectPickupPoint(PickupPoint selectedPickupPoint, String phone) {
        this.selectedPickupPoint = selectedPickupPoint;
        for (PurchaseAddressView addressView : this.addressViews) {
            addressView.setSelected(false);
        }
        List<PurchasePickupPointView> list = this.pickupPointViews;
        if (list != null) {
            for (PurchasePickupPointView pickupPointView : list) {
                pickupPointView.setSelected(selectedPickupPoint.equals(pickupPointView.getPickupPoint()));
            }
        }
        String addr = selectedPickupPoint.getAddress() + ", " + selectedPickupPoint.zipCode + ", " + selectedPickupPoint.city;
        this.selectedAddressNameLabel.setText(selectedPickupPoint.companyName);
        this.selectedAddressLabel.setText(addr);
        CardView addressCard = this.addressOptionContainer;
        if (addressCard != null) {
            addressCard.setCardElevation(1.0f);
        }
        CardView pickupCard = this.pickupPointContainer;
        if (pickupCard != null) {
            pickupCard.setCardElevation(6.0f);
        }
        // Fall back to the selected address phone when none was given
        showPhoneField(true, TextUtils.isEmpty(phone) ? this.selectedAddress.telephone : phone);
    }

    /**
     * Saves the returned cart detail, or clears the local cart when none comes back, then
     * broadcasts the cart update and tells the host.
     */
    private void onCartAddressChanged(ChangeCartAddressResult result) throws Exception {
        if (result.cartDetail != null) {
            this.cartRepository.saveCartDetail(result.cartDetail);
        } else {
            this.cartRepository.clearCart();
        }
        ToolbarBaseActivity.sendCartUpdateBroadcast(getRequestContext());
        DeliveryCallback deliveryCallback = this.callback;
        if (deliveryCallback != null) {
            deliveryCallback.onDeliveryChanged();
        }
    }

    private void onCartAddressError(Throwable error) throws Exception {
        this.errorHandler.handleError(requireContext(), error);
    }

    /**
     * A chosen pickup point takes priority over the address. Nothing is sent without a cart id or
     * a selection.
     */
    public final void submitAddress() {
        int cartId = this.cartDataSource.getCartId();
        if (cartId == 0) {
            return;
        }
        PickupPoint pickupPoint = this.selectedPickupPoint;
        if (pickupPoint != null) {
            // The validator checks the phone field for the pickup point; when it fails, nothing is
            // sent and no wait dialog appears.
            if (!CartFormValidator.isValidPhone(getBaseActivity(), pickupPoint, this.phoneEditText)) {
                return;
            }
            // The typed phone is copied into the selected point so it travels with the point's
            // data in the request.
            this.selectedPickupPoint.telephone = this.phoneEditText.getText().toString();
            WaitDialog.showDelayed(getBaseActivity());
            int sequence = this.selectedAddress.sequence;
            PickupPoint selectedPoint = this.selectedPickupPoint;
            OrderPipeCartDeliveryService.setCartPickupPoint(sequence, selectedPoint.id, selectedPoint.companyName, selectedPoint.address1, selectedPoint.address2, selectedPoint.address3, selectedPoint.pointOfInterest, selectedPoint.zipCode, selectedPoint.inseeCode, selectedPoint.distance, selectedPoint.city, selectedPoint.countryId, selectedPoint.type, selectedPoint.telephone, cartId, this, createCartCallback());
        } else if (this.selectedAddress != null) {
            WaitDialog.showDelayed(getBaseActivity());
            // When the cart already has addresses, the address is sent field by field through
            // cartAddressService, with the work on the io scheduler and the result on the main
            // thread. Otherwise it is sent by its sequence through OrderPipeCartDeliveryService.
            if (this.cartDataSource.getHasCartAddresses()) {
                int addressType = this.addressType;
                MemberAddress memberAddress = this.selectedAddress;
                ChangeCartAddressParam param = new ChangeCartAddressParam(addressType, memberAddress.firstName, memberAddress.lastName, memberAddress.address1, memberAddress.address2, memberAddress.address3, memberAddress.zipCode, memberAddress.city, memberAddress.digicode, memberAddress.floor, memberAddress.state, memberAddress.companyName, memberAddress.telephone, cartId);
                Disposable d = this.cartAddressService.changeCartAddress(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onCartAddressChanged(result), error -> onCartAddressError(error));
                // Kept so onDestroy can dispose a request that is still pending.
                this.disposables.add(d);
            } else {
                OrderPipeCartDeliveryService.setCartAddress(cartId, this.selectedAddress.sequence, this.selectedAddress.telephone, this, createCartCallback());
            }
        }
    }

    @Override
    public void onEditClicked(MemberAddress address) {
        startActivityForResult(MemberAddressActivity.createEditIntent(requireActivity(), address, this.addressType), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When data is null only the base class handles the result.
        if (data != null) {
            // On RESULT_OK the returned list replaces the current one and the selection is reset,
            // so the favorite or first address becomes selected.
            if (requestCode == 1 || requestCode == 2) {
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<MemberAddress> addresses = data.getParcelableArrayListExtra("RESULT_ADDRESSES");
                    this.selectedAddress = null;
                    showAddresses(addresses);
                }
                return;
            }
            if (requestCode == 3) {
                // The chooser's list is shown again even without RESULT_OK; only on RESULT_OK is
                // the selection replaced.
                ArrayList<MemberAddress> addresses = data.getParcelableArrayListExtra(ChooseAddressActivity.RESULT_ADDRESSES_KEY);
                if (resultCode == Activity.RESULT_OK) {
                    this.selectedAddress = (MemberAddress) data.getParcelableExtra(ChooseAddressActivity.RESULT_SELECTED_ADDRESS_KEY);
                }
                showAddresses(addresses);
                return;
            }
            // A point picked in the chooser is submitted at once without pressing validate. The
            // phone comes from the extra, and selectPickupPoint falls back to the address phone
            // when it is empty.
            if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
                this.selectedPickupPoint = (PickupPoint) data.getParcelableExtra(ChoosePickupPointActivity.EXTRA_RESULT_SELECTED_PICKUPPOINT);
                PickupPoint pickupPoint = this.selectedPickupPoint;
                if (pickupPoint != null) {
                    String phone = data.getStringExtra(ChoosePickupPointActivity.EXTRA_RESULT_PHONE);
                    selectPickupPoint(pickupPoint, phone);
                    submitAddress();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement DeliveryCallback is only logged; callback stays null and
        // every use checks for that.
        try {
            this.callback = (DeliveryCallback) context;
        } catch (ClassCastException e) {
            Timber.e(e, TAG);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so the injected services are in place for the rest of onCreate and
        // later lifecycle steps.
        CartFeatureComponent.createBuilder().withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent()).build().injectDeliveryFragment(this);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.addressType = getArguments().getInt(ARG_ADDRESS_TYPE, 1);
        }
        // Created once per instance; showAddresses clears it instead of replacing it.
        this.addressViews = new ArrayList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delivery, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending cart-address request so its result does not reach a destroyed
        // fragment.
        this.disposables.dispose();
        this.addressViews = new ArrayList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a posted scroll does not touch a released view.
        this.addressesScrollView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so no delivery change is reported to a detached host.
        this.callback = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(SAVE_SELECTED_ADDRESS, this.selectedAddress);
        outState.putParcelable(SAVE_SELECTED_PDR, this.selectedPickupPoint);
        outState.putParcelable(SAVE_PDR, this.pickupPointWrapper);
        ArrayList<MemberAddress> arrayList = this.addresses;
        if (arrayList != null) {
            // Stored as a Parcelable array; restoreState casts each element back to MemberAddress.
            outState.putParcelableArray(KEY_ADDRESSES, arrayList.toArray(new Parcelable[0]));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.homeShippingCost = (TextView) view.findViewById(R.id.delivery_home_shipping_cost);
        this.relayShippingCost = (TextView) view.findViewById(R.id.delivery_relay_shipping_cost);
        this.homeShippingFrom = view.findViewById(R.id.delivery_home_shipping_from);
        this.relayShippingFrom = (TextView) view.findViewById(R.id.delivery_relay_shipping_from);
        this.selectedAddressNameLabel = (TextView) view.findViewById(R.id.delivery_selected_address_name_lbl);
        this.selectedAddressLabel = (TextView) view.findViewById(R.id.delivery_selected_address_lbl);
        Button button = (Button) view.findViewById(R.id.delivery_validate_btn);
        this.validateButton = button;
        button.setOnClickListener(v -> onValidateClick(v));
        this.addressOptionContainer = (CardView) view.findViewById(R.id.delivery_address_option_container_layout);
        this.addressesLayout = (ViewGroup) view.findViewById(R.id.delivery_addresses_layout);
        this.pickupPointContainer = (CardView) view.findViewById(R.id.delivery_pickuppoint_option_container_layout);
        this.pickupPointsLayout = (ViewGroup) view.findViewById(R.id.delivery_pickuppoints_layout);
        this.pickupPointsLoading = view.findViewById(R.id.delivery_pickuppoints_loading_progress);
        this.addressesScrollView = (ScrollView) view.findViewById(R.id.delivery_addresses_scrollview);
        view.findViewById(R.id.delivery_info_btn).setOnClickListener(v -> onInfoClick(v));
        view.findViewById(R.id.delivery_add_address_btn).setOnClickListener(v -> onAddAddressClick(v));
        this.chooseAddressButton = view.findViewById(R.id.delivery_choose_address_btn);
        if (this.chooseAddressButton != null) {
            this.chooseAddressButton.setOnClickListener(v -> onChooseAddressClick(v));
        }
        this.choosePickupPointButton = (Button) view.findViewById(R.id.delivery_choose_pickuppoint_btn);
        this.phoneLayout = view.findViewById(R.id.delivery_phone_layout);
        this.phoneLabel = (TextView) view.findViewById(R.id.delivery_pickuppoints_phone_lbl);
        this.phoneEditText = (EditText) view.findViewById(R.id.delivery_pickuppoints_phone_txt);
        // Runs last because restoreState uses the views looked up above.
        restoreState(savedInstanceState);
    }

    private void onValidateClick(View v) {
        submitAddress();
    }

    private void onInfoClick(View v) {
        showInfo();
    }

    private void onAddAddressClick(View v) {
        openAddAddress();
    }

    private void onChooseAddressClick(View v) {
        openChooseAddress();
    }
}
