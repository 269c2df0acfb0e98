/*
 * Plain holder pairing an integer code with string-to-string message keys.
 */
package com.garrinia.features.userengagement.registration.domain.model.registration

class RegistrationData(
    val code: Int,
    val msgKeys: Map<String, String>
)
