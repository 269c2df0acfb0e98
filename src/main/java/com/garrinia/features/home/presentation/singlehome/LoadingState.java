/*
 * A Navigation case with no data; INSTANCE is a shared value for reuse.
 */
package com.garrinia.features.home.presentation.singlehome;

public final class LoadingState extends Navigation {
    public static final LoadingState INSTANCE = new LoadingState();

    public LoadingState() {
        super();
    }
}
