/*
 * Empty marker type for the objects passed to EventObserver.onEvent.
 */
package com.garrinia.core.base.eventbus;

public interface Event { }
