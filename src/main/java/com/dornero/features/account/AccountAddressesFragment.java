/*
 * Shows the account address book inside the shared web view screen. newInstance stores the address
 * book URL under ARG_URL. onViewCreated turns on options-menu callbacks so that
 * onPrepareOptionsMenu can set the toolbar title and back arrow when the host is a
 * ToolbarBaseActivity. The remaining overrides return fixed answers for secure URL generation, the
 * dialog, tracking and the tracking screen name.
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

public class AccountAddressesFragment extends WebViewFragment {

    public static final String TAG2 = AccountAddressesFragment.class.getSimpleName();

    public static AccountAddressesFragment newInstance() {
        AccountAddressesFragment fragment = new AccountAddressesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, WebServiceUrls.getAddressBookUrl());
        fragment.setArguments(args);
        return fragment;
    }

    @Override public String getScreenName() {
        return TAG2;
    }

    @Override
    public boolean shouldGenerateSecureUrl() {
        return true;
    }

    /**
     * Side effect on every call: a Mixpanel event is sent before the superclass answer is
     * returned, so the event fires as often as this method is asked.
     */
    @Override
    public boolean isTrackingEnabled() {
        //Mixpanel
        MixpanelEvent2.EventBuilder.forEvent("Loads Account Page")
                .pageName2("My address")
                .access("Menu")
                .track(getContext());

        return super.isTrackingEnabled();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        FragmentActivity fa = getActivity();
        // Any other kind of host leaves the toolbar unchanged.
        if(fa instanceof ToolbarBaseActivity) {
            ((ToolbarBaseActivity) fa).showToolbarTitle(getLocalizedString(R.string.mobile_menu_account_text_favorite_address_title));
            ((ToolbarBaseActivity) fa).animateToBackArrow();
            ((ToolbarBaseActivity) fa).restoreNavigationIcon();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this, onPrepareOptionsMenu is not called for this fragment and the toolbar title
        // is never set.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean shouldShowDialog() {
        return true;
    }

    @Override
    public String getTrackingScreenName() {
        return "Mon_carnet_adresses";
    }

    @Override
    public boolean shouldTrack() {
        return true;
    }

}
