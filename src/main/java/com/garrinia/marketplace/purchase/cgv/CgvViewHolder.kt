/*
 * Holds a conditions row's checkbox and label, and reports each checkbox change with the row's
 * current position.
 */
package com.garrinia.marketplace.purchase.cgv

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornero.kawaui.atom.checkbox.KawaUiCheckbox
import com.garrinia.marketplace.R

class CgvViewHolder(view: View, checkListener: (position: Int, isChecked: Boolean) -> Unit) :
    RecyclerView.ViewHolder(view) {

    val checkbox: KawaUiCheckbox = view.findViewById(R.id.cgv_checkbox)
    val label: TextView = view.findViewById(R.id.cgv_label)

    init {
        checkbox.setOnCheckedChangeListener { _, isChecked ->
            if (adapterPosition >= 0) {
                // adapterPosition is -1 when no row is bound, which is not a valid list index.
                checkListener(adapterPosition, isChecked)
            }
        }
    }
}
