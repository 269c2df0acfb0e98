/*
 * Declares an empty component interface with an empty nested Builder.
 */
package com.dornero.features.misc.di;

public interface MiscMemberComponent {
    interface Builder {
    }
}
