package com.garrinia.ws;

import com.garrinia.core.request.CleanableRequest;
import com.garrinia.core.utils.IoUtils;
import com.garrinia.core.utils.JsonUtils;
import com.garrinia.vpcore.tracking.TrackingFacade;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import timber.log.Timber;

/**
 * Custom Request that parses a JSON response into the given result class.
 * <p/>
 * It also adds a method allowing to automatically add the needed authentication headers.
 *
 * @param <T> The type of object expected in the response
 */
public class JSONRequest<T> extends CleanableRequest<T> {
    public static final String GET = "GET";
    private static final String POST = "POST";
    private static final String TAG = "WS";
    private final Class<T> mResultClass;
    private final long mExpireTimestamp;
    private final Request.Priority mPriority;
    private boolean mMustAuthenticate = false;
    private int mRetryCount = 0;
    private HashMap<String, String> mExtraHeaders = null;

    /**
     * Creates a new JSON request, with the given Volley method id.
     *
     * @param method        the Volley request method id
     * @param url           URL to fetch the JSON at
     * @param body          A JSON string to post with the request. Null is allowed and indicates no parameters will be posted along with request.
     * @param listener      Listener to receive the parsed response, please specify generic type
     * @param errorListener Error listener, or null to ignore errors
     * @param resultClass   Class of the response object to be sent to the response listener
     * @param priority      Priority used by the queue dispatcher
     * @param expiration    Indicate if this request result should be cached and for how long. -1 for no cache.
     */
    private JSONRequest(
            final int method,
            final String url,
            final String body,
            final Response.Listener<T> listener,
            final Response.ErrorListener errorListener,
            final Class<T> resultClass,
            final Request.Priority priority,
            final long expiration) {
        super(method, url, body, listener, errorListener);
        this.mResultClass = resultClass;
        this.mExpireTimestamp = expiration;
        this.mPriority = priority;
        // The retry policy is built here using mRetryCount, which is 0 at this point.
        setRetryPolicy(buildRetryPolicy());
        // Only a positive expiration turns caching on, so -1 and 0 both disable it.
        setShouldCache(expiration > 0);
    }

    private Cache.Entry buildCacheEntry(final NetworkResponse response, final Long expire) {
        final Map<String, String> headers = response.headers;
        final String serverDate = headers.get("Date");

        // When the response has no Date header, the server date falls back to 0.
        final Long servDate = serverDate != null ? HttpHeaderParser.parseDateAsEpoch(serverDate) : 0L;

        final Cache.Entry entry = new Cache.Entry();

        entry.data = response.data;
        entry.etag = headers.get("ETag");
        // The expiration value is used both as the soft and the hard TTL, so it must be an
        // absolute timestamp.
        entry.ttl = expire;
        entry.softTtl = expire;
        entry.serverDate = servDate;
        entry.responseHeaders = headers;

        Timber.d("%s: Using cache entry with ttl : %s", TAG, new Date(entry.ttl).toString());

        return entry;
    }

    private DefaultRetryPolicy buildRetryPolicy() {
        // 15 s timeout, no backoff
        return new DefaultRetryPolicy(
                15000,
                mRetryCount,
                0F);
    }

    /**
     * Must add authentication headers to the request.
     */
    public void addAuthenticationHeaders() {
        mMustAuthenticate = true;
    }

    /**
     * Add additional headers to the request.
     *
     * @param extraHeaders map of additional headers.
     */
    public void addExtraHeaders(Map<String, String> extraHeaders) {
        // A null map is ignored, and later keys overwrite earlier ones.
        if (extraHeaders == null) {
            return;
        }
        if (mExtraHeaders == null) {
            mExtraHeaders = new HashMap<>();
        }
        mExtraHeaders.putAll(extraHeaders);
    }

