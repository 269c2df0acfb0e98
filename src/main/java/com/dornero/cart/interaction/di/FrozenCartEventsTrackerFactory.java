/*
 * Offers a static route to a FrozenCartEventsTracker: it passes a FrozenCartTracker to
 * FrozenCartEventsModule.INSTANCE and rejects a null result.
 */
package com.dornero.cart.interaction.di;

import com.dornero.cart.interaction.tracker.FrozenCartEventsTracker;
import com.dornero.cart.interaction.tracker.FrozenCartTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FrozenCartEventsTrackerFactory implements Factory<FrozenCartEventsTracker> {

    public static FrozenCartEventsTracker provideFrozenCartEventsTracker(FrozenCartTracker frozenCartTracker) {
        // A null result from the module raises a NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(FrozenCartEventsModule.INSTANCE.provideFrozenCartEventsTracker(frozenCartTracker));
    }
}
