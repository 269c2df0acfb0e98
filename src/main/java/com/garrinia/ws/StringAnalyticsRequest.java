/*
 * Sends a low-priority Volley string request to an analytics URL and ignores the outcome. Both
 * listeners do nothing, and parsing discards the body. A single 2.5-second attempt is made with no
 * retries, and the headers come from HeaderUtils' web analytics set.
 */
package com.garrinia.ws;

import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

/**
 * A canned request for getting a text response from web analytics call for only log
 *
 */
public class StringAnalyticsRequest extends StringRequest {

    private static final String TAG = StringAnalyticsRequest.class.getSimpleName();

    public StringAnalyticsRequest(String url) {
        super(url, new DummySuccessCallback(), new DummyErrorCallback());
        // This replaces Volley's default retry policy, which would retry once, so a slow analytics
        // call is attempted only once and then dropped.
        setRetryPolicy(buildRetryPolicy());
    }

    private DefaultRetryPolicy buildRetryPolicy() {
        // The 2500 ms timeout applies to the one attempt. With zero retries the backoff multiplier
        // never comes into play.
        return new DefaultRetryPolicy(
                2500,
                0, // no retry
                0.0F); // no back off multiplier
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return HeaderUtils.getWebAnalyticsHeaders();
    }

    public int getResponseType() {
        return -1;
    }

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.LOW;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        // The body is never read. Success is reported with an empty string and a null cache entry,
        // so Volley stores nothing in its cache for this request.
        return Response.success("", null);
    }

    /**
     * These no-op listeners exist only to satisfy StringRequest's constructor. Their private
     * constructors mean only this class can create them.
     */
    public static class DummySuccessCallback implements Response.Listener<String> {
        private DummySuccessCallback() {
        }

        @Override
        public void onResponse(String response) {
        }
    }

    public static class DummyErrorCallback implements Response.ErrorListener {
        private DummyErrorCallback() {
        }

        @Override
        public void onErrorResponse(VolleyError error) {
        }
    }

}
