package com.garrinia.member.cache;

/**
 * Provides a member-scoped cache.
 */
public interface MemberScopeCache {

    /**
     * Saves the given keyed object in this cache.
     *
     * @param key   the key to obtain the given element.
     * @param value the element.
     */
    void put(String key, Object value);

    /**
     * Returns the object corresponding to the given key.
     *
     * @param key the key to retrieve the object.
     * @param <T> the type of the expected object.
     * @return the corresponding object.
     */
    <T> T get(String key);
}
