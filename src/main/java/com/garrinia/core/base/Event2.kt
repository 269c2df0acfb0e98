/*
 * Wraps a value that should be consumed only once, while still allowing it to be read repeatedly
 * without consuming it.
 */
package com.garrinia.core.base

class Event2<out T>(private val content: T?) {

    private var handled: Boolean = false

    /**
     * The first call returns the content and marks it handled; every later call returns null.
     */
    fun getContentIfNotHandled(): T? = when {
        handled -> null
        else -> {
            handled = true
            content
        }
    }

    fun isHandled() = handled

    fun peekContent() = content

    /**
     * Only the content is compared, so handled and unhandled events with equal content are equal.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is Event2<*> -> false
        content != other.content -> false
        else -> true
    }

    override fun hashCode(): Int {
        return content?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Event(content=$content)"
    }
}
