/*
 * Lists three display modes for a sale, each a parcelable class with one shared instance in its
 * companion. Every mode writes the same single int, so the parcel content does not tell which mode
 * it is. The mode returned depends on whose CREATOR does the reading.
 */
package com.dornero.router.features.flashsales

import android.os.Parcel
import android.os.Parcelable

sealed class SaleDisplayMode : Parcelable {

    class GridMode : SaleDisplayMode() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object {
            @JvmField val instance = GridMode()
            @JvmField val CREATOR: Parcelable.Creator<GridMode> = GridModeCreator()
        }

        private class GridModeCreator : Parcelable.Creator<GridMode> {
            override fun createFromParcel(parcel: Parcel): GridMode {
                // The int is read and discarded so the parcel position moves past what
                // writeToParcel wrote, which keeps later reads aligned.
                parcel.readInt()
                // Returns the shared instance rather than a new object. With no equals override, a
                // deserialized mode equals instance but not a separately constructed GridMode().
                return instance
            }

            override fun newArray(size: Int): Array<GridMode?> = arrayOfNulls(size)
        }
    }

    class ListMode : SaleDisplayMode() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object {
            @JvmField val instance = ListMode()
            @JvmField val CREATOR: Parcelable.Creator<ListMode> = ListModeCreator()
        }

        private class ListModeCreator : Parcelable.Creator<ListMode> {
            override fun createFromParcel(parcel: Parcel): ListMode {
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<ListMode?> = arrayOfNulls(size)
        }
    }

    class BannerMode : SaleDisplayMode() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object {
            @JvmField val instance = BannerMode()
            @JvmField val CREATOR: Parcelable.Creator<BannerMode> = BannerModeCreator()
        }

        private class BannerModeCreator : Parcelable.Creator<BannerMode> {
            override fun createFromParcel(parcel: Parcel): BannerMode {
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<BannerMode?> = arrayOfNulls(size)
        }
    }
}
