/*
 * Carries a flat record of ids, image URLs, dates, flags and sector numbers as a Parcelable value.
 * writeToParcel emits the 22 properties in declaration order, and the private creator reads them
 * back in that exact order. Booleans travel as ints 1 or 0, and every string is non-null. Adding,
 * removing or reordering a property needs the same change in both methods, or later fields are
 * read from the wrong positions.
 */
package com.dornero.router.features.homeui.operationinfo

import android.os.Parcel
import android.os.Parcelable

data class OperationInfoParams(
    val id: Long,
    val isCampaignOperation: Boolean,
    val imageUrl: String,
    val imageSize: Int,
    val name: String,
    val operationCode: String,
    val placeholder: String,
    val isOperationOpened: Boolean,
    val isPreopening: Boolean,
    val businessUnit: Int,
    val beginDate: String,
    val endDate: String,
    val description: String,
    val isBrandAlert: Boolean,
    val shareable: Boolean,
    val siteTrailer: String,
    val logoImage: String,
    val ambianceImage: String,
    val saleSectorId: Int,
    val saleSubSectorId: Int,
    val externalLink: String,
    val category: Int
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OperationInfoParams> = OperationInfoParamsCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            // Each flag is stored as an int: true becomes 1 and false becomes 0. The reader treats
            // any non-zero int as true.
            writeInt(if (isCampaignOperation) 1 else 0)
            writeString(imageUrl)
            writeInt(imageSize)
            writeString(name)
            writeString(operationCode)
            writeString(placeholder)
            writeInt(if (isOperationOpened) 1 else 0)
            writeInt(if (isPreopening) 1 else 0)
            writeInt(businessUnit)
            writeString(beginDate)
            writeString(endDate)
            writeString(description)
            writeInt(if (isBrandAlert) 1 else 0)
            writeInt(if (shareable) 1 else 0)
            writeString(siteTrailer)
            writeString(logoImage)
            writeString(ambianceImage)
            writeInt(saleSectorId)
            writeInt(saleSubSectorId)
            writeString(externalLink)
            writeInt(category)
        }
    }

    private class OperationInfoParamsCreator : Parcelable.Creator<OperationInfoParams> {

        /**
         * Reads each value with the call matching its write type and position. A null at any
         * String position makes !! throw a NullPointerException instead of producing an object.
         */
        override fun createFromParcel(source: Parcel): OperationInfoParams {
            return with(source) {
                OperationInfoParams(
                    id = readLong(),
                    isCampaignOperation = readInt() != 0,
                    imageUrl = readString()!!,
                    imageSize = readInt(),
                    name = readString()!!,
                    operationCode = readString()!!,
                    placeholder = readString()!!,
                    isOperationOpened = readInt() != 0,
                    isPreopening = readInt() != 0,
                    businessUnit = readInt(),
                    beginDate = readString()!!,
                    endDate = readString()!!,
                    description = readString()!!,
                    isBrandAlert = readInt() != 0,
                    shareable = readInt() != 0,
                    siteTrailer = readString()!!,
                    logoImage = readString()!!,
                    ambianceImage = readString()!!,
                    saleSectorId = readInt(),
                    saleSubSectorId = readInt(),
                    externalLink = readString()!!,
                    category = readInt()
                )
            }
        }

        /**
         * Parcelable.Creator requires this for array creation, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<out OperationInfoParams?> {
            return arrayOfNulls(size)
        }
    }
}
