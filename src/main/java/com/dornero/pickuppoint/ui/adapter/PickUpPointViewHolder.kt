/*
 * Binds one pickup point row, showing title, distance, address, carrier logo and selection radio,
 * plus a nested list of opening hours. Each holder owns its own OpeningHoursAdapter, which is
 * wired once in init and refilled on every bind. Selection decides whether the set-pickup-point
 * button and the hours toggle appear, and the expanded flag then decides whether the hours list
 * appears. Clicks go to an EventsListener along with the bound item.
 */
package com.dornero.pickuppoint.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornero.kawaui.atom.textview.KawaUiTextView
import com.dornero.pickuppoint.R
import com.dornero.pickuppoint.databinding.PickupPointItemViewBinding
import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPointData
import com.dornero.pickuppoint.domain.abstraction.dto.sortOpeningInfoByDay
import com.dornero.pickuppoint.presentation.model.PickUpPointDataModel
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.core.utils.kotlinx.lang.orEmpty
import com.garrinia.ui.common.utils.SpacingDecoration
import com.garrinia.ui.pup.PickupPointCarrier
import java.util.Locale

internal class PickUpPointViewHolder(val binding: PickupPointItemViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val openingHoursAdapter: OpeningHoursAdapter = OpeningHoursAdapter()

    /**
     * Set up once per holder rather than on each bind, so a recycled row reuses its nested list
     * and the spacing decoration is not added again.
     */
    init {
        binding.openingHoursRecyclerview.apply {
            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = openingHoursAdapter
            addItemDecoration(SpacingDecoration(resources.getDimensionPixelSize(R.dimen.spacing_default)))
        }
    }

    fun bind(item: PickUpPointDataModel, eventsListener: EventsListener) {
        bindTitle(item.pickUpPointNumber, orEmpty(item.pickupPoint.name))
        bindDistance(binding.distance, item.distance)
        binding.addressText.text = orEmpty(item.pickupPoint.address)
        binding.zipCode.text = item.pickupPoint.zipCode
        binding.cityText.text = orEmpty(item.pickupPoint.city)
        binding.radioButton.isChecked = item.selected
        // Replaces any hours a recycled holder showed before with this point's entries from
        // sortOpeningInfoByDay.
        openingHoursAdapter.updateOpeningHours(item.pickupPoint.sortOpeningInfoByDay())
        setClickListeners(item, eventsListener)
        updateSelectionState(item.selected, item.expanded)
        bindCarrierLogo(item.pickupPoint.carrierId)
    }

    private fun bindTitle(number: Int, name: String) {
        binding.labelText.text = "$number $name"
    }

    private fun bindDistance(view: KawaUiTextView, distance: Int) {
        view.text = distance.toFloat().formatDistance()
    }

    // Distance in meters, shown in thousands ("k") from 1000 on
    private fun Float.formatDistance() =
        if (this >= 1000) {
            // Locale.ENGLISH keeps a dot as the decimal separator, and one decimal place is shown,
            // so 1500 gives "1.5k".
            String.format(Locale.ENGLISH, "%.1fk", this / 1000)
        } else {
            // Below 1000 no decimals are shown, so 850 gives "850 m".
            String.format(Locale.ENGLISH, "%.0f m", this)
        }

    private fun bindCarrierLogo(carrierId: String) {
        val drawableResId = PickupPointCarrier.getIconForCode(carrierId)
        binding.logoImage.show()
        binding.logoImage.setImageDrawable(ContextCompat.getDrawable(binding.root.context, drawableResId))
    }

    private fun updateSelectionState(selected: Boolean, expanded: Boolean) {
        if (selected) {
            binding.setPickupPoint.show()
            binding.showOpeningHoursLayout.show()
            // The hours list shows only when the row is both selected and expanded, so an expanded
            // row that is not selected keeps it hidden.
            binding.openingHoursRecyclerview.visibility = if (expanded) View.VISIBLE else View.GONE
        } else {
            binding.setPickupPoint.hide()
            binding.openingHoursRecyclerview.hide()
            binding.showOpeningHoursLayout.hide()
        }
    }

    private fun setClickListeners(data: PickUpPointData, listener: EventsListener) {
        // Listeners are reset on every bind, so a recycled holder reports the item it now shows
        // rather than an earlier one.
        binding.root.setOnClickListener { listener.onItemClick(data) }
        binding.showOpeningHoursLayout.setOnClickListener { listener.onOpeningHoursClick(data) }
        binding.setPickupPoint.setOnClickListener { listener.onSetPickupPointClick(data) }
    }

    /**
     * Receives three kinds of row click, each with the bound item: the whole row, the
     * opening-hours toggle and the set-pickup-point button.
     */
    internal interface EventsListener {

        fun onItemClick(data: PickUpPointData)

        fun onOpeningHoursClick(data: PickUpPointData)

        fun onSetPickupPointClick(data: PickUpPointData)
    }
}
