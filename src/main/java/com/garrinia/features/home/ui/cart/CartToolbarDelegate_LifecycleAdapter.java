/*
 * Routes lifecycle events to a CartToolbarDelegate. Start and stop register and unregister
 * activity callbacks, resume and pause resume and pause the cart, and destroy unbinds it. Any
 * other event, and any call flagged onAny, does nothing.
 */
package com.garrinia.features.home.ui.cart;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CartToolbarDelegate_LifecycleAdapter implements GeneratedAdapter {

    public final CartToolbarDelegate delegate;

    public CartToolbarDelegate_LifecycleAdapter(CartToolbarDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // Without a logger every matched method runs; with one, a method runs only when
        // approveCall accepts its name with call type 1.
        boolean hasLogger = logger != null;
        if (onAny) {
            // Nothing is routed for the onAny pass; only the pass for a specific event reaches the
            // delegate.
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("registerActivityCallbacks", 1)) {
                delegate.registerActivityCallbacks();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("resumeCart", 1)) {
                delegate.resumeCart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("pauseCart", 1)) {
                delegate.pauseCart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("unregisterActivityCallbacks", 1)) {
                delegate.unregisterActivityCallbacks();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("unbind", 1)) {
                delegate.unbind();
            }
            return;
        }
    }
}
