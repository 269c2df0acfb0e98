// Stand-in for the Accengage SDK's listener registry (not served): the notification each listener is given.
package com.ad4screen.sdk.systems;

public final class ListenerRegistry {

    private ListenerRegistry() {
    }

    public interface Notification<T> {
        void deliver(T listener);
    }
}
