/*
 * Shows a confirmation page in a web view and reports the order as confirmed to the host as soon
 * as the view exists. It reuses PaymentFragment's PaymentCallback, passing a null batch id and a
 * newUser flag read from the injected CartOperationChecker. The callback is taken from the host in
 * onAttach and cleared in onDetach.
 */
package com.garrinia.features.purchase.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.datasource.CartFeatureComponent;
import com.garrinia.datasource.CartOperationChecker;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.shared.webview.WebViewFragment;

public class PaymentOcpConfirmFragment extends WebViewFragment {

    public static final String CLASS_NAME = PaymentOcpConfirmFragment.class.getName();

    public CartOperationChecker sessionDataSource;

    public PaymentFragment.PaymentCallback callback;
    public boolean newUser = false;

    /**
     * The url is stored under ARG_URL, a key that this class uses but does not declare.
     */
    public static PaymentOcpConfirmFragment newInstance(String url) {
        PaymentOcpConfirmFragment fragment = new PaymentOcpConfirmFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getScreenName() {
        return CLASS_NAME;
    }

    @Override
    public void injectDependencies() {
        CartFeatureComponent.createBuilder()
                .withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectPaymentOcpConfirmFragment(this);
    }

    public final void refreshNewUser() {
        newUser = sessionDataSource.isCartInOperation();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface is only logged, which leaves callback
            // null.
            callback = (PaymentFragment.PaymentCallback) context;
        } catch (ClassCastException e) {
            timber.log.Timber.e(e, CLASS_NAME);
        }
    }

    @Override
    public boolean shouldTrack() {
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the fragment from calling into an activity it is no longer
        // attached to.
        callback = null;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        FragmentActivity activity = requireActivity();
        if (activity instanceof ToolbarBaseActivity) {
            ToolbarBaseActivity baseActivity = (ToolbarBaseActivity) activity;
            baseActivity.animateToBackArrow();
            baseActivity.restoreNavigationIcon();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turning on the options menu is what makes onPrepareOptionsMenu run and switch the
        // toolbar to a back arrow.
        setHasOptionsMenu(true);
        refreshNewUser();
        // newUser is refreshed just before this call so the host gets the current state; there is
        // no batch id to pass here.
        callback.onOrderConfirmed(null, newUser);
    }

    @Override
    public boolean shouldShowDialog() {
        return true;
    }
}
