/*
 * Enum of the screen names this package exposes as ActivityName values; getAll returns a new array
 * with its single constant.
 */
package com.dornero.router.features.address.editing;

import com.dornero.vpcore.route.link.activity.ActivityName;

public enum AddressEditingActivityName implements ActivityName {
    AddressFormActivity;

    public static AddressEditingActivityName[] getAll() {
        return new AddressEditingActivityName[]{AddressFormActivity};
    }
}
