package com.garrinia.app;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.p;

/**
 * Sends lifecycle events to the AppLifecycleObserver: ON_START enters the foreground and ON_STOP
 * enters the background.
 */
public class AppLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
    public final AppLifecycleObserver observer;

    public AppLifecycleObserver_LifecycleAdapter(AppLifecycleObserver receiver) {
        this.observer = receiver;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void a(LifecycleOwner owner, androidx.lifecycle.g.b event, boolean onAny, p logger) {
        // With no logger, every matching event is delivered; with a logger, a method runs only
        // when the logger allows it by name.
        boolean hasLogger = logger != null;
        // The observer has no on-any handler, so the on-any pass does nothing; without this return
        // each event would be handled twice.
        if (onAny) {
            return;
        }
        if (event == androidx.lifecycle.g.b.ON_START) {
            // Passing the method name to the logger lets it refuse a method it has already called
            // for this event.
            if (!hasLogger || logger.a("onEnterForeground$base_release", 1)) {
                this.observer.onEnterForeground$base_release();
            }
        } else if (event == androidx.lifecycle.g.b.ON_STOP) {
            if (!hasLogger || logger.a("onEnterBackground$base_release", 1)) {
                this.observer.onEnterBackground$base_release();
            }
        }
    }
}
