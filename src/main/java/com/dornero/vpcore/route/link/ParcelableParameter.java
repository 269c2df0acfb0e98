/*
 * Parameter type that can also be written to an Android Parcel.
 */
package com.dornero.vpcore.route.link;

import android.os.Parcelable;

public interface ParcelableParameter extends Parameter, Parcelable {
}
