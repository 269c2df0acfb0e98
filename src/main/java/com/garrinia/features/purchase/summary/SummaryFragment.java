/*
 * Shows the summary step of the purchase flow: it reads the injected CartDataSource to show the
 * order operations, the delivery and billing addresses, the price totals and the terms checkboxes.
 * It also lets the user add or remove refunds and a voucher. onCreate injects the dependencies and
 * restores state, onCreateView and onViewCreated find and fill the views, and a single-operation
 * cart loads its available refunds unless state was restored. The refunds list and the
 * voucherEligible flag are the shared state: server callbacks, the RefundsActivity result and
 * restored state all pass through refreshView or applyRefunds to update the coupon and voucher
 * views. configureCgv and CgvCheckListener enable the validate button based on the terms
 * checkboxes, and validation sends the email to the host through SummaryCallback.
 */
package com.garrinia.features.purchase.summary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrinia.R;
import com.garrinia.business.cart.validators.CartFormValidator;
import com.garrinia.core.utils.AndroidUtils;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartOperationChecker;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.datasource.DaggerCartFeatureComponent;
import com.garrinia.datasource.MemberStore;
import com.garrinia.dialogs.AlertDialogs;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.purchase.PurchaseFragmentInterface;
import com.garrinia.features.purchase.delivery.CartAddressActivity;
import com.garrinia.features.purchase.refund.CartCouponView;
import com.garrinia.features.purchase.voucher.CartVoucherDialogFragment;
import com.garrinia.features.purchase.voucher.CartVoucherView;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.manager.FontProvider;
import com.garrinia.manager.ToastUtils;
import com.garrinia.manager.UserSettings;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.router.intentbuilder.MiscIntentBuilder;
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper;
import com.garrinia.utils.FragmentNavigationUtils;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.TextSpanUtils;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelPeopleTracker;
import com.garrinia.ws.callbacks.cart.GetAvailableRefundsCallbacks;
import com.garrinia.ws.callbacks.cart.RemoveVoucherFromCartCallbacks;
import com.garrinia.ws.callbacks.cart.SetRefundsToCartCallbacks;
import com.garrinia.ws.model.CartAddress;
import com.garrinia.ws.model.CartOperationDetails;
import com.garrinia.ws.model.Refund;
import com.garrinia.ws.result.cart.GetAvailableRefundsResult;
import com.garrinia.ws.service.OrderPipeRefundService;

import com.dornero.kawaui.utils.ThemeKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment for summary step
 */
public class SummaryFragment extends BaseFragment implements PurchaseFragmentInterface, CartCouponView.refundCallback, CartVoucherView.VoucherCallback {
    /**
     * Returned by getScreenName as the tracking screen name.
     */
    public static final String TAG = SummaryFragment.class.getSimpleName();

    public static final String CLASS_NAME = SummaryFragment.class.getName();
    /**
     * Bundle keys start with the full class name so they do not clash with other keys in the same
     * saved state.
     */
    public static final String CGV_ACCEPTED_KEY = CLASS_NAME + ":KEY_CGV_ACCEPTED";
    public static final String SAVE_REFUNDS_KEY = CLASS_NAME + ":SAVE_REFUNDS";
    public static final String VOUCHER_ELIGIBILITY_KEY = CLASS_NAME + ":VOUCHER_ELIGIBLITY";

    public ViewGroup operationsContainer;
    public View deliveryAddressContainer;
    public SummaryAddressView deliveryAddressView;
    public View cgvLayout;
    public View cgv2Layout;
    public TextView cgvLabel;
    public TextView cgv2Label;
    public CheckBox cgvCheckBox;
    public CheckBox cgv2CheckBox;
    public View chooseDeliveryAddressButton;
    public View billingAddressContainer;
    public SummaryAddressView billingAddressView;
    public View chooseBillingAddressButton;

    public EditText emailEditText;
    public View emailLayout;
    public TextView totalLabel;
    public TextView savingLabel;
    public TextView savingValue;
    public TextView productsCountLabel;
    public Button validateButton;
    public CartCouponView couponView;
    public CartVoucherView voucherView;

    /**
     * Set from the host context in onAttach and cleared in onDetach; it stays null when the host
     * does not implement SummaryCallback, and the step and email calls then do nothing.
     */
    public SummaryCallback callback;

