// Stand-in for the Accengage SDK's listener action (not served): an action run on each registered listener.
package com.ad4screen.sdk.systems.events;

public interface ListenerAction<T> {
    void execute(T listener);
}
