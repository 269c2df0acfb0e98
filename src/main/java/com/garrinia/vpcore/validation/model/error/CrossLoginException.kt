/*
 * Validation error carrying an email plus a list of integer site ids.
 */
package com.garrinia.vpcore.validation.model.error

class CrossLoginException(msgKey: String, resultCode: Int, val email: String, val crossSiteIdList: List<Int>) : ValidationException(msgKey, resultCode)
