/*
 * Parameter for the viewer fragment holding the start position and the photo items. Unlike
 * PhotoViewerParameter, it writes the position before the item count and the items. The two
 * layouts are therefore not interchangeable, even though they hold the same data.
 */
package com.dornero.router.features.viewer

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class ViewerFragmentParameter(val position: Int, val items: List<PhotoViewerItem>) : ParcelableParameter {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The position comes first here, so the creator must read it before the count.
        out.writeInt(position)
        out.writeInt(items.size)
        items.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewerFragmentParameter> = ViewerFragmentParameterCreator()
    }

    class ViewerFragmentParameterCreator : Parcelable.Creator<ViewerFragmentParameter> {
        override fun createFromParcel(parcel: Parcel): ViewerFragmentParameter {
            val position = parcel.readInt()
            val itemsCount = parcel.readInt()
            val items = mutableListOf<PhotoViewerItem>()
            // Reads itemsCount items back to back; an empty list writes a count of 0 and reads no
            // items.
            for (i in 0 until itemsCount) {
                items.add(PhotoViewerItem.CREATOR.createFromParcel(parcel))
            }
            return ViewerFragmentParameter(position, items)
        }

        override fun newArray(size: Int): Array<ViewerFragmentParameter?> = arrayOfNulls(size)
    }
}
