/*
 * Adapts a list of product families, where entries may be null, to a Spinner. The closed view and
 * the drop-down view both go through one bind routine that shows a formatted label. A null entry
 * gives a blank row and an item id of 0. Observer registration does nothing, so no data-change
 * callbacks are ever delivered to the spinner.
 */
package com.garrinia.ui.widget.deliverypass.bottomsheet

import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SpinnerAdapter
import android.widget.TextView
import com.garrinia.R
import com.garrinia.model.deliverypass.DeliveryPassProductFamily

internal class DeliveryPassSpinnerAdapter(private val deliveryPassProducts: List<DeliveryPassProductFamily?>) : SpinnerAdapter {
    /**
     * Out-of-range positions, such as -1 when nothing is selected, return null instead of
     * throwing.
     */
    override fun getItem(position: Int): DeliveryPassProductFamily? =
        if (position > -1 && position < deliveryPassProducts.size) deliveryPassProducts[position] else null

    /**
     * Unlike getItem, this method does no range check; a null entry, or a missing productId, gives
     * id 0.
     */
    override fun getItemId(position: Int): Long = deliveryPassProducts[position]?.productId?.toLong() ?: 0

    override fun getCount(): Int = deliveryPassProducts.size

    override fun hasStableIds(): Boolean = true

    override fun isEmpty(): Boolean = deliveryPassProducts.isEmpty()

    override fun getViewTypeCount(): Int = 1

    override fun getItemViewType(position: Int): Int = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = bindView(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindView(position, convertView, parent)

    override fun registerDataSetObserver(observer: DataSetObserver?) {
        // No Implementation
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver?) {
        // No Implementation
    }

    private fun bindView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The position comes from the spinner and is in range; a null family leaves the row text
        // empty.
        val deliveryPassProductFamily: DeliveryPassProductFamily? = deliveryPassProducts[position]
        // A recycled convertView is reused as it is, since every row uses the same single view
        // type.
        val view = if (convertView == null) {
            LayoutInflater.from(parent.context).inflate(R.layout.item_text_spinner_multiline, parent, false)
        } else {
            convertView
        }
        val textView: TextView = view.findViewById(R.id.item_spinner_text)
        textView.text = deliveryPassProductFamily?.let { DeliveryPassTextFormatter.label(it, context = parent.context) }
        return view
    }
}
