/*
 * Shows a button labelled with the number of banners in a one-day module, and forwards taps on the
 * whole item to a listener that takes no arguments.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.OneDayModuleView
import com.garrinia.features.home.ui.R
import com.garrinia.utils.ResourceStrings

class SeeAllViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val seeAllButton: Button = itemView.findViewById(R.id.one_day_see_all)

    fun bind(
        module: OneDayModuleView,
        listener: () -> Unit
    ) {
        itemView.setOnClickListener { dispatchSeeAllClick(listener, it) }
        // The banner count is the format argument: a module with 5 banners passes 5 into the
        // offers string.
        seeAllButton.text = ResourceStrings.formatString(
            R.string.mobile_sales_home_ondaycarrousel_offers_button,
            itemView.context,
            module.banners.size
        )
    }

    // MARK: - Listeners

    private fun dispatchSeeAllClick(listener: () -> Unit, view: View) {
        listener()
    }
}
