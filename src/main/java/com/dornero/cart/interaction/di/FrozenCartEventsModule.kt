/*
 * Hilt module in the singleton component that binds FrozenCartEventsTracker to the injected
 * FrozenCartTracker, so anything asking for the interface receives that instance as is.
 */
package com.dornero.cart.interaction.di

import com.dornero.cart.interaction.tracker.FrozenCartEventsTracker
import com.dornero.cart.interaction.tracker.FrozenCartTracker
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Module for Hilt.
 */
@Module
@InstallIn(SingletonComponent::class)
object FrozenCartEventsModule {

    @Provides
    fun provideFrozenCartEventsTracker(
        frozenCartEventsTrackerImpl: FrozenCartTracker
    ): FrozenCartEventsTracker {
        return frozenCartEventsTrackerImpl
    }
}
