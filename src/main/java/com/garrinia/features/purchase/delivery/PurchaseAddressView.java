/*
 * A card view for one member address, with a selection radio, edit, delete and favorite controls,
 * a pickup-point button and optional shipping-cost labels. init inflates the layout into this view
 * and looks up every child. bind then fills the labels from a MemberAddress and, at step 1, the
 * shipping costs from the cart operations. User actions are forwarded through optional listener
 * interfaces. Each setter also decides whether its control is shown or wired. Listeners are
 * null-checked at click time, so any of them may be left unset.
 */
package com.garrinia.features.purchase.delivery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrinia.R;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.datasource.PreferenceFlags;
import com.garrinia.manager.UserSettings;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.model.BaseAddress;
import com.garrinia.ws.model.CartOperationDetails;
import com.garrinia.ws.model.MemberAddress;

import java.util.List;

public class PurchaseAddressView extends ConstraintLayout {


    public RadioButton selectRadio;

    public TextView nameLabel;
    public TextView designationLabel;
    public TextView addressLabel;
    public TextView zipcodeLabel;
    public View modifyButton;
    public View deleteButton;
    public CheckBox favoriteCheckBox;
    public View pickupPointButton;

    public View container;
    public TextView pickupPointAddressText;
    public ImageView pickupPointImage;
    public ImageView chevronImage;

    @Nullable
    public OnAddressSelectedListener addressSelectedListener;
    @Nullable
    public OnEditAddressClickListener editClickListener;
    @Nullable
    public OnDeleteAddressClickListener deleteClickListener;
    @Nullable
    public OnAddressFavoriteCheckListener favoriteCheckListener;
    @Nullable
    public OnPdrClickListener pickupPointClickListener;
    /**
     * The address last passed to bind. It is handed back to every listener and may be null when
     * bind was called with null.
     */
    public MemberAddress address;

    public TextView homeShippingCostLabel;
    public TextView relayShippingCostLabel;
    public TextView fromLabel;
    public TextView relayFromLabel;

    public PurchaseAddressView(Context context) {
        super(context);
        init(context);
    }

    private void onFavoriteClick(View v) {
        onFavoriteToggled();
    }

    private void onSelectClick(View v) {
        if (addressSelectedListener != null) {
            addressSelectedListener.onAddressSelected(address);
        }
    }

    /**
     * A click anywhere on the card is routed through the radio button. performClick runs
     * onSelectClick, and a RadioButton that is already checked stays checked when clicked.
     */
    private void onContainerClick(View view) {
        // Redirect click on select radio button!
        selectRadio.setChecked(true);
        selectRadio.performClick();
    }

    private void onDeleteClick(View v) {
        if (deleteClickListener != null) {
            deleteClickListener.onDeleteClicked(address);
        }
    }

    private void onEditClick(View v) {
        if (editClickListener != null) {
            editClickListener.onEditClicked(address);
        }
    }

    /**
     * Does nothing when the layout has no pickup-point text. Otherwise eligibility picks the
     * label, icon and chevron. The button's visibility depends only on
     * PreferenceFlags.isPickupPointsAvailable, so an ineligible point still shows a disabled entry
     * when pickup points are available.
     */
    private void setDeliveryButton(boolean eligible) {
        if (pickupPointAddressText != null) {
            final String label;
            if (eligible) {
                label = ResourceStrings.getStringById(R.string.mobile_orderpipe_step1_title_choose_delivery_shop, getContext());
                pickupPointImage.setImageResource(R.drawable.ic_point_retrait);
                chevronImage.setVisibility(VISIBLE);
            } else {
                label = ResourceStrings.getStringById(R.string.mobile_orderpipe_step1_title_delivery_shop_unavailable, getContext());
                pickupPointImage.setImageResource(R.drawable.ic_point_retrait_non_eligible);
                chevronImage.setVisibility(GONE);
            }

            if (!PreferenceFlags.isPickupPointsAvailable()) {
                pickupPointButton.setVisibility(GONE);
            } else {
                pickupPointButton.setVisibility(VISIBLE);
            }
            pickupPointAddressText.setEnabled(eligible);
            pickupPointAddressText.setText(label);
        }
    }

