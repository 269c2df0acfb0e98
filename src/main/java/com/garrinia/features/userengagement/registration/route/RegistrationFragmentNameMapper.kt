/*
 * Resolves router fragment names for registration to fragment classes; currently the confirmation
 * dialog is the only name, and getNames reports the whole enum.
 */
package com.garrinia.features.userengagement.registration.route

import androidx.fragment.app.Fragment
import com.dornero.router.features.userengagement.registration.RegistrationFragmentName
import com.dornero.vpcore.route.link.fragment.FragmentLink
import com.dornero.vpcore.route.link.fragment.FragmentNameMapper
import com.garrinia.features.userengagement.registration.ui.RegistrationConfirmationFragment

object RegistrationFragmentNameMapper : FragmentNameMapper<RegistrationFragmentName> {

    private val fragmentNames = RegistrationFragmentName.values()

    /**
     * The exhaustive when means any new RegistrationFragmentName value fails compilation until it
     * is mapped here.
     */
    override fun getFragmentClass(fragmentLink: FragmentLink<out RegistrationFragmentName>): Class<out Fragment> =
        when (fragmentLink.fragmentName) {
            RegistrationFragmentName.RegistrationConfirmationDialog -> RegistrationConfirmationFragment::class.java
        }

    override fun getNames() = fragmentNames
}
