/*
 * Open unchecked base exception whose message embeds both msgKey and resultCode.
 */
package com.garrinia.vpcore.validation.model.error

open class ValidationException(val msgKey: String, val resultCode: Int) : RuntimeException("msgKey: $msgKey, resultCode: $resultCode")
