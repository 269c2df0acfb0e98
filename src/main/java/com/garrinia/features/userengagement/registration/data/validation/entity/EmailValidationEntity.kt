/*
 * Carries the site id and the email address sent for email validation.
 */
package com.garrinia.features.userengagement.registration.data.validation.entity

import androidx.annotation.Keep

@Keep
class EmailValidationEntity(val siteId: Int,
                            val email: String)
