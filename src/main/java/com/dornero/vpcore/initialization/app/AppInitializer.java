package com.dornero.vpcore.initialization.app;

import android.app.Application;

public interface AppInitializer {

    /**
     * Initializes whatever is necessary for the app.
     *
     * @param app the current instance of {@link android.app.Application}
     */
    void initialize(Application app);

    /**
     * Initializer priorities, declared from Highest to Lowest, so ordinal order matches priority
     * order.
     */
    enum Priority {
        Highest,
        ExtraHigh,
        High,
        Medium,
        Low,
        ExtraLow,
        Lowest
    }

    /**
     * @return an instance of {@link AppInitializer.Priority} to identify the priority of the initializer.
     */
    Priority getPriority();
}
