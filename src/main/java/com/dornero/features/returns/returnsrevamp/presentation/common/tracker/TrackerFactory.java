/*
 * Dagger factory for ReturnsTrackFormatter, which needs no dependencies. create() returns one
 * shared factory held in Holder, and each get() builds a new formatter.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.tracker;

import dagger.internal.Factory;

public final class TrackerFactory implements Factory<ReturnsTrackFormatter> {
    public static TrackerFactory create() {
        return TrackerFactory.Holder.instance();
    }

    public static ReturnsTrackFormatter newInstance() {
        return new ReturnsTrackFormatter();
    }

    @Override
    public ReturnsTrackFormatter get() {
        return newInstance();
    }

    /**
     * Holder is initialized by the JVM on first access, which creates INSTANCE lazily and only
     * once.
     */
    public static final class Holder{
        public static final TrackerFactory INSTANCE = new TrackerFactory();

        public static TrackerFactory instance() {
            return INSTANCE;
        }
    }
}
