// Stand-in for the Accengage SDK's display state of an in-app message (not served): its format, session clicks and timer starts.
package com.ad4screen.sdk.service.modules.inapp.model;

import com.ad4screen.sdk.model.displayformats.Format;

public class DisplayState {

    private Format format;
    private int sessionClickCount;
    private long sessionStart;
    private long timerStart;

    public Format getFormat() {
        return format;
    }

    public int getSessionClickCount() {
        return sessionClickCount;
    }

    public long getSessionStart() {
        return sessionStart;
    }

    public void setSessionStart(long sessionStart) {
        this.sessionStart = sessionStart;
    }

    public long getTimerStart() {
        return timerStart;
    }

    public void setTimerStart(long timerStart) {
        this.timerStart = timerStart;
    }
}
