/*
 * Maps lifecycle events to CartToolbarBaseDelegate methods. Start registers the activity
 * callbacks, resume and pause resume and pause the cart, stop unregisters the callbacks, and
 * destroy unbinds. Each event calls at most one method and then returns.
 */
package com.garrinia.viewmodel.managers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards lifecycle events to {@link CartToolbarBaseDelegate}.
 */
public class CartToolbarBaseDelegate_LifecycleAdapter implements GeneratedAdapter {
  public final CartToolbarBaseDelegate mReceiver;

  public CartToolbarBaseDelegate_LifecycleAdapter(CartToolbarBaseDelegate receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Calls flagged as ON_ANY are ignored because no receiver method is tied to that event.
    // ON_CREATE also falls through without a call.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // When a logger is present, the method runs only if the logger approves its name for call
      // type 1. Without a logger it always runs.
      if (!hasLogger || logger.approveCall("registerActivityCallbacks", 1)) {
        this.mReceiver.registerActivityCallbacks();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("resumeCart", 1)) {
        this.mReceiver.resumeCart();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("pauseCart", 1)) {
        this.mReceiver.pauseCart();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("unregisterActivityCallbacks", 1)) {
        this.mReceiver.unregisterActivityCallbacks();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("unbind", 1)) {
        this.mReceiver.unbind();
      }
      return;
    }
  }
}
