package com.garrinia.ws.volley;

import android.content.Context;

/**
 * Whatever issues web-service calls: gives the context the requests run in and the tag they are
 * queued under, so that they can be cancelled together.
 */
public interface Requestable {

    Context getRequestContext();

    String getRequestTag();
}
