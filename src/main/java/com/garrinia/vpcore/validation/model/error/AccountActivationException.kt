/*
 * Validation error that also carries an email for whoever catches it.
 */
package com.garrinia.vpcore.validation.model.error

class AccountActivationException(msgKey: String, resultCode: Int, val email: String) : ValidationException(msgKey, resultCode)
