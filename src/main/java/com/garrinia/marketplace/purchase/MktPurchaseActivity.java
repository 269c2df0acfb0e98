/*
 * Hosts the marketplace purchase as fragments swapped one at a time into a single container, and
 * records the step shown in currentStep and in the saved state. The fragments reach it through
 * MktPurchaseCallback. Forward steps go through showStep, which adds each screen to the back stack
 * under its own tag so that goToStep can later pop back to that tag. The cart is committed without
 * a back stack entry. The confirmation clears the stack before it replaces the screen, so back
 * from either of them leaves the activity.
 */
package com.garrinia.marketplace.purchase;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.purchase.cart.MktCartFragment;
import com.garrinia.marketplace.purchase.deliveryaddress.MktChooseDeliveryAddressFragment;
import com.garrinia.marketplace.purchase.deliverymode.MktDeliveryModeFragment;
import com.garrinia.marketplace.purchase.payment.PaymentFragment;
import com.garrinia.marketplace.purchase.payment.confirmation.PaymentConfirmationFragment;
import com.garrinia.marketplace.purchase.summary.MktSummaryPurchaseFragment;

/**
 * Host of the marketplace purchase (MktPurchaseLink): the cart, the delivery address, the delivery
 * modes, the summary, the payment and its confirmation, one fragment at a time in
 * R.id.purchase_container_fragment. The steps are numbered as CartStepsView numbers them.
 */
public class MktPurchaseActivity extends ToolbarBaseActivity implements MktPurchaseCallback {

    /**
     * Key of the step number in the saved Bundle. The class-name prefix keeps it apart from other
     * entries in the same Bundle.
     */
    public static final String SAVE_CURRENT_STEP_KEY = MktPurchaseActivity.class.getName() + ":SAVE_CURRENT_STEP";

    /**
     * goToStep branches on these exact values. A number that matches none of its branches, such as
     * STEP_CONFIRMATION, changes nothing.
     */
    public static final int STEP_CART = 0;
    public static final int STEP_DELIVERY_ADDRESS = 1;
    public static final int STEP_DELIVERY_MODE = 2;
    public static final int STEP_SUMMARY = 4;
    public static final int STEP_PAYMENT = 5;
    public static final int STEP_CONFIRMATION = 6;

    /**
     * Set by every show method and by goToStep. It only records the step: no screen is ever shown
     * from it.
     */
    public int currentStep = STEP_CART;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mkt_purchase);
        // On first creation the cart is committed. On recreation the FragmentManager restores the
        // fragments and the back stack itself, so only the step number is read back, and it falls
        // back to STEP_CART when the key is absent.
        if (savedInstanceState == null) {
            showCart();
        } else {
            currentStep = savedInstanceState.getInt(SAVE_CURRENT_STEP_KEY, STEP_CART);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SAVE_CURRENT_STEP_KEY, currentStep);
    }

    /** The cart opens the flow; it is the root of the back stack. */
    public final void showCart() {
        // The replace has no addToBackStack, so the cart is the bottom screen and back from it
        // finishes the activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.purchase_container_fragment, MktCartFragment.newInstance(), MktCartFragment.TAG)
                .commit();
        currentStep = STEP_CART;
    }

    @Override
    public void showDeliveryAddress() {
        showStep(MktChooseDeliveryAddressFragment.newInstance(), MktChooseDeliveryAddressFragment.TAG, STEP_DELIVERY_ADDRESS);
    }

    public final void showDeliveryMode() {
        showStep(MktDeliveryModeFragment.newInstance(), MktDeliveryModeFragment.TAG, STEP_DELIVERY_MODE);
    }

    @Override
    public void showSummary() {
        showStep(MktSummaryPurchaseFragment.newInstance(), MktSummaryPurchaseFragment.TAG, STEP_SUMMARY);
    }

    public final void showPayment() {
        showStep(PaymentFragment.newInstance(), PaymentFragment.TAG, STEP_PAYMENT);
    }

    /** The order is made: the steps before it are gone, back leaves the flow. */
    @Override
    public void showPaymentConfirmation(String orderId) {
        // Without this, back from the confirmation would return to the payment or earlier screens
        // of an order already made.
        clearFragmentBackStack();
        // This screen has no tag and no back stack entry, so goToStep cannot pop to it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.purchase_container_fragment, PaymentConfirmationFragment.newInstance(orderId))
                .commit();
        currentStep = STEP_CONFIRMATION;
    }

    /**
     * Back to a step already reached: the step's screen is taken from the back stack when it is
     * there, else opened anew.
     */
    @Override
    public void goToStep(int step) {
        // The cart has no entry of its own, so popping every entry (null name, inclusive) uncovers
        // it.
        if (step == STEP_CART) {
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            currentStep = STEP_CART;
        } else if (step == STEP_DELIVERY_ADDRESS) {
            // Flag 0 pops only the entries above the last one named with this tag, leaving that
            // entry on top. For example, with address, mode and summary on the stack, goToStep(1)
            // pops summary and mode. A false result means no such entry exists, so the screen is
            // pushed anew.
            if (!getSupportFragmentManager().popBackStackImmediate(MktChooseDeliveryAddressFragment.TAG, 0)) {
                showDeliveryAddress();
            }
            currentStep = STEP_DELIVERY_ADDRESS;
        } else if (step == STEP_DELIVERY_MODE) {
            if (!getSupportFragmentManager().popBackStackImmediate(MktDeliveryModeFragment.TAG, 0)) {
                showDeliveryMode();
            }
            currentStep = STEP_DELIVERY_MODE;
        } else if (step == STEP_SUMMARY) {
            if (!getSupportFragmentManager().popBackStackImmediate(MktSummaryPurchaseFragment.TAG, 0)) {
                showSummary();
            }
            currentStep = STEP_SUMMARY;
        } else if (step == STEP_PAYMENT) {
            // Payment is always pushed as a new screen and never popped to; showStep sets
            // currentStep.
            showPayment();
        }
    }

    @Override
    public void closeFlow() {
        finish();
    }

    /**
     * Each call adds one back stack entry named by the tag, and goToStep pops to that name. On
     * back, the screen slides out to the right, and the screen it uncovers gets no enter animation
     * (0).
     */
    private void showStep(Fragment fragment, String tag, int step) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, 0, R.anim.slide_out_right)
                .replace(R.id.purchase_container_fragment, fragment, tag)
                .addToBackStack(tag)
                .commit();
        currentStep = step;
    }
}
