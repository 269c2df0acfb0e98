/*
 * Holds the home screen's web response and the currently expanded category so they can be written
 * to a Parcel and rebuilt from it. writeToParcel and createFromParcel must agree on field order:
 * the response first, then a presence flag, then the optional category.
 */
package com.garrinia.marketplace.home

import android.os.Parcel
import android.os.Parcelable

class MktHomePresenterState(
    val wsResponse: WsHome,
    val expandedCategory: WsHomeCategory?
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MktHomePresenterState) return false

        if (wsResponse != other.wsResponse) return false
        if (expandedCategory != other.expandedCategory) return false

        return true
    }

    override fun hashCode(): Int {
        var result = wsResponse.hashCode()
        // A null category contributes 0, so a state with no expanded category hashes to
        // wsResponse.hashCode() * 31.
        result = 31 * result + (expandedCategory?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MktHomePresenterState(wsResponse=$wsResponse, expandedCategory=$expandedCategory)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        wsResponse.writeToParcel(dest, flags)
        // A 0 or 1 marker precedes the optional category, and createFromParcel reads this flag to
        // decide whether a category follows.
        if (expandedCategory == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            expandedCategory.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MktHomePresenterState> {

        override fun createFromParcel(`in`: Parcel): MktHomePresenterState {
            return MktHomePresenterState(
                WsHome.CREATOR.createFromParcel(`in`),
                if (`in`.readInt() != 0)
                    WsHomeCategory.CREATOR.createFromParcel(`in`)
                else
                    null
            )
        }

        override fun newArray(size: Int): Array<MktHomePresenterState?> {
            return arrayOfNulls(size)
        }
    }
}
