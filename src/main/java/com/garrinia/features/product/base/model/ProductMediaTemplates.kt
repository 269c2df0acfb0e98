/*
 * Carries a flag and an optional map from keys to lists of media templates across a Parcel, with
 * reading and writing done by hand. writeToParcel and createFromParcel must handle the fields in
 * exactly the same order, so a change to one needs the matching change in the other.
 */
package com.garrinia.features.product.base.model

import android.os.Parcel
import android.os.Parcelable
import com.garrinia.ws.model.MediaTemplate

class ProductMediaTemplates(
    var enabled: Boolean,
    val mediaTemplatesByKey: Map<String, List<MediaTemplate>>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductMediaTemplates> =
            object : Parcelable.Creator<ProductMediaTemplates> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(source: Parcel): ProductMediaTemplates {
                    // Read order: enabled, null marker, entry count, then for each entry its key,
                    // list size and that many templates.
                    val enabled = source.readInt() != 0
                    val nullCheck = source.readInt()
                    // No count follows when the marker is 0, so nothing more is read and the map
                    // stays null.
                    val mapSize = if (nullCheck == 0) 0 else source.readInt()
                    // LinkedHashMap keeps the entries in the order they were written.
                    val mediaTemplatesByKey: LinkedHashMap<String?, ArrayList<MediaTemplate?>>? =
                        if (nullCheck == 0) null else LinkedHashMap<String?, ArrayList<MediaTemplate?>>(
                            mapSize
                        )
                    if (mediaTemplatesByKey != null) {
                        for (i in 0 until mapSize) {
                            val key: String? = source.readString()
                            val listSize = source.readInt()
                            val templates = ArrayList<MediaTemplate?>(listSize)
                            var j = 0
                            while (j < listSize) {
                                templates.add(
                                    source.readParcelable<MediaTemplate?>(
                                        ProductMediaTemplates::class.java.getClassLoader()
                                    )
                                )
                                ++j
                            }
                            mediaTemplatesByKey.put(key, templates)
                        }
                    }
                    // The map is built with nullable types, then cast unchecked to the declared
                    // type.
                    return ProductMediaTemplates(enabled, mediaTemplatesByKey as Map<String, List<MediaTemplate>>?)
                }

                override fun newArray(size: Int): Array<ProductMediaTemplates?> {
                    return arrayOfNulls<ProductMediaTemplates>(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, enabled true with {"a": [t1, t2]} writes 1, 1, 1, "a", 2, t1, t2.
        dest.writeInt(if (this.enabled) 1 else 0)
        dest.writeInt(if (this.mediaTemplatesByKey == null) 0 else 1)
        if (this.mediaTemplatesByKey != null) {
            val entrySet =
                this.mediaTemplatesByKey.entries
            val entrySetSize = entrySet.size
            dest.writeInt(entrySetSize)
            for (entry in entrySet) {
                dest.writeString(entry.key)
                val list = entry.value
                val size = list.size
                dest.writeInt(size)
                for (template in list) {
                    // Each template is written with its class name, which readParcelable uses with
                    // this class's class loader to rebuild it.
                    dest.writeParcelable(template, flags)
                }
            }
        }
    }
}
