/*
 * Dagger factory for HasDeclarationMapper that takes no providers, so one static instance in
 * InstanceHolder serves every create() call. The no-argument constructor builds the mapper anew on
 * every get().
 */
package com.dornero.features.returns.returns.data.mapper;

import dagger.internal.Factory;

public final class HasDeclarationMapperFactory implements Factory<HasDeclarationMapper> {

    public static final class InstanceHolder {
        public static final HasDeclarationMapperFactory instance = new HasDeclarationMapperFactory();

        public static HasDeclarationMapperFactory getInstance() {
            return instance;
        }
    }

    public static HasDeclarationMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static HasDeclarationMapper newInstance() {
        return new HasDeclarationMapper();
    }

    @Override
    public HasDeclarationMapper get() {
        return newInstance();
    }
}
