/*
 * Models two ways a catalog can be sourced: by one catalog id or by a list of selected filter ids.
 * Neither variant writes a marker of its own kind. The variant can only be recovered when its
 * class is stored with the parcel, as writeParcelable does, and the matching CREATOR then reads
 * it. Both variants compare and hash by their single field.
 */
package com.dornero.router.features.flashsales

import android.os.Parcel
import android.os.Parcelable

sealed class CatalogSource : Parcelable {

    class ClassicSource(
        val catalogId: String
    ) : CatalogSource() {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(catalogId)
        }

        /**
         * Value equality means two ClassicSource objects with the same catalogId are equal,
         * including after a parcel round trip, so they behave alike in comparisons and as map
         * keys.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClassicSource) return false

            if (catalogId != other.catalogId) return false

            return true
        }

        override fun hashCode(): Int {
            return catalogId.hashCode()
        }

        override fun toString(): String {
            return "Classic(catalogId=$catalogId)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ClassicSource> = ClassicSourceCreator()
        }

        private class ClassicSourceCreator : Parcelable.Creator<ClassicSource> {

            override fun createFromParcel(parcel: Parcel) = ClassicSource(
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ClassicSource?> = arrayOfNulls(size)
        }
    }

    class SpecialEventSource(
        val selectedFiltersIds: List<String> = emptyList()
    ) : CatalogSource() {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The list is written as a count followed by each string. The default empty list
            // therefore writes a count of 0 and reads back as an empty list.
            out.writeStringList(selectedFiltersIds)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SpecialEventSource) return false

            if (selectedFiltersIds != other.selectedFiltersIds) return false

            return true
        }

        override fun hashCode(): Int {
            return selectedFiltersIds.hashCode()
        }

        override fun toString(): String {
            return "SpecialEvent(selectedFiltersIds=$selectedFiltersIds)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SpecialEventSource> = SpecialEventSourceCreator()
        }

        private class SpecialEventSourceCreator : Parcelable.Creator<SpecialEventSource> {

            override fun createFromParcel(parcel: Parcel) = SpecialEventSource(
                parcel.createStringArrayList()!!
            )

            override fun newArray(size: Int): Array<SpecialEventSource?> = arrayOfNulls(size)
        }
    }
}
