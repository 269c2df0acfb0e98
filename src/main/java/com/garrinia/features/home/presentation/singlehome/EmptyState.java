/*
 * A Result case with no fields; INSTANCE provides a shared value to reuse.
 */
package com.garrinia.features.home.presentation.singlehome;

public final class EmptyState extends Result {
    public static final EmptyState INSTANCE = new EmptyState();

    public EmptyState() {
        super();
    }
}
