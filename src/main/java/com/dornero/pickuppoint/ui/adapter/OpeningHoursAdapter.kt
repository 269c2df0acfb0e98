/*
 * Holds a pickup point's daily opening-hours entries and binds each one to an
 * OpeningHoursViewHolder, while the owner replaces the whole list through updateOpeningHours.
 */
package com.dornero.pickuppoint.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornero.pickuppoint.databinding.OpeningHoursItemViewBinding
import com.dornero.pickuppoint.domain.abstraction.dto.OpeningHoursInfo

/**
 * Lists a pickup point's opening hours, one item per day.
 */
internal class OpeningHoursAdapter : RecyclerView.Adapter<OpeningHoursViewHolder>() {

    /**
     * Owned copy of the entries: the caller's elements are copied in, so later changes to the
     * caller's list don't reach the adapter.
     */
    private val openingHours = ArrayList<OpeningHoursInfo>()

    override fun getItemCount(): Int = openingHours.size

    override fun onBindViewHolder(holder: OpeningHoursViewHolder, position: Int) {
        holder.bind(openingHours[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpeningHoursViewHolder {
        val binding = OpeningHoursItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OpeningHoursViewHolder(binding)
    }

    fun updateOpeningHours(newOpeningHours: List<OpeningHoursInfo>) {
        openingHours.clear()
        openingHours.addAll(newOpeningHours)
        // Redraws every row, because the list is swapped as a whole without any diffing.
        notifyDataSetChanged()
    }
}
