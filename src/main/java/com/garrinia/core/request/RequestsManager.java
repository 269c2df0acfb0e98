package com.garrinia.core.request;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley queue. Requests carry the tag of whoever made them (an activity's or a
 * fragment's request tag), so a screen cancels only its own requests when it goes away.
 */
public final class RequestsManager {

    private static RequestsManager instance;

    private final RequestQueue requestQueue;

    private RequestsManager(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized RequestsManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestsManager(context);
        }
        return instance;
    }

    public void addRequest(Request<?> request, Object tag) {
        request.setTag(tag);
        requestQueue.add(request);
    }

    public void cancelAllByTag(Object tag) {
        // Tags are compared by value: a screen builds its tag anew (its toString) for each call.
        requestQueue.cancelAll(request -> tag.equals(request.getTag()));
    }

    public void cancelAll() {
        requestQueue.cancelAll(request -> true);
    }
}
