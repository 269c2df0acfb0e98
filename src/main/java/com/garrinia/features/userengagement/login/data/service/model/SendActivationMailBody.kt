/*
 * Request body with the site id and email to send activation mail to.
 */
package com.garrinia.features.userengagement.login.data.service.model

import androidx.annotation.Keep

@Keep
data class SendActivationMailBody(
    val siteId: Int,
    val email: String,
)
