/*
 * Carries a home name and its anchors through a Bundle: fromModuleAnchors converts the
 * presentation model in, writeToParcel and CREATOR move it through a Parcel, and toModuleAnchors
 * converts it back. The anchor flag is called sticky in the model and enabled here; both mappings
 * copy it across unchanged.
 */
package com.garrinia.features.home.ui

import android.os.Parcel
import android.os.Parcelable
import com.garrinia.features.home.presentation.model.ModuleAnchor
import com.garrinia.features.home.presentation.model.ModuleAnchorsView

/**
 * A class wrapper for [ModuleAnchorsView] that is [Parcelable].
 */
data class ModuleAnchorsParcelable(
    val homeName: String,
    val moduleAnchors: List<ModuleAnchorParcelable>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(homeName)
        // The count is written before the anchors so createFromParcel knows how many to read; for
        // example, 3 anchors give count 3 followed by three id, name and flag records.
        out.writeInt(moduleAnchors.size)
        for (anchor in moduleAnchors) {
            // Each anchor writes its fields inline with no marker, so reading relies on
            // ModuleAnchorParcelable.CREATOR consuming exactly those fields in the same order.
            anchor.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    /**
     * Converts a [ModuleAnchorsParcelable] to a [ModuleAnchorsView] model.
     */
    fun toModuleAnchors() = ModuleAnchorsView(homeName, moduleAnchors.toAnchorModels())

    private fun List<ModuleAnchorParcelable>.toAnchorModels() =
        map { ModuleAnchor(it.anchorId, it.displayName, it.enabled) }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ModuleAnchorsParcelable> {

            override fun createFromParcel(parcel: Parcel): ModuleAnchorsParcelable {
                val homeName = parcel.readString()!!
                val count = parcel.readInt()
                // The list is pre-sized to the count, and a count of zero yields an empty list.
                val moduleAnchors = ArrayList<ModuleAnchorParcelable>(count).apply {
                    for (x in 0 until count) {
                        add(ModuleAnchorParcelable.CREATOR.createFromParcel(parcel))
                    }
                }
                return ModuleAnchorsParcelable(homeName, moduleAnchors)
            }

            override fun newArray(size: Int) = arrayOfNulls<ModuleAnchorsParcelable?>(size)
        }

        /**
         * Converts a [ModuleAnchorsView] to a [ModuleAnchorsParcelable].
         */
        fun fromModuleAnchors(moduleAnchors: ModuleAnchorsView) =
            ModuleAnchorsParcelable(moduleAnchors.homeName, moduleAnchors.anchors.toParcelableAnchors())

        private fun List<ModuleAnchor>.toParcelableAnchors() =
            map { ModuleAnchorParcelable(it.moduleId, it.displayName, it.sticky) }
    }
}
