/*
 * Builds HTTP header maps and User-Agent strings for the app's requests and web views. The signed
 * path runs from getHeaders or getWebViewsHeaders to getAuthHeaders, then buildStringAuth, then
 * getHeaderAuthorization. That last step signs the method, a date and the URL path with the
 * member's token. The same date string is both signed and sent as X-VP-Date, so the two always
 * agree. Overloads that take no MemberValidationResult read the member from MemberStore, and the
 * date depends on the lag stored in PreferencesManager. Separate helpers build the merchant form
 * HMAC header, the Fraudnet headers and the analytics headers.
 */
package com.garrinia.ws;

import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import com.garrinia.app.VPApplication;
import com.garrinia.authentication.MemberValidationResult;
import com.garrinia.core.utils.CryptoUtils;
import com.garrinia.core.utils.DateUtils2;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.datasource.MemberStore;
import com.garrinia.locale.LocaleManager;
import com.garrinia.manager.PreferencesManager;
import com.garrinia.model.Member;
import com.garrinia.utils.AppVersion;

import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import timber.log.Timber;

/**
 * Class used to construct the needed HTTP headers that will be sent with the HTTP requests
 */
public class HeaderUtils {

    /**
     * Public because JSONRequest sets it. The two prefixes below appear in every User-Agent string
     * this class builds.
     */
    public static final String HEADER_USER_AGENT = "User-Agent";
    private static final String HEADER_UA_PREFIX_TABLET = "vp-android-tablet";
    private static final String HEADER_UA_PREFIX_PHONE = "vp-android-smartphone";
    private static final String HEADER_AUTHORIZATION = "Authorization";
    private static final String HEADER_MEMBER_ID = "memberId";
    private static final String HEADER_FRAUDNET_PAYLOAD = "user_prefs";
    private static final String HEADER_PREFIX = "VPMWS";
    /**
     * Used as the Authorization value when no signature can be built, so that building the headers
     * never throws at that step.
     */
    private static final String CANT_BUILD_AUTH_STRING = "cant_build_auth_string";
    private static final String HEADER_DATE = "X-VP-Date";
    private static final String HEADER_ACCEPT = "Accept";
    private static final String HEADER_LANGUAGE = "Accept-Language";
    private static final String GET = "GET";

    private HeaderUtils() {
    }

    private static String buildStringAuth(
            final String date,
            final String method,
            final String url,
            final MemberValidationResult mv) {
        final String ret;
        // Any exception here is caught, including one from a malformed URL or a null mv. It is
        // logged at debug and at error level, and the fixed CANT_BUILD_AUTH_STRING value is
        // returned in place of a signature.
        try {
            final URL parsedUrl = new URL(url);
            ret = getHeaderAuthorization(parsedUrl, method, date, mv.getMemberId(), mv.getToken());
        } catch (final Exception e) {
            Timber.d("WS: Can't build auth String : %s", e.getMessage());
            Timber.e("Can't build auth String : %s", e.getMessage());
            return CANT_BUILD_AUTH_STRING;
        }
        return ret;
    }

    private static String createHeaderAuthorizationString(final String uri, final String method, final String date) {

        // Example: method GET, date D and path /a/b give "GET", D and "/a/b" joined by newlines.
        // Changing the order or the separator changes every signature.
        return method + "\n" + date + "\n" + uri;
    }

    public static Map<String, String> getAuthHeaders(final String url, final String method, final MemberValidationResult mv) {
        final Map<String, String> headers = new HashMap<>();
        // Computed once and reused for both the signature and the X-VP-Date header, so they carry
        // the same instant.
        String date = DateUtils2.formatIsoDateTime(getCurrentServerDate());
        headers.put(HEADER_AUTHORIZATION, HeaderUtils.buildStringAuth(date, method, url, mv));
        headers.put(HEADER_DATE, date);

        return headers;
    }

    private static Date getCurrentServerDate() {
        // elapsedRealtime counts milliseconds since boot. The result is a calendar date only if
        // the stored lag holds that offset; with a lag of 0 it lands shortly after the 1970 epoch,
        // offset by device uptime.
        return new Date(SystemClock.elapsedRealtime() + PreferencesManager.getDateLag());
    }

    /**
     * Build the authorization header for easy form (merchant integration).
     *
     * @param clientId  Client ID.
     * @param method    HTTP method.
     * @param uri       URI.
     * @param timestamp Timestamp.
     * @param seed      Seed.
     * @return String authorization header.
     */
    public static String getEasyFormAuthorizationHeader(final String clientId,
                                                        final String method,
                                                        final String uri,
                                                        final String timestamp,
                                                        final String seed) {
        // A new random UUID on each call, so two calls with identical arguments still give
        // different headers.
        final String nonce = UUID.randomUUID().toString();
        // The five parts are joined with no separator. For example, clientId "c", method "GET" and
        // uri "/u" start the text as "cGET/u", followed by the nonce and the timestamp.
        final StringBuilder hashTemplate = new StringBuilder();
        hashTemplate.append(clientId);
        hashTemplate.append(method);
        hashTemplate.append(uri);
        hashTemplate.append(nonce);
        hashTemplate.append(timestamp);

        // seed is the HMAC key and the joined template is the message.
        final String hash = CryptoUtils.hmacSha512Base64(hashTemplate.toString(), seed);

        // The result has the form "hmac clientId&hash&nonce&timestamp", and the order must match
        // what the server parses.
        return "hmac " + TextUtils.join("&", new String[]{
                clientId,
                hash,
                nonce,
                timestamp
        });
    }

