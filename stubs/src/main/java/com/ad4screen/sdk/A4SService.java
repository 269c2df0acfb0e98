// Stand-in for the Accengage SDK's background service (com.ad4screen.sdk.A4SService, not served):
// only the scheduler type the in-app checks are given.
package com.ad4screen.sdk;

import com.ad4screen.sdk.service.modules.inapp.InAppManager;

public class A4SService {

    public interface Scheduler {
        InAppManager getInAppManager();
    }
}
