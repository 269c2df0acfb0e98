// Stand-in for the Accengage SDK's background service (com.ad4screen.sdk.A4SService, not served):
// the scheduler type the in-app checks are given and the service context the jobs ask for; no
// Accengage service runs here, so there is no context and jobs stop at once.
package com.ad4screen.sdk;

import com.ad4screen.sdk.service.modules.inapp.InAppManager;
import com.ad4screen.sdk.service.modules.push.PushProvider;

public class A4SService {

    public interface Scheduler {
        InAppManager getInAppManager();
    }

    public interface A4SContext {
        void post(Runnable task);

        PushProvider getPushProvider();
    }

    public static A4SContext getA4SContext() {
        return null;
    }
}
