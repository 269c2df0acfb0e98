/*
 * Static entry points that send one app action to several tracking backends. Profile updates and
 * add-to-cart calls go first to the Accengage tracker and then to Mixpanel. Purchases take the
 * same route after a null check. Firebase events and error logs each go to a single sink. The
 * class keeps no state, so the methods may be called in any order, and Mixpanel helpers are
 * obtained from the Context at call time.
 */
package com.garrinia.vpcore.tracking;

import android.content.Context;

import com.garrinia.analytics.firebase.CrashlyticsTracker;
import com.garrinia.vpcore.tracking.accengage.AccengageTracker;
import com.garrinia.vpcore.tracking.model.CartTrackingData;
import com.garrinia.vpcore.tracking.model.MemberTrackingData;
import com.garrinia.vpcore.tracking.model.ProductTrackingData;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelPeopleTracker;

import timber.log.Timber;

public class TrackingFacade {

  public static void trackProfileUpdate(
    Context context, MemberTrackingData memberInfo, boolean needsOptinTracking, Boolean optInValue) {
    AccengageTracker.updateDeviceInfo(context, memberInfo);
    MixPanelManager.getInstance(context).trackSignIn(memberInfo, needsOptinTracking, optInValue);
  }

  public static void trackFirebaseEvent(String category, String action, long value, int impact) {
    CrashlyticsTracker.trackEvent(category, action, value, impact);
  }

  public static void logError(String error, int errorCode) {
    Timber.e(error);
  }

  public static void trackAddToCart(Context context, String previousAmount, ProductTrackingData productTrackingData, int totalQuantity) {
    AccengageTracker.trackAddToCart(context, previousAmount, productTrackingData, totalQuantity);
    MixpanelPeopleTracker.create(context).trackAddToCart(productTrackingData);
  }

  public static void trackPurchase(Context context, String cartId, CartTrackingData cartTrackingData) {
    // A null cart ends the call before either backend sees it. Accengage then receives the full
    // cart with its total amount, while Mixpanel revenue is only the tax-free amount.
    if(cartTrackingData == null) {
      return;
    }
    AccengageTracker.trackPurchase(context, cartId, cartTrackingData);
    MixpanelPeopleTracker.create(context).trackRevenue(cartTrackingData.getCartAmountTaxFree());
  }

}
