/*
 * Input for launching the viewer activity: an id, the photo items and the position to open at. It
 * is written as the id, the item count, each item's fields inline, and then the initial position.
 * The nested creator reads these in the same order, so both sides must change together.
 */
package com.dornero.router.features.viewer

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class ViewerActivityParameter(val id: String, val items: List<PhotoViewerItem>, val initialPosition: Int) :
    ParcelableParameter {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(items.size)
        items.forEach { it.writeToParcel(out, flags) }
        out.writeInt(initialPosition)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewerActivityParameter> = ViewerActivityParameterCreator()
    }

    class ViewerActivityParameterCreator : Parcelable.Creator<ViewerActivityParameter> {
        override fun createFromParcel(parcel: Parcel): ViewerActivityParameter {
            val id = parcel.readString()
            // The count read here decides how many PhotoViewerItem records follow; a count of 0
            // leaves the list empty.
            val size = parcel.readInt()
            val items = mutableListOf<PhotoViewerItem>()
            repeat(size) {
                items.add(PhotoViewerItem.CREATOR.createFromParcel(parcel))
            }
            val initialPosition = parcel.readInt()
            // The id is read first but only null-checked here, so a null id fails only after all
            // the items have been consumed.
            return ViewerActivityParameter(id!!, items, initialPosition)
        }

        override fun newArray(size: Int): Array<ViewerActivityParameter?> = arrayOfNulls(size)
    }
}