    /**
     * Last known refunds, from the server, from saved state or from RefundsActivity; null means
     * none have been loaded yet, and applyRefunds then ignores it.
     */
    public ArrayList<Refund> refunds;
    /**
     * Three states: null means eligibility is unknown, which (together with null refunds) makes
     * onViewCreated fetch the refunds.
     */
    public Boolean voucherEligible;

    @Inject
    public CartDataSource cartDataSource;

    @Inject
    public CartSessionManager orderDataSource;

    @Inject
    public CartOperationChecker deliveryDataSource;

    @Inject
    public MiscIntentBuilder intentBuilder;

    /**
     * Null until displayOperations builds it for a non-empty cart; the coupon and voucher updates
     * return early while it is null, so operations must be shown before refunds can be applied.
     */
    public List<SummaryOperationView> operationViews;
    /**
     * Disposed in onDestroy.
     */
    public io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Create a new SummaryFragment
     *
     * @return SummaryFragment
     */
    public static SummaryFragment newInstance() {
        return new SummaryFragment();
    }

    /**
     * Launch the activity that builds and launch the intent to open the
     * terms of sale
     */
    public final void launchIntentBuilderActivity() {
        // Returns without launching while the fragment is detached, because requireActivity would
        // throw.
        if (this.getActivity() == null) return;
        startActivity(intentBuilder.termsOfSaleIntent(requireActivity()));
    }

    /**
     * Open the edit page of the billing address
     *
     * @param billingAddress Billing address
     */
    public final void editBillingAddress(CartAddress billingAddress) {
        // 2: billing address
        Intent intent = CartAddressActivity.createIntent(getActivity(), billingAddress, 2);
        // Both address edits use request code 1, and onActivityResult redraws the addresses and
        // prices for that code.
        startActivityForResult(intent, 1);
    }

    /**
     * Open the edit page of the delivery address
     *
     * @param deliveryAddress Delivery address
     */
    public final void editDeliveryAddress(CartAddress deliveryAddress) {
        // 1: delivery address
        Intent intent = CartAddressActivity.createIntent(getActivity(), deliveryAddress, 1);
        startActivityForResult(intent, 1);
    }

    /**
     * Update the view (price and operations)
     */
    public final void refreshView(ArrayList<Refund> refunds) {
        // With an empty cart the method returns before anything else, so neither the views nor the
        // refunds field are updated.
        if (cartDataSource.isCartEmpty()) {
            return;
        }
        updatePriceSummary();
        // Operations are rebuilt before applyRefunds because that step needs operationViews to be
        // non-null.
        displayOperations(cartDataSource.getOperationDetails());
        applyRefunds(refunds, voucherEligible);
    }

    /**
     * Apply a validation
     */
    public final void submitValidation() {
        // The email is checked only when its layout is shown; updatePriceSummary shows it only
        // when the cart requires an email, and a hidden email is still submitted without a check.
        boolean isValid = true;
        if (emailLayout.getVisibility() == View.VISIBLE) {
            isValid = CartFormValidator.isValidEmail(getActivity(), emailEditText);
        }
        // An invalid email or a missing host callback stops the submission here.
        if (isValid && callback != null) {
            // Submit the email
            callback.onEmailSubmitted(emailEditText.getText().toString());
        }
    }

    /**
     * Move to the delivery step
     */
    public final void goToDeliveryStep() {
        if (callback != null) {
            // Step 1 is the delivery step and step 2 (below) the billing step; this fragment
            // reports step 3 from getCurrentStep.
            callback.onStepSelected(1);
        }
    }

    /**
     * Move to the billing step
     */
    public final void goToBillingStep() {
        if (callback != null) {
            callback.onStepSelected(2);
        }
    }

    /**
     * Validate the summary
     */
    public final void validate() {
        submitValidation();
    }

    /**
     * Called after clicking on the validate button.
     *
     * @param view .
     */
    private void onValidate(View view) {
        // Click handler bound to the validate button in onViewCreated.
        validate();
    }

    /**
     * Implemented by the host context; onAttach casts the context to this type.
     */
    public interface SummaryCallback {
        /**
         * Callback to open another step
         *
         * @param stepId Step
         */
        void onStepSelected(int stepId);

