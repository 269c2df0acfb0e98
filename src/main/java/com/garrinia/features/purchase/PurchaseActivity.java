/*
 * Runs a checkout flow where each step is a fragment in one container: cart (step 0), delivery
 * with shipping (1) or billing (2), summary (3), and payment, which is a separate activity.
 * onCreate gets a CartViewModel, observes its state and loads it, and handleCheckoutState either
 * shows the cart, an empty-cart alert or the error handler. Fragment callbacks then move forward
 * through showDelivery and showSummary, or back through showCart, and each of these calls setStep.
 * The shared currentStep field is kept in the saved state and updated by setStep, the back-stack
 * listener and syncStepFromTopFragment. refreshStepLabels reads it to highlight a step label on
 * large screens or to set the toolbar title otherwise.
 */
package com.garrinia.features.purchase;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dornero.kawaui.utils.ThemeKt;
import com.dornero.router.features.purchase.PurchaseParameter;
import com.dornero.vpcore.route.ParameterExtensionsKt;
import com.garrinia.R;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.ViewModelExtensionsKt;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartFeatureComponent;
import com.garrinia.dialogs.AlertDialogs;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.crosssell.CartCrossSellAdapter;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.product.OperationMappers;
import com.garrinia.features.product.detail.ProductDetailFactory;
import com.garrinia.features.product.detail.ProductDetailLink;
import com.garrinia.features.purchase.cart.CartFragment;
import com.garrinia.features.purchase.delivery.DeliveryFragment;
import com.garrinia.features.purchase.payment.PaymentActivity;
import com.garrinia.features.purchase.payment.PaymentFragment;
import com.garrinia.features.purchase.summary.SummaryFragment;
import com.garrinia.features.purchase.voucher.CartVoucherDialogFragment;
import com.garrinia.features.s7viewer.Scene7ViewerFragment;
import com.garrinia.manager.FontProvider;
import com.garrinia.manager.abtesting.CatalogAbTestChecker;
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper;
import com.garrinia.utils.FragmentNavigationUtils;
import com.garrinia.vpcore.forms.LorroviaFeedbackManager;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.Refund;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Unit;

public class PurchaseActivity extends ToolbarBaseActivity implements CartFragment.CartCallback, DeliveryFragment.DeliveryCallback, SummaryFragment.SummaryCallback, CartCrossSellAdapter.CartCrossSellListener, CartVoucherDialogFragment.CartVoucherCallBacks {

    /**
     * Bundle key for currentStep. The class-name prefix keeps it apart from keys written by
     * super.onSaveInstanceState.
     */
    public static final String SAVE_CURRENT_STEP_KEY = PurchaseActivity.class.getName() + ":SAVE_CURRENT_STEP";

    @Inject
    public CartDataSource cartDataSource;

    @Inject
    public LauncherErrorHandler launcher;

    @Inject
    public CatalogAbTestChecker abTesting;

    @Inject
    public LorroviaFeedbackManager formsManager;

    @Inject
    public CartViewModelFactory viewModelFactory;

    /**
     * Scoped to the activity in onCreate. Its state LiveData drives handleCheckoutState.
     */
    public CartViewModel checkoutViewModel;
    public View purchaseStepsView;
    public TextView cartTitleLabel;
    public TextView deliveryTitleLabel;
    public TextView summaryTitleLabel;
    public TextView paymentTitleLabel;

    /**
     * True when onCreate received a saved bundle. The fragment manager restores the back stack
     * itself in that case, so showCartFragment must not push a second CartFragment.
     */
    public boolean restoredFromState = false;
    /**
     * Set once the view model has delivered its first state. onMenuTinted uses it so that a cart
     * not yet loaded, which looks empty, does not close the screen.
     */
    public boolean resultReceived = false;

