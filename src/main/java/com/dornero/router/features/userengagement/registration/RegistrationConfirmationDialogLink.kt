/*
 * Routes to the registration confirmation dialog fragment; the secondary constructor builds the
 * parameter from a first name and email, so callers need not create it.
 */
package com.dornero.router.features.userengagement.registration

import com.dornero.vpcore.route.link.fragment.FragmentLink
import kotlinx.parcelize.Parcelize

@Parcelize
class RegistrationConfirmationDialogLink(
        override val parameter: RegistrationConfirmationDialogParameter
) : FragmentLink<RegistrationFragmentName> {

    override val fragmentName = RegistrationFragmentName.RegistrationConfirmationDialog

    constructor(firstName: String, email: String) : this(RegistrationConfirmationDialogParameter(firstName, email))
}
