/*
 * Request body naming the site plus the old and new activation emails.
 */
package com.garrinia.features.userengagement.login.data.service.model

import androidx.annotation.Keep

@Keep
data class ChangeActivationMailBody(
    val siteId: Int,
    val oldEmail: String,
    val newEmail: String,
)
