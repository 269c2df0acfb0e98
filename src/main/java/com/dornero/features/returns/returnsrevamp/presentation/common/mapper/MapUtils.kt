package com.dornero.features.returns.returnsrevamp.presentation.common.mapper

/**
 * The entries whose value is not null.
 */
@Suppress("UNCHECKED_CAST")
fun <K, V : Any> Map<out K, V?>.filterNotNullValues(): Map<K, V> = filterValues { it != null } as Map<K, V>
