// Stand-in for the OneTrust CMP headless SDK (com.onetrust.cmp:native-sdk, not served by any registry):
// what the consent banner and preference center report to the app.
package com.onetrust.otpublishers.headless.Public;

public abstract class OTEventListener {

    public abstract void onShowBanner();

    public abstract void onHideBanner();

    public abstract void onShowPreferenceCenter();

    public abstract void onHidePreferenceCenter();

    public abstract void allSDKViewsDismissed(String interactionType);
}