        /**
         * Callback when the user settle is choices (mainly when email is submitted)
         *
         * @param email User email
         */
        void onEmailSubmitted(String email);

    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public boolean isTrackingEnabled() {
        // Adds up the tax-free delivery fees and product totals over all operations; for example,
        // products of 40 and 10 with fees of 5 and 0 give deliveryfee 5 and totalAmount 55.
        double totalAmount = 0;
        double deliveryfee = 0;
        for (CartOperationDetails details : cartDataSource.getOperationDetails()) {
            deliveryfee += details.deliveryFeesTaxFree;
            totalAmount += details.productsTotalAmountTaxFree;
        }
        totalAmount += deliveryfee;

        String shippingType = MixpanelTrackingMapper.getShippingType(cartDataSource.getCartAddresses());
        // The tax-free figures come from the sums above and the tax-included ones straight from
        // the cart data source.
        MixpanelTrackingMapper.buildCartEvent("Load Recap Page", cartDataSource.getCartId(), cartDataSource.getNbProducts(), cartDataSource.getTaxInfo(), cartDataSource.getOperationDetails())
                .putProperty("Delivery Method", shippingType)
                .putProperty("Cart Delivery Fee HT", deliveryfee)
                .putProperty("Cart Delivery Fee TTC", cartDataSource.getTotalDeliveryFees())
                .putProperty("Total Order Value HT", totalAmount)
                .putProperty("Total Order Value TTC", cartDataSource.getTotalAmount())
                .track(getContext());

        MixpanelPeopleTracker.create(getContext()).setDeliveryMethod(shippingType);

        // The event is sent on every call to this method, and the result still comes from the base
        // class.
        return super.isTrackingEnabled();
    }

