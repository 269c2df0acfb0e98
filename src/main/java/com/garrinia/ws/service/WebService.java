/*
 * Static helpers shared by the Volley services. Hosts come from WebServiceUrls, the site id from
 * the locale manager and the device id from the application class. sendRequest serializes the
 * parameter and builds a JSONRequest wired to the callback's success and error listeners. It adds
 * authentication headers when asked, then queues the request with RequestsManager.
 */
package com.garrinia.ws.service;

import android.content.Context;

import com.garrinia.app.VPApplication;
import com.garrinia.core.request.RequestsManager;
import com.garrinia.core.utils.JsonUtils;
import com.garrinia.datasource.config.WebServiceUrls;
import com.garrinia.locale.LocaleManager;
import com.garrinia.ws.JSONRequest;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.WsMsgResult;
import com.garrinia.ws.volley.Requestable;

/**
 * Base of the Volley web services: builds the JSON request of a call (a GET without a parameter,
 * a POST of the parameter as JSON otherwise) and queues it under the requester's tag.
 */
public abstract class WebService {

    protected static String getDataHost() {
        return WebServiceUrls.getDataHost();
    }

    protected static String getContentHost() {
        return WebServiceUrls.getContentHost();
    }

    /**
     * The code of the current site (the locale the app runs in).
     */
    public static int getSiteId() {
        // Read on every call, so the next request picks up a locale change.
        return LocaleManager.getManager().getCurrentCode();
    }

    protected static int getDeviceId(final Context context) {
        return VPApplication.getDevice(context);
    }

    /**
     * Overload for calls without a body. It forwards a null param, so the request body is null.
     */
    protected static <T extends WsMsgResult> void sendRequest(final Requestable requestable,
                                                              final ServiceCallback<T> callback,
                                                              final Class<T> resultClass,
                                                              final String url,
                                                              final boolean authenticated) {
        sendRequest(requestable, callback, resultClass, url, null, authenticated);
    }

    protected static <T extends WsMsgResult> void sendRequest(final Requestable requestable,
                                                              final ServiceCallback<T> callback,
                                                              final Class<T> resultClass,
                                                              final String url,
                                                              final Object param,
                                                              final boolean authenticated) {
        // Serialization runs on the calling thread, before anything is queued.
        final String body = param == null ? null : JsonUtils.toJson(param);
        // The callback provides the listeners, so the parsed resultClass instance goes straight to
        // its hooks. resultClass must be the class of T for the typed success hook to receive it.
        final JSONRequest<T> request = new JSONRequest<>(url, body, callback.getOnSuccess(), callback.getOnError(), resultClass);
        if (authenticated) {
            // Headers are added before the request is queued, since it may start as soon as it is
            // in the queue.
            request.addAuthenticationHeaders();
        }
        // The request goes to the manager for the requester's context and is queued under the
        // requester's own tag.
        RequestsManager.getInstance(requestable.getRequestContext()).addRequest(request, requestable.getRequestTag());
    }
}
