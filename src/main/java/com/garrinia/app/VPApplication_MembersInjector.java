/*
 * Gives a VPApplication its set of app initializers by writing the set straight into the
 * application's initializers field.
 */
package com.garrinia.app;

import com.dornero.vpcore.initialization.app.AppInitializer;

import dagger.MembersInjector;

import java.util.Set;

public final class VPApplication_MembersInjector {

    public static void injectAppInitializers(VPApplication instance,
                                             Set<AppInitializer> appInitializers) {
        // The set reference itself is stored, so the application sees any later change made to
        // that same set.
        instance.initializers = appInitializers;
    }
}
