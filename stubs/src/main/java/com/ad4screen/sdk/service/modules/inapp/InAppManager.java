// Stand-in for the Accengage SDK's in-app manager (not served): the current in-app session.
package com.ad4screen.sdk.service.modules.inapp;

public class InAppManager {

    private long sessionStart = System.currentTimeMillis();

    public void resetSession() {
        sessionStart = System.currentTimeMillis();
    }
}
