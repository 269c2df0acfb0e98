/*
 * Holds the arguments for opening the homes screen: routing strings with defaults, plus optional
 * search and sales fields. parameterMap exposes most of them as a string map under fixed keys.
 * writeToParcel and the private creator move every field through an Android Parcel in one fixed
 * order. Reading must mirror writing exactly, since a Parcel carries no field names.
 */
package com.dornero.router.features.homeui.homes

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class HomesActivityParameter(
    val homeId: String = "1",
    val scheme: String = "appvpnav",
    val homePath: String = "home",
    val cartId: String = "-1",
    val categoryId: String = "-1",
    val searchTerm: String? = null,
    val legacyDeepLink: String? = null,
    val source: String? = null,
    val salesOperationId: String? = null,
    val salesViewAll: Boolean? = null,
    val salesDeepLink: String? = null,
    val salesCatalogId: String? = null,
    val salesProductId: String? = null
) : ParcelableParameter {

    /**
     * Pairs with null values are allowed here because the optional fields are nullable, and
     * removeNullValues turns the result into the declared Map<String, String>. legacyDeepLink has
     * no key in this map.
     */
    val parameterMap: Map<String, String> = mapOf(
        "homeId" to homeId,
        "SCHEME" to scheme,
        "PATH" to homePath,
        "lastCartId" to cartId,
        "categoryId" to categoryId,
        "source" to source,
        "searchTerm" to searchTerm,
        "operationId" to salesOperationId,
        "viewAll" to salesViewAll?.toString(),
        "operationDeepLink" to salesDeepLink,
        "universeId" to salesCatalogId,
        "productFamilyId" to salesProductId
    ).removeNullValues()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(homeId)
            writeString(scheme)
            writeString(homePath)
            writeString(cartId)
            writeString(categoryId)
            writeString(searchTerm)
            writeString(legacyDeepLink)
            writeString(source)
            writeString(salesOperationId)
            // salesViewAll is a nullable Boolean, so it goes out as a presence int (0 for null)
            // and, only when present, a second int with the value. For example, false writes 1
            // then 0, and null writes just 0.
            writeInt(salesViewAll?.let { 1 } ?: 0)
            salesViewAll?.run { dest.writeInt(if (salesViewAll) 1 else 0) }
            writeString(salesDeepLink)
            writeString(salesCatalogId)
            writeString(salesProductId)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HomesActivityParameter> = HomesActivityParameterCreator()
    }

    private class HomesActivityParameterCreator : Parcelable.Creator<HomesActivityParameter> {

        override fun createFromParcel(source: Parcel): HomesActivityParameter =
            with(source) {
                // The first five strings were written from non-null properties, so !! asserts
                // that. salesViewAll reads the presence int first and reads the value int only
                // when the presence int is non-zero, matching writeToParcel.
                HomesActivityParameter(
                    homeId = readString()!!,
                    scheme = readString()!!,
                    homePath = readString()!!,
                    cartId = readString()!!,
                    categoryId = readString()!!,
                    searchTerm = readString(),
                    legacyDeepLink = readString(),
                    source = readString(),
                    salesOperationId = readString(),
                    salesViewAll = if (readInt() == 0) null else readInt() != 0,
                    salesDeepLink = readString(),
                    salesCatalogId = readString(),
                    salesProductId = readString()
                )
            }

        override fun newArray(size: Int): Array<HomesActivityParameter?> = arrayOfNulls(size)
    }
}
