package com.dornero.features.orders.detail.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dornero.features.orders.databinding.OrderDetailWebviewActivityBinding;
import com.dornero.features.orders.detail.OrderDetailAnalytics;
import com.dornero.features.orders.detail.OrderDetailParams;
import com.dornero.features.orders.di.DaggerOrdersComponent;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.vpcore.tracking.TrackingUrlBuilder;
import com.garrinia.ws.SecureUrlProvider;

/**
 * Shows one order's page from the site, signed for the member and tagged for tracking.
 */
public class OrderDetailWebViewActivity extends ToolbarBaseActivity {

    private static final String EXTRA_PARAMS = OrderDetailWebViewActivity.class.getName() + ":EXTRA_PARAMS";

    public ViewModelFactory<OrderDetailWebViewModel> viewModelFactory;
    public SecureUrlProvider secureUrlProvider;
    public TrackingUrlBuilder trackingUrlProvider;
    public OrderDetailAnalytics orderDetailsEventTracker;

    public static Intent createIntent(Context context, OrderDetailParams orderDetailParams) {
        return new Intent(context, OrderDetailWebViewActivity.class).putExtra(EXTRA_PARAMS, orderDetailParams);
    }

    @Override
    public void injectMembers() {
        DaggerOrdersComponent.builder()
                .setMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectOrderDetailWebViewActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrderDetailWebviewActivityBinding binding = OrderDetailWebviewActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        OrderDetailParams params = getIntent().getParcelableExtra(EXTRA_PARAMS);
        showToolbarTitle(params.getOperationName());
        orderDetailsEventTracker.trackOrderDetailView(params);
        binding.webView.loadUrl(trackingUrlProvider.buildTrackingUrl(secureUrlProvider.generateSecureUrl(params.getOrderUrl())));
    }
}
