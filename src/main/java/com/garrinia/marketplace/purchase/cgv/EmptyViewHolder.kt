/*
 * Holds a row view with no bound data or behavior.
 */
package com.garrinia.marketplace.purchase.cgv

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
