/*
 * Dagger factory that supplies the PersonalizationConfig from ServiceModule. create() always
 * returns the one factory in InstanceHolder, while each get() asks the module again.
 */
package com.garrinia.app.injection;

import com.garrinia.datasource.config.PersonalizationConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalizationConfigFactory implements Factory<PersonalizationConfig> {
    public PersonalizationConfigFactory() {
    }

    @Override
    public PersonalizationConfig get() {
        return providePersonalizationConfig();
    }

    public static PersonalizationConfigFactory create() {
        return InstanceHolder.instance();
    }

    public static PersonalizationConfig providePersonalizationConfig() {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePersonalizationConfig());
    }

    /**
     * Holds the factory's single instance; create() hands it out so callers share it.
     */
    public static final class InstanceHolder {
        public static final PersonalizationConfigFactory INSTANCE = new PersonalizationConfigFactory();

        public static PersonalizationConfigFactory instance() {
            return INSTANCE;
        }
    }
}
