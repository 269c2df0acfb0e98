/*
 * Shows pickup points as a diffed list: ListAdapter compares each submitted list using
 * PickUpPointDiffCallback and rebinds only the rows that changed. Every bind passes along the
 * events listener given at construction.
 */
package com.dornero.pickuppoint.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dornero.pickuppoint.databinding.PickupPointItemViewBinding
import com.dornero.pickuppoint.presentation.model.PickUpPointDataModel

internal class PickUpPointAdapter(private val eventsListener: PickUpPointViewHolder.EventsListener) :
    ListAdapter<PickUpPointDataModel, PickUpPointViewHolder>(PickUpPointDiffCallback()) {

    override fun onBindViewHolder(holder: PickUpPointViewHolder, position: Int) {
        val current = getItem(position)
        // The listener is handed over on every bind, so the click handlers set by the holder
        // always target the item it currently shows.
        holder.bind(current, eventsListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickUpPointViewHolder {
        val binding = PickupPointItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PickUpPointViewHolder(binding)
    }
}
