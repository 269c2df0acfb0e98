/*
 * Hosts the payment step of the order flow and swaps its container between payment, OCP-confirm,
 * confirmation and error fragments. onCreate finishes at once when the cart is empty. Otherwise it
 * shows the OCP web view when a redirect URL extra is present, else the payment-mode fragment.
 * currentStep (4 payment, 5 confirmed, 6 error) is saved across recreation and drives the step
 * labels or toolbar title, the indicator's visibility and the result code set in finish.
 * PaymentFragment callbacks move the flow forward; cart changes are pushed to the repository and
 * announced with a cart-update broadcast.
 */
package com.garrinia.features.purchase.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.garrinia.R;
import com.garrinia.app.config.AppConfig;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartFeatureComponent;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.cart.CartProvidingService;
import com.garrinia.features.notifications.CartNotification;
import com.garrinia.features.purchase.CartStepIndicators;
import com.garrinia.features.shared.webview.WebViewFragment;
import com.garrinia.vpcore.theme.res.ThemeResourcesKt;
import com.garrinia.ws.result.cart.GetCartResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Activity to pay an order. It displays
 * <ul> 	<li>{@link PaymentFragment}: provides payment modes
 * </ul>
 *
 */
public class PaymentActivity extends ToolbarBaseActivity implements PaymentFragment.PaymentCallback {

    /**
     * Extra keys are prefixed with the class name so they cannot clash with other activities'
     * extras.
     */
    public static final String EXTRA_EMAIL = PaymentActivity.class.getName() + ":ARG_EMAIL";

    public static final String EXTRA_URL = PaymentActivity.class.getName() + ":ARG_URL";
    /**
     * Key for currentStep in the saved state, so a recreated activity keeps its step without
     * re-adding a fragment.
     */
    public static final String STATE_CURRENT_STEP = PaymentActivity.class.getName() + ":SAVE_CURRENT_STEP";

    /**
     * Holds the cart-load subscriptions; onDestroy clears them so no result reaches a destroyed
     * activity.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Filled by injectMembers through the cart feature component; onCreate reads memberSession, so
     * injection must have happened by then.
     */
    public CartProvidingService cartProvider;
    public CartDataSource memberSession;
    public CartSessionManager cartRepository;
    public AppConfig appConfig;

    /**
     * Bound in onCreate only after the empty-cart check, so they stay null when the activity
     * finishes early.
     */
    public View stepsView;
    public TextView cartTitleLabel;
    public TextView deliveryTitleLabel;
    public TextView summaryTitleLabel;
    public TextView paymentTitleLabel;
    public View chooseAddressStepIndicator;

    /**
     * Starts at 4; showConfirmFragment and the URL path set 5, showErrorFragment sets 6.
     */
    public int currentStep = 4;

    /**
     * Build a new {@link Intent} to start PaymentActivity.<br/>
     *
     * @param context the android context.<br/>
     * @param email   given email if needed (can be null).<br/>
     * @return The built {@link Intent} (never null).<br/>
     */
    public static Intent createEmailIntent(Context context, String email) {
        // A null email is stored as is, and onCreate then builds PaymentFragment with a null
        // email.
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        return intent;
    }

    /**
     * A non-null URL makes onCreate open PaymentOcpConfirmFragment at step 5 instead of the
     * payment-mode fragment.
     */
    public static Intent createUrlIntent(Context context, String redirectUrl) {
        return new Intent(context, PaymentActivity.class).putExtra(EXTRA_URL, redirectUrl);
    }

    /**
     * Error consumer for loadCart. A failed fetch leaves the repository untouched and sends no
     * broadcast.
     */
    public static void ignoreError(Throwable error) throws Exception {
        // errors are ignored
    }

