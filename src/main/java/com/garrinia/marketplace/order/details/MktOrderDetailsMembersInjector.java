/*
 * Static setters that copy injected dependencies into MktOrderDetailsActivity's public fields, one
 * setter per field.
 */
package com.garrinia.marketplace.order.details;

import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.router.intentbuilder.HelpIntentBuilder;
import com.garrinia.utils.ResourceStrings;

public final class MktOrderDetailsMembersInjector {
  public static void injectIntentBuilder(MktOrderDetailsActivity instance,
      HelpIntentBuilder intentBuilder) {
    instance.intentBuilder = intentBuilder;
  }

  public static void injectUtils(MktOrderDetailsActivity instance, ResourceStrings utils) {
    instance.utils = utils;
  }

  /**
   * The presenter arrives untyped and is cast, so any object that is not an OrderDetailsPresenter
   * throws ClassCastException here.
   */
  public static void injectPresenter(MktOrderDetailsActivity instance,
      Object presenter) {
    instance.presenter = (OrderDetailsPresenter) presenter;
  }

  public static void injectMarketplaceUtils(MktOrderDetailsActivity instance,
      PriceFormatter marketplaceUtils) {
    instance.marketplaceUtils = marketplaceUtils;
  }

  public static void injectSiteId(MktOrderDetailsActivity instance, int siteId) {
    instance.siteId = siteId;
  }
}
