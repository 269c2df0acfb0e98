/*
 * Presents a contact reason and its sub reasons as a dropdown item, binding the label into a row
 * and identifying the item by its id. It is written to and rebuilt from a Parcel by hand, with the
 * writer and CREATOR handling fields in the same order and each sub reason delegated to
 * SubReasonDisplay's own parcel code.
 */
package com.garrinia.help.contactform.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import com.dornero.kawaui.atom.dropdown.complex.ComplexKawaUiDropDownItem
import com.garrinia.help.R

data class ContactReasonDisplay(
    val id: Long,
    val reasonLabel: String,
    val subReasons: List<SubReasonDisplay>
) : ComplexKawaUiDropDownItem {

    override fun getLabel(): String = reasonLabel

    /**
     * The row view must contain R.id.text_view; otherwise the lookup yields null and setting the
     * text fails.
     */
    override fun onBind(view: View) {
        val tv = view.findViewById<TextView>(R.id.text_view)
        tv.text = reasonLabel
    }

    override fun getUniqueIdentifier(): String = id.toString()

    override fun toString(): String {
        return "HelpContactReasonDisplay(id=$id, " +
            "reasonLabel=$reasonLabel, " +
            "subReasonDisplayList=$subReasons)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order is the parcel format and must match createFromParcel: id, label, sub reason
     * count, then each sub reason. Two sub reasons, for example, write a long, a string, the int 2
     * and two sub reason records.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(reasonLabel)
        out.writeInt(subReasons.size)
        for (item in subReasons) item.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactReasonDisplay> = object :
            Parcelable.Creator<ContactReasonDisplay> {
            override fun createFromParcel(`in`: Parcel): ContactReasonDisplay {
                return ContactReasonDisplay(
                    `in`.readLong(),
                    `in`.readString()!!,
                    List(`in`.readInt()) {
                        // Runs once per index up to the count read just before, consuming sub
                        // reasons in the order they were written.
                        SubReasonDisplay.CREATOR.createFromParcel(`in`)
                    }
                )
            }

            override fun newArray(size: Int): Array<ContactReasonDisplay?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Layout resource exposed for rows of this item.
         */
        @JvmStatic
        val layoutRes: Int = R.layout.dropdown_bottom_sheet_item
    }
}