    /*****************************************************************************************************************
     *                                                 FRAGMENT LIFECYCLE                                            *
     *****************************************************************************************************************/

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement SummaryCallback only logs the cast error, which leaves
        // callback null.
        try {
            callback = (SummaryCallback) context;
        } catch (ClassCastException e) {
            timber.log.Timber.e(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first in onCreate, so the data sources are set before onCreateView and
        // onViewCreated read them.
        DaggerCartFeatureComponent
                .builder()
                .memberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectSummaryFragment(this);
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // The list can come back as null, because onSaveInstanceState also stores a null list.
            this.refunds = savedInstanceState.getParcelableArrayList(SAVE_REFUNDS_KEY);
            // Keep the eligibility unknown when it was not saved
            if (savedInstanceState.containsKey(VOUCHER_ELIGIBILITY_KEY)) {
                this.voucherEligible = savedInstanceState.getBoolean(VOUCHER_ELIGIBILITY_KEY);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_summary, container, false);
        // Retrieve views
        operationsContainer = view.findViewById(R.id.summary_operations_container_layout);

        deliveryAddressContainer = view.findViewById(R.id.summary_delivery_address_container_layout);
        deliveryAddressView = view.findViewById(R.id.summary_delivery_address_view);
        chooseDeliveryAddressButton = view.findViewById(R.id.summary_choose_delivery_address_btn);
        billingAddressContainer = view.findViewById(R.id.summary_billing_address_container_layout);
        billingAddressView = view.findViewById(R.id.summary_billing_address_view);
        chooseBillingAddressButton = view.findViewById(R.id.summary_choose_billing_address_btn);

        // With an empty cart nothing is drawn and operationViews stays null, so later refund
        // updates have no effect.
        if (!cartDataSource.isCartEmpty()) {
            // Update views
            displayAddresses(cartDataSource.getCartAddresses());
            displayOperations(cartDataSource.getOperationDetails());
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here releases any subscriptions that are still in the composite when the
        // fragment is destroyed.
        compositeDisposable.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null list is also saved; it is restored as null, so if eligibility is also unknown,
        // onViewCreated fetches the refunds again.
        outState.putParcelableArrayList(SAVE_REFUNDS_KEY, refunds);
        // Eligibility is written only when known, so a missing key means unknown on restore.
        if (voucherEligible != null) {
            outState.putBoolean(VOUCHER_ELIGIBILITY_KEY, voucherEligible);
        }

        if (validateButton != null) {
            // The validate button's enabled state is saved as the terms-accepted flag, and
            // onViewCreated passes it back into configureCgv.
            outState.putBoolean(CGV_ACCEPTED_KEY, validateButton.isEnabled());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The choose buttons go to the address steps through the host callback, while the views'
        // own edit actions open CartAddressActivity.
        chooseDeliveryAddressButton.setOnClickListener(this::onChooseDeliveryClick);
        chooseBillingAddressButton.setOnClickListener(this::onChooseBillingClick);

        TextView newCgvLbl = view.findViewById(R.id.summary_default_cgv_lbl);
        newCgvLbl.setText(getLocalizedString(R.string.mobile_orderpipe_step2_text_cgv_accept_part1));
        String cgvLinkText = AndroidUtils.fromHtml(getLocalizedString(R.string.mobile_orderpipe_step2_link_terms_conditions)).toString();

        ClickableSpan cgvLinkSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                launchIntentBuilderActivity();
            }
        };
        // The link text is appended after the first part of the label, and tapping it opens the
        // terms-of-sale screen.
        TextSpanUtils.appendClickableSpan(newCgvLbl, cgvLinkText, 0, cgvLinkSpan);
        // Always colored in primary color
        newCgvLbl.setLinkTextColor(ThemeKt.getThemePrimaryColor(view.getContext()));

        // Retrieve views
        totalLabel = view.findViewById(R.id.summary_total_lbl);
        savingLabel = view.findViewById(R.id.summary_saving_lbl);
        savingValue = view.findViewById(R.id.summary_saving_value);

        productsCountLabel = view.findViewById(R.id.summary_nbproducts_value_lbl);
        validateButton = view.findViewById(R.id.summary_validate_btn);

        validateButton.setOnClickListener(this::onValidate);

        emailLayout = view.findViewById(R.id.summary_email_layout);
        emailEditText = view.findViewById(R.id.summary_email_txt);
        // Prefilled with the stored member's email, which submitValidation sends unless the user
        // changes it.
        emailEditText.setText(MemberStore.getMember().email);

        cgvLayout = view.findViewById(R.id.summary_cgv_layout);
        cgvCheckBox = view.findViewById(R.id.summary_cgv_chkbox);
        // Each checkbox gets its own listener, and each one checks both checkboxes, so either
        // click updates the button.
        cgvCheckBox.setOnClickListener(new CgvCheckListener());

        cgvLabel = view.findViewById(R.id.summary_cgv_lbl);

        cgv2Layout = view.findViewById(R.id.summary_cgv2_layout);
        cgv2CheckBox = view.findViewById(R.id.summary_cgv2_chkbox);
        cgv2CheckBox.setOnClickListener(new CgvCheckListener());

        cgv2Label = view.findViewById(R.id.summary_cgv2_lbl);

        couponView = view.findViewById(R.id.layout_cart_coupon);
        // This fragment receives the coupon view's callbacks, such as onCouponClick and
        // onRemoveCouponsClick.
        couponView.setRefundListener(this);

        voucherView = view.findViewById(R.id.layout_cart_voucher);
        voucherView.setVoucherListener(this);

        // Run after the price, email and count views are found, because updatePriceSummary writes
        // to all of them.
        updatePriceSummary();

        // The terms count as accepted only when restoring saved state whose saved flag is true; a
        // new screen always starts with them unaccepted.
        boolean cgvAccepted = savedInstanceState != null && savedInstanceState.getBoolean(CGV_ACCEPTED_KEY, false);
        configureCgv(cgvAccepted);

        GetAvailableRefundsCallbacks getAvailableRefundsCallbacks = new GetAvailableRefundsCallbacks(getActivity()) {

            @Override
            public void onRefundsRetrieved(GetAvailableRefundsResult.AvailableRefundsResult result) {
                // The server result replaces both shared values before they are applied.
                voucherEligible = result.isEligibleVoucher;

                refunds = result.refunds;
                applyRefunds(refunds, voucherEligible);
            }
        };

        // Refunds are handled only for carts with a single operation; a multi-operation cart never
        // shows coupon or voucher data.
        if (cartDataSource.getHasSingleOperation()) {
            // The server is called only when nothing was restored; otherwise the restored values
            // are applied again, even if only one of the two is known.
            if (refunds == null && voucherEligible == null) {
                OrderPipeRefundService.getAvailableRefunds(this, getAvailableRefundsCallbacks);
            } else {
                applyRefunds(refunds, voucherEligible);
            }
        }
    }

    /*****************************************************************************************************************
     *                                                    UTILS                                                      *
     *****************************************************************************************************************/

    public final ArrayList<Refund> filterSetInCartRefunds(ArrayList<Refund> refunds) {
        // Keeps refunds already set in the cart that are not vouchers; for example, a set coupon,
        // an unset coupon and a set voucher give a list with only the set coupon.
        ArrayList<Refund> cartRefunds = new ArrayList<>();
        for (Refund refund : refunds) {
            if (refund.isSetInCart && !refund.isVoucher()) {
                cartRefunds.add(refund);
            }
        }

        return cartRefunds;
    }

    public void setRefundsAndUpdateCoupon(ArrayList<Refund> refunds) {
        // The list is stored before the view check, so it is kept for later saves even when no
        // operation views exist yet.
        this.refunds = refunds;
        // If no operation, no need to update views
        if (operationViews == null) {
            return;
        }

        // UI update (set data to couponView in normal case)
        if (cartDataSource.getHasSingleOperation() && !CollectionUtils.isEmptyList(this.refunds)) {
            // Iterate on refunds to find first non voucher refund
            for (Refund refund : refunds) {
                if (!refund.isVoucher()) {
                    couponView.setVisibility(View.VISIBLE);
                    break;
                }
            }
            couponView.setRefunds(this.filterSetInCartRefunds(refunds));
        }
    }

    /**
     * With unknown eligibility nothing changes. If the cart is eligible, an empty voucher view is
     * shown; if not, the first voucher already set in the cart is shown, and with no such voucher
     * the view is left as it is.
     */
    public final void updateVoucherView(ArrayList<Refund> refunds, Boolean voucherEligible) {
        if (operationViews == null) {
            return;
        }

        if (cartDataSource.getHasSingleOperation() && voucherEligible != null) {
            if (!voucherEligible) {
                for (Refund refund : refunds) {
                    if (refund.isVoucher()) {
                        if (refund.isSetInCart) {
                            voucherView.setVisibility(View.VISIBLE);
                            voucherView.bindVoucher(refund);
                            break;
                        }
                    }
                }
            } else {
                voucherView.setVisibility(View.VISIBLE);
                voucherView.bindVoucher(null);
            }
        }

    }

    /**
     * Null refunds are skipped entirely, so the coupon and voucher views keep their current state
     * until a list arrives.
     */
    public final void applyRefunds(ArrayList<Refund> refunds, Boolean voucherEligible) {
        if (refunds != null) {
            setRefundsAndUpdateCoupon(refunds);
            updateVoucherView(refunds, voucherEligible);
        }
    }

    /**
     * Fill the screen with the order operations
     *
     * @param operationsDetails list of order operations details
     */
    public final void displayOperations(List<CartOperationDetails> operationsDetails) {
        // Old views are cleared and operationViews reset before the empty-cart check, so an
        // emptied cart also stops later refund updates.
        operationsContainer.removeAllViews();
        operationViews = null;

        if (cartDataSource.isCartEmpty()) {
            return;
        }

        operationViews = new ArrayList<>();

        // Layout params
        LinearLayout.LayoutParams opParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        opParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.margin_large));

