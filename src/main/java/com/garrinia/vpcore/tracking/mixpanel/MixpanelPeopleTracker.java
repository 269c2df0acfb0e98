package com.garrinia.vpcore.tracking.mixpanel;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.garrinia.core.utils.DateUtils2;
import com.garrinia.vpcore.tracking.model.MemberTrackingData;
import com.garrinia.vpcore.tracking.model.ProductTrackingData;

import java.util.Date;

import org.json.JSONArray;

public class MixpanelPeopleTracker {

    /**
     * Bound to whichever token is active when the tracker is built; a later locale change does not
     * rebind it.
     */
    public final MixpanelAPI.People people;

    public MixpanelPeopleTracker(Context context) {
        this.people = MixPanelManager.getInstance(context).getPeople();
    }

    public static MixpanelPeopleTracker create(Context context) {
        return new MixpanelPeopleTracker(context);
    }

    public void trackBrandAlert(String brand) {
        // Each call adds 1 to a running counter rather than setting a value.
        people.p("# of Brand Alerts Created", 1d);
        JSONArray array = new JSONArray().put((String) brand);
        // Appends the brand to a list property, so repeated alerts for the same brand appear more
        // than once.
        people.g("Brand Alerts Created", array);
    }

    public void trackCrossSellClick() {
        people.p("# of Cross-Sell Thumbnails Clicked", 1d);
    }

    public void trackMarketingBannerClick() {
        people.p("# of Marketing Banner Clicks", 1d);
    }

    public void trackMarketplaceView(String brand) {
        people.p("# of Marketplace Viewed Sales", 1d);
        // "First ..." is written only when not yet set, while "Last ..." is overwritten on every
        // call.
        people.a("First Marketplace Viewed Sale", (String) brand);
        people.c("Last Marketplace Viewed Sale", (String) brand);
    }

    public void trackAddToCart(ProductTrackingData product) {
        Date today = new Date();
        people.a("First Add To Cart Date", today);
        people.c("Last Add To Cart Date", today);
        people.p("Lifetime # Items Added to Cart", 1d);
        JSONArray designationArray = new JSONArray().put((String) product.getDesignation());
        people.g("Lifetime Products Added to Cart", designationArray);

        JSONArray idArray = new JSONArray().put(product.getId());
        people.g("Lifetime Product IDs Added to Cart", idArray);
    }

    public void trackProductPageView() {
        people.p("# of Viewed Product Pages", 1d);
    }

    public void trackSalesBannerClick() {
        people.p("# of Sales Banner Clicks", 1d);
    }

    public void trackSharedSale() {
        people.p("# of Shared Sales", 1d);
    }

    public void trackSaleView(String saleName) {
        people.p("# of Viewed Sales", 1d);
        people.a("First Viewed Sale", (String) saleName);
        people.c("Last Viewed Sale", (String) saleName);
        JSONArray array = new JSONArray().put((String) saleName);
        people.g("Lifetime Viewed Sales", array);
    }

    public void trackSearch(String searchTerm) {
        people.p("# of Searches", 1d); // Increment Lifetime searches
        JSONArray searchArray = new JSONArray().put((String) searchTerm);
        people.g("Lifetime Search Terms", searchArray); // Append List of Search Terms
    }

    public void setDeliveryMethod(String deliveryMethod) {
        people.c("Delivery Method", deliveryMethod);
    }

    public void setSignUpMethod(int signUpMethod) {
        people.c("Sign Up Method", signUpMethod);
    }

    public void trackRevenue(double amount) {
        people.p("Lifetime Revenue", amount);
        // Also records the amount as a revenue transaction with no extra properties, in addition
        // to the running total above.
        people.e(amount, null);
    }

    public void updateSignInProfile(MemberTrackingData memberData, boolean isFacebookConnect, String typeOfInterface) {
        Date today = new Date();

        people.c("CRM Segment", memberData.getSegmentId());
        // Increments the stored count rather than replacing it.
        people.p("# of Sign Ins", 1d); // Increment Lifetime count of sign ins
        people.a("First Sign In", today); // Set signin of today if none was set before
        people.c("Last Sign In", today); // Set simply the sign in date
        people.c("Sign In Method", isFacebookConnect ? "Facebook Connect" : "classic");
        people.c("Facebook Connect", Boolean.valueOf(isFacebookConnect));
        people.c("Member ID", memberData.getMemberId());
        people.c("Last Interface", typeOfInterface);
    }

    public void updateSignUpProfile(MemberTrackingData memberData, boolean isFacebookConnect, String gender) {
        people.c("Sign Up Date", new Date());
        Date birthDate = memberData.getBirthDate();
        // Age is only set when the birth date is known; otherwise any earlier age value is left as
        // it was.
        if (birthDate != null) {
            people.c("Age", DateUtils2.yearsBetween(new Date(), birthDate));
        }
        people.c("Gender", gender);
        people.c("Facebook Connect", Boolean.valueOf(isFacebookConnect));
    }
}
