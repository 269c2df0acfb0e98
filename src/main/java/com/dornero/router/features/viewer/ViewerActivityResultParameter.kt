/*
 * Result that the viewer activity hands back, made of an id, the selected position and a tag,
 * parcelled as string, int, string.
 */
package com.dornero.router.features.viewer

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class ViewerActivityResultParameter(val id: String, val selectedPosition: Int, val tag: String) :
    ParcelableParameter {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(selectedPosition)
        out.writeString(tag)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ViewerActivityResultParameter> {
            override fun createFromParcel(parcel: Parcel): ViewerActivityResultParameter {
                // Kotlin evaluates named arguments in the order they are written at the call site,
                // so this order must match writeToParcel. A null string read back throws on !!.
                return ViewerActivityResultParameter(
                    id = parcel.readString()!!,
                    selectedPosition = parcel.readInt(),
                    tag = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ViewerActivityResultParameter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
