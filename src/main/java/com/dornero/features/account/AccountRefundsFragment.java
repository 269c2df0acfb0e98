/*
 * Shows the refund page from WebServiceUrls.getRefundUrl inside the shared web view screen.
 * newInstance places that URL under ARG_URL in the fragment arguments. onViewCreated enables
 * options-menu callbacks, which lets onPrepareOptionsMenu put the refunds title and back arrow on
 * a ToolbarBaseActivity host. The other overrides return fixed values, and the tracking screen
 * name differs from the class-name tag that getScreenName returns.
 */
package com.dornero.features.account;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garrinia.datasource.config.WebServiceUrls;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.shared.webview.WebViewFragment;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AccountRefundsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AccountRefundsFragment extends WebViewFragment {

    public static final String TAG3 = AccountRefundsFragment.class.getSimpleName();

    public static AccountRefundsFragment newInstance() {
        Bundle args = new Bundle();
        args.putString(ARG_URL, WebServiceUrls.getRefundUrl());

        AccountRefundsFragment fragment = new AccountRefundsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override public String getScreenName() {
        return TAG3;
    }

    @Override
    public boolean shouldGenerateSecureUrl() {
        return true;
    }

    /**
     * Side effect: each call reports a "Loads Account Page" event with page "My vouchers" and
     * access "Menu", then defers to the superclass for the actual answer.
     */
    @Override
    public boolean isTrackingEnabled() {
        //Mixpanel
        MixpanelEvent2.EventBuilder.forEvent("Loads Account Page")
                .pageName2("My vouchers")
                .access("Menu")
                .track(getContext());

        return super.isTrackingEnabled();
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        FragmentActivity fa = getActivity();
        // Hosts that are not a ToolbarBaseActivity get no title change.
        if(fa instanceof ToolbarBaseActivity) {
            ((ToolbarBaseActivity) fa).showToolbarTitle(getLocalizedString(R.string.mobile_menu_account_title_refunds));
            ((ToolbarBaseActivity) fa).animateToBackArrow();
            ((ToolbarBaseActivity) fa).restoreNavigationIcon();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needed for onPrepareOptionsMenu to be invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean shouldShowDialog() {
        return true;
    }

    @Override
    public String getTrackingScreenName() {
        return "Mes_bons_achat";
    }

    @Override
    public boolean shouldTrack() {
        return true;
    }

}
