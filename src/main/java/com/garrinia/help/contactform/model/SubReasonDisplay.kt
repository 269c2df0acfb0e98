/*
 * Represents one sub-reason as a dropdown item that can also travel through a Parcel. The label is
 * shown and bound into each row, and the subject id serves as the item's unique identifier.
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.garrinia.help.contactform.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView

import com.dornero.kawaui.atom.dropdown.complex.ComplexKawaUiDropDownItem
import com.garrinia.help.R

data class SubReasonDisplay(val subReasonLabel: String,
                            val subjectId: Int,
                            val requiresOrderId: Boolean) : ComplexKawaUiDropDownItem {
    override fun getLabel(): String? = subReasonLabel
    override fun getUniqueIdentifier(): String? = subjectId.toString()
    override fun onBind(view: View) {
        view.findViewById<TextView>(R.id.text_view).text = subReasonLabel
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SubReasonDisplay> = object : Parcelable.Creator<SubReasonDisplay> {
            // Reads the label, id and flag in the order writeToParcel writes them; the !! throws
            // if the label read back is null.
            override fun createFromParcel(part: Parcel) = SubReasonDisplay(
                    part.readString()!!,
                    part.readInt(),
                    part.readInt() != 0)

            override fun newArray(size: Int): Array<SubReasonDisplay?> = arrayOfNulls(size)
        }

        val layoutRes = R.layout.dropdown_bottom_sheet_item
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subReasonLabel)
        parcel.writeInt(subjectId)
        // The boolean travels as an int, 1 or 0, and is read back as true for any non-zero value.
        parcel.writeInt(if (requiresOrderId) 1 else 0)
    }
}
