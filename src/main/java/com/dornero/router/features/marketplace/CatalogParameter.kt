/*
 * Holds the catalog screen's launch options and converts them to and from a Parcel field by field.
 * Every field has a default (-1 for ints, false, null or an empty set), so callers pass only the
 * options they need. writeToParcel and createFromParcel must list the fields in the same order
 * because the parcel stores no names, and booleans travel as 1 or 0 ints.
 */
package com.dornero.router.features.marketplace

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class CatalogParameter(
    val merchantId: Int = -1,
    val filters: Set<Pair<String, String>> = setOf(),
    val saleId: Int = -1,
    val skippedHome: Boolean = false,
    val homeCategoryFilterId: Int = -1,
    val homeCategoryName: String? = null,
    val homeCategoryId: Int = -1,
    val hidesCategoryFilter: Boolean = false,
    val fromCancelledCart: Boolean = false
) : ParcelableParameter {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(merchantId)
        // The filter count goes first so the reader knows how many serialized pairs follow; an
        // empty set writes 0 and reads back as an empty set.
        out.writeInt(filters.size)
        // Each Pair is written with writeSerializable, which works because Kotlin's Pair
        // implements Serializable.
        filters.forEach(out::writeSerializable)
        out.writeInt(saleId)
        out.writeInt(if (skippedHome) 1 else 0)
        out.writeInt(homeCategoryFilterId)
        // homeCategoryName may be null; writeString and readString carry the null through
        // unchanged.
        out.writeString(homeCategoryName)
        out.writeInt(homeCategoryId)
        out.writeInt(if (hidesCategoryFilter) 1 else 0)
        out.writeInt(if (fromCancelledCart) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogParameter> = object : Parcelable.Creator<CatalogParameter> {
            override fun createFromParcel(parcel: Parcel): CatalogParameter {
                return CatalogParameter(
                    merchantId = parcel.readInt(),
                    filters = parcel.readInt().let { size ->
                        getFilterSet(parcel, size)
                    },
                    saleId = parcel.readInt(),
                    skippedHome = parcel.readInt() != 0,
                    homeCategoryFilterId = parcel.readInt(),
                    homeCategoryName = parcel.readString(),
                    homeCategoryId = parcel.readInt(),
                    hidesCategoryFilter = parcel.readInt() != 0,
                    fromCancelledCart = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CatalogParameter?> = arrayOfNulls(size)
        }

        private fun getFilterSet(parcel: Parcel, size: Int): MutableSet<Pair<String, String>> {
            val set = mutableSetOf<Pair<String, String>>()
            // Runs exactly size times, so the count written earlier decides how many serialized
            // pairs are consumed; for example, a count of 2 reads two pairs and then stops at
            // saleId.
            repeat(size) {
                val filter = parcel.readSerializable() as Pair<*, *>
                set.add(filter as Pair<String, String>)
            }
            return set
        }
    }
}
