/*
 * Writes People profile updates for the signed-in user. Each tracker grabs the People object of
 * the manager's current-token instance when constructed, so MixPanelManager.init must already have
 * run. Methods combine counters incremented by one, first-value fields kept with setOnce,
 * last-value fields overwritten with set, and lists grown with union. Because the People object is
 * fixed once fetched, a new tracker is needed to follow a locale change.
 */
package com.garrinia.vpcore.tracking.mixpanel;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.garrinia.core.utils.DateUtils2;
import com.garrinia.vpcore.tracking.model.MemberTrackingData;
import com.garrinia.vpcore.tracking.model.ProductTrackingData;

import java.util.Date;

import org.json.JSONArray;

public class MixpanelPeopleTracker {

    public final MixpanelAPI.People people;

    public MixpanelPeopleTracker(Context context) {
        // Goes through getApi, so the People object belongs to the token resolved at construction
        // time.
        this.people = MixPanelManager.getInstance(context).getPeople();
    }

    public static MixpanelPeopleTracker create(Context context) {
        return new MixpanelPeopleTracker(context);
    }

    public void trackBrandAlert(String brand) {
        people.increment("# of Brand Alerts Created", 1d);
        JSONArray array = new JSONArray().put(brand);
        // union adds the brand to the profile list only if it is not already there.
        people.union("Brand Alerts Created", array);
    }

    public void trackCrossSellClick() {
        people.increment("# of Cross-Sell Thumbnails Clicked", 1d);
    }

    public void trackMarketingBannerClick() {
        people.increment("# of Marketing Banner Clicks", 1d);
    }

    public void trackMarketplaceView(String brand) {
        people.increment("# of Marketplace Viewed Sales", 1d);
        // setOnce keeps the first brand ever seen, while set always overwrites the last one.
        people.setOnce("First Marketplace Viewed Sale", brand);
        people.set("Last Marketplace Viewed Sale", brand);
    }

    public void trackAddToCart(ProductTrackingData product) {
        Date today = new Date();
        // The same date feeds both fields, so on a first add the first and last dates match.
        people.setOnce("First Add To Cart Date", today);
        people.set("Last Add To Cart Date", today);
        people.increment("Lifetime # Items Added to Cart", 1d);
        JSONArray designationArray = new JSONArray().put(product.getDesignation());
        people.union("Lifetime Products Added to Cart", designationArray);

        // Product ids are kept in their own list, apart from designations, so each can be unioned
        // separately.
        JSONArray idArray = new JSONArray().put(product.getId());
        people.union("Lifetime Product IDs Added to Cart", idArray);
    }

    public void trackProductPageView() {
        people.increment("# of Viewed Product Pages", 1d);
    }

    public void trackSalesBannerClick() {
        people.increment("# of Sales Banner Clicks", 1d);
    }

    public void trackSharedSale() {
        people.increment("# of Shared Sales", 1d);
    }

    public void trackSaleView(String saleName) {
        people.increment("# of Viewed Sales", 1d);
        people.setOnce("First Viewed Sale", saleName);
        people.set("Last Viewed Sale", saleName);
        JSONArray array = new JSONArray().put(saleName);
        people.union("Lifetime Viewed Sales", array);
    }

    public void trackSearch(String searchTerm) {
        people.increment("# of Searches", 1d); // Increment Lifetime searches
        JSONArray searchArray = new JSONArray().put(searchTerm);
        people.union("Lifetime Search Terms", searchArray); // Append List of Search Terms
    }

    public void setDeliveryMethod(String deliveryMethod) {
        people.set("Delivery Method", deliveryMethod);
    }

    public void setSignUpMethod(int signUpMethod) {
        people.set("Sign Up Method", signUpMethod);
    }

    public void trackRevenue(double amount) {
        people.increment("Lifetime Revenue", amount);
        // Records a transaction with no extra properties, separate from the "Lifetime Revenue"
        // counter above.
        people.trackCharge(amount, null);
    }

    public void updateSignInProfile(MemberTrackingData memberData, boolean isFacebookConnect, String typeOfInterface) {
        Date today = new Date();

        people.set("CRM Segment", memberData.getSegmentId());
        people.increment("# of Sign Ins", 1d); // Increment Lifetime count of sign ins
        // Only the first sign-in date survives later calls; "Last Sign In" changes every time.
        people.setOnce("First Sign In", today); // Set signin of today if none was set before
        people.set("Last Sign In", today); // Set simply the sign in date
        people.set("Sign In Method", isFacebookConnect ? "Facebook Connect" : "classic");
        // The same flag is stored both as the method label above and as a boolean.
        people.set("Facebook Connect", Boolean.valueOf(isFacebookConnect));
        people.set("Member ID", memberData.getMemberId());
        people.set("Last Interface", typeOfInterface);
    }

    public void updateSignUpProfile(MemberTrackingData memberData, boolean isFacebookConnect, String gender) {
        people.set("Sign Up Date", new Date());
        Date birthDate = memberData.getBirthDate();
        if (birthDate != null) {
            // Age is set only when a birth date is known; otherwise any earlier value is left as
            // is.
            people.set("Age", DateUtils2.yearsBetween(new Date(), birthDate));
        }
        people.set("Gender", gender);
        people.set("Facebook Connect", Boolean.valueOf(isFacebookConnect));
    }
}
