package com.garrinia.core.utils

object Preconditions {

    /**
     * Ensures the truth of an expression.
     *
     * @param expression The expression to check.
     * @param errorMessage Exception message.
     */
    fun require(expression: Boolean, errorMessage: Any) {
        if (!expression) {
            throw IllegalArgumentException(errorMessage.toString())
        }
    }
}
