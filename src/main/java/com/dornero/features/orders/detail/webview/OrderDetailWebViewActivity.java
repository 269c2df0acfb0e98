/*
 * createIntent stores OrderDetailParams under EXTRA_PARAMS, and onCreate reads them back to set
 * the title, record the view and load the order page. The view model decides which return flow
 * applies; when it names one, the returns button becomes visible, and a tap tracks the action and
 * opens REGAIN, RETURN or the revamped flow through the member router.
 */
package com.dornero.features.orders.detail.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.dornero.features.orders.databinding.OrderDetailWebviewActivityBinding;
import com.dornero.features.orders.detail.OrderDetailAnalytics;
import com.dornero.features.orders.detail.OrderDetailParams;
import com.dornero.features.orders.di.DaggerOrdersComponent;
import com.dornero.features.orders.R;
import com.dornero.router.features.orders.returns.ReturnOrderLink;
import com.dornero.router.features.orders.returns.ReturnOrderParameter;
import com.dornero.router.features.orders.returns.regain.RegainReturnLink;
import com.dornero.router.features.orders.returns.regain.RegainReturnParameter;
import com.dornero.router.features.orders.returns.revamp.RevampReturnOrderActivityLink;
import com.dornero.router.features.orders.returns.revamp.RevampReturnOrderActivityParameter;
import com.dornero.vpcore.route.link.activity.ActivityLink;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.vpcore.tracking.TrackingUrlBuilder;
import com.garrinia.ws.SecureUrlProvider;

/**
 * Shows one order's page from the site, signed for the member and tagged for tracking.
 */
public class OrderDetailWebViewActivity extends ToolbarBaseActivity {

    /**
     * Prefixing the key with the class name keeps it distinct from other activities' extras.
     */
    private static final String EXTRA_PARAMS = OrderDetailWebViewActivity.class.getName() + ":EXTRA_PARAMS";

    /**
     * These fields are public so the orders component's inject method can set them; onCreate reads
     * all four.
     */
    public ViewModelFactory<OrderDetailWebViewModel> viewModelFactory;
    public SecureUrlProvider secureUrlProvider;
    public TrackingUrlBuilder trackingUrlProvider;
    public OrderDetailAnalytics orderDetailsEventTracker;

    /**
     * onCreate reads the params back under the same key.
     */
    public static Intent createIntent(Context context, OrderDetailParams orderDetailParams) {
        return new Intent(context, OrderDetailWebViewActivity.class).putExtra(EXTRA_PARAMS, orderDetailParams);
    }

    @Override
    public void injectMembers() {
        // Builds an orders component on top of the member component and injects this activity's
        // fields.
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

        // The activity must be started through createIntent; without the extra, params is null and
        // the next call throws.
        OrderDetailParams params = getIntent().getParcelableExtra(EXTRA_PARAMS);
        showToolbarTitle(params.getOperationName());
        orderDetailsEventTracker.trackOrderDetailView(params);
        // The order URL is signed by generateSecureUrl first, and buildTrackingUrl then wraps the
        // signed URL.
        binding.webView.loadUrl(trackingUrlProvider.buildTrackingUrl(secureUrlProvider.generateSecureUrl(params.getOrderUrl())));

        // The return entry shows the flow the view model picks for this order, none when no flow applies.
        OrderDetailWebViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(OrderDetailWebViewModel.class);
        ReturnFlowType action = viewModel.getDetailAction(params);
        if (action != null) {
            binding.returnsButton.setText(getLocalizedString(R.string.mobile_menu_orders_return_package));
            binding.returnsButton.setVisibility(View.VISIBLE);
            // The lambda captures the flow and params chosen here, so every tap opens that same
            // flow.
            binding.returnsButton.setOnClickListener(view -> openReturn(viewModel, action, params));
        }
    }

    private void openReturn(OrderDetailWebViewModel viewModel, ReturnFlowType action, OrderDetailParams params) {
        // The action is tracked before the link is built, once per tap.
        viewModel.trackAction();
        ActivityLink<?> link;
        // REGAIN and RETURN have their own links; any other ReturnFlowType value opens the
        // revamped flow.
        switch (action) {
            case REGAIN:
                link = new RegainReturnLink(new RegainReturnParameter(params.getOrderId(), params.getOperationName(), params.getOperationCode()));
                break;
            case RETURN:
                link = new ReturnOrderLink(new ReturnOrderParameter(params.getOrderId(), params.getOperationName(), params.getOperationCode(), "[]"));
                break;
            default:
                link = new RevampReturnOrderActivityLink(new RevampReturnOrderActivityParameter(params.getOrderId(), params.getOperationName(), params.getOperationCode()));
        }
        // The member component's router turns the link into an Intent started from this activity.
        startActivity(MemberComponentHolder.getOrCreateMemberComponent().getRouter().createIntent(this, link));
    }
}
