/*
 * Exposes a banner's view state as LiveData so that observers can watch it.
 */
package com.dornero.premium.ui.banner;

import androidx.lifecycle.LiveData;

public interface PremiumBanner {

  LiveData<BannerState> getViewState();
}
