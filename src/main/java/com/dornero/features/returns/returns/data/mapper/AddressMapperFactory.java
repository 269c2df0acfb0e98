/*
 * Supplies AddressMapper instances to dagger. The factory needs no inputs, so a single factory
 * object is held by the nested InstanceHolder, and create() hands back that one object. get()
 * builds a new mapper each time it is called.
 */
package com.dornero.features.returns.returns.data.mapper;

import dagger.internal.Factory;

public final class AddressMapperFactory implements Factory<AddressMapper> {

    public static final class InstanceHolder {
        public static final AddressMapperFactory instance = new AddressMapperFactory();

        public static AddressMapperFactory getInstance() {
            return instance;
        }
    }

    public static AddressMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static AddressMapper newInstance() {
        return new AddressMapper();
    }

    @Override
    public AddressMapper get() {
        return newInstance();
    }
}
