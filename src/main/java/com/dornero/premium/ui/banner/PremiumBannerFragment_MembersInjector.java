/*
 * Assigns the BannerRouter field of a PremiumBannerFragment, for any view model type VM that
 * implements PremiumBanner.
 */
package com.dornero.premium.ui.banner;

import dagger.MembersInjector;

public final class PremiumBannerFragment_MembersInjector<VM extends PremiumBanner> {
  public static <VM extends PremiumBanner> void injectDependency(
      PremiumBannerFragment<VM> instance, BannerRouter bannerRouter) {
    instance.bannerRouter = bannerRouter;
  }
}
