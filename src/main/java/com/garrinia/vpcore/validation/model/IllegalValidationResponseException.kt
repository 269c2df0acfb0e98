/*
 * The message lists a response's code, key, timestamp and whether a member is present; the
 * decorator logs it when the timestamp is missing or empty.
 */
package com.garrinia.vpcore.validation.model

internal class IllegalValidationResponseException(response: ValidationResponse) :
    IllegalArgumentException(
        """
        resultCode:     ${response.resultCode},
        msgKey:         ${response.msgKey},
        timesStamp:     ${response.timeStamp},
        isMember:       ${response.member != null}
        """.trimIndent()
    )