    @Override
    public void deliverError(VolleyError error) {
        if (error != null) {
            // With no network response, the status is reported as 408, so it is counted like a
            // timeout.
            int statusCode = (error.networkResponse != null) ? error.networkResponse.statusCode : 408;
            TrackingFacade.trackFirebaseEvent(translateMethod(getMethod()), getUrl(), error.getNetworkTimeMs(), statusCode);
            TrackingFacade.logError(getUrl(), statusCode);
        }
        // The error still reaches the base class after tracking, even when the error is null.
        super.deliverError(error);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();

        if (mMustAuthenticate) {
            // Add auth headers; method id 0 is GET
            headers = HeaderUtils.getHeaders(getUrl(), getMethod() == 0 ? GET : POST);
        }

        if (mExtraHeaders != null) {
            // Extra headers are added after the auth headers and can replace them.
            headers.putAll(mExtraHeaders);
        }

        // This is set last, so it always overrides any User-Agent from the extra headers.
        headers.put(HeaderUtils.HEADER_USER_AGENT, HeaderUtils.getUserAgent());
        return headers;
    }

    @Override
    public Request.Priority getPriority() {
        return mPriority;
    }

    @Override
    public Response<T> parseNetworkResponse(final NetworkResponse response) {

        Response<T> ret = null;
        BufferedReader br = null;
        Cache.Entry cacheEntry;

        try {
            // When there is no stream, the body is read from the in-memory bytes, and an empty
            // body gives a null result. Volley hands every body over as bytes: there is no stream.
            final java.io.InputStream stream = null;
            if (stream == null) {

                // direct from memory
                final T parsed = response.data != null ? JsonUtils.fromBytes(response.data, mResultClass) : null;
                TrackingFacade.trackFirebaseEvent(translateMethod(getMethod()), getUrl(), response.networkTimeMs, response.statusCode);

                cacheEntry = null;
                if (shouldCache()) {
                    // An expiration of -1 means the cache entry comes from the server's own
                    // headers, while other values set an explicit TTL.
                    if (mExpireTimestamp != -1) {
                        cacheEntry = buildCacheEntry(response, mExpireTimestamp);
                    } else {
                        cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                    }
                }

                ret = Response.success(parsed, cacheEntry);
            } else {

                // from stream
                br = new BufferedReader(new InputStreamReader(stream));
                final T parsed = JsonUtils.fromReader(br, mResultClass);
                TrackingFacade.trackFirebaseEvent(translateMethod(getMethod()), getUrl(), response.networkTimeMs, response.statusCode);

                cacheEntry = null;
                if (shouldCache()) {
                    if (mExpireTimestamp != -1) {
                        cacheEntry = buildCacheEntry(response, mExpireTimestamp);
                    } else {
                        cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                    }
                }

                ret = Response.success(parsed, cacheEntry);
            }
        } catch (final Exception e) {
            // Any parse failure becomes a ParseError response instead of throwing.
            Timber.e(e);
            ret = Response.error(new ParseError(e));
        } finally {
            // The reader only exists when the response came from a stream.
            if (br != null) {
                IoUtils.closeQuietly(br);
            }
        }

        return ret;
    }

    public void setRetryCount(final int retryCount) {
        this.mRetryCount = retryCount;
        // The policy must be rebuilt, because the old one keeps the previous retry count.
        setRetryPolicy(buildRetryPolicy());
    }

    /**
     * Creates a new JSON request: a GET when body is null, a POST otherwise.
     *
     * @param url           URL to fetch the JSON at
     * @param body          A JSON string to post with the request. Null is allowed and indicates no parameters will be posted along with request.
     * @param listener      Listener to receive the parsed response, please specify generic type
     * @param errorListener Error listener, or null to ignore errors
     * @param resultClass   Class of the response object to be sent to the response listener
     */
    public JSONRequest(final String url,
                       final String body,
                       final Response.Listener<T> listener,
                       final Response.ErrorListener errorListener,
                       final Class<T> resultClass) {
        // Volley method ids: 0 is GET, 1 is POST
        this(body == null ? Request.Method.GET : Request.Method.POST, url, body, listener, errorListener, resultClass, Request.Priority.IMMEDIATE, -1);
    }

    /**
     * Any id that is not listed, including 1 for POST, is reported as POST.
     */
    private String translateMethod(final int volleyMethod) {
        // Volley method ids: 0 GET, 2 PUT, 4 HEAD, 6 TRACE, 7 PATCH
        switch (volleyMethod) {
            case 0:
                return GET;
            case 4:
                return "HEAD";
            case 7:
                return "PATCH";
            case 6:
                return "TRACE";
            case 2:
                return "PUT";
            default:
                return POST;
        }
    }

    @Override
    public int getResponseType() {
        return 1;
    }
}
