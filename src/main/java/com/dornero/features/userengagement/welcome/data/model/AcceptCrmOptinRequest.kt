/*
 * Request body pairing a site id with the CRM opt-in choice.
 */
package com.dornero.features.userengagement.welcome.data.model

import androidx.annotation.Keep

@Keep
data class AcceptCrmOptinRequest(val siteId: Int, val isCrmOptinAccepted: Boolean)