        // Computed once outside the loop because both values are the same for every operation.
        int dpOpId = UserSettings.getDeliveryPassOperationId();
        boolean cartInOperation = this.deliveryDataSource.isCartInOperation();

        for (CartOperationDetails operationDetails : operationsDetails) {
            // Null entries are skipped without creating a view.
            if (operationDetails == null) {
                continue;
            }

            SummaryOperationView operationView = new SummaryOperationView(getActivity());
            // The offered-fees promotion needs the cart to be in an operation, a remaining amount
            // other than -1, and an operation other than the delivery-pass one; for example,
            // remaining 12.5 with operationId 7 and dpOpId 3 gives true, while operationId 3 gives
            // false.
            boolean isOfferedFeesPromo = cartInOperation
                    && operationDetails.remainingAmountDeliveryOffered != -1f
                    && operationDetails.operationId != dpOpId;
            // Add the operation view
            operationView.bindOperation(operationDetails, isOfferedFeesPromo, operationDetails.remainingAmountDeliveryOffered);
            operationsContainer.addView(operationView, opParams);
            // Kept in operationViews so the refund updates can tell that operations are on screen.
            operationViews.add(operationView);
        }
    }

    /**
     * Fill the screen with the delivery and billing address
     *
     * @param cartAddresses Cart delivery and billing addresses
     */
    public final void displayAddresses(List<CartAddress> cartAddresses) {
        // Addresses can be edited only for a new order; otherwise they are shown read-only and the
        // choose buttons are hidden.
        boolean addressEditable = cartDataSource.isNewOrder();
        // Hide by default
        deliveryAddressContainer.setVisibility(View.GONE);
        billingAddressContainer.setVisibility(View.GONE);

        // An empty list returns here, which leaves both containers hidden and the choose buttons
        // unchanged.
        if (cartAddresses.isEmpty()) {
            return;
        }
        int deliveryType = cartDataSource.getPickupPointType();

        // Address types: 1 delivery, 2 billing, 3 delivery and billing, 4 not editable delivery
        for (CartAddress cartAddress : cartAddresses) {
            // Type 4 is always bound read-only, even for a new order.
            if (cartAddress.addressType == 4) {
                deliveryAddressContainer.setVisibility(View.VISIBLE);
                deliveryAddressView.bind(cartAddress, false, deliveryType);
            } else if (cartAddress.addressType == 3) {
                // Type 3 fills delivery only if it is not already shown, always fills billing, and
                // then stops the loop; for example, types [4, 3] give a read-only delivery from
                // the 4 and billing from the 3.
                if (deliveryAddressContainer.getVisibility() != View.VISIBLE) {
                    deliveryAddressContainer.setVisibility(View.VISIBLE);
                    deliveryAddressView.bind(cartAddress, addressEditable, deliveryType);
                }
                billingAddressContainer.setVisibility(View.VISIBLE);
                billingAddressView.bind(cartAddress, addressEditable, deliveryType);
                break;
            } else if (cartAddress.addressType == 2) {
                billingAddressContainer.setVisibility(View.VISIBLE);
                billingAddressView.bind(cartAddress, addressEditable, deliveryType);
            } else if (cartAddress.addressType == 1) {
                deliveryAddressContainer.setVisibility(View.VISIBLE);
                deliveryAddressView.bind(cartAddress, addressEditable, deliveryType);
            }
        }

        // Edit buttons are only shown when address edition is allowed
        if (!addressEditable) {
            chooseDeliveryAddressButton.setVisibility(View.GONE);
            chooseBillingAddressButton.setVisibility(View.GONE);

        } else {
            chooseDeliveryAddressButton.setVisibility(View.VISIBLE);
            chooseBillingAddressButton.setVisibility(View.VISIBLE);

            // Set listeners if address edition is allowed
            deliveryAddressView.setOnEditClikListener(this::editDeliveryAddress);
            billingAddressView.setOnEditClikListener(this::editBillingAddress);
        }
    }

