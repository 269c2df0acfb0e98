/*
 * Dagger factory for a RegistrationMemberMapper, which needs no dependencies. create hands back
 * one shared factory from InstanceHolder, while get and newInstance build a new mapper on every
 * call.
 */
package com.garrinia.features.userengagement.registration.presentation.mapper;

import dagger.internal.Factory;

public final class RegistrationMapperFactory implements Factory<RegistrationMemberMapper> {

    public static RegistrationMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static RegistrationMemberMapper newInstance() {
        return new RegistrationMemberMapper();
    }

    @Override
    public RegistrationMemberMapper get() {
        return newInstance();
    }

    /**
     * JVM class loading creates INSTANCE lazily, on first use of this holder.
     */
    public static final class InstanceHolder {
        public static final RegistrationMapperFactory INSTANCE = new RegistrationMapperFactory();

        public static RegistrationMapperFactory getInstance() {
            return INSTANCE;
        }
    }
}
