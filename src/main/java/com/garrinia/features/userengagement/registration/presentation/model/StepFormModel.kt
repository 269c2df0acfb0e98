/*
 * Holds the ordered pages of a multi-page form and a page count, and writes them to a Parcel as
 * count, pages, then pageCount.
 */
package com.garrinia.features.userengagement.registration.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class StepFormModel constructor(
    val pages: List<PageModel>,
    val pageCount: Int = pages.size
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(pages.size)
        pages.forEach { it.writeToParcel(out, flags) }
        out.writeInt(pageCount)
    }

    companion object CREATOR : Parcelable.Creator<StepFormModel> {
        override fun createFromParcel(parcel: Parcel): StepFormModel {
            // The null array only sets how many times PageModel.createFromParcel runs; pageCount
            // is then read back as written, even if it differs from pages.size.
            val pages = arrayOfNulls<PageModel>(parcel.readInt())
                .map { PageModel.createFromParcel(parcel) }.toMutableList()

            return StepFormModel(pages, parcel.readInt())
        }

        override fun newArray(size: Int): Array<StepFormModel?> {
            return arrayOfNulls(size)
        }
    }
}
