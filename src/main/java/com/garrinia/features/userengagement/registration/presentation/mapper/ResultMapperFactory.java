/*
 * Dependency-free Dagger factory for RegistrationStepFormMapper. create returns the one factory
 * held in InstanceHolder, but each get or newInstance builds a new mapper.
 */
package com.garrinia.features.userengagement.registration.presentation.mapper;

import dagger.internal.Factory;

public final class ResultMapperFactory implements Factory<RegistrationStepFormMapper> {

    public static ResultMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static RegistrationStepFormMapper newInstance() {
        return new RegistrationStepFormMapper();
    }

    @Override
    public RegistrationStepFormMapper get() {
        return newInstance();
    }

    /**
     * INSTANCE is built when this holder class is first initialized, not when ResultMapperFactory
     * loads.
     */
    public static final class InstanceHolder {
        public static final ResultMapperFactory INSTANCE = new ResultMapperFactory();

        public static ResultMapperFactory getInstance() {
            return INSTANCE;
        }
    }
}