    /**
     * Get headers needed for Fraudnet api.
     *
     * @param member        to get memberId.
     * @param fraudnetToken to compare the token asked between server and client (WS).
     * @return a map with key used to authenticate client and value.
     */
    public static Map<String, String> getFraudnetHeader(final Member member, final String fraudnetToken) {
        Map<String, String> header = new HashMap<>();
        // String.valueOf turns memberId into text; a null member throws here.
        header.put(HEADER_MEMBER_ID, String.valueOf(member.memberId));
        header.put(HEADER_FRAUDNET_PAYLOAD, fraudnetToken);
        return header;
    }

    private static String getHeaderAuthorization(final URL url,
                                                 final String method,
                                                 final String date,
                                                 final String memberId,
                                                 final String token) {
        return HEADER_PREFIX + ' ' + memberId + ':' + CryptoUtils.hmacSha256Base64(createHeaderAuthorizationString(url
                .getPath(), method, date), token);
    }

    public static Map<String, String> getHeaders(final String url, final String method) {
        // Copies the current member's email, member id as text, token and siteId into a
        // MemberValidationResult before delegating. The token is what keys the signature.
        final Member user = MemberStore.getMember();
        final MemberValidationResult mv = new MemberValidationResult(user.email,
                String.valueOf(user.memberId), user.token, user.siteId);

        return getHeaders(url, method, mv);
    }

    public static String getUserAgent() {
        final String app = ResourceUtils.isLargeScreen(VPApplication.getApplication())
                ? HEADER_UA_PREFIX_TABLET
                : HEADER_UA_PREFIX_PHONE;

        // Example: a large screen gives "vp-android-tablet" plus a space and the app version;
        // otherwise the result starts with "vp-android-smartphone".
        return app + " " + AppVersion.getVersion();
    }

    /**
     * Creates a key value pair to be used in an http header map.
     * The value contains the user-agent string for this application.
     */
    public static kotlin.Pair<String, String> getUserAgentHeader() {
        return new kotlin.Pair<>(HEADER_USER_AGENT, getUserAgent());
    }

    public static Map<String, String> getWebAnalyticsHeaders() {
        // Capacity 2 matches the two entries. The Accept value ranks PNG and SVG first, other
        // images at 0.8 and anything else at 0.5.
        Map<String, String> headers = new HashMap<>(2);
        headers.put(HEADER_ACCEPT, "image/png, image/svg+xml, image/*;q=0.8, */*;q=0.5");
        headers.put(HEADER_USER_AGENT, getUserAgent());
        return headers;
    }

    public static String getWebViewUserAgent(WebView webView) {
        if (webView == null) {
            // A null WebView yields an empty string rather than an exception.
            return "";
        }

        // The app prefix and version are appended to the WebView's own User-Agent, giving the
        // WebView string, then "vp-android-smartphone", then the version on a phone.
        String userAgent = webView.getSettings().getUserAgentString() + " ";
        String ua;
        if (ResourceUtils.isLargeScreen(VPApplication.getApplication())) {
            ua = userAgent + HeaderUtils.HEADER_UA_PREFIX_TABLET;
        } else {
            ua = userAgent + HeaderUtils.HEADER_UA_PREFIX_PHONE;
        }

        return ua + " " + AppVersion.getVersion();
    }

    private static Map<String, String> getWebViewsAuthHeaders(final String url) {
        final Member user = MemberStore.getMember();
        final MemberValidationResult mv = new MemberValidationResult(user.email,
                String.valueOf(user.memberId), user.token, user.siteId);

        // Web view auth headers are always signed as GET, whatever request the page makes, and
        // they carry no User-Agent entry.
        return getAuthHeaders(url, GET, mv);
    }

    public static HashMap<String, String> getWebViewsHeaders(final String url, final boolean isAuthenticationNeeded) {
        final HashMap<String, String> headers = new HashMap<>(2);
        // Accept-Language is sent only for a logged-in member; a locale whose toString is fr_FR
        // becomes fr-FR.
        if (MemberStore.isLoggedIn()) {
            headers.put(HEADER_LANGUAGE, LocaleManager.getManager().getCurrentLocale().toString().replace("_", "-"));
        }

        // If authentication needed in header ?
        if (isAuthenticationNeeded) {
            // Adds Authorization and X-VP-Date. This flag is checked independently of the login
            // check above.
            headers.putAll(getWebViewsAuthHeaders(url));
        }

        return headers;
    }

    /**
     * This method returns two headers:
     * <ul>
     * <li>'user-agent' header</li>
     * <li>{@link HeaderUtils#getAuthHeaders(String, String, MemberValidationResult) auth
     * headers}</li>
     * </ul>
     */
    public static Map<String, String> getHeaders(
            final String url,
            final String method,
            final MemberValidationResult mv) {
        // getAuthHeaders returns a new HashMap, so adding User-Agent to it changes no shared map.
        final Map<String, String> headers = getAuthHeaders(url, method, mv);

        final kotlin.Pair<String, String> userAgentHeader = getUserAgentHeader();
        headers.put(userAgentHeader.getFirst(), userAgentHeader.getSecond());

        return headers;
    }
}
