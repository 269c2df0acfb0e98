/*
 * Builds the request bodies for both validation strategies by passing login fields positionally,
 * so the argument order must match each body's constructor.
 */
package com.garrinia.vpcore.validation

import com.garrinia.vpcore.validation.model.UserLoginInformation
import com.garrinia.vpcore.validation.model.body.DefaultValidationBody
import com.garrinia.vpcore.validation.model.body.ThirdPartyValidationBody

internal fun UserLoginInformation.toDefaultBody(advertisingId: String) =
    DefaultValidationBody(
        email,
        password,
        advertisingId,
        siteId,
        token,
        partnerId
    )

internal fun UserLoginInformation.toThirdPartyBody(advertisingId: String) =
    ThirdPartyValidationBody(
        email,
        userId
            ?: "undefined",
        token
            ?: "undefined",
        1,
        advertisingId,
        siteId,
        partnerId
    )
