/*
 * Hosts the order history. onCreate puts OrdersListFragment in the content container. Clicks from
 * the list and detail views then do one of four things: replace the list with a detail or
 * past-order fragment on the back stack, start another activity, open a custom tab, or show a
 * bottom sheet of order items. onOrderRecentClicked chooses between the native detail fragment and
 * the order web view from the order's kind and status and the injected locale settings. On large
 * screens the toolbar shows a close icon, on other screens onCreate paints the status bar white,
 * and up navigation keeps the icon in step with the back stack.
 */
package com.dornero.features.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.dornero.features.orders.detail.OrderDetailFragment;
import com.dornero.features.orders.detail.OrderDetailParams;
import com.dornero.features.orders.detail.OrdersViewsListener;
import com.dornero.features.orders.detail.ParcelContentDialog;
import com.dornero.features.orders.detail.pastorders.PastOrderFragment;
import com.dornero.features.orders.detail.pastorders.PastOrderType;
import com.dornero.features.orders.detail.webview.OrderDetailWebViewActivity;
import com.dornero.features.orders.di.DaggerOrdersComponent;
import com.dornero.features.orders.historic.OrdersListFragment;
import com.dornero.router.features.marketplace.MktOrderDetailsActivityParameter;
import com.dornero.router.features.marketplace.MktOrderDetailsLink;
import com.dornero.router.features.postsales.orders.OrdersActivityParameter;
import com.dornero.vpcore.route.ParameterExtensionsKt;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.core.utils.DateUtils2;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.dialogs.AlertDialogs;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.userengagement.rating.RatingBottomSheet;
import com.garrinia.locale.LocaleManager;
import com.garrinia.utils.UrlLauncher;
import com.garrinia.ws.result.orders.OrderDetailResult;
import com.garrinia.ws.result.orders.OrdersHistoryResult;

import java.util.ArrayList;

public class OrdersActivity extends ToolbarBaseActivity implements OrdersListFragment.OrderListFragmentListener, OrdersViewsListener {

    /**
     * The key is built from the class name, so it reads
     * com.dornero.features.orders.OrdersActivity:ARG_SHOULD_DISPLAY_RATING and differs from keys
     * built the same way in other classes.
     */
    public static final String EXTRA_SHOULD_DISPLAY_RATING = OrdersActivity.class.getName() + ":ARG_SHOULD_DISPLAY_RATING";
    /**
     * Read in onOrderRecentClicked, so it must be set through injectMembers before any order click
     * arrives.
     */
    public LocaleManager localeSettings;

    /**
     * The third argument goes straight to showParcelItems; onShipmentDetails passes the items ids
     * there and onItemsLoaded passes an empty string.
     */
    public static void showOrderItemsBottomSheet(Context context, ArrayList<OrderDetailResult.OrderItem> items, String nbDaysLeft) {
        ParcelContentDialog parcelContentDialog = new ParcelContentDialog(context, R.style.BottomSheetDialog);
        parcelContentDialog.showParcelItems(items, nbDaysLeft);

        AlertDialogs.showDialogIfActive(context, parcelContentDialog);
    }

    /**
     * The fragment's screen name serves as both its fragment tag and its back stack entry name.
     */
    public final void replaceFragment(BaseFragment fragmentToShow) {
        beginFragmentTransaction(fragmentToShow.getScreenName())
                .replace(R.id.activity_orders_content, fragmentToShow, fragmentToShow.getScreenName())
                .commit();
    }

