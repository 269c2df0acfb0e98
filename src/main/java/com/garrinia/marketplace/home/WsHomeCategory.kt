/*
 * Describes one home category with an optional subcategory list and parcels it field by field. The
 * id and name come first, followed by the list in the same scheme as WsHome: a presence flag, a
 * size, and a flag before each element. createFromParcel reads these back positionally in that
 * same order.
 */
package com.garrinia.marketplace.home

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class WsHomeCategory(
    val id: Int,
    val name: String?,
    val subCategories: List<WsHomeSubcategory?>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        // A null list writes only 0, while an empty one writes 1 then 0, so it reads back as an
        // empty list.
        if (subCategories == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(subCategories.size)
            // For [sub, null] this writes 2, then 1 and the subcategory's three fields, then 0.
            subCategories.forEach { value ->
                if (value == null) out.writeInt(0) else {
                    out.writeInt(1)
                    value.writeToParcel(out, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WsHomeCategory> {
            // The arguments are positional (id, name, list), so reordering the constructor's
            // parameters would break this read.
            override fun createFromParcel(source: Parcel) = WsHomeCategory(
                source.readInt(),
                source.readString(),
                source.run { if (readInt() == 0) null else readInt().let { size -> ArrayList<WsHomeSubcategory?>(size).apply {
                    repeat(size) {
                        add(source.run {
                            if (readInt() == 0) null else WsHomeSubcategory.CREATOR.createFromParcel(
                                source
                            )
                        })
                    }
                } } }
            )

            override fun newArray(size: Int) = arrayOfNulls<WsHomeCategory?>(size)
        }
    }
}
