/*
 * Models the rows of a list as a sealed hierarchy in which every row carries a UUID, exposed
 * through getUuid, that identifies it apart from its content. SubHeader, Cgv and NewsletterOptin
 * implement Parcelable by hand, so each CREATOR must read fields in exactly the order its
 * writeToParcel wrote them. The two singleton rows rely on @Parcelize instead. Cgv nests Seller
 * and writes its sellers inline into the same parcel.
 */
package com.garrinia.marketplace.purchase.cgv.model.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.ArrayList
import java.util.UUID

/**
 * Subclasses pass their own private id up here, so getUuid returns the same value that equals,
 * hashCode and parcelling use.
 */
sealed class CgvUiItem(private val uuid: UUID) {

    fun getUuid() = uuid

    data class SubHeader(
        private val id: UUID,
        val text: String,
    ) : CgvUiItem(id), Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SubHeader> {
                override fun createFromParcel(parcel: Parcel): SubHeader {
                    // Reads in the order writeToParcel wrote: the serialized UUID, then the text;
                    // the !! throws if the string read back is null.
                    return SubHeader(
                        id = parcel.readSerializable() as UUID,
                        text = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<SubHeader?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(id)
            out.writeString(text)
        }
    }

    /**
     * checked is a mutable constructor property of a data class, so toggling it changes equals and
     * hashCode of an instance that may already be held in a set or compared elsewhere.
     */
    data class Cgv(
        private val id: UUID,
        val text: String,
        val sellers: List<Seller>,
        var checked: Boolean
    ) : CgvUiItem(id), Parcelable {

        data class Seller(
            val name: String,
            val linkToConditions: String
        ) : Parcelable {

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Seller> {
                    override fun createFromParcel(parcel: Parcel): Seller {
                        return Seller(
                            name = parcel.readString()!!,
                            linkToConditions = parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<Seller?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(name)
                out.writeString(linkToConditions)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Cgv> {
                override fun createFromParcel(parcel: Parcel): Cgv {
                    val id = parcel.readSerializable() as UUID
                    val text = parcel.readString()!!

                    // Sellers were written as a count followed by each seller's two strings, so
                    // the count sizes the list and Seller.CREATOR runs once per entry; for
                    // example, a count of 2 consumes four strings before checked is read.
                    val sellersSize = parcel.readInt()
                    val sellers = ArrayList<Seller>(sellersSize)
                    for (i in 0 until sellersSize) {
                        sellers.add(Seller.CREATOR.createFromParcel(parcel))
                    }

                    // checked is read last because writeToParcel writes it after all sellers.
                    return Cgv(
                        id = id,
                        text = text,
                        sellers = sellers,
                        checked = (parcel.readInt() != 0)
                    )
                }

                override fun newArray(size: Int): Array<Cgv?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(id)
            out.writeString(text)

            out.writeInt(sellers.size)
            for (seller in sellers) {
                // Each seller writes straight into the shared parcel with no per-item marker,
                // which is why the reader needs the count written first.
                seller.writeToParcel(out, flags)
            }

            // The boolean travels as an int; the reader treats any non-zero value as true.
            out.writeInt(if (checked) 1 else 0)
        }
    }

    data class NewsletterOptin(
        private val id: UUID,
        val htmlContent: String,
        var checked: Boolean
    ) : CgvUiItem(id), Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NewsletterOptin> {
                override fun createFromParcel(parcel: Parcel): NewsletterOptin {
                    return NewsletterOptin(
                        id = parcel.readSerializable() as UUID,
                        htmlContent = parcel.readString()!!,
                        checked = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<NewsletterOptin?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(id)
            out.writeString(htmlContent)
            out.writeInt(if (checked) 1 else 0)
        }
    }

    /**
     * The UUID is drawn once when the object is first initialized, so it is constant within a
     * process but not across processes.
     */
    @Parcelize
    object CgvEmptyItem : CgvUiItem(UUID.randomUUID()), Parcelable

    @Parcelize
    object CgvSpacerItem : CgvUiItem(UUID.randomUUID()), Parcelable
}
