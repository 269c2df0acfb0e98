// Stand-in for the Accengage SDK's server environment (not served): no Accengage server is configured here, so no web service is
// available, none has a URL, and the calls reported are only remembered.
package com.ad4screen.sdk.systems;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

public class Environment {

    public enum Service {
        DeviceTagWebservice,
        DeviceTagPutWebservice,
        DeviceTagDeleteWebservice,
        OptinWebservice,
        MessageTagsWebservice
    }

    private static Environment instance;

    private final Map<Service, Long> lastCalls = new EnumMap<>(Service.class);

    public static synchronized Environment getInstance(Context context) {
        if (instance == null) {
            instance = new Environment();
        }
        return instance;
    }

    public boolean isServiceAvailable(Service service) {
        return false;
    }

    public boolean isAvailable(Service service) {
        return isServiceAvailable(service);
    }

    public String getServiceUrl(Service service) {
        return null;
    }

    public String url(Service service) {
        return getServiceUrl(service);
    }

    public void reportServiceSuccess(Service service) {
        updateLastCall(service);
    }

    public void updateLastCall(Service service) {
        lastCalls.put(service, System.currentTimeMillis());
    }
}