    private void onPickupPointClick(View v) {
        if (pickupPointClickListener != null) {
            pickupPointClickListener.onPickupPointClicked(address);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // The checked state is applied by a posted runnable, so it takes effect on a later pass of
        // the UI thread rather than during this call.
        selectRadio.post(() -> setRadioChecked(selected));
    }

    private void setRadioChecked(boolean selected) {
        selectRadio.setChecked(selected);
    }

    public BaseAddress getAddress() {
        return address;
    }

    /**
     * The address is stored before the null check, so binding null clears what the listeners
     * receive but leaves the labels showing the previous address. Names and city lines are joined
     * with one space, for example zipCode "75001" and city "Paris" give "75001 Paris".
     */
    public void bind(List<CartOperationDetails> operations, MemberAddress address, boolean eligiblePdr, int step) {
        this.address = address;

        if (address == null) {

            return;
        }

        bindShippingCosts(operations, step);
        nameLabel.setText(address.addressName);
        designationLabel.setText(address.firstName + " " + address.lastName);
        addressLabel.setText(address.address1);
        zipcodeLabel.setText(address.zipCode + " " + address.city);
        favoriteCheckBox.setChecked(address.isFavorite);
        setDeliveryButton(eligiblePdr);
    }

    /**
     * Called from the checkbox click, so isChecked already reflects the new state. Checking
     * favorite also selects the address; unchecking does not change the selection.
     */
    public final void onFavoriteToggled() {

        if (favoriteCheckListener == null) {
            return;
        }

        if (favoriteCheckBox.isChecked()) {
            favoriteCheckListener.onAddressFavorited(address);

            if (addressSelectedListener != null) {
                addressSelectedListener.onAddressSelected(address);
            }

        } else {
            favoriteCheckListener.onAddressUnfavorited(address);
        }
    }

    /**
     * fromLabel and the cost label are null-checked because findViewById returns null when the
     * inflated layout lacks those ids. The cost is formatted only when it is displayed.
     */
    public final void bindHomeShippingCost(boolean displayFrom, boolean displayShippingCost, float minShippingCost) {
        if (fromLabel != null) {
            fromLabel.setVisibility(displayFrom ? VISIBLE : GONE);
        }

        if (homeShippingCostLabel != null) {
            if (displayShippingCost) {
                homeShippingCostLabel.setText(PriceFormatUtils.formatPriceFormat2(minShippingCost, getContext()));
                homeShippingCostLabel.setVisibility(VISIBLE);
            } else {
                homeShippingCostLabel.setVisibility(GONE);
            }
        }
    }

    public final void bindRelayShippingCost(boolean displayFrom, boolean displayShippingCost, float minShippingCost) {
        if (relayFromLabel != null) {
            relayFromLabel.setVisibility(displayFrom ? VISIBLE : GONE);
        }

        if (relayShippingCostLabel != null) {
            if (displayShippingCost) {
                relayShippingCostLabel.setText(PriceFormatUtils.formatPriceFormat2(minShippingCost, getContext()));
                relayShippingCostLabel.setVisibility(VISIBLE);
            } else {
                relayShippingCostLabel.setVisibility(GONE);
            }
        }
    }

    /**
     * Padding and background are set before inflation: large screens get padding on all four sides
     * and a white background, other screens get top padding only and a stroked background.
     */
    public final void init(Context context) {
        int largeMargin = getResources().getDimensionPixelSize(R.dimen.margin_xlarge);

        if (ResourceUtils.isLargeScreen(context)) {
            setPadding(largeMargin, largeMargin, largeMargin, largeMargin);
            setBackgroundResource(R.color.white);
        } else {
            setPadding(0, largeMargin, 0, 0);
            setBackgroundResource(R.drawable.bg_stroke_white);
        }

        // Native view instantiation: inflation!
        LayoutInflater.from(context).inflate(R.layout.view_purchase_address, this, true);

        selectRadio = findViewById(R.id.purchase_address_select_rdb);

        nameLabel = findViewById(R.id.purchase_address_name_lbl);
        designationLabel = findViewById(R.id.purchase_address_designation_lbl);
        addressLabel = findViewById(R.id.purchase_address_lbl);
        zipcodeLabel = findViewById(R.id.purchase_address_zipcode_lbl);
        modifyButton = findViewById(R.id.purchase_address_modify_btn);
        deleteButton = findViewById(R.id.purchase_address_delete_btn);
        container = findViewById(R.id.purchase_address_container);
        favoriteCheckBox = findViewById(R.id.purchase_address_favorite_chk);
        pickupPointButton = findViewById(R.id.cart_delivery_relay_btn);
        pickupPointAddressText = findViewById(R.id.cart_delivery_address_pdr_txt);
        homeShippingCostLabel = findViewById(R.id.purchase_home_shipping_cost);
        relayShippingCostLabel = findViewById(R.id.purchase_relay_shipping_cost);
        fromLabel = findViewById(R.id.purchase_from);
        relayFromLabel = findViewById(R.id.purchase_relay_from);
        pickupPointImage = findViewById(R.id.cart_delivery_pdr_img);
        chevronImage = findViewById(R.id.cart_delivery_chevron);

        // Hide delete until a listener is set
        deleteButton.setVisibility(View.INVISIBLE);
    }

    public void setFavorite(boolean isFavorite) {
        favoriteCheckBox.setChecked(isFavorite);
    }

    public void setOnAddressFavoriteCheckListener(@Nullable OnAddressFavoriteCheckListener favoriteCheckListener) {
        this.favoriteCheckListener = favoriteCheckListener;

        // Without a listener the checkbox is removed from the layout entirely, not just disabled.
        if (favoriteCheckListener != null) {
            favoriteCheckBox.setVisibility(VISIBLE);
            favoriteCheckBox.setOnClickListener(this::onFavoriteClick);

        } else {
            favoriteCheckBox.setVisibility(GONE);
        }
    }

    public void setOnAddressSelectedListener(@Nullable OnAddressSelectedListener addressSelectedListener) {
        this.addressSelectedListener = addressSelectedListener;

        // Both click handlers are attached even when the listener is null. onSelectClick checks
        // for null, so a tap then only checks the radio.
        selectRadio.setOnClickListener(this::onSelectClick);
        container.setOnClickListener(this::onContainerClick);
    }

    public void setOnDeleteClikListener(@Nullable OnDeleteAddressClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;

        // INVISIBLE rather than GONE keeps the button's space in the layout, so the card does not
        // shift when a delete listener is added or removed.
        if (deleteClickListener != null) {
            deleteButton.setVisibility(VISIBLE);

        } else {
            deleteButton.setVisibility(INVISIBLE);
        }

        deleteButton.setOnClickListener(this::onDeleteClick);
    }

    public void setOnEditClikListener(@Nullable OnEditAddressClickListener editClickListener) {
        this.editClickListener = editClickListener;

        modifyButton.setOnClickListener(this::onEditClick);
    }

    public void setOnPickupPointClickListener(@Nullable OnPdrClickListener pickupPointClickListener) {
        this.pickupPointClickListener = pickupPointClickListener;

        // The pickup-point button may be absent from the layout, so wiring and visibility changes
        // are skipped in that case.
        if (pickupPointButton != null) {
            pickupPointButton.setOnClickListener(this::onPickupPointClick);
        }
    }

    public void setPickupPointButtonVisible(boolean visible) {
        if (pickupPointButton != null) {
            pickupPointButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Acts only at step 1 with a non-empty operation list; otherwise the labels keep their
     * previous state. If there are operations other than the delivery pass without remaining
     * delivery, both costs show 0 without a "from" prefix. Both labels are hidden when all
     * shipping costs are included, when the relay minimum is missing, or when the home minimum is
     * not above zero. For example, 0.0f fails 0.0f > 0.0f and is hidden. Otherwise each minimum is
     * shown, with "from" only when the costs differ between operations.
     */
    public final void bindShippingCosts(List<CartOperationDetails> operations, int step) {

        if (CollectionUtils.isEmptyList(operations) || step != 1) {
            return;
        }

        if (DeliveryChecks.hasOtherOperationsWithoutRemainingDelivery(operations, UserSettings.getDeliveryPassOperationId())) {
            bindHomeShippingCost(false, true, 0.0f);
            bindRelayShippingCost(false, true, 0.0f);
            return;
        }
        final float minShippingCost = DeliveryChecks.minShippingCost(operations);
        final Float minRelayShippingCost = DeliveryChecks.minRelayShippingCost(operations);

        if (DeliveryChecks.allShippingCostIncluded(operations)
                || !(minShippingCost > 0.0f) || minRelayShippingCost == null) {
            bindHomeShippingCost(false, false, -1.0f);
            bindRelayShippingCost(false, false, -1.0f);
        } else {
            bindHomeShippingCost(!DeliveryChecks.allShippingCostsEqual(operations), true, minShippingCost);
            bindRelayShippingCost(!DeliveryChecks.allRelayCostsEqual(operations), true, minRelayShippingCost);
        }
    }

    // Listeners
    public interface OnEditAddressClickListener {
        /**
         * Each listener receives the view's current address, which is the one last passed to bind.
         */
        void onEditClicked(MemberAddress item);
    }

    public interface OnDeleteAddressClickListener {
        void onDeleteClicked(MemberAddress item);
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(MemberAddress item);
    }

    public interface OnPdrClickListener {
        void onPickupPointClicked(MemberAddress item);
    }

    /**
     * The checkbox calls exactly one of these per click, depending on its state after the click.
     */
    public interface OnAddressFavoriteCheckListener {
        void onAddressFavorited(MemberAddress item);

        void onAddressUnfavorited(MemberAddress item);
    }
}
