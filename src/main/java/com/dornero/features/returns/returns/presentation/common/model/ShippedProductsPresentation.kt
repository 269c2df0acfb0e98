/*
 * Carries a product's shipped quantity, a delivery mode and its list of parcel identifiers. They
 * are written to a Parcel as shippedQuantity, deliveryMode, the list size, and then one long per
 * identifier. createFromParcel reads that same layout back into a new ArrayList, and
 * ProductPresentation calls both inline for its shippedProductsPresentation field. equals and
 * hashCode cover all three fields.
 */
package com.dornero.features.returns.returns.presentation.common.model

import android.os.Parcel
import android.os.Parcelable

class ShippedProductsPresentation(val shippedQuantity: Int,
                                  val deliveryMode: Int,
                                  val parcelsIdentifiers: List<Long>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippedProductsPresentation> =
            object : Parcelable.Creator<ShippedProductsPresentation> {
                override fun createFromParcel(parcel: Parcel): ShippedProductsPresentation {
                    val shippedQuantity = parcel.readInt()
                    val deliveryMode = parcel.readInt()
                    // The size written before the elements tells the reader how many longs follow;
                    // for example, identifiers [10, 20] were written as 2, 10, 20, so this reads 2
                    // and loops twice.
                    val size = parcel.readInt()
                    // Presized to the count, so adding the elements never grows the list.
                    val parcelsIdentifiers = ArrayList<Long>(size)
                    for(i in 0 until size) {
                        parcelsIdentifiers.add(parcel.readLong())
                    }
                    return ShippedProductsPresentation(
                        shippedQuantity,
                        deliveryMode,
                        parcelsIdentifiers
                    )
                }

                override fun newArray(size: Int): Array<ShippedProductsPresentation?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(shippedQuantity)
        out.writeInt(deliveryMode)
        // The size must come before the elements, since createFromParcel needs the count to know
        // how many longs to read.
        out.writeInt(parcelsIdentifiers.size)
        parcelsIdentifiers.forEach {
            out.writeLong(it)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShippedProductsPresentation) return false

        if (shippedQuantity != other.shippedQuantity) return false
        if (deliveryMode != other.deliveryMode) return false
        // List equality compares the identifiers element by element in order, so the same ids in a
        // different order are not equal.
        if (parcelsIdentifiers != other.parcelsIdentifiers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = shippedQuantity
        result = 31 * result + deliveryMode
        result = 31 * result + parcelsIdentifiers.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShippedProductsPresentation(shippedQuantity=$shippedQuantity, deliveryMode=$deliveryMode, parcelsIdentifiers=$parcelsIdentifiers)"
    }
}
