/*
 * Holds a themed home page payload of metadata, categories and UI blocks, and moves it between
 * Android components as a Parcelable. writeToParcel and CREATOR must mirror each other: each
 * nullable value is preceded by a 0/1 presence flag, the category list also carries its size, and
 * blocks go last. Adding or reordering a field on one side only misaligns every later read.
 */
package com.garrinia.marketplace.home

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.garrinia.marketplace.model.mkpui.WsUiBlocks

import java.util.ArrayList

@Keep
data class WsHome(
    val metas: WsHomeMeta?,
    val categories: List<WsHomeCategory?>?,
    val blocks: WsUiBlocks?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null meta costs one int; otherwise flag 1 is followed by the meta's own fields.
        if (metas == null) out.writeInt(0) else {
            out.writeInt(1)
            metas.writeToParcel(out, flags)
        }
        if (categories == null) out.writeInt(0) else {
            out.writeInt(1)
            // The size follows the flag, so null and empty stay distinct: null writes 0, while an
            // empty list writes 1 and then 0.
            out.writeInt(categories.size)
            // Each element has its own flag, so a list [cat, null] writes 1, 2, then 1 plus the
            // category's fields, then 0.
            categories.forEach { value ->
                if (value == null) out.writeInt(0) else {
                    out.writeInt(1)
                    value.writeToParcel(out, flags)
                }
            }
        }
        // writeParcelable records the class name or null by itself, so no manual flag is needed
        // here.
        out.writeParcelable(blocks, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WsHome> {
            // Reads in exactly the write order: the meta flag, the list flag, the size, each
            // element's flag, then blocks using this class's loader.
            override fun createFromParcel(source: Parcel) = WsHome(
                metas = source.run { if (readInt() == 0) null else WsHomeMeta.CREATOR.createFromParcel(source) },
                categories = source.run { if (readInt() == 0) null else readInt().let { size -> ArrayList<WsHomeCategory?>(size).apply {
                    repeat(size) {
                        add(source.run {
                            if (readInt() == 0) null else WsHomeCategory.CREATOR.createFromParcel(
                                source
                            )
                        })
                    }
                } } },
                blocks = source.readParcelable(WsHome::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<WsHome?>(size)
        }
    }
}
