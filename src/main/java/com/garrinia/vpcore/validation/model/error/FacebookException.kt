/*
 * Unchecked exception pairing a FacebookExceptionType with an optional message key.
 */
package com.garrinia.vpcore.validation.model.error

class FacebookException(
    val facebookExceptionType: FacebookExceptionType,
    val msgKey: String?
) : RuntimeException() {
}
