/*
 * Shows the subscriptions page from WebServiceUrls.getSubscriptionsUrl inside the shared web view
 * screen. newInstance puts the URL under ARG_URL in the fragment arguments. onViewCreated enables
 * options-menu callbacks so that onPrepareOptionsMenu can set the subscriptions title and back
 * arrow. The other overrides return fixed values, and getScreenName returns the inherited TAG.
 */
package com.dornero.features.account;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.garrinia.datasource.config.WebServiceUrls;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.shared.webview.WebViewFragment;
import com.garrinia.utils.ResourceStrings;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SubscriptionsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SubscriptionsFragment extends WebViewFragment {

    public static SubscriptionsFragment newInstance() {
        SubscriptionsFragment fragment = new SubscriptionsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, WebServiceUrls.getSubscriptionsUrl());
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Unlike the sibling fragments, this casts without an instanceof check, so the host must
        // be a ToolbarBaseActivity. The null check only covers a fragment that has no activity.
        ToolbarBaseActivity fa = (ToolbarBaseActivity) getActivity();
        if(fa != null) {
            fa.showToolbarTitle(ResourceStrings.getStringById(R.string.mobile_menu_deliverysubscription_subscription_title1, getContext()));
            fa.animateToBackArrow();
            fa.restoreNavigationIcon();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean shouldShowDialog() {
        return true;
    }

    @Override
    public boolean shouldTrack() {
        return true;
    }

    @Override
    public boolean shouldGenerateSecureUrl() {
        return true;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }
}
