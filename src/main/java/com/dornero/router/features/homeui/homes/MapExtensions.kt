package com.dornero.router.features.homeui.homes

/**
 * The map without its entries whose value is null.
 */
@Suppress("UNCHECKED_CAST")
fun <K, V : Any> Map<K, V?>.removeNullValues(): Map<K, V> = filterValues { it != null } as Map<K, V>
