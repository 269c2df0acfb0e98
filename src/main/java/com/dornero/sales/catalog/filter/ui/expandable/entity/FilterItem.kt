/*
 * Defines the closed set of rows an expandable filter can show: a section title, a divider, a
 * checkable option, and two show-more entries tied to a named parent filter. Each subclass passes
 * an ExpandableItemType up as itemType. Title, Divider and Checkable store that type by its enum
 * name, and their creators restore it with valueOf. Each subclass writes and reads its own fields
 * in a fixed order, and the two orders must match field for field. Checkable is the only subclass
 * with mutable state, its checked flag, and that flag also feeds equals and hashCode.
 */
package com.dornero.sales.catalog.filter.ui.expandable.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Class representing an expandable filter item.
 *
 * Eg: a title, a check box, a divider.
 *
 * @property itemType the type of the filter item.
 */
sealed class FilterItem(
    val itemType: ExpandableItemType
) : Parcelable {

    /**
     * Section title filter item.
     *
     * @property title the text to display in the high level filter.
     * @property type the type of the filter item.
     */
    data class Title(
        val title: String,
        val type: ExpandableItemType = ExpandableItemType.TITLE
    ) : FilterItem(type) {
        /**
         * Reads the title and then the type name, the order writeToParcel uses. valueOf throws
         * IllegalArgumentException for a name not in ExpandableItemType, and requireNotNull throws
         * on a null string.
         */
        private class TitleCreator : Parcelable.Creator<Title> {
            override fun createFromParcel(parcel: Parcel): Title {
                return Title(
                    title = requireNotNull(parcel.readString()),
                    type = ExpandableItemType.valueOf(requireNotNull(parcel.readString()))
                )
            }

            override fun newArray(size: Int): Array<Title?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            // Storing the name instead of the ordinal means reordering enum constants keeps
            // parcels readable, but renaming a constant breaks valueOf on read.
            out.writeString(type.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Title) return false

            if (title != other.title) return false
            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Title> = TitleCreator()
        }
    }

    /**
     * Divider filter item.
     *
     * @property type the type of the filter item.
     */
    data class Divider constructor(val type: ExpandableItemType = ExpandableItemType.DIVIDER) :
        FilterItem(type) {
        private class DividerCreator : Parcelable.Creator<Divider> {
            override fun createFromParcel(parcel: Parcel): Divider {
                // Only the type is stored, so a Divider is restored from nothing but its enum
                // name.
                return Divider(type = ExpandableItemType.valueOf(requireNotNull(parcel.readString())))
            }

            override fun newArray(size: Int): Array<Divider?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Divider) return false

            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            return type.hashCode()
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Divider> = DividerCreator()
        }
    }

    /**
     * Checkable filter item.
     *
     * @property id the id of the filter item.
     * @property name the name of the filter item.
     * @property type the type of the filter item.
     * @property isChecked the state of the filter item.
     */
    data class Checkable constructor(
        val id: String,
        val name: String,
        val type: ExpandableItemType = ExpandableItemType.CHECKABLE,
        private var isChecked: Boolean,
        val isEnabled: Boolean
    ) : FilterItem(type) {

        /**
         * Update the current state of the filter.
         *
         * @param isChecked
         */
        fun setChecked(isChecked: Boolean) {
            // This changes the item in place. Parent lists hold the same instance, and isChecked
            // is part of equals and hashCode, so the parent lists compare and hash differently
            // after the call.
            this.isChecked = isChecked
        }

        /**
         * Get the current checked state.
         *
         * @return `true` if the filter is checked otherwise false.
         */
        fun isChecked(): Boolean {
            return isChecked
        }

        private class CheckableCreator : Parcelable.Creator<Checkable> {
            override fun createFromParcel(parcel: Parcel): Checkable {
                // Fields are read in write order: id, name, type name, checked flag, enabled flag.
                // Both flags come back true for any nonzero Int.
                return Checkable(
                    id = requireNotNull(parcel.readString()),
                    name = requireNotNull(parcel.readString()),
                    type = ExpandableItemType.valueOf(requireNotNull(parcel.readString())),
                    isChecked = parcel.readInt() != 0,
                    isEnabled = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Checkable?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * InPlace calls this directly, without writeParcelable's class-name header, so this layout
         * is also the layout of each child inside an InPlace parcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(name)
            out.writeString(type.name)
            out.writeInt(if (isChecked) 1 else 0)
            out.writeInt(if (isEnabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Checkable) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (type != other.type) return false
            if (isChecked != other.isChecked) return false
            if (isEnabled != other.isEnabled) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + type.hashCode()
            // Each boolean adds 1 or 0 at its step. Two items that differ only in isChecked get
            // hashes 31 apart, because the isEnabled step multiplies the result by 31 once more.
            result = 31 * result + (if (isChecked) 1 else 0)
            result = 31 * result + (if (isEnabled) 1 else 0)
            return result
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Checkable> = CheckableCreator()
        }
    }

    /**
     * Sections SubItem item.
     *
     * @property filterName the name of the parent filter.
     * @param type the type of the filter item.
     */
    sealed class SubFilterItem(val filterName: String, type: ExpandableItemType = ExpandableItemType.SHOW_MORE) : FilterItem(type) {
        /**
         * In place filters to display inside the filter item.
         *
         * @property id the id of the filter.
         * @property subFilters the sub-filters that should be displayed in place.
         * @property parentFilterName the name of the parent filter.
         */
        data class InPlace constructor(
            val id: String,
            val subFilters: List<Checkable>,
            val parentFilterName: String
        ) : SubFilterItem(parentFilterName) {
            /**
             * Reads the child count, then calls Checkable.CREATOR directly for each child, because
             * writeToParcel writes the children without class names. parentFilterName is read last
             * because it is written after the list.
             */
            private class InPlaceCreator : Parcelable.Creator<InPlace> {
                override fun createFromParcel(parcel: Parcel): InPlace {
                    val id = parcel.readString()
                    val size = parcel.readInt()
                    val items = ArrayList<Checkable>(size)
                    // A count of 0 skips the loop and yields an empty list.
                    repeat(size) {
                        items.add(Checkable.CREATOR.createFromParcel(parcel))
                    }
                    return InPlace(
                        id = requireNotNull(id),
                        subFilters = items,
                        parentFilterName = requireNotNull(parcel.readString())
                    )
                }

                override fun newArray(size: Int): Array<InPlace?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * parentFilterName is also passed up as filterName, and itemType is always the
             * SHOW_MORE default, so neither one is written separately.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(id)
                out.writeInt(subFilters.size)
                subFilters.forEach {
                    it.writeToParcel(out, flags)
                }
                out.writeString(parentFilterName)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is InPlace) return false

                if (id != other.id) return false
                // List equality compares children with Checkable.equals, so checked states must
                // match as well.
                if (subFilters != other.subFilters) return false
                if (parentFilterName != other.parentFilterName) return false

                return true
            }

            override fun hashCode(): Int {
                var result = id.hashCode()
                // Because the list hash includes each child's checked flag, toggling any child
                // changes this hash too.
                result = 31 * result + subFilters.hashCode()
                result = 31 * result + parentFilterName.hashCode()
                return result
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<InPlace> = InPlaceCreator()
            }
        }

        /**
         * Component that defines the menu item to display all the sub-filters
         *
         * @property id the id.
         * @property parentFilterName the name of the parent filter.
         */
        data class AllSubFilters(
            val id: String,
            val parentFilterName: String
        ) : SubFilterItem(parentFilterName) {
            /**
             * Reads id and then parentFilterName, the same order writeToParcel uses. itemType is
             * not stored and comes back as SHOW_MORE.
             */
            private class AllSubFiltersCreator : Parcelable.Creator<AllSubFilters> {
                override fun createFromParcel(parcel: Parcel): AllSubFilters {
                    return AllSubFilters(
                        id = requireNotNull(parcel.readString()),
                        parentFilterName = requireNotNull(parcel.readString())
                    )
                }

                override fun newArray(size: Int): Array<AllSubFilters?> {
                    return arrayOfNulls(size)
                }
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(id)
                out.writeString(parentFilterName)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * filterName is left out of the comparison, because the constructor always sets it
             * from parentFilterName, which is compared.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AllSubFilters) return false

                if (id != other.id) return false
                if (parentFilterName != other.parentFilterName) return false

                return true
            }

            override fun hashCode(): Int {
                var result = id.hashCode()
                result = 31 * result + parentFilterName.hashCode()
                return result
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AllSubFilters> = AllSubFiltersCreator()
            }
        }
    }
}