    /**
     * The method reference is stored once so that the same listener instance is the one registered
     * in onCreate.
     */
    public final FragmentManager.OnBackStackChangedListener backStackListener = this::onBackStackChanged;
    /**
     * Values used: 0 cart, 1 shipping, 2 billing, 3 summary, 4 payment (set only from
     * syncStepFromTopFragment).
     */
    public int currentStep = 0;
    public CartStepIndicators stepIndicator;

    /**
     * Intents
     */
    @NonNull
    public static Intent createIntent(@NonNull Context context) {
        Intent intent = new Intent(context, PurchaseActivity.class);
        // NEW_TASK allows a start from a non-activity Context. CLEAR_TOP closes activities above
        // an existing instance in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Always the default parameter, so the incompatibility form check in onCreate, which needs
        // AlternateParameter, never fires for intents built here.
        ParameterExtensionsKt.putParameterIntoIntent(intent, PurchaseParameter.DefaultParameter.INSTANCE);
        return intent;
    }

    public static void start2(@NonNull Context context) {
        context.startActivity(createIntent(context));
    }

    // --------------------------------------------------------------------------------------------
    // Menu
    // --------------------------------------------------------------------------------------------

    @Override
    public void onMenuTinted() {
        if (cartDataSource.isCartEmpty() && resultReceived) {
            finish();
        }
    }

    /**
     * Manages Cart menu item clicks
     */
    @Override
    public void handleCartClick() {
        // Already on the cart step, so the click is ignored. From any other step the cart is
        // rebuilt from scratch.
        if (currentStep != 0) {
            showCart();
        }
    }

    // --------------------------------------------------------------------------------------------
    // Cross sell callbacks
    // --------------------------------------------------------------------------------------------

    @Override
    public void onCartCrossSellClicked(@NonNull Operation operation, @NonNull ProductFamily family, int position) {
        // The click is tracked before navigating, with the thumbnail position passed through
        // unchanged.
        MixpanelEvent2.EventBuilder.forEvent("Click Cross-Sell Thumbnail")
            .sale(MixpanelTrackingMapper.toOperationTrackingModel(operation))
            .crossSell(MixpanelTrackingMapper.toProductFamilyTrackingModel(family))
            .putProperty("Cross-Sell Thumbnail Position", position)
            .access("Cart page")
            .track(this);

        ProductDetailLink productDetailLink = ProductDetailFactory.createWithFilters(OperationMappers.toOperationModel(operation), family, null, true, null, false);
        startActivity(router.createIntent(this, productDetailLink));
    }

    // --------------------------------------------------------------------------------------------
    // Checkout callbacks
    // --------------------------------------------------------------------------------------------

    /**
     * Go from cart page to next step
     */
    @Override
    public void onValidateCart() {
        // Nothing to check out. The empty-cart alert from handleCheckoutState covers this state.
        if (cartDataSource.isCartEmpty()) {
            return;
        }

        // With no stored addresses the user must enter one first. Shipping (1) applies only when
        // delivery addresses are enabled and the order is not a reorder; otherwise billing (2) is
        // shown. With addresses already present, the flow skips straight to the summary.
        if (cartDataSource.getCartAddresses().isEmpty()) {
            if (cartDataSource.isDeliveryAddressEnabled() && cartDataSource.isNotReorder() ) {
                showDelivery(1);
            } else {
                showDelivery(2);
            }
        } else {
            showSummary();
        }
    }

    @Override
    public void onEmailSubmitted(String email) {
        openPayment(email);
    }

    @Override
    public void onCartMessage(final String url) {
        // Shown in R.id.content, over the whole screen rather than inside the step container.
        FragmentNavigationUtils.showFragment(this, Scene7ViewerFragment.newInstance(url), R.id.content);
    }

    // --------------------------------------------------------------------------------------------
    // Delivery callbacks
    // --------------------------------------------------------------------------------------------

    @Override
    public void onStepSelected(int step) {
        showDelivery(step);
    }

    @Override
    public void onDeliveryChanged() {
        showSummary();
    }

