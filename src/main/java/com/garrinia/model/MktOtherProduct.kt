/*
 * Holds a product entry (image, price, retail price, position) that DBFlow stores in AppDatabase
 * keyed by id and that can travel in a Parcel, with CREATOR rebuilding it through the private
 * parcel constructor.
 */
package com.garrinia.model

import com.garrinia.datasource.AppDatabase
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

@Keep
@Table(database = AppDatabase::class)
data class MktOtherProduct(
    @PrimaryKey
    var id: String = "",
    var imageUrl: String? = null,
    var price: Float = 0f,
    var retailPrice: Float = 0f,
    var position: Int = 0
) : BaseModel(), Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them; a null id string becomes empty so the
     * non-null key holds.
     */
    private constructor (parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt()
    )

    /**
     * A new field needs a write here and a read at the same place above.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeFloat(price)
        parcel.writeFloat(retailPrice)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<MktOtherProduct> {
        override fun createFromParcel(parcel: Parcel): MktOtherProduct {
            return MktOtherProduct(parcel)
        }

        override fun newArray(size: Int): Array<MktOtherProduct?> {
            return arrayOfNulls(size)
        }
    }
}
