/*
 * Holds a subheader row's text view, looked up once when the holder is created.
 */
package com.garrinia.marketplace.purchase.cgv

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.marketplace.R

internal class SubheaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  val subheaderText: TextView = itemView.findViewById(R.id.cgv_subheader_text)

}