    /**
     * New fragments slide in from the right, and because the transaction goes on the back stack,
     * back navigation plays the reverse slide. The caller still has to add its operation and
     * commit.
     */
    public final FragmentTransaction beginFragmentTransaction(String tag) {
        return getFragmentManagerWrapper()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right)
                .addToBackStack(tag);
    }

    /**
     * Uses the router inherited from the base activity to turn a MktOrderDetailsLink into an
     * intent.
     */
    public void openMarketplaceOrderDetails(Long orderId, String status) {
        Intent mktActivity = router
                .createIntent(this, new MktOrderDetailsLink(
                        new MktOrderDetailsActivityParameter(orderId, status)));
        startActivity(mktActivity);

    }

    public final void openOrderDetail(OrdersHistoryResult.OrderRecent orderRecent) {
        // The order date is formatted as day/month/four-digit year, and a null result is replaced
        // by an empty string before it goes into OrderDetailParams.
        String formatWithPattern = DateUtils2.formatWithPattern(orderRecent.orderDate, "dd/MM/yyyy");
        replaceFragment(OrderDetailFragment.FACTORY.newInstance(new OrderDetailParams(orderRecent.urlOrder, orderRecent.orderId, orderRecent.canBeReturned, orderRecent.eligibleToRegain, orderRecent.operation.name, orderRecent.operation.code, orderRecent.operation.id, orderRecent.status, formatWithPattern != null ? formatWithPattern : "")));
    }

    public final void openOrderDetailWebView(OrderDetailParams orderDetailParams) {
        startActivityForResult(OrderDetailWebViewActivity.createIntent(this, orderDetailParams), 1);
    }

    public final void openPastOrder(OrderDetailParams orderDetailParams, PastOrderType type) {
        replaceFragment(PastOrderFragment.Companion.create(orderDetailParams, type));
    }

    /**
     * On every call, builds a new orders component from the member component that
     * MemberComponentHolder returns, then lets that component inject this activity.
     */
    @Override
    public void injectMembers() {
        DaggerOrdersComponent.builder()
                .setMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectOrdersActivity(this);
    }

    @Override
    public void onUpPressed() {
        onBackPressed();
        // Checked after onBackPressed has popped a fragment. A count of 0 means only the list is
        // left, since the list is never on the back stack, so the toolbar icon is reset for it: a
        // close icon on large screens, the hamburger animation otherwise.
        if (getFragmentBackStackCount() == 0) {
            // Manage toolbar navigation icon
            if (ResourceUtils.isLargeScreen(this)) {
                showCloseNavigationIcon();
            } else {
                animateToHamburger();
            }
        }
    }

    /**
     * Returns 2, the same value OrdersWebViewActivity returns.
     */
    @Override
    public int getSelectedItem() {
        return 2;
    }

    @Override
    public boolean shouldShowCartMenu() {
        return true;
    }

    @Override
    public void onPastOrderClicked(OrderDetailParams orderDetailParams, PastOrderType type) {
        openPastOrder(orderDetailParams, type);
    }

    @Override
    public void onOrderClicked(OrderDetailParams orderDetailParams) {
        openOrderDetailWebView(orderDetailParams);
    }

    @Override
    public void onMarketplaceOrderClicked(Long orderId, String status) {
        openMarketplaceOrderDetails(orderId, status);
    }

    @Override
    public void onShipmentDetails(ArrayList<OrderDetailResult.OrderItem> items, String itemsIds) {
        showOrderItemsBottomSheet(this, items, itemsIds);
    }

    /**
     * Opens the status link of the selected order
     *
     * @param statusLink :url of the status link of the selected order
     */
    @Override
    public void onStatusMessage(String statusLink) {
        UrlLauncher.openUrlInCustomTab(this, statusLink);
    }

    @Override
    public void onItemsLoaded(ArrayList<OrderDetailResult.OrderItem> items) {
        showOrderItemsBottomSheet(this, items, "");
    }

    @Override
    public void onOrderRecentClicked(OrdersHistoryResult.OrderRecent orderRecent) {
        boolean isFrench = localeSettings.isRegionOne();
        // The native detail fragment opens only for a physical order that has an operation, a
        // status other than 10, 5 or 6, and isRegionOne true. For example, a physical order with
        // status 5 goes to the web view instead. An order without an operation is ignored, which
        // also keeps operation.name from being read on null.
        if (orderRecent.physicalOrder && orderRecent.operation != null
                && orderRecent.status != 10
                && orderRecent.status != 5
                && orderRecent.status != 6
                && isFrench) {
            openOrderDetail(orderRecent);
        } else if (orderRecent.operation != null) {
            String formatWithPattern = DateUtils2.formatWithPattern(orderRecent.orderDate, "dd/MM/yyyy");
            openOrderDetailWebView(new OrderDetailParams(orderRecent.urlOrder, orderRecent.orderId, orderRecent.canBeReturned, orderRecent.eligibleToRegain, orderRecent.operation.name, orderRecent.operation.code, orderRecent.operation.id, orderRecent.status, formatWithPattern != null ? formatWithPattern : ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);

        // Manage toolbar navigation icon
        if (ResourceUtils.isLargeScreen(this)) {
            showCloseNavigationIcon();
        } else {
            Window window = getWindow();
            // setStatusBarColor only takes effect when translucent status is off and system bar
            // backgrounds are drawn, hence the two flag changes before it.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }

        /* Add the initial fragment */
        if (savedInstanceState == null) {
            // Only on a fresh start: after recreation the fragment manager restores the existing
            // fragments, and replacing them again would drop their state.
            OrdersListFragment fragment = OrdersListFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.activity_orders_content, fragment, OrdersListFragment.SCREEN_NAME)
                    .commit();
        }

        // Rating eligibility is checked only when the launching link's parameter asks for it; it defaults to
        // false.
        OrdersActivityParameter parameter = ParameterExtensionsKt.getParameterFromActivity(this);
        if (parameter != null && parameter.getShouldDisplayRating()) {
            ((RatingBottomSheet) findViewById(R.id.rating_bottom_sheet)).checkEligibility();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Sets the toolbar title each time the options menu is prepared.
        String title = getLocalizedString(R.string.checkout_menu_my_orders_title);
        showToolbarTitle(title);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public String getTrackingScreenName() {
        // Same tracking screen name as OrdersWebViewActivity.
        return "Page_Mes_commandes";
    }


}
