/*
 * Shows the last purchase screen after payment, for one order ID passed as a fragment argument.
 * onViewCreated binds the progress bar and two buttons, injects dependencies, attaches the
 * presenter, sets up the toolbar and then asks the presenter to load the order confirmation. The
 * presenter drives setLoading while the request runs. Back and the toolbar home item both call the
 * host's MktPurchaseCallback.closeFlow. The orders and home buttons leave the flow by starting a
 * new activity and finishing the host.
 */
package com.garrinia.marketplace.purchase.payment.confirmation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.FragmentActivity;

import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.datasource.PreferenceFlags;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.marketplace.purchase.MktPurchaseCallback;
import com.garrinia.marketplace.purchase.PurchaseStepFragment;
import com.garrinia.marketplace.purchase.payment.PaymentFragment;
import com.garrinia.router.intentbuilder.HomeIntentFactory;
import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder;

import javax.inject.Inject;

public class PaymentConfirmationFragment extends PurchaseStepFragment implements PaymentConfirmationContract.View {

    public static final String TAG = PaymentFragment.class.getSimpleName();

    /**
     * These three fields are filled by the injection in onViewCreated, so they are null in
     * onAttach and in any callback that runs before the view is created.
     */
    @Inject public PaymentConfirmationPresenter presenter;
    @Inject public HomeIntentFactory intentBuilder;
    @Inject public OrdersIntentBuilder postSalesIntentBuilder;

    /**
     * Assigned in initViews; setLoading dereferences it, so the presenter must not report loading
     * before the views are bound.
     */
    public View progressBar;
    /**
     * Set from the host activity in onAttach and cleared in onDetach; it stays null when the host
     * does not implement MktPurchaseCallback.
     */
    public MktPurchaseCallback purchaseCallback;

    /**
     * Stores the ID under ARG_ORDER_ID, the same key getOrderId reads; a null ID makes
     * onViewCreated throw.
     */
    public static PaymentConfirmationFragment newInstance(String orderId) {
        PaymentConfirmationFragment fragment = new PaymentConfirmationFragment();

        final Bundle args = new Bundle();
        args.putString("ARG_ORDER_ID", orderId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public boolean consumesBackPress() {
        purchaseCallback.closeFlow();
        return true;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /*
    /////////////////////////////////////////////////
    /////     Initialisations
    ////////////////////////////////////////////////
    */

    public final void initViews(@NonNull View rootView) {
        // Only progressBar is kept in a field; the buttons need only their click listeners.
        progressBar = rootView.findViewById(R.id.payment_confirm_progress_bar);
        Button ordersButton = rootView.findViewById(R.id.payment_confirm_orders_btn);
        Button homeButton = rootView.findViewById(R.id.payment_confirm_home_btn);

        ordersButton.setOnClickListener(v -> onOrdersButtonClick(v));
        homeButton.setOnClickListener(v -> onHomeButtonClick(v));
    }


    /*
    /////////////////////////////////////////////////
    /////     Helpers
    ////////////////////////////////////////////////
    */

    @NonNull
    public final Intent createHomeIntent() {
        return intentBuilder.homeIntent(requireActivity());
    }

    /**
     * Returns null when the fragment has no arguments or the ID key was never set, as happens when
     * newInstance was not used.
     */
    @Nullable
    public final String getOrderId() {
        final Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("ARG_ORDER_ID")) {
            return arguments.getString("ARG_ORDER_ID");
        } else {
            return null;
        }
    }


    /*
    /////////////////////////////////////////////////
    /////     Navigations
    ////////////////////////////////////////////////
    */

    public final void navigateToOrders() {
        final Activity activity = requireActivity();
        if (activity == null) return;
        final Intent orderIntent = postSalesIntentBuilder
                .buildIntent(PreferenceFlags.isOrderRefont(), activity, false);

        // The stack is built as home first and then orders, so pressing back from the orders
        // screen lands on home and not on the finished purchase flow.
        TaskStackBuilder
                .create(activity)
                .addNextIntent(createHomeIntent())
                .addNextIntent(orderIntent)
                .startActivities();
        // Finishing the host removes the purchase flow from the back stack.
        activity.finish();
    }

    public final void navigateHome() {
        // Home is started on top of the current task and the host is finished, so back cannot
        // return to the confirmation.
        startActivity(createHomeIntent());
        requireActivity().finish();
    }

    /**
     * Has an effect only when the host is a ToolbarBaseActivity. It reads the title through the
     * presenter, so it must run after injection.
     */
    public final void setupToolbar() {
        final FragmentActivity activity = requireActivity();
        if (activity instanceof ToolbarBaseActivity) {
            final ToolbarBaseActivity toolbarActivity = (ToolbarBaseActivity) activity;
            toolbarActivity.showCloseNavigationIcon();

            // No need to show a title on large screens
            if (!ResourceUtils.isLargeScreen(requireContext())) {
                toolbarActivity.showToolbarTitle(presenter.getHeaderText());
            }
        }
    }

    /*
    /////////////////////////////////////////////////
    /////     Clicks
    ////////////////////////////////////////////////
    */

    private void onOrdersButtonClick(View view) {
        navigateToOrders();
    }

    private void onHomeButtonClick(View view) {
        navigateHome();
    }


    /*
    /////////////////////////////////////////////////
    /////     Presenter methods
    ////////////////////////////////////////////////
    */

    @Override
    public void setLoading(boolean value) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        progressBar.setVisibility(value ? View.VISIBLE : View.GONE);
    }


    /*
    /////////////////////////////////////////////////
    /////     Lifecycle methods
    ////////////////////////////////////////////////
    */

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // When the host does not implement the callback the cast fails silently and the field
            // keeps its null value.
            purchaseCallback = (MktPurchaseCallback) context;
        } catch (ClassCastException e) {
            // Ignore
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mkt_tha_payment_confirmation, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaching here stops results that arrive after the view is destroyed from reaching this
        // fragment; onOrdersLoaded checks for a null view.
        presenter.detachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Dropping the reference stops the fragment from holding the detached activity.
        purchaseCallback = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar up or home button behaves exactly like back and closes the flow.
        if (itemId == android.R.id.home) {
            consumesBackPress();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);

        // Injection happens here and not in onAttach, so everything that uses presenter or the
        // intent builders must come after this call.
        MarketplaceComponentProvider.requireComponent()
                .paymentConfirmationSubComponent(PaymentConfirmationModule.INSTANCE)
                .inject(this);

        // Attached before loading starts, so the first setLoading(true) from the presenter reaches
        // this view.
        presenter.attachView(this);

        String orderId = getOrderId();
        setupToolbar();

        // The check comes after attachView and setupToolbar; a missing order ID then crashes
        // instead of showing an empty confirmation.
        if (orderId == null) {
            throw new IllegalStateException("Can't display a confirmation for a null Order ID");
        }

        presenter.loadOrderConfirmation(orderId);
    }

    @Override
    public int getPurchaseStep() {
        // A fixed step value reported to the purchase flow base class.
        return 6;
    }
}
