/*
 * Routes AndroidX lifecycle events to the app lifecycle observer. ON_START calls the observer's
 * foreground handler and ON_STOP calls its background handler. The onAny pass and every other
 * event do nothing. The logger is optional; when one is given it can veto each handler call before
 * it runs.
 */
package com.garrinia.app;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
    public final AppLifecycleObserver observer;

    public AppLifecycleObserver_LifecycleAdapter(AppLifecycleObserver receiver) {
        this.observer = receiver;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass has nothing to dispatch here, so it returns before the event is checked.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, the handler runs only if approveCall accepts its name; with a null
            // logger, hasLogger is false and the handler always runs.
            if (!hasLogger || logger.approveCall("onEnterForeground$base_release", 1)) {
                this.observer.onEnterForeground$base_release();
            }
        } else if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onEnterBackground$base_release", 1)) {
                this.observer.onEnterBackground$base_release();
            }
        }
    }
}