    /**
     * Send the user to the choose delivery address page
     */
    private void onChooseDeliveryClick(View view) {
        goToDeliveryStep();
    }

    /**
     * Send the user to the choose billing address page
     */
    private void onChooseBillingClick(View view) {
        goToBillingStep();
    }

    /**
     * Update the price summary, representing by the total amount, the economy amount and the number of products in the cart.
     */
    public final void updatePriceSummary() {
        // Nothing to update if cart is empty
        if (cartDataSource.isCartEmpty()) {
            return;
        }

        // This visibility also decides whether submitValidation checks the email.
        if (cartDataSource.isEmailRequired()) {
            emailLayout.setVisibility(View.VISIBLE);
        } else {
            emailLayout.setVisibility(View.GONE);
        }

        String basketCountText = StringUtils.format(getLocalizedString(R.string.mobile_orderpipe_cart_template_cart_product_quantity), String.valueOf(cartDataSource.getNbProducts()));
        productsCountLabel.setText(basketCountText);

        // The label text is reset first, then the formatted total is appended in the theme's
        // primary color.
        totalLabel.setText(getLocalizedString(R.string.mobile_orderpipe_cart_text_cart_total_price) + " ");
        TextSpanUtils.appendColoredText(totalLabel, PriceFormatUtils.formatCurrency(cartDataSource.getTotalAmount(), getActivity()), ThemeKt.getThemePrimaryColor(getActivity()));

        // Savings are shown only when the economy amount is positive; zero or less hides both
        // views.
        if (cartDataSource.getTotalEconomyAmount() > 0) {
            savingLabel.setVisibility(View.VISIBLE);
            savingValue.setVisibility(View.VISIBLE);

            savingLabel.setText(getLocalizedString(R.string.mobile_orderpipe_cart_text_economy_amount));
            savingValue.setText(PriceFormatUtils.formatCurrency(cartDataSource.getTotalEconomyAmount(), getActivity()));

            // Price for visual signal
            boolean eligible = false;
            // The savings turn green with a medium font when any operation is eligible for the
            // discount price.
            for (CartOperationDetails details : cartDataSource.getOperationDetails()) {
                if (details.isEligibleDiscountPrice) {
                    eligible = true;
                    break; // 1 items is enough
                }
            }

            if (eligible) {
                savingValue.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.green));
                savingValue.setTypeface(FontProvider.getVpSansMediumFont(getContext()));
            }
        } else {
            savingLabel.setVisibility(View.GONE);
            savingValue.setVisibility(View.GONE);
        }
    }

    /**
     * Configure the CGV part of the summary screen
     *
     * @param alreadyValidated whether the CGV are already validated
     */
    public final void configureCgv(boolean alreadyValidated) {
        // With no operations the method returns before touching the button, so its enabled state
        // is left as the layout set it.
        if (cartDataSource.getOperationDetails().isEmpty()) {
            return;
        }
        String conditionsLinkString;
        List<Integer> pages = new ArrayList<>();

        // Enabled by default, unless some conditions have to be accepted
        validateButton.setEnabled(true);
        for (CartOperationDetails operationDetail : cartDataSource.getOperationDetails()) {
            Integer typePage = operationDetail.intermediatePageType;
            // The first distinct page type goes to the first CGV slot and later ones to the
            // second; a category-32 operation adds no entry to pages, so it uses the first slot
            // while no page type has been added.
            TextView intermediatePageText = (pages.isEmpty() ? cgvLabel : cgv2Label);
            View intermediatePageLayout = (pages.isEmpty() ? cgvLayout : cgv2Layout);

            // A category-32 operation shows the conditions text and link and requires acceptance,
            // then skips the page-type handling below.
            if (operationDetail.category == 32) {
                intermediatePageLayout.setVisibility(View.VISIBLE);
                intermediatePageText.setText(getLocalizedString(R.string.mobile_orderpipe_step2_text_cgv_accept_part1));

                conditionsLinkString = AndroidUtils.fromHtml(getLocalizedString(R.string.mobile_orderpipe_step2_link_rzdl_conditions)).toString();

                TextSpanUtils.appendClickableSpan(intermediatePageText, conditionsLinkString, R.color.pink, new ConditionsSpan());
                // Disable validate button until CGV is checked
                validateButton.setEnabled(alreadyValidated);
                continue;
            }

            // Repeated page types and type 0 add nothing, so each distinct type is shown once; for
            // example, types [1, 1, 2] give a use-conditions link in the first slot and the type-2
            // text in the second.
            if (pages.contains(typePage) || typePage == 0) {
                continue;
            }

            // If one intermediate page -> display cgv
            intermediatePageLayout.setVisibility(View.VISIBLE);
            // Each new type is added to pages, so the next distinct type goes to the second slot.
            pages.add(typePage);
            // Button enabled only if the CGV were already accepted
            validateButton.setEnabled(alreadyValidated);

            // Type 1 links to the operation's intermediate page, type 2 shows only a text with no
            // link, and type 4 uses the operation's own text resource when one is named; other
            // types show the layout and require acceptance but leave the label as it is.
            if (typePage == 1) {
                intermediatePageText.setText(getLocalizedString(R.string.mobile_orderpipe_step2_text_cgv_accept_part1));

                conditionsLinkString = AndroidUtils.fromHtml(getLocalizedString(R.string.mobile_orderpipe_step2_link_use_conditions)).toString();

                TextSpanUtils.appendClickableSpan(intermediatePageText, conditionsLinkString, R.color.pink, new LinkSpan(operationDetail.intermediatePage));
            } else if (typePage == 2) {
                intermediatePageText.setText(getLocalizedString(R.string.mobile_orderpipe_step2_text_18));
            } else if (typePage == 4) {
                intermediatePageText.setText(getLocalizedString(R.string.mobile_orderpipe_step2_text_cgv_accept_part1));

                if (TextUtils.isEmpty(operationDetail.intermediatePageText)) {

                    conditionsLinkString = AndroidUtils.fromHtml(getLocalizedString(R.string.mobile_orderpipe_step2_link_use_conditions)).toString();
                } else {
                    conditionsLinkString = AndroidUtils.fromHtml(ResourceStrings.getStringByName(getContext(),
                            ResourceStrings.toResourceKey(operationDetail.intermediatePageText))).toString();
                }

                TextSpanUtils.appendClickableSpan(intermediatePageText, conditionsLinkString, R.color.pink, new LinkSpan(operationDetail.intermediatePage));
            }
        }
    }

    /**
     * Process the address edition and {@link RefundsActivity} results
     *
     * @param requestCode request code to identify the request origin
     * @param resultCode  result code for the data intent
     * @param data        data returned by the intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled here; anything else, and any other request code,
        // goes to the base class.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Update address list
                if (!cartDataSource.isCartEmpty()) {
                    displayAddresses(cartDataSource.getCartAddresses());
                }
                // Update amount
                updatePriceSummary();
                return;
            } else if (requestCode == 2) {
                // Request code 2 comes from onCouponClick; the result intent must be present, and
                // eligibility becomes false when the extra is missing.
                ArrayList<Refund> refunds = data.getParcelableArrayListExtra(RefundsActivity.RESULT_REFUNDS_KEY);
                this.voucherEligible = data.getBooleanExtra(RefundsActivity.RESULT_VOUCHER_KEY, false);
                refreshView(refunds);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCouponClick() {
        // Passes the current refunds, which may still be null if none have loaded.
        startActivityForResult(RefundsActivity.createIntent(getActivity(), this.refunds), 2);
    }

    @Override
    public void onRemoveCouponsClick() {
        if (cartDataSource.isCartEmpty()) {
            return;
        }

        // On success the callback stores the new eligibility and redraws the screen with the
        // refunds returned by the server.
        SetRefundsToCartCallbacks callbacks = new SetRefundsToCartCallbacks(getActivity(), orderDataSource) {
            @Override
            public void onRefundsSetted(ArrayList<Refund> refunds, boolean voucherEligible) {
                SummaryFragment.this.voucherEligible = voucherEligible;
                refreshView(refunds);
            }
        };

        WaitDialog.showDelayed(getActivity());
        // Sending an empty list removes every refund from the cart.
        OrderPipeRefundService.setRefundsToCart(new ArrayList<>(0), cartDataSource.getCartId(), this, callbacks);
    }

    @Override
    public void onAddVoucherClicked() {
        FragmentNavigationUtils.showFragmentDialog(this, CartVoucherDialogFragment.newInstance());
    }

    @Override
    public void onRemoveVoucherClicked() {
        if (cartDataSource.isCartEmpty()) {
            return;
        }

        RemoveVoucherFromCartCallbacks callbacks = new RemoveVoucherFromCartCallbacks(getActivity(),
                orderDataSource) {
            @Override
            public void onRefundsSetted(ArrayList<Refund> refunds, boolean voucherEligible) {
                SummaryFragment.this.voucherEligible = voucherEligible;
                refreshView(refunds);
            }
        };

        WaitDialog.showDelayed(getActivity());
        // The voucher is deleted on the server, and the callback then redraws the screen with the
        // refunds it returns.
        OrderPipeRefundService.deleteVoucherFromCart(this, callbacks);
    }

    /**
     * Update the refunds, showing an optional message as a toast
     *
     * @param refunds             refunds to apply
     * @param message             message to display
     * @param voucherEligible     is this current cart eligible to voucher refund
     */
    public void updateRefundsWithMessage(ArrayList<Refund> refunds, String message, boolean voucherEligible) {
        // The toast appears only for a non-empty message; the refunds are applied either way.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showTextToast(getActivity(), message);
        }

        this.voucherEligible = voucherEligible;
        refreshView(refunds);
    }

    @Override
    public int getCurrentStep() {
        // This fragment is step 3 of the purchase flow.
        return 3;
    }

    /**
     * Listener when clicking on the cgv checkbox
     */
    public class CgvCheckListener implements View.OnClickListener {
        /**
         * Code to execute when clicking on the cgv checkbox
         *
         * @param v view clicked
         */
        @Override
        public void onClick(View v) {
            // A terms block that is not on screen counts as accepted; for example, with only the
            // first block visible and checked, the button is enabled.
            boolean stepOneValidated = !cgvLayout.isShown() || cgvCheckBox.isChecked();
            boolean stepTwoValidated = !cgv2Layout.isShown() || cgv2CheckBox.isChecked();

            validateButton.setEnabled(stepOneValidated && stepTwoValidated);
        }
    }

    /**
     * Common Link span to open a web modal
     */
    public class LinkSpan extends ClickableSpan {

        /**
         * The intermediate page of the operation whose link was tapped, passed to the terms web
         * dialog.
         */
        public final String page;

        public LinkSpan(String page) {
            this.page = page;
        }

        @Override
        public void onClick(View widget) {
            // Taps that arrive after the fragment has detached are ignored.
            if (SummaryFragment.this.getActivity() == null) return;
            AlertDialogs.showTermsWebDialog(SummaryFragment.this.getActivity(), page);
        }
    }

    /**
     * Span to open a terms and conditions dialog
     */
    public class ConditionsSpan extends ClickableSpan {

        public ConditionsSpan() {

        }

        @Override
        public void onClick(View widget) {
            if (SummaryFragment.this.getActivity() == null) return;
            AlertDialogs.showTermsAndConditions(SummaryFragment.this.getActivity());
        }
    }
}
