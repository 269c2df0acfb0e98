/*
 * Holds the four assurance text rows of a cart list item and tints their compound drawables once,
 * when the holder is created. The read-only properties expose the rows so a binder can attach
 * click listeners to them.
 */
package com.garrinia.marketplace.purchase.cart.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.marketplace.R
import com.garrinia.marketplace.catalog.util.applyTint
import com.garrinia.marketplace.catalog.util.createTintColorStateList

class AssuranceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val paymentTextView: TextView = itemView.findViewById(R.id.cart_assurance_payment)
    private val partnerTextView: TextView = itemView.findViewById(R.id.cart_assurance_partner)
    private val returnTextView: TextView = itemView.findViewById(R.id.cart_assurance_return)
    private val qosTextView: TextView = itemView.findViewById(R.id.cart_assurance_qos)

    val paymentView: TextView
        get() = paymentTextView

    val partnerView: TextView
        get() = partnerTextView

    val returnView: TextView
        get() = returnTextView

    val qosView: TextView
        get() = qosTextView

    /**
     * Runs after the findViewById field initializers, so all four views exist before tinting.
     * compoundDrawables gives four slots (left, top, right, bottom) and holds null for each unset
     * side, which is why the nulls are filtered out before applyTint.
     */
    init {
        val tintColor = createTintColorStateList(itemView.context)

        listOf(paymentTextView, partnerTextView, returnTextView, qosTextView)
                .map { it.compoundDrawables.toList() }
                .flatten()
                .filterNotNull()
                .forEach { it.applyTint(tintColor) }
    }

}
