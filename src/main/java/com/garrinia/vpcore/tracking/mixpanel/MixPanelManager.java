/*
 * Wraps the Mixpanel library for the app. A process-wide singleton picks a project token from the
 * current locale, then lazily creates and caches one MixpanelAPI per token. Every registration,
 * identify, flush and tracking call goes through getApi, and init must run first because token
 * resolution reads the locale map, default token and locale provider that init stores. Each new
 * API instance is pointed at the tracking endpoint and copies the identity of an already cached
 * instance. A separate local map of SuperProperty objects holds values that account-creation
 * tracking reads back, and People profile writes are delegated to MixpanelPeopleTracker.
 */
package com.garrinia.vpcore.tracking.mixpanel;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.mixpanel.android.mpmetrics.MPConfig;
import com.garrinia.core.utils.MapBuilder;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.locale.LocaleManager;
import com.garrinia.vpcore.tracking.MixpanelConfig;
import com.garrinia.vpcore.tracking.OfflineUserIdStore;
import com.garrinia.vpcore.tracking.model.MemberTrackingData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MixPanelManager {

    /**
     * Set once by getInstance; MixpanelPeopleTracker reaches the shared manager through it.
     */
    public static MixPanelManager instance;

    /**
     * The application context is kept rather than the caller's, so the long-lived singleton does
     * not hold on to a short-lived context.
     */
    public final Context appContext;

    /**
     * Super properties for the current session, keyed by name.
     */
    public final Map<String, SuperProperty> superProperties = new HashMap<>();
    /**
     * Cache of actual api instances, keyed by token
     */
    public final Map<String, MixpanelAPI> apiInstances = new ConcurrentHashMap<>();
    /**
     * Built once in the constructor and re-registered on every getApi call, so the "Interface"
     * value rides on each event; it is null if building the JSON failed.
     */
    public final JSONObject defaultProperties;

    /**
     * Set by init; resolveToken dereferences these, so any call reaching getApi before init fails.
     */
    public Map<Locale, String> tokensByLocale;
    public String defaultToken;
    public LocaleManager localeProvider;

    /**
     * Large screens get the tablet label and all others the smartphone label;
     * createDefaultProperties appends " app" to the result.
     */
    public static String getDeviceType(Context context) {
        return ResourceUtils.isLargeScreen(context) ? "Tablette Android" : "Smartphone Android";
    }

    public MixPanelManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.defaultProperties = createDefaultProperties();
    }

    /**
     * Double-checked locking builds a single manager even if several threads arrive first at once;
     * only the first caller's context is used.
     */
    public static MixPanelManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MixPanelManager.class) {
                if (instance == null) {
                    instance = new MixPanelManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Wraps the pair in a one-entry map and registers it on the Mixpanel instance for the current
     * locale's token only.
     */
    public void registerSuperProperty(String key, Object value) {
        Map<String, Object> properties = MapBuilder.create().put(key, value).getMap();
        registerSuperProperties(properties);
    }

    /**
     * Writes only to the local map, replacing any entry with the same key; nothing is sent to
     * Mixpanel, and null is ignored.
     */
    public MixPanelManager putProperty(SuperProperty property) {
        if (property != null) {
            superProperties.put(property.key, property);
        }
        return this;
    }

    /**
     * Add a property to superProperties if the key is not empty and the value is not null.
     *
     * @param key   key name
     * @param value property value
     * @return this
     */
    public MixPanelManager addProperty(String key, Object value) {
        if (!TextUtils.isEmpty(key) && (value != null)) {
            return putProperty(new SuperProperty(key, value));
        }
        return this;
    }

    public final void registerUtmParameters(String source, String campaign, String medium, String term, String content) {

        // Each empty or null argument becomes "Organic"; e.g. source "newsletter" with all others
        // null registers Source "newsletter" and four "Organic" last-touch values.
        Map<String, Object> params = MapBuilder.create()
                .put("UTM Source [Last Touch]", TextUtils.isEmpty(source) ? "Organic" : source)
                .putIfNotNull("UTM Campaign [Last Touch]", TextUtils.isEmpty(campaign) ? "Organic" : campaign)
                .putIfNotNull("UTM Medium [Last Touch]", TextUtils.isEmpty(medium) ? "Organic" : medium)
                .putIfNotNull("UTM Term [Last Touch]", TextUtils.isEmpty(term) ? "Organic" : term)
                .putIfNotNull("UTM Content [Last Touch]", TextUtils.isEmpty(content) ? "Organic" : content)
                .getMap();

        registerSuperProperties(params);
    }

    /**
     * Point the Mixpanel configuration at the tracking endpoint.
     *
     * @param config {@link MPConfig}
     */
    public final void configureEndpoint(MPConfig config) {
        MixpanelConfig mixpanelConfig = new MixpanelConfig(appContext);
        // The endpoint is set on the shared config returned by MPConfig.getInstance, so it applies to every token's
        // instance and not only to this one.
        config.setUseIpAddressForGeolocation(false);
        // The resulting URL is the base URL from MixpanelConfig with "/api-tracking" appended;
        // IP-based geolocation is switched off first.
        config.setServerURL(StringUtils.format("%s/api-tracking", mixpanelConfig.getMixpanelBaseUrl()));
    }

    /**
     * Alias the member id for the current user and update the sign up profile.
     *
     * @param member {@link MemberTrackingData}
     */
    public void identifyUser(MemberTrackingData member, boolean facebookConnect) {
        // The member id is aliased first, then the People profile is bound to the api's distinct
        // id, and only then is the sign-up profile written.
        MixpanelAPI api = getApi();
        api.alias(String.valueOf(member.getMemberId()), null);
        api.getPeople().identify(api.getDistinctId());
        MixpanelPeopleTracker.create(appContext).updateSignUpProfile(member, facebookConnect, member.getGender());
    }

    /**
     * Execute configured MixPanel action
     *
     * @param event {@link MixpanelEvent2}
     */
    public void applyPushPreferences(MixpanelEvent2 event) {
        MixpanelAPI api = getApi();
        // Super properties are registered before tracking so this event carries them too.
        if (event.hasSuperProperties()) {
            api.registerSuperProperties(event.getSuperProperties());
        }
        if (event.hasProperties()) {
            api.track(event.getName(), event.getProperties());
        } else {
            // With no properties nothing is sent yet; timeEvent starts a timer so a later track of
            // the same name reports the elapsed time.
            api.timeEvent(event.getName());
        }
    }

    /**
     * Create OR Retrieve an instance of MixPanel library given the token.
     *
     * @return MixpanelAPI instance token
     */
    public final MixpanelAPI createApi(String token) {

        // Get an instance of MixPanel library with the correct token.
        MixpanelAPI api = MixpanelAPI.getInstance(appContext, token);

        MPConfig config = MPConfig.getInstance(appContext);
        // Endpoint settings are reapplied each time a new token's instance is created.
        configureEndpoint(config);

        // Uploads whatever this token's instance already queued before its identity is overwritten
        // below.
        api.flush();

        // Reuse the identity of an already created instance
        if (!apiInstances.isEmpty()) {
            // Iteration order of a ConcurrentHashMap is not fixed, so the source is whichever
            // cached instance comes first; on the very first creation the cache is empty and the
            // new instance keeps its own ids.
            MixpanelAPI otherApi = apiInstances.values().iterator().next();
            api.identify(otherApi.getDistinctId());
            //noinspection deprecation
            api.getPeople().identify(otherApi.getPeople().getDistinctId());
        }

        return api;
    }

    public String getDistinctId() {
        MixpanelAPI api = getApi();
        return api.getDistinctId();
    }

    public final String getInterfaceName() {
        return getDeviceType(appContext);
    }

    /**
     * Generate default Json Properties to be sent to MixPanel server with each event call
     *
     * @return JsonObject properties to be sent as event's parameters
     */
    public final JSONObject createDefaultProperties() {
        try {
            // Yields e.g. {"Interface": "Smartphone Android app"}; on a JSON failure the method
            // falls through and returns null.
            return new JSONObject().put("Interface", getInterfaceName() + " app");
        } catch (JSONException e) {
        }
        return null;
    }

    public final MixpanelAPI getApi() {
        // The token is resolved on every call, so a locale change switches to another cached
        // instance, or creates it.
        String token = resolveToken();

        MixpanelAPI api = apiInstances.get(token);
        if (api == null) {
            api = createApi(token);
            // Caching by token means createApi's endpoint setup and identity copying run once per
            // token.
            apiInstances.put(token, api);
        }

        // Register default properties
        api.registerSuperProperties(defaultProperties);

        return api;
    }

    public MixpanelAPI.People getPeople() {
        return getApi().getPeople();
    }

    public final String resolveToken() {
        // A locale absent from the map, or mapped to null, falls back to defaultToken.
        String token = tokensByLocale.get(localeProvider.getCurrentLocale());
        if (token != null) {
            return token;
        } else {
            return defaultToken;
        }
    }

    /**
     * Get super properties (= total values) registered by MixPanel.
     */
    public JSONObject getSuperProperties(boolean includeExperiments) {
        MixpanelAPI api = getApi();
        JSONObject superProperties = api.getSuperProperties();

        // List of super properties to be removed
        if (!includeExperiments) {
            superProperties.remove("$experiments");
            superProperties.remove("Back A/B Test var id");
            superProperties.remove("Back A/B Test var Name");
            superProperties.remove("Optimizely Current A/B Tests");
        }

        return superProperties;
    }

    public SuperProperty getOrCreateProperty(String key, Object value) {
        // An existing entry is returned as is, ignoring value; otherwise a new property is
        // returned without being added to the map.
        SuperProperty superProperty = superProperties.get(key);
        if (superProperty != null) {
            return superProperty;
        }
        return new SuperProperty(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getPropertyValue(String key, T defaultValue) {
        // defaultValue is returned only when the key is absent from the local map.
        SuperProperty superprop = superProperties.get(key);
        if (superprop != null) {
            try {
                return (T) superprop.value;
            } catch (ClassCastException e) {
                Timber.e(e, MixPanelManager.class.getSimpleName());
            }
        }
        return defaultValue;
    }

    /**
     * Identify the user both in the MixpanelAPI and in its People profile.
     *
     * @param identity identity
     */
    public final void identify(String identity) {
        MixpanelAPI api = getApi();
        MixpanelAPI.People people = api.getPeople();
        // Only the current token's instance and its People profile get the new identity; other
        // cached instances keep theirs.
        api.identify(identity);
        people.identify(identity);
    }

    public void init(Map<Locale, String> tokensByLocale, String defaultToken, LocaleManager localeProvider) {
        // The fields are assigned before registerSuperProperty because that call reaches getApi
        // and resolveToken.
        this.tokensByLocale = tokensByLocale;
        this.defaultToken = defaultToken;
        this.localeProvider = localeProvider;
        registerSuperProperty("Platform Version", "Dornero");

        String installerPackageName = appContext.getPackageManager().getInstallerPackageName(appContext.getPackageName());
        // Store is registered only when the installer package is known; registerStore turns it
        // into a label.
        if (installerPackageName != null) {
            registerStore(installerPackageName);
        }
    }

    public boolean isOptedIn() {
        MixpanelAPI api = getApi();
        // Reflects opt-out state of the current token's instance only.
        return !api.hasOptedOutTracking();
    }

    public void trackSignIn(MemberTrackingData member, boolean isMemorized, boolean isFacebookConnect) {
        try {
            // Identity is set first so the profile update and the event below are tied to the
            // member id.
            identify(String.valueOf(member.getMemberId()));
            MixpanelPeopleTracker.create(appContext).updateSignInProfile(member, isFacebookConnect, getInterfaceName());
            MixpanelEvent2.EventBuilder.forEvent("Sign In")
                    .access("Login Page")
                    .putProperty("AB Test GUID", new OfflineUserIdStore(appContext).getOrCreateUuid())
                    .putProperty("Memorized Information", isMemorized)
                    .putProperty("Facebook Connect", isFacebookConnect)
                    .putSuperProperty("Member ID", member.getMemberId())
                    .putSuperProperty("CRM Segment", member.getSegmentId())
                    .putSuperProperty("# of Completed Purchases", member.getOrderNumber())
                    .putSuperProperty("Delivery Pass Owner", member.getDeliveryPassActive())
                    .putSuperProperty("UE Segment DailyUE", member.getSegmentIdDaily())
                    .putSuperProperty("UE Segment MonthlyUE", member.getSegmentIdMonthly())
                    .putSuperProperty("UE SubSegment DailyUE", member.getSubSegmentIdDaily())
                    .putSuperProperty("UE SubSegment MonthlyUE", member.getSubSegmentIdMonthly())
                    .track(appContext);
        } catch (Exception e) {
            // Any exception is logged and swallowed, so sign-in tracking never propagates a
            // failure to the caller.
            Timber.e(e, "MixPanelManager");
        }
    }

    public void trackAccountCreation(MemberTrackingData memberData, boolean isFacebookConnect, boolean isFacebook, String formName, boolean isOptinPartner, boolean isOptoutInformative) {
        try {
            identifyUser(memberData, isFacebookConnect);
            // Falls back to a count of 1 when no field count was stored.
            SuperProperty totalFields = getOrCreateProperty("# of Fields", 1);
            // A stored value is a form start time in elapsedRealtime milliseconds; without one the
            // default is "now", so the elapsed time comes out 0.
            SuperProperty totalTime = getOrCreateProperty("Total Time Spent on Form", SystemClock.elapsedRealtime());
            // Overwrites the property's value in place with elapsed seconds; e.g. start 10000 and
            // now 70000 gives (70000 - 10000) / 1000 = 60.
            totalTime.value = (SystemClock.elapsedRealtime() - (long) totalTime.value) / 1000;
            // With 60 seconds and 3 fields the average is 20; integer division drops any
            // remainder. A zero count or an unexpected value type throws and lands in the catch
            // below.
            Long averageTime = (long) totalTime.value / (int) totalFields.value;

            MixpanelEvent2.EventBuilder.forEvent("Create Account")
                    .formName(appContext, formName, isFacebook)
                    .putProperty("AB Test GUID", new OfflineUserIdStore(appContext).getOrCreateUuid())
                    .property2(totalFields)
                    .putProperty("Average Time Spent per Field", averageTime)
                    .property2(totalTime)
                    .property2(getOrCreateProperty("Error Message", false))
                    .property2(getOrCreateProperty("Opt In", true))
                    .putProperty("Optin Partner", isOptinPartner)
                    .putProperty("Optout Informative", isOptoutInformative)
                    .putProperty("Facebook Connect", isFacebookConnect)
                    .putSuperProperty("Member ID", memberData.getMemberId())
                    .putSuperProperty("# of Completed Purchases", 0)
                    .track(appContext);
        } catch (Exception e) {
            // As in trackSignIn, failures are only logged.
            Timber.e(e, "MixPanelManager");
        }
    }

    /**
     * Forces uploading of events in memory to Mixpanel server
     */
    public void flush() {
        MixpanelAPI api = getApi();
        // Applies to the current token's instance only; other cached instances keep their queues.
        api.flush();
    }

    /**
     * Clear instance data
     */
    public void reset() {
        MixpanelAPI api = getApi();
        // Only the current token's instance is reset; other cached instances keep their ids.
        api.reset();
    }

    public void trackAbTests(ArrayList<String> experimentNames, ArrayList<String> experimentVariations) {
        // Both lists are wrapped as JSON arrays and registered as super properties on the current
        // token's instance.
        Map<String, Object> properties = MapBuilder.create()
                .put("Back A/B Test var id", new JSONArray(experimentVariations))
                .put("Back A/B Test var Name", new JSONArray(experimentNames))
                .getMap();
        registerSuperProperties(properties);
    }

    public void trackAcquisition(int signUpMethod, String source, String utmSource, String utmCampaign, String utmMedium,
                                 String utmTerm, String utmContent) {
        // Source is skipped only for null; an empty string still reaches registerSource and
        // becomes "Organic".
        if (source != null) {
            registerSource(source);
        }
        trackSignUpMethod(signUpMethod);
        // The same int is recorded both as the People sign-up method and as the "Partner ID" super
        // property.
        registerPartnerId(signUpMethod);
        registerUtmParameters(utmSource, utmCampaign, utmMedium, utmTerm, utmContent);
    }

    public void trackSignUpMethod(int signUpMethod) {
        MixpanelPeopleTracker.create(appContext).setSignUpMethod(signUpMethod);
    }

    public void registerPartnerId(int partnerId) {
        registerSuperProperty("Partner ID", partnerId);
    }

    public void registerSource(String source) {
        registerSuperProperty("Source", TextUtils.isEmpty(source) ? "Organic" : source);
    }

    public void registerStore(String installerPackageName) {
        // Two known installer package names map to store labels; any other package is labelled
        // "Other".
        if ("com.android.vending".equals(installerPackageName)) {
            registerSuperProperty("Store", "Google Play");
        } else if ("com.huawei.appmarket".equals(installerPackageName)) {
            registerSuperProperty("Store", "Huawei AppGallery");
        } else {
            registerSuperProperty("Store", "Other");
        }
    }

    public void registerSuperProperties(Map<String, Object> properties) {
        // All super-property registration funnels here, so values land on the instance for the
        // locale current at call time.
        MixpanelAPI api = getApi();
        api.registerSuperPropertiesMap(properties);
    }
}
