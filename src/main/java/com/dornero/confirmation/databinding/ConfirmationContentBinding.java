/*
 * Binds a confirmation_content view tree that already exists, with no inflate method here, and
 * exposes fifteen children as fields. bind looks them up in a fixed order, and the four included
 * sub-layouts (address block, help block, loyalty block and payment breakdown) are wrapped at once
 * in their own bindings, which validate their children too. The root is stored as a plain View
 * without a cast, so any root type is accepted. The first missing view stops the lookup and raises
 * a NullPointerException naming its id.
 */
package com.dornero.confirmation.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.confirmation.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

@SuppressLint("NonConstantResourceId")
public final class ConfirmationContentBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * A sub-binding rather than a view; addressInformation.getRoot() reaches the included layout's
     * root.
     */
    @NonNull
    public final AddressInformationBinding addressInformation;

    /**
     * Only located here; the binding sets neither an adapter nor a layout manager on it.
     */
    @NonNull
    public final RecyclerView cartListRecyclerView;

    @NonNull
    public final KawaUiTextView confirmationPageSubtitle;

    @NonNull
    public final KawaUiTextView confirmationPageTitle;

    @NonNull
    public final KawaUiTextView confirmationPaymentSubtitle;

    @NonNull
    public final KawaUiTextView confirmationPaymentTitle;

    @NonNull
    public final KawaUiTextView confirmationProductTitle;

    @NonNull
    public final KawaUiTextView confirmationSingleDeliveryDate;

    @NonNull
    public final KawaUiButton goToHome;

    @NonNull
    public final HelpViewBinding helpView;

    @NonNull
    public final KawaUiTextView invoiceRequested;

    @NonNull
    public final LoyaltyProductBinding loyaltyProduct;

    @NonNull
    public final PaymentBreakdownBinding paymentDetails;

    @NonNull
    public final FrameLayout premiumFragment;

    @NonNull
    public final WebView trustedShopViewConfirmation;

    /**
     * Takes views that are already resolved; bind is the path that guarantees each is non-null
     * before calling this.
     */
    public ConfirmationContentBinding(@NonNull View rootView,
                                      @NonNull AddressInformationBinding addressInformation,
                                      @NonNull RecyclerView cartListRecyclerView,
                                      @NonNull KawaUiTextView confirmationPageSubtitle,
                                      @NonNull KawaUiTextView confirmationPageTitle,
                                      @NonNull KawaUiTextView confirmationPaymentSubtitle,
                                      @NonNull KawaUiTextView confirmationPaymentTitle,
                                      @NonNull KawaUiTextView confirmationProductTitle,
                                      @NonNull KawaUiTextView confirmationSingleDeliveryDate,
                                      @NonNull KawaUiButton goToHome,
                                      @NonNull HelpViewBinding helpView,
                                      @NonNull KawaUiTextView invoiceRequested,
                                      @NonNull LoyaltyProductBinding loyaltyProduct,
                                      @NonNull PaymentBreakdownBinding paymentDetails,
                                      @NonNull FrameLayout premiumFragment,
                                      @NonNull WebView trustedShopViewConfirmation) {
        this.rootView = rootView;
        this.addressInformation = addressInformation;
        this.cartListRecyclerView = cartListRecyclerView;
        this.confirmationPageSubtitle = confirmationPageSubtitle;
        this.confirmationPageTitle = confirmationPageTitle;
        this.confirmationPaymentSubtitle = confirmationPaymentSubtitle;
        this.confirmationPaymentTitle = confirmationPaymentTitle;
        this.confirmationProductTitle = confirmationProductTitle;
        this.confirmationSingleDeliveryDate = confirmationSingleDeliveryDate;
        this.goToHome = goToHome;
        this.helpView = helpView;
        this.invoiceRequested = invoiceRequested;
        this.loyaltyProduct = loyaltyProduct;
        this.paymentDetails = paymentDetails;
        this.premiumFragment = premiumFragment;
        this.trustedShopViewConfirmation = trustedShopViewConfirmation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * ViewBindings.findChildViewById returns null when no child of rootView carries the id, and
     * each null routes control to the throw below.
     */
    @NonNull
    public static ConfirmationContentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.address_information;
            View addressInformation = ViewBindings.findChildViewById(rootView, id);
            if (addressInformation == null) {
                break missingId;
            }
            // Runs straight away, so a missing view inside the address block throws from
            // AddressInformationBinding.bind with that inner id before cart_list_recycler_view is
            // even checked.
            AddressInformationBinding bindAddressInformation = AddressInformationBinding.bind(addressInformation);

            id = R.id.cart_list_recycler_view;
            // Each lookup's result type is inferred from the variable, so a layout element of a
            // different class fails with ClassCastException here rather than with the missing-view
            // message.
            RecyclerView cartListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (cartListRecyclerView == null) {
                break missingId;
            }

            // The six text views below are checked in a row; any one missing stops binding before
            // go_to_home is reached.
            id = R.id.confirmation_page_subtitle;
            KawaUiTextView confirmationPageSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (confirmationPageSubtitle == null) {
                break missingId;
            }

            id = R.id.confirmation_page_title;
            KawaUiTextView confirmationPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (confirmationPageTitle == null) {
                break missingId;
            }

            id = R.id.confirmation_payment_subtitle;
            KawaUiTextView confirmationPaymentSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (confirmationPaymentSubtitle == null) {
                break missingId;
            }

            id = R.id.confirmation_payment_title;
            KawaUiTextView confirmationPaymentTitle = ViewBindings.findChildViewById(rootView, id);
            if (confirmationPaymentTitle == null) {
                break missingId;
            }

            id = R.id.confirmation_product_title;
            KawaUiTextView confirmationProductTitle = ViewBindings.findChildViewById(rootView, id);
            if (confirmationProductTitle == null) {
                break missingId;
            }

            id = R.id.confirmation_single_delivery_date;
            KawaUiTextView confirmationSingleDeliveryDate = ViewBindings.findChildViewById(rootView, id);
            if (confirmationSingleDeliveryDate == null) {
                break missingId;
            }

            id = R.id.go_to_home;
            KawaUiButton goToHome = ViewBindings.findChildViewById(rootView, id);
            if (goToHome == null) {
                break missingId;
            }

            id = R.id.help_view;
            View helpView = ViewBindings.findChildViewById(rootView, id);
            if (helpView == null) {
                break missingId;
            }
            // Same pattern as the address block: HelpViewBinding.bind checks help_cta and
            // help_text before loyalty_product is looked up.
            HelpViewBinding bindHelpView = HelpViewBinding.bind(helpView);

            id = R.id.invoice_requested;
            KawaUiTextView invoiceRequested = ViewBindings.findChildViewById(rootView, id);
            if (invoiceRequested == null) {
                break missingId;
            }

            id = R.id.loyalty_product;
            // Fetched as a plain View because only its sub-binding, not the view itself, is
            // stored.
            View loyaltyProduct = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyProduct == null) {
                break missingId;
            }
            // LoyaltyProductBinding.bind also casts this view to LinearLayout, so the included
            // layout's root must be one.
            LoyaltyProductBinding bindLoyaltyProduct = LoyaltyProductBinding.bind(loyaltyProduct);

            id = R.id.payment_details;
            View paymentDetails = ViewBindings.findChildViewById(rootView, id);
            if (paymentDetails == null) {
                break missingId;
            }
            // Checks the payment breakdown's own children before premium_fragment is looked up.
            PaymentBreakdownBinding bindPaymentDetails = PaymentBreakdownBinding.bind(paymentDetails);

            id = R.id.premium_fragment;
            FrameLayout premiumFragment = ViewBindings.findChildViewById(rootView, id);
            if (premiumFragment == null) {
                break missingId;
            }

            id = R.id.trusted_shop_view_confirmation;
            // The WebView is only found here; this binding applies no settings or content to it.
            WebView trustedShopViewConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (trustedShopViewConfirmation == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; seven of them are
            // KawaUiTextView, so swapping two still compiles and silently binds the wrong view to
            // a field.
            return new ConfirmationContentBinding(rootView, bindAddressInformation, cartListRecyclerView,
                    confirmationPageSubtitle, confirmationPageTitle, confirmationPaymentSubtitle,
                    confirmationPaymentTitle, confirmationProductTitle, confirmationSingleDeliveryDate,
                    goToHome, bindHelpView, invoiceRequested, bindLoyaltyProduct, bindPaymentDetails,
                    premiumFragment, trustedShopViewConfirmation);
        }
        // id holds the id set just before the failed lookup; e.g. with go_to_home absent it equals
        // R.id.go_to_home, and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
