/*
 * Holds the first name and email passed to the registration confirmation dialog, as a parcelable
 * value.
 */
package com.dornero.router.features.userengagement.registration

import com.dornero.vpcore.route.link.ParcelableParameter
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationConfirmationDialogParameter(
        val firstName: String,
        val email: String
) : ParcelableParameter
