/*
 * Carries a themed home's header data (ids, image URLs, name, sector type, merchant and brand
 * names, and a context id) and parcels it in a fixed order. Unlike the list holders, it uses no
 * presence flags: writeString encodes null strings itself, and the two name lists go through
 * writeStringList.
 */
package com.garrinia.marketplace.home

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class WsHomeMeta(
    val id: Int,
    val filterId: Int,
    val coverUrl: String?,
    val logoUrl: String?,
    val name: String?,
    val sectorType: Int,
    val merchantNames: List<String>,
    val brandNames: List<String>,
    val merchandisingContextId: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(filterId)
        out.writeString(coverUrl)
        out.writeString(logoUrl)
        out.writeString(name)
        out.writeInt(sectorType)
        // Each string list is written with its length, so createStringArrayList below rebuilds it
        // in the same position.
        out.writeStringList(merchantNames)
        out.writeStringList(brandNames)
        out.writeString(merchandisingContextId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WsHomeMeta> {
            // The named arguments show the mapping, but the reads still depend on order: two ints,
            // three strings, one int, two lists, then one string.
            override fun createFromParcel(source: Parcel) = WsHomeMeta(
                id = source.readInt(),
                filterId = source.readInt(),
                coverUrl = source.readString(),
                logoUrl = source.readString(),
                name = source.readString(),
                sectorType = source.readInt(),
                merchantNames = source.createStringArrayList(),
                brandNames = source.createStringArrayList(),
                merchandisingContextId = source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<WsHomeMeta?>(size)
        }
    }
}
