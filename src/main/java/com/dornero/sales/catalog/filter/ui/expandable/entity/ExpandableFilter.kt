/*
 * Holds one expandable filter with its child rows and makes it Parcelable by hand. writeToParcel
 * writes id, title, the child count, each child, the expanded flag and the viewType, and the
 * creator reads them back in that same order, so a change to one side must be made on the other
 * too. isExpanded is the only mutable field, and it feeds equals and hashCode, so toggling it
 * changes the hash of an instance already held in a hash-based collection.
 */
package com.dornero.sales.catalog.filter.ui.expandable.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Class representing an expandable filter.
 *
 * @property id the id of the filter.
 * @property title the title of the filter.
 * @property subFilters the children of the filter.
 * @property isExpanded the state of the main filter.
 * @property viewType the viewType for this filter, per default is 2.
 */
data class ExpandableFilter(
    val id: String,
    val title: String,
    val subFilters: List<FilterItem> = emptyList(),
    var isExpanded: Boolean = false,
    val viewType: Int = 2
) : Parcelable {
    private class ExpandableFilterCreator : Parcelable.Creator<ExpandableFilter> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ExpandableFilter {
            val id = parcel.readString()
            val title = parcel.readString()
            val size = parcel.readInt()
            val subFilters = ArrayList<FilterItem?>(size)
            repeat(size) {
                // readParcelable uses the class name that writeParcelable stored to find the
                // matching FilterItem subclass CREATOR, and it loads that class through this
                // class's loader.
                subFilters.add(parcel.readParcelable<FilterItem>(ExpandableFilter::class.java.classLoader))
            }
            // The flag travels as an Int, so any nonzero value reads back as true.
            val isExpanded = parcel.readInt() != 0
            val viewType = parcel.readInt()
            // requireNotNull throws IllegalArgumentException if id or title was written as null.
            return ExpandableFilter(
                requireNotNull(id),
                requireNotNull(title),
                subFilters as List<FilterItem>,
                isExpanded,
                viewType
            )
        }

        override fun newArray(size: Int): Array<ExpandableFilter?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeInt(subFilters.size)
        subFilters.forEach {
            out.writeParcelable(it, flags)
        }
        // Booleans are stored as 1 or 0 because the creator reads them back with readInt.
        out.writeInt(if (isExpanded) 1 else 0)
        out.writeInt(viewType)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpandableFilter) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (subFilters != other.subFilters) return false
        if (isExpanded != other.isExpanded) return false
        if (viewType != other.viewType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subFilters.hashCode()
        // The expanded state is part of the hash, so the same filter hashes differently when it is
        // open and when it is closed.
        result = 31 * result + (if (isExpanded) 1 else 0)
        result = 31 * result + viewType
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpandableFilter> = ExpandableFilterCreator()
    }
}
