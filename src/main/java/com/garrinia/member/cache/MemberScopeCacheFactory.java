/*
 * Supplies MapMemberScopeCache instances through Dagger's Factory interface; create() returns one
 * shared factory, while each get() or createCache() call builds a new, separate cache.
 */
package com.garrinia.member.cache;

import dagger.internal.Factory;

/**
 * A factory for MapMemberScopeCache.
 */
public final class MemberScopeCacheFactory implements Factory<MapMemberScopeCache> {

    public static MemberScopeCacheFactory create() {
        return InstanceHolder.getInstance();
    }

    public static MapMemberScopeCache createCache() {
        return new MapMemberScopeCache();
    }

    @Override
    public MapMemberScopeCache get() {
        return createCache();
    }

    public static final class InstanceHolder {

        public static final MemberScopeCacheFactory instance = new MemberScopeCacheFactory();

        public static MemberScopeCacheFactory getInstance() {
            return instance;
        }
    }
}
