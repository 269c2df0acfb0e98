/*
 * Enum of the FragmentName values for this package's dialog; getAll returns a new array holding
 * its single constant on each call.
 */
package com.dornero.router.features.userengagement.registration;

import com.dornero.vpcore.route.link.fragment.FragmentName;

public enum RegistrationFragmentName implements FragmentName {
    RegistrationConfirmationDialog;

    public static RegistrationFragmentName[] getAll() {
        return new RegistrationFragmentName[]{RegistrationConfirmationDialog};
    }
}