    @Override
    public void injectMembers() {
        // Builds the cart feature component on the member component, created if not present yet,
        // and injects this activity's fields.
        CartFeatureComponent.createBuilder().withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent()).build().injectPaymentActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the payment window out of screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_payment);

        Intent intent = getIntent();
        String email = null;
        String url = null;
        // Both extras stay null without an intent, which selects the payment-mode fragment.
        if (intent != null) {
            email = getIntent().getStringExtra(EXTRA_EMAIL);
            url = getIntent().getStringExtra(EXTRA_URL);
        }

        // Runs before any view binding or fragment transaction; the early return skips the rest of
        // setup.
        if (memberSession.isCartEmpty()) {
            finish();
            return;
        }

        stepsView = findViewById(R.id.payment_steps_view);
        cartTitleLabel = findViewById(R.id.payment_cart_title_lbl);
        deliveryTitleLabel = findViewById(R.id.payment_delivery_title_lbl);
        summaryTitleLabel = findViewById(R.id.payment_summary_title_lbl);
        paymentTitleLabel = findViewById(R.id.payment_payment_title_lbl);

        chooseAddressStepIndicator = findViewById(R.id.choose_address_step_indicator);
        // Phones show the compact indicator at step 4; large screens show the numbered labels in
        // stepsView instead.
        if (!ResourceUtils.isLargeScreen(this)) {
            CartStepIndicators cartStepIndicators = new CartStepIndicators(chooseAddressStepIndicator);
            cartStepIndicators.setStep(4);
        }

        // The fragment is added only on first creation. On recreation the fragment manager
        // restores it, so only the step is read back, defaulting to 4.
        if (savedInstanceState == null) {
            WebViewFragment fragment;
            String tag;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // When both extras are present the URL wins. The step becomes 5 and the phone
            // indicator is hidden at once.
            if (url != null) {
                fragment = PaymentOcpConfirmFragment.newInstance(url);
                tag = PaymentOcpConfirmFragment.CLASS_NAME;
                currentStep = 5;
                hideStepIndicatorIfNeeded();
            } else {
                fragment = PaymentFragment.newInstance(email);
                tag = PaymentFragment.TAG;
            }

            transaction.replace(R.id.payment_container_fragment, fragment, tag).commit();
        } else {
            currentStep = savedInstanceState.getInt(STATE_CURRENT_STEP, 4);
        }

        // Called in both branches, after currentStep holds its final value.
        updateStepLabels();
    }

    /**
     * On large screens the indicator is left untouched, since stepsView is handled by
     * updateStepLabels.
     */
    public final void hideStepIndicatorIfNeeded() {
        if (!ResourceUtils.isLargeScreen(this)) {
            chooseAddressStepIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * The cart notification alarm flag is reset first. The fetch runs on the io scheduler, and the
     * result is delivered on the main thread, where the repository and broadcast are touched.
     */
    public final void loadCart() {
        CartNotification.setAlarmRegistered(false);
        Disposable disposable = this.cartProvider.getCart()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCartLoaded, PaymentActivity::ignoreError);

        disposables.add(disposable);
    }

    private void onCartLoaded(GetCartResult result) throws Exception {
        handleCartResult(result);
    }

    /**
     * Null datas is taken as "no cart on the server" and empties the local cart. Either way,
     * listeners are told the cart changed.
     */
    public final void handleCartResult(GetCartResult result) {
        if (result.datas != null) {
            cartRepository.updateCart(result.datas);
        } else {
            cartRepository.clearCart();
        }

        ToolbarBaseActivity.sendCartUpdateBroadcast(getRequestContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes the pending subscriptions but leaves the composite usable.
        disposables.clear();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CURRENT_STEP, currentStep);
    }

    @Override
    public void onOrderConfirmed(String batchId, boolean deliveryPassActive) {
        showConfirmFragment(batchId, deliveryPassActive);
        clearCart();
    }

    @Override
    public void showError(int errorKey) {
        // loadCart is asynchronous, so the error fragment appears before the refreshed cart
        // arrives.
        loadCart(); // this will clean the cart if all articles are removed
        showErrorFragment(errorKey);
    }

    @Override
    public void onRedirectToCart() {
        // finish may overwrite this: at step 6 the result becomes 103, at step 5 it becomes 104;
        // only at step 4 does RESULT_CANCELED reach the caller.
        setResult(RESULT_CANCELED);
        finish();
    }

    public final void showConfirmFragment(String batchId, boolean deliveryPassActive) {
        if (batchId == null) {
            return;
        }

        // Looked up by TAG, which is also what the fragment's getScreenName returns, so a second
        // call reuses the fragment already shown.
        BaseFragment paymentFragment = (PaymentConfirmFragment) getFragmentManagerWrapper().findFragmentByTag(PaymentConfirmFragment.TAG);
        if (paymentFragment == null) {
            paymentFragment = PaymentConfirmFragment.newInstance(batchId, deliveryPassActive);

            getFragmentManagerWrapper().beginTransaction()
                    .replace(R.id.payment_container_fragment, paymentFragment, paymentFragment.getScreenName())
                    .commit();
        }

        // Updated even when the fragment already existed, so labels and indicator always match
        // step 5.
        currentStep = 5;
        updateStepLabels();
        hideStepIndicatorIfNeeded();
    }

    @Override
    public void onMyOrdersRequested() {
        clearCart();
    }

    /**
     * Same clearing as handleCartResult's empty path, but it broadcasts with this activity as
     * context.
     */
    public final void clearCart() {
        CartNotification.setAlarmRegistered(false);
        cartRepository.clearCart();
        ToolbarBaseActivity.sendCartUpdateBroadcast(this);
    }

    /**
     * errorKey is a string resource id that PaymentErrorFragment localizes into its message.
     */
    public final void showErrorFragment(int errorKey) {
        BaseFragment paymentFragment = (PaymentErrorFragment) getFragmentManagerWrapper().findFragmentByTag(PaymentErrorFragment.TAG);
        if (paymentFragment == null) {
            paymentFragment = PaymentErrorFragment.newInstance(errorKey);

            getFragmentManagerWrapper().beginTransaction()
                    .replace(R.id.payment_container_fragment, paymentFragment, paymentFragment.getScreenName())
                    .commit();
        }

        // Step 6 makes finish return result 103.
        currentStep = 6;
        updateStepLabels();
        hideStepIndicatorIfNeeded();
    }

    @Override
    public boolean shouldShowCartMenu() {
        // No cart menu on this screen, and handleCartClick ignores clicks.
        return false;
    }

    @Override
    public void handleCartClick() {
    }

    @Override
    public void onUpPressed() {
        // Result 101 is set before the base class handles the up action.
        setResult(101);
        super.onUpPressed();
    }

    /**
     * Large screens get numbered labels 1 to 4, with label 2 depending on whether the delivery
     * address is enabled. Phones get a toolbar title per step.
     */
    public final void updateStepLabels() {
        if (ResourceUtils.isLargeScreen(this)) {
            cartTitleLabel.setText("1. "
                    + getLocalizedString(R.string.mobile_orderpipe_step1_text_title));

            if (memberSession.isDeliveryAddressEnabled()) {
                deliveryTitleLabel.setText("2. "
                        + getLocalizedString(R.string.mobile_orderpipe_step1_text_sequence1));
            } else {
                deliveryTitleLabel.setText("2. "
                        + getLocalizedString(R.string.mobile_orderpipe_step1_text_sequence1_fact));
            }

            summaryTitleLabel.setText("3. "
                    + getLocalizedString(R.string.mobile_orderpipe_step1_text_sequence2));
            paymentTitleLabel.setText("4. "
                    + getLocalizedString(R.string.mobile_orderpipe_step1_text_sequence3));

            // stepsView is only ever hidden here, never shown again. For example, step 5 hides it
            // for the rest of the activity's life.
            if (currentStep != 4) {
                stepsView.setVisibility(View.GONE);
            }
        } else {
            // Covers every step this class sets; the logo branch is reached only for another
            // restored value.
            if (currentStep == 4 || currentStep == 6 || currentStep == 5) {
                if (currentStep == 6) {
                    showToolbarTitle(getLocalizedString(R.string.mobile_orderpipe_confirmation_title_payment_error));
                } else if (currentStep == 5) {
                    showToolbarTitle(getLocalizedString(R.string.mobile_orderpipe_confirmation_title_confirm_order));
                } else {
                    showToolbarTitle("4. "
                            + getLocalizedString(R.string.mobile_orderpipe_step1_text_sequence3));
                }
            } else {
                setToolbarIconRes(ThemeResourcesKt.getAppLogo(this));
            }
        }
    }

    @Override
    public void finish() {
        // Maps step 5 to 104 and step 6 to 103; any other step keeps the result set earlier. The
        // zero transitions remove the exit animation.
        if (currentStep == 5) {
            setResult(104);
        } else if (currentStep == 6) {
            setResult(103);
        }
        super.finish();
        overridePendingTransition(0, 0);
    }
}
