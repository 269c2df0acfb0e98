/*
 * Single callback that receives each Event delivered to this observer.
 */
package com.garrinia.core.base.eventbus;

public interface EventObserver {

    void onEvent(Event event);

}
