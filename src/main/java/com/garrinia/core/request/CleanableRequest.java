package com.garrinia.core.request;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;

/**
 * A request with a JSON body whose listeners are let go once it is cancelled (Volley's JsonRequest
 * and Request drop them in cancel()), so a cancelled screen is not held by its pending requests.
 *
 * @param <T> The type of object expected in the response
 */
public abstract class CleanableRequest<T> extends JsonRequest<T> {

    public CleanableRequest(final int method,
                            final String url,
                            final String body,
                            final Response.Listener<T> listener,
                            final Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }

    /**
     * The form the request wants the response body in (1: a stream). Volley hands every body over
     * as bytes, in {@code NetworkResponse.data}.
     */
    public abstract int getResponseType();
}
