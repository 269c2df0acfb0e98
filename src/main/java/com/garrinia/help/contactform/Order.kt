/*
 * Describes one order the user can pick in the contact form dropdown and makes it Parcelable by
 * hand. getLabel and onBind show operationName, falling back to operationCode when the name is
 * null. getUniqueIdentifier uses orderId as text.
 */
package com.garrinia.help.contactform

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import com.dornero.kawaui.atom.dropdown.complex.ComplexKawaUiDropDownItem
import com.garrinia.help.R
import com.garrinia.utils.ResourceStrings

@Keep
data class Order(
    val orderId: Int,
    val operationName: String?,
    val operationCode: String,
    val operationId: String,
    val date: String,
    val price: String,
    val isPastOrder: Boolean
) : ComplexKawaUiDropDownItem {

    override fun getLabel(): String {
        return operationName ?: operationCode
    }

    /**
     * orderId 42 becomes "42", so two orders with the same id count as the same item.
     */
    override fun getUniqueIdentifier(): String {
        return orderId.toString()
    }

    override fun onBind(view: View) {
        view.findViewById<TextView>(R.id.campaignName).text = operationName ?: operationCode
        val orderNumberString = ResourceStrings.getStringById(
            R.string.checkout_help_contact_form_order_number_text, view.context
        )
        // Reads like "<date> - <order number text> 42 - <price>", with the localized label between
        // the date and the id.
        val operationDateText = "$date - $orderNumberString $orderId - $price"
        view.findViewById<TextView>(R.id.descriptionLabel).text = operationDateText
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly; isPastOrder travels as 1 or 0 because
     * it is written as an int.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(orderId)
        out.writeString(operationName)
        out.writeString(operationCode)
        out.writeString(operationId)
        out.writeString(date)
        out.writeString(price)
        out.writeInt(if (isPastOrder) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Order> {
            override fun createFromParcel(parcel: Parcel): Order {
                // operationName is the only nullable read; the other strings are asserted
                // non-null, matching the constructor's non-null types.
                return Order(
                    orderId = parcel.readInt(),
                    operationName = parcel.readString(),
                    operationCode = parcel.readString()!!,
                    operationId = parcel.readString()!!,
                    date = parcel.readString()!!,
                    price = parcel.readString()!!,
                    isPastOrder = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Order?> {
                return arrayOfNulls(size)
            }
        }
    }
}
