/*
 * Registration reply payload whose fields default to 0 and an empty map.
 */
package com.garrinia.features.userengagement.registration.data.registration.entity

import androidx.annotation.Keep

@Keep
class RegistrationResponseDataEntity(
    val memberId: Int = 0,
    val msgKeys: Map<String, String> = emptyMap()
)
