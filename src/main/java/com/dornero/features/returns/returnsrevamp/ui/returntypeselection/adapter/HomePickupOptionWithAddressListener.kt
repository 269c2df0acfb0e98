package com.dornero.features.returns.returnsrevamp.ui.returntypeselection.adapter

import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.TimeSlotPresentation

/**
 * Told of the changes made on a home pickup row that has an address: the day, the time slot, the
 * address.
 */
interface HomePickupOptionWithAddressListener {
    fun onAddressSelected(newDeliveryDate: String)

    fun onTimeSlotSelected(newTimeSlotPresentation: TimeSlotPresentation)

    fun onAddAddressClicked()
}
