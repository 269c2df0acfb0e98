/*
 * Lists the five screens the orders component can fill with dependencies, one void inject method
 * for each. A component comes from a Builder that must receive a MemberComponent before build;
 * DaggerOrdersComponent implements both.
 */
package com.dornero.features.orders.di;

import com.dornero.features.orders.OrdersActivity;
import com.dornero.features.orders.detail.OrderDetailFragment;
import com.dornero.features.orders.detail.pastorders.PastOrderFragment;
import com.dornero.features.orders.detail.webview.OrderDetailWebViewActivity;
import com.dornero.features.orders.historic.OrdersListFragment;
import com.garrinia.app.injection.MemberComponent;

public interface OrdersComponent {
    void injectOrderDetailWebViewActivity(OrderDetailWebViewActivity orderDetailWebViewActivity);

    void injectOrdersListFragment(OrdersListFragment ordersListFragment);

    void injectPastOrderFragment(PastOrderFragment pastOrderFragment);

    void injectOrdersActivity(OrdersActivity ordersActivity);

    void injectOrderDetailFragment(OrderDetailFragment orderDetailFragment);

    /**
     * In DaggerOrdersComponent, build fails with IllegalStateException when setMemberComponent was
     * never called.
     */
    interface Builder {

        OrdersComponent build();

        Builder setMemberComponent(MemberComponent memberComponent);
    }
}
