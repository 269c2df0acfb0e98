/*
 * Dagger factory whose get() returns a new PremiumMemberQueryMapper on each call, while create()
 * hands out one shared factory kept in a nested holder class.
 */
package com.garrinia.features.premium.member.remote.mapper;

import dagger.internal.Factory;

public final class PremiumMemberFragmentMapperFactory implements Factory<PremiumMemberQueryMapper> {

    @Override
    public PremiumMemberQueryMapper get() {
        return newMapper();
    }

    public static PremiumMemberFragmentMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * Nothing is cached: each call, including each get(), builds a separate mapper.
     */
    public static PremiumMemberQueryMapper newMapper() {
        return new PremiumMemberQueryMapper();
    }

    public static final class InstanceHolder {

        public static final PremiumMemberFragmentMapperFactory INSTANCE = new PremiumMemberFragmentMapperFactory();

        public static PremiumMemberFragmentMapperFactory getInstance() {
            return INSTANCE;
        }
    }
}
