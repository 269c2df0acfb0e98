/*
 * Enum of the FragmentName values for this package; getAll returns a new array with its single
 * constant.
 */
package com.dornero.router.features.misc;

import com.dornero.vpcore.route.link.fragment.FragmentName;

public enum MiscFragmentName implements FragmentName {
    LegalTermsSlidingFragment;

    public static MiscFragmentName[] getAll() {
        return new MiscFragmentName[]{LegalTermsSlidingFragment};
    }
}
