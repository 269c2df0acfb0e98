package com.ad4screen.sdk.service.geofence;

import com.ad4screen.sdk.systems.events.ListenerAction;

/**
 * Internal class used to deliver the state to the {@link GeofenceStateListener}
 */
public final class GeofenceStateAction implements ListenerAction<GeofenceStateListener> {

    /**
     * Every listener receives this same instance.
     */
    public GeofenceState state;

    /**
     * Constructor to get the GeofenceState
     *
     * @param pState
     */
    public GeofenceStateAction(final GeofenceState pState) {
        super();
        this.state = pState;
    }

    @Override
    public void execute(final GeofenceStateListener pListener) {
        // Only state changes are delivered here; onReset is not called from this action.
        pListener.onStateChanged(this.state);
    }
}