    /**
     * Matches DialogInterface.OnClickListener, so any button on the empty-cart alert closes the
     * activity.
     */
    private void onDialogDismissed(DialogInterface dialog, int which) {
        this.finish();
    }

    /**
     * Kotlin lambda shape returning Unit. Like finishOnError, it closes the screen, so success and
     * failure of the error handler end the same way.
     */
    private Unit finishOnSuccess() {
        this.finish();
        return Unit.INSTANCE;
    }

    private Unit finishOnError(Throwable it) {
        this.finish();
        return Unit.INSTANCE;
    }

    // --------------------------------------------------------------------------------------------
    // Views
    // --------------------------------------------------------------------------------------------

    public final void bindViews() {
        // Must run after setContentView. refreshStepLabels dereferences these labels on large
        // screens.
        purchaseStepsView = findViewById(R.id.purchase_steps_view);
        cartTitleLabel = (TextView) findViewById(R.id.purchase_cart_title_lbl);
        deliveryTitleLabel = (TextView) findViewById(R.id.purchase_delivery_title_lbl);
        summaryTitleLabel = (TextView) findViewById(R.id.purchase_summary_title_lbl);
        paymentTitleLabel = (TextView) findViewById(R.id.purchase_payment_title_lbl);
    }

    /**
     * Life cycle
     */

    @Override
    public void injectMembers() {
        // A fresh feature component is built for each injection on top of the shared member
        // component.
        CartFeatureComponent.createBuilder()
            .withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
            .build()
            .injectPurchaseActivity(this);
    }

    /**
     * Any other state type falls through without navigation, but the broadcast and the
     * resultReceived flag below still apply to every state delivered.
     */
    public final void handleCheckoutState(CartState cartState) {
        if (cartState instanceof CartState.CartContent) {
            showCartFragment();
        } else if (cartState instanceof CartState.EmptyCart) {
            AlertDialogs.showEmptyCartAlert(this, this::onDialogDismissed);
        } else if (cartState instanceof CartState.CartDataLoadingError) {
            launcher
                .withCancelListener(this::finishOnSuccess)
                .withErrorListener(this::finishOnError)
                .handleError(this, ((CartState.CartDataLoadingError) cartState).getThrowable());
        }
        ToolbarBaseActivity.sendCartUpdateBroadcast(this);
        resultReceived = true;
    }

