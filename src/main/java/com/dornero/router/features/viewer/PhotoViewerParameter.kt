/*
 * Bundles a list of photo items with a position into a ParcelableParameter. writeToParcel emits
 * the item count, then each item's fields inline, then the position. The nested creator reads them
 * back in exactly that order, so both sides must change together.
 */
package com.dornero.router.features.viewer

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class PhotoViewerParameter(val items: List<PhotoViewerItem>, val position: Int) : ParcelableParameter {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The items are written flat, not through writeParcelable, so no class name is stored and
        // the count tells the reader how many to read. For example, 2 items give an int 2, then
        // six strings, then the position int.
        out.writeInt(items.size)
        items.forEach { it.writeToParcel(out, flags) }
        out.writeInt(position)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoViewerParameter> = PhotoViewerParameterCreator()
    }

    class PhotoViewerParameterCreator : Parcelable.Creator<PhotoViewerParameter> {
        override fun createFromParcel(parcel: Parcel): PhotoViewerParameter {
            val size = parcel.readInt()
            val items = mutableListOf<PhotoViewerItem>()
            repeat(size) {
                items.add(PhotoViewerItem.CREATOR.createFromParcel(parcel))
            }
            val position = parcel.readInt()
            return PhotoViewerParameter(items, position)
        }

        override fun newArray(size: Int): Array<PhotoViewerParameter?> = arrayOfNulls(size)
    }

}
