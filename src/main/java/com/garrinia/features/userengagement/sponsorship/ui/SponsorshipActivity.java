/*
 * Hosts the sponsorship screen. It inflates its layout, sets the toolbar title from a string
 * resource, and on large screens shows a close icon in the navigation slot.
 */
package com.garrinia.features.userengagement.sponsorship.ui;

import android.os.Bundle;

import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.userengagement.sponsorship.R;
import com.garrinia.utils.ResourceStrings;

public final class SponsorshipActivity extends ToolbarBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class runs first, as Android requires super.onCreate in an onCreate override.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsorship);
        showToolbarTitle(ResourceStrings.Companion.getStringById(R.string
                .mobile_sponsor_mgm_title, this));

        if (ResourceUtils.isLargeScreen(this)) {
            showCloseNavigationIcon();
        }

    }

    @Override
    public int getSelectedItem() {
        // Returns the fixed value 4 whenever the base class asks for the selected item.
        return 4;
    }
}
