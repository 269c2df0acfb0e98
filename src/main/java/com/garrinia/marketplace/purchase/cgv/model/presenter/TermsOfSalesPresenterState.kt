/*
 * Keeps the terms-of-sale screen data: two section headers plus lists of terms entries and
 * newsletter opt-in entries, each pairing a UUID and a mutable checked flag with a network item
 * and a UI item. writeToParcel writes both headers, then each list as a size followed by its
 * entries, and CREATOR reads that same sequence back. The two must stay in step, since a Parcel
 * stores values by position, not by name.
 */
package com.garrinia.marketplace.purchase.cgv.model.presenter

import android.os.Parcel
import android.os.Parcelable
import com.garrinia.marketplace.purchase.cgv.model.network.NewsletterWsItem
import com.garrinia.marketplace.purchase.cgv.model.network.TermOfSalesWsItem
import com.garrinia.marketplace.purchase.cgv.model.ui.CgvUiItem
import java.util.UUID

data class TermsOfSalesPresenterState(
    val cgvHeader: CgvUiItem.SubHeader,
    val newsletterHeader: CgvUiItem.SubHeader,
    var cgvList: List<CgvState> = arrayListOf(),
    var newsletterList: List<NewsletterState> = arrayListOf()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "MktTermsOfSalesPresenterState(cgvHeader=$cgvHeader, newsletterHeader=$newsletterHeader, cgvList=$cgvList, newsletterList=$newsletterList)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        cgvHeader.writeToParcel(dest, flags)
        newsletterHeader.writeToParcel(dest, flags)
        // The count goes before the entries so the reader knows how many to read; an empty list
        // writes only 0.
        dest.writeInt(cgvList.size)
        for (cgv in cgvList) {
            cgv.writeToParcel(dest, flags)
        }
        dest.writeInt(newsletterList.size)
        for (newsletter in newsletterList) {
            newsletter.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TermsOfSalesPresenterState> =
            object : Parcelable.Creator<TermsOfSalesPresenterState> {

                override fun createFromParcel(source: Parcel): TermsOfSalesPresenterState {
                    val cgvHeader = CgvUiItem.SubHeader.CREATOR.createFromParcel(source)
                    val newsletterHeader = CgvUiItem.SubHeader.CREATOR.createFromParcel(source)
                    // Reads the count that writeToParcel wrote. A count of 2 runs the loop twice,
                    // and each pass consumes one CgvState's fields from the parcel.
                    val cgvListSize = source.readInt()
                    val cgvList = ArrayList<CgvState>(cgvListSize)
                    var i = 0
                    while (i != cgvListSize) {
                        cgvList.add(CgvState.CREATOR.createFromParcel(source))
                        ++i
                    }
                    // Read only after all cgv entries are consumed, because each read moves the
                    // parcel position forward.
                    val newsletterListSize = source.readInt()
                    val newsletterList = ArrayList<NewsletterState>(newsletterListSize)
                    var j = 0
                    while (j != newsletterListSize) {
                        newsletterList.add(NewsletterState.CREATOR.createFromParcel(source))
                        ++j
                    }

                    return TermsOfSalesPresenterState(cgvHeader, newsletterHeader, cgvList, newsletterList)
                }

                override fun newArray(size: Int): Array<TermsOfSalesPresenterState?> = arrayOfNulls(size)
            }
    }

    data class CgvState(
        val id: UUID,
        var checked: Boolean,
        val wsItem: TermOfSalesWsItem,
        val uiItem: CgvUiItem.Cgv
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun toString(): String =
            "Cgv(id=$id, checked=$checked, wsItem=$wsItem, uiItem=$uiItem)"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(id)
            // The flag is stored as an int, 1 for true and 0 for false. Reading treats any nonzero
            // value as true.
            dest.writeInt(if (checked) 1 else 0)
            // writeParcelable records the class name before wsItem's fields, unlike uiItem, which
            // is written bare. The reader must therefore use readParcelable for wsItem and the
            // CREATOR for uiItem.
            dest.writeParcelable(wsItem, flags)
            uiItem.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CgvState> = object : Parcelable.Creator<CgvState> {
                override fun createFromParcel(source: Parcel): CgvState {
                    // readParcelable uses this class's class loader to find the class named in the
                    // parcel, and the !! throws if null was stored.
                    return CgvState(
                        source.readSerializable() as UUID,
                        source.readInt() != 0,
                        source.readParcelable(CgvState::class.java.classLoader)!!,
                        CgvUiItem.Cgv.CREATOR.createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<CgvState?> = arrayOfNulls(size)
            }
        }
    }

    data class NewsletterState(
        val id: UUID,
        var checked: Boolean,
        val wsItem: NewsletterWsItem,
        val uiItem: CgvUiItem.NewsletterOptin
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun toString(): String =
            "Newsletter(id=$id, checked=$checked, wsItem=$wsItem, uiItem=$uiItem)"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Unlike CgvState, wsItem is written bare through its own writeToParcel, so the reader
            // calls NewsletterWsItem.CREATOR directly instead of readParcelable.
            dest.writeSerializable(id)
            dest.writeInt(if (checked) 1 else 0)
            wsItem.writeToParcel(dest, flags)
            uiItem.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NewsletterState> = object : Parcelable.Creator<NewsletterState> {
                override fun createFromParcel(source: Parcel): NewsletterState {
                    return NewsletterState(
                        source.readSerializable() as UUID,
                        source.readInt() != 0,
                        NewsletterWsItem.CREATOR.createFromParcel(source),
                        CgvUiItem.NewsletterOptin.CREATOR.createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<NewsletterState?> = arrayOfNulls(size)
            }
        }
    }
}
