package com.garrinia.core.utils

/**
 * Represents a structure embedding a field which can be null.
 */
class Optional<out T>(val value: T?) {

    /**
     * Returns default only when value is null; a null default then yields null.
     */
    fun orElse(default: @UnsafeVariance T?): T? = if (value != null) value else default

    companion object {
        @JvmStatic
        fun <T> of(value: T?): Optional<T> = Optional(value)
    }
}
