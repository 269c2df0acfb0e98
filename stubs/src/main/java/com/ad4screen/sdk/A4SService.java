// Stand-in for the Accengage SDK's background service (com.ad4screen.sdk.A4SService, not served):
// the scheduler type the in-app checks are given, the delegate a push provider is built on and the
// service context the jobs ask for; no
// Accengage service runs here, so there is no context and jobs stop at once.
package com.ad4screen.sdk;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.ad4screen.sdk.service.modules.inapp.InAppManager;
import com.ad4screen.sdk.service.modules.push.PushProvider;

public class A4SService {

    public interface Scheduler {
        InAppManager getInAppManager();
    }

    public interface ServiceDelegate {
        Context getContext();
    }

    public interface ContextHolder {
        Context getContext();
    }

    public interface GeofencesManager {
        void setNearestGeofences(boolean force, boolean recalculate);
    }

    public interface LocationStore {
        void setTriggeringLocation(Location location);
    }

    public interface GeofenceHandler {
        void handleGeofenceMessage(Bundle extras);
    }

    public interface A4SContext {
        Context getContext();

        void post(Runnable task);

        LocationStore getLocationStore();

        GeofenceHandler getGeofenceHandler();

        GeofencesManager getGeofencesManager();

        PushProvider getPushProvider();
    }

    public static A4SContext getA4SContext() {
        return null;
    }
}