    public final void showCartFragment() {
        final FragmentManager fragmentManager = getSupportFragmentManager();

        // Added under CartFragment.TAG so that showDelivery can later pop back to this entry by
        // name.
        if (!restoredFromState) {
            fragmentManager.beginTransaction()
                .replace(R.id.purchase_container_fragment, CartFragment.newInstance(), CartFragment.TAG)
                .addToBackStack(CartFragment.TAG)
                .commit();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set before the observer fires, because showCartFragment reads it.
        restoredFromState = savedInstanceState != null;

        checkoutViewModel = ViewModelExtensionsKt.activityViewModel(this, CartViewModel.class, viewModelFactory);

        setContentView(R.layout.activity_purchase);
        bindViews();

        // The observer is registered before load() so the loaded state reaches
        // handleCheckoutState.
        checkoutViewModel.getState().observe(this, this::handleCheckoutState);
        checkoutViewModel.load();

        if (savedInstanceState != null) {
            // Restored before refreshStepLabels and the indicator setup below, which both read
            // currentStep.
            currentStep = savedInstanceState.getInt(SAVE_CURRENT_STEP_KEY, 0);
        }

        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
        refreshStepLabels();
        //Checkout New Design Steps
        View checkoutStepIndicator = findViewById(R.id.choose_address_step_indicator);
        if (checkoutStepIndicator != null) {
            stepIndicator = new CartStepIndicators(checkoutStepIndicator);
            stepIndicator.setStep(currentStep);
        }

        // Sent only on first creation, with the catalog flag on, and when the launch parameter is
        // AlternateParameter.
        if (savedInstanceState == null && abTesting.isCatalogFlagEnabled() && ParameterExtensionsKt.getParameterFromActivity(this) instanceof PurchaseParameter.AlternateParameter) {
            formsManager.sendCartIncompatibilityConfirm(this);
        }
    }

    /**
     * Back-stack entry names double as fragment tags, because pushes here use the same string for
     * both. A top fragment that does not implement PurchaseFragmentInterface leaves currentStep
     * unchanged, and an empty stack resets it to 0.
     */
    private void onBackStackChanged() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            PurchaseFragmentInterface fragmentClassStep = null;
            int topEntryIndex = fm.getBackStackEntryCount() - 1;
            String topFragmentTag = fm.getBackStackEntryAt(topEntryIndex).getName();
            Fragment topFragment = fm.findFragmentByTag(topFragmentTag);
            if (topFragment instanceof PurchaseFragmentInterface) {
                fragmentClassStep = (PurchaseFragmentInterface) topFragment;
            }

            if (fragmentClassStep != null) {
                currentStep = fragmentClassStep.getCurrentStep();
            }
        }
        else{
            currentStep = 0;
        }
        refreshStepLabels();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        // The window size can change here, and refreshStepLabels chooses between labels and the
        // toolbar title by screen size.
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        refreshStepLabels();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SAVE_CURRENT_STEP_KEY, currentStep);
    }

    // --------------------------------------------------------------------------------------------
    // Fragment transitions
    // --------------------------------------------------------------------------------------------

    /**
     * Go back to the cart page with a new cart fragment
     */
    public final void showCart() {

        // The new cart is not added to the back stack, so a back press from here empties it and
        // onBackPressed finishes the activity.
        clearFragmentBackStack();
        
        FragmentManager fm = getFragmentManagerWrapper();
        CartFragment cartFragment = (CartFragment) fm.findFragmentByTag(CartFragment.TAG);

        FragmentTransaction transaction = fm.beginTransaction();

        // Removed in the same transaction as the replace, so two CartFragments never coexist.
        if (cartFragment != null) {
            transaction.remove(cartFragment);
        }

        final CartFragment cartFragmentNEW = CartFragment.newInstance();

        // Exit animation only: the old step slides out right and the new cart appears without
        // animation.
        transaction.setCustomAnimations(0, R.anim.slide_out_right)
                .replace(R.id.purchase_container_fragment, cartFragmentNEW, cartFragmentNEW.getScreenName())
                .commit();

        setStep(0);
    }

    // --------------------------------------------------------------------------------------------
    // Fragment transitions
    // --------------------------------------------------------------------------------------------

    /**
     * Show the delivery page, with selected step arg = 1 shipping, arg = 2 billing
     */
    public final void showDelivery(int deliveryStepIndicator) {
        // Captured before the pop below, because it decides the animation.
        final int previousStep = currentStep;

        final FragmentManager fragmentManager = getFragmentManagerWrapper();
        // Pops every entry above the cart entry but keeps the cart (flag 0). The pop is queued and
        // runs before the transaction committed below.
        fragmentManager.popBackStack(CartFragment.TAG, 0);

        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        final DeliveryFragment newFragment = DeliveryFragment.newInstance(deliveryStepIndicator);

        // Coming from cart or delivery (step below 3), the page slides in as a forward move. From
        // summary or later it only slides the old page out right, like going back.
        if (previousStep < 3) {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, 0, R.anim.slide_out_right);

        } else {
            transaction.setCustomAnimations(0, R.anim.slide_out_right, 0, R.anim.slide_out_right);
        }

        transaction.replace(R.id.purchase_container_fragment, newFragment, newFragment.getScreenName())
                .addToBackStack(newFragment.getScreenName()).commit();

        // Both delivery sub-steps set the indicator to 1. The billing variant (2) only reaches
        // currentStep through the back-stack listener or a callback.
        setStep(1);
    }

    // --------------------------------------------------------------------------------------------
    // Fragment transitions
    // --------------------------------------------------------------------------------------------

    /**
     * Go to payment process
     */
    public final void openPayment(String email) {
        Intent returnToPayment = PaymentActivity.createEmailIntent(this, email);
        // Request code 100 is the one matched in onActivityResult.
        startActivityForResult(returnToPayment, 100);
        /* Override animation */
        overridePendingTransition(0, R.anim.fade_out);
    }

    // --------------------------------------------------------------------------------------------
    // Fragment transitions
    // --------------------------------------------------------------------------------------------

    /**
     * Go from delivery page to summary page
     */
    public final void showSummary() {

        final FragmentManager fm = getFragmentManagerWrapper();
        String tag = SummaryFragment.TAG;

        // If a summary entry is on the stack, every entry above it is popped synchronously, so the
        // lookup below finds it and no second summary is pushed. If there is none, nothing is
        // popped.
        fm.popBackStackImmediate(tag, 0);

        SummaryFragment checkoutSummaryFragment = (SummaryFragment) fm.findFragmentByTag(tag);

        if (checkoutSummaryFragment == null) {
            checkoutSummaryFragment = SummaryFragment.newInstance();
            fm.beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, 0, R.anim.slide_out_right)
                    .replace(R.id.purchase_container_fragment, checkoutSummaryFragment, checkoutSummaryFragment.getScreenName())
                    .addToBackStack(checkoutSummaryFragment.getScreenName())
                    .commit();
        }

        setStep(3);

    }

    /**
     * Only updates currentStep when the indicator view exists. Otherwise refreshStepLabels and the
     * back-stack listener are the only sources of the step.
     */
    public final void setStep(int step) {
        if (stepIndicator == null) {
            return;
        }

        stepIndicator.setStep(step);
        currentStep = step;
    }

    // --------------------------------------------------------------------------------------------
    // Callback from activities / services / fragments
    // --------------------------------------------------------------------------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            // 101, 103 and 104 close checkout and 102 goes back to the cart. Any other result for
            // request 100, such as a cancel, does nothing, and super is not called.
            if (resultCode == 101 || resultCode == 103 || resultCode == 104) {
                finish();
            } else if (resultCode == 102) {
                returnToCart();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // super pops the top fragment entry first, so the count check below sees the stack after
        // the pop.
        super.onBackPressed();

        // if no more fragment, finish the activity
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        }

        // Runs even when finish() was just called, and updates the indicator from the fragment now
        // in the container.
        syncStepFromTopFragment();
    }

    /**
     * Maps the container fragment's tag to a step, for example DeliveryFragment gives 1. An
     * unknown tag or an empty container leaves the step unchanged.
     */
    public final void syncStepFromTopFragment() {
        final Fragment topCheckoutFragment = getSupportFragmentManager()
                .findFragmentById(R.id.purchase_container_fragment);
        if (topCheckoutFragment == null) {
            return;
        }

        final String topFragmentTag = topCheckoutFragment.getTag();
        if (PaymentFragment.TAG.equals(topFragmentTag)) {
            setStep(4);
        } else if (DeliveryFragment.TAG.equals(topFragmentTag)) {
            setStep(1);
        } else if (SummaryFragment.TAG.equals(topFragmentTag)) {
            setStep(3);
        } else if (CartFragment.TAG.equals(topFragmentTag)) {
            setStep(0);
        }
    }

    public final void refreshStepLabels() {
        // Large screens show all four labels: each is reset to the regular colour and font, then
        // the current step is highlighted. Other screens show only the current step as the toolbar
        // title.
        if (ResourceUtils.isLargeScreen(this)) {
            cartTitleLabel.setText("1. " + getLocalizedString(R.string.mobile_orderpipe_step1_text_title));
            cartTitleLabel.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_color));
            cartTitleLabel.setTypeface(FontProvider.getVpSansRegularFont(this));
            // The second label reads as shipping or billing depending on whether delivery
            // addresses are enabled. Step 2 overrides it to billing below.
            if (cartDataSource.isDeliveryAddressEnabled()) {
                deliveryTitleLabel.setText("2. " + getLocalizedString(R.string.mobile_orderpipe_step1_text_sequence1));
            } else {
                deliveryTitleLabel.setText("2. " + getLocalizedString(R.string.mobile_orderpipe_step1_text_sequence1_fact));
            }
            deliveryTitleLabel.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_color));
            deliveryTitleLabel.setTypeface(FontProvider.getVpSansRegularFont(this));
            summaryTitleLabel.setText("3. " + getLocalizedString(R.string.mobile_orderpipe_step1_text_sequence2));
            summaryTitleLabel.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_color));
            summaryTitleLabel.setTypeface(FontProvider.getVpSansRegularFont(this));
            paymentTitleLabel.setText("4. " + getLocalizedString(R.string.mobile_orderpipe_step1_text_sequence3));
            paymentTitleLabel.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_color));
            paymentTitleLabel.setTypeface(FontProvider.getVpSansRegularFont(this));

            purchaseStepsView.setVisibility(View.VISIBLE);
            // Step 4 and unknown values highlight no label.
            switch (currentStep) {

                case 0:
                    cartTitleLabel.setTextColor(ThemeKt.getThemePrimaryColor(this));
                    cartTitleLabel.setTypeface(FontProvider.getVpSansMediumFont(this));
                    break;

                case 2:
                    // billing step: switch the label text, then highlight it like the delivery step
                    deliveryTitleLabel.setText("2. " + getLocalizedString(R.string.mobile_orderpipe_step1_text_sequence1_fact));
                // Reached from case 2 by fall-through, so billing gets the same highlight as
                // shipping.
                case 1:
                    deliveryTitleLabel.setTextColor(ThemeKt.getThemePrimaryColor(this));
                    deliveryTitleLabel.setTypeface(FontProvider.getVpSansMediumFont(this));
                    break;

                case 3:
                    summaryTitleLabel.setTextColor(ThemeKt.getThemePrimaryColor(this));
                    summaryTitleLabel.setTypeface(FontProvider.getVpSansMediumFont(this));
                    break;
            }

        } else {
            switch (currentStep) {
                // Covers 0 and also 4 or unknown values, so the payment step shows the cart title.
                // For example, step 2 gives "2. " followed by the billing text.
                default:
                    showToolbarTitle(StringUtils.format("%s%s", "1. ",  getLocalizedString(R.string.mobile_orderpipe_step1_text_title)));
                    break;
                case 1:
                    showToolbarTitle(StringUtils.format("%s%s", "2. ",  getLocalizedString(R.string.mobile_orderpipe_step1_text_sequence1)));
                    break;
                case 2:
                    showToolbarTitle(StringUtils.format("%s%s", "2. ",  getLocalizedString(R.string.mobile_orderpipe_step1_text_sequence1_fact)));
                    break;
                case 3:
                    showToolbarTitle(StringUtils.format("%s%s", "3. ",  getLocalizedString(R.string.mobile_orderpipe_step1_text_sequence2)));
                    break;
            }
            // Pushes the step back into the indicator on small screens only.
            setStep(currentStep);
        }
    }

    @Override
    public void onVoucherApplied(final ArrayList<Refund> refunds, final String message, boolean showDialog) {
        // Looked up by tag rather than by container, so the refunds reach the summary even if it
        // is not on top. When there is no summary fragment the result is dropped.
        final Fragment topCheckoutFragment = getSupportFragmentManager()
                .findFragmentByTag(SummaryFragment.TAG);
        if (topCheckoutFragment instanceof SummaryFragment) {
            ((SummaryFragment) topCheckoutFragment).updateRefundsWithMessage(refunds, message, showDialog);
        }
    }

    public final void returnToCart() {
        // Go back to cart!
        // Needs to clear all steps
        currentStep = 0;
        if (cartDataSource.isCartEmpty()) {
            finish();
        } else {
            showCart();
        }
    }
}
