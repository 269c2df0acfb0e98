/*
 * Stores values in a caller-supplied or fresh mutable map; putting an existing key replaces its
 * value.
 */
package com.garrinia.member.cache

class MapMemberScopeCache(val map: MutableMap<String, Any?> = mutableMapOf()) : MemberScopeCache {

    override fun put(key: String, value: Any?) {
        map[key] = value
    }

    override fun <T : Any?> get(key: String): T = map[key] as T
}
