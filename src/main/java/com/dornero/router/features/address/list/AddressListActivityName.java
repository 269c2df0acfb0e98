/*
 * Enum of the screen names this package exposes as ActivityName values; getAll returns a new array
 * with its single constant.
 */
package com.dornero.router.features.address.list;

import com.dornero.vpcore.route.link.activity.ActivityName;

public enum AddressListActivityName implements ActivityName {
    AddressListActivity;

    public static AddressListActivityName[] getAll() {
        return new AddressListActivityName[]{AddressListActivity};
    }
}
