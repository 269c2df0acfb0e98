/*
 * Holds a newsletter row's checkbox and expandable label, and forwards each check change to the
 * listener as the adapter position and new checked value.
 */
package com.garrinia.marketplace.purchase.cgv

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.dornero.kawaui.atom.checkbox.KawaUiCheckbox
import com.garrinia.marketplace.R
import com.garrinia.ui.common.text.ExpandableTextView

internal class NewsletterViewHolder(view: View, checkListener: (Int, Boolean) -> Unit)
  : RecyclerView.ViewHolder(view) {

  val checkbox: KawaUiCheckbox = itemView.findViewById(R.id.cgv_checkbox)
  val label: ExpandableTextView = itemView.findViewById(R.id.cgv_newsletter_label)

  init {
    checkbox.setOnCheckedChangeListener { button, isChecked -> notifyCheckChanged(checkListener, button, isChecked) }
  }

  private fun notifyCheckChanged(checkListener: (Int, Boolean) -> Unit, button: CompoundButton, isChecked: Boolean) {
    // adapterPosition is NO_POSITION (-1) while the holder is not bound to a position, so those
    // changes are skipped and the listener never gets an invalid index.
    if (adapterPosition >= 0) {
      checkListener(adapterPosition, isChecked)
    }
  }

}
