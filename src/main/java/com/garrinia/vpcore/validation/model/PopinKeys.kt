/*
 * Two nullable welcome texts held as a value-equal data class.
 */
package com.garrinia.vpcore.validation.model

data class PopinKeys(
    val welcomeText: String?,
    val welcomeLegal: String?
)
