/*
 * Dependency-free dagger factory for EnrichAddressMapper. create() always returns the same holder
 * instance, and get() delegates to newInstance(), which calls the no-argument constructor, so
 * every request gets its own mapper.
 */
package com.dornero.features.returns.returns.data.mapper;

import dagger.internal.Factory;

public final class EnrichAddressMapperFactory implements Factory<EnrichAddressMapper> {

    public static final class InstanceHolder {
        public static final EnrichAddressMapperFactory instance = new EnrichAddressMapperFactory();

        public static EnrichAddressMapperFactory getInstance() {
            return instance;
        }
    }

    public static EnrichAddressMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static EnrichAddressMapper newInstance() {
        return new EnrichAddressMapper();
    }

    @Override
    public EnrichAddressMapper get() {
        return newInstance();
    }
}
