package com.garrinia.marketplace.purchase.cgv

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Nothing to bind in any header view
 */
class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
