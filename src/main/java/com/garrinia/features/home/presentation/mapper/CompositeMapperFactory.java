/*
 * Dagger factory for HomeMapper, built from a LocalizedMapper and a SimpleMapper that arrive
 * through providers. Each get resolves both providers and passes the results to newInstance, which
 * calls the HomeMapper constructor. The primary provider fills the first argument and the
 * secondary provider fills the second.
 */
package com.garrinia.features.home.presentation.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeMapperFactory implements Factory<HomeMapper> {
    public final Provider<LocalizedMapper> primaryMapper;
    public final Provider<SimpleMapper> secondaryMapper;

    public CompositeMapperFactory(Provider<LocalizedMapper> primaryMapper,
            Provider<SimpleMapper> secondaryMapper) {
        this.primaryMapper = primaryMapper;
        this.secondaryMapper = secondaryMapper;
    }

    public static CompositeMapperFactory create(Provider<LocalizedMapper> primaryMapper,
            Provider<SimpleMapper> secondaryMapper) {
        return new CompositeMapperFactory(primaryMapper, secondaryMapper);
    }

    public static HomeMapper newInstance(LocalizedMapper localizedMapper, SimpleMapper simpleMapper) {
        return new HomeMapper(localizedMapper, simpleMapper);
    }

    @Override
    public HomeMapper get() {
        return newInstance(primaryMapper.get(), secondaryMapper.get());
    }
}
