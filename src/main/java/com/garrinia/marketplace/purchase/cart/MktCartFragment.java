/*
 * Hosts the cart step of the purchase flow. Once its view exists, it builds a cart subcomponent
 * around itself, receives a presenter and an adapter, wraps the view in a footer holder and asks
 * the presenter to load the cart. The presenter then calls back through the MktCartView methods,
 * which mostly forward to that footer holder. The hosting activity must implement
 * MktPurchaseCallback, which moves the flow to the delivery address step. The presenter and footer
 * holder exist only between onViewCreated and onDestroyView.
 */
package com.garrinia.marketplace.purchase.cart;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.assurance.AssuranceType;
import com.garrinia.marketplace.assurance.MktAssuranceActivity;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.marketplace.purchase.MktPurchaseCallback;
import com.garrinia.marketplace.purchase.OrderPipeAbortingFragment;
import com.garrinia.marketplace.purchase.cart.adapter.CartAdapter;
import com.garrinia.marketplace.purchase.cart.model.CartElement;

import java.util.List;

public class MktCartFragment extends OrderPipeAbortingFragment implements MktCartContract.MktCartView {

    public static final String TAG = MktCartFragment.class.getSimpleName();

    public CartPresenter presenter;
    public CartAdapter adapter;

    public MktCartFooterViewHolder cartView;

    public MktPurchaseCallback callback;

    public static MktCartFragment newInstance() {
        return new MktCartFragment();
    }

    @Override
    public void navigateBack() {
        // callback is cleared in onDetach, so a presenter call that arrives after detach does
        // nothing.
        if (callback != null) {
            callback.showDeliveryAddress();
        }
    }

    @Override
    public void setSummary(String totalText, String deliveryFeesText) {
        cartView.setTotal(totalText);
        cartView.setDeliveryFees(deliveryFeesText);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    public final void setupToolbar() {
        FragmentActivity activity = getParentActivity();
        if (activity instanceof ToolbarBaseActivity) {
            ToolbarBaseActivity toolbarActivity = (ToolbarBaseActivity) activity;
            // On large screens the toolbar title is left unchanged.
            if (!ResourceUtils.isLargeScreen(requireContext())) {
                toolbarActivity.showToolbarTitle(presenter.getHeaderTitle());
            }
        }
    }

    public void retryCart() {
        presenter.trackBackToHomePage();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // The progress flag drives the footer's remove mode. The footer's loading state is driven
        // separately, by setLoading.
        cartView.setRemoveMode(visible);
    }

    @Override
    public void setLoading(boolean loading) {
        cartView.setLoading(loading);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (MktPurchaseCallback) context;
        } catch (ClassCastException e) {
            // Rethrown with the context in the message, so a host lacking the callback interface
            // fails at attach time.
            throw new ClassCastException(context.toString()
                    + " must implement MktPurchaseCallback");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mkt_cart, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching before clearing the fields stops the presenter from calling into the destroyed
        // view. onViewCreated injects presenter again next time.
        presenter.detachView();
        presenter = null;
        cartView.detach();
        cartView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Injection must run first. The footer holder, attachView, setupToolbar and loadCart all
        // read the injected presenter, and the holder also takes the injected adapter.
        MarketplaceComponentProvider
                .requireComponent()
                .cartSubComponent(new CartModule(this))
                .inject(this);

        cartView = new MktCartFooterViewHolder(view, presenter, adapter);

        presenter.attachView(this);

        setupToolbar();

        // Runs after attachView, so the presenter already has a view to report results to.
        presenter.loadCart();
    }

    @Override
    public void openAssurance(AssuranceType assuranceType) {
        startActivity(MktAssuranceActivity.createIntent(requireContext(), assuranceType));
    }

    @Override
    public void showCartElements(List<CartElement> cartElements) {
        cartView.setItems(cartElements);
    }

    @Override
    public int getPurchaseStep() {
        // Reports purchase step 0.
        return 0;
    }
}
