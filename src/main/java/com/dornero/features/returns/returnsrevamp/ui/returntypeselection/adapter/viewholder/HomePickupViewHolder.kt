/*
 * Binds one home-pickup return option that carries an address into a RecyclerView row. bind is the
 * only entry point: it sets the checkbox, fills the pickup-day dropdown, wires the callbacks and
 * fills the address card, then sets which sections are visible from the item's checked state and
 * its HomePickup data. The pickup section (day dropdown, address card, change-address button, time
 * slots) shows only while the option is checked. Clicks go outward through onItemClicked or the
 * listener.
 */
package com.dornero.features.returns.returnsrevamp.ui.returntypeselection.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returns.ui.databinding.ViewHomePickUpWithAddressBinding
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.ReturnMethodOption
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.TimeSlotPresentation
import com.dornero.features.returns.returnsrevamp.ui.returntypeselection.adapter.HomePickupOptionWithAddressListener
import com.dornero.address.common.PostSalesAddress
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.utils.ResourceStrings

internal class HomePickupViewHolder(
  private val binding: ViewHomePickUpWithAddressBinding
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(
    item: ReturnMethodOption.HomePickUpOption.HomePickUpOptionWithAddress,
    onItemClicked: (ReturnMethodOption) -> Unit,
    listeners: HomePickupOptionWithAddressListener
  ) {
    bindSelection(item)
    val days = item.data.homePickupAvailableDays.map { it.dateFormatted }
    setAvailableDays(days)
    bindListeners(listeners)
    // A null deliveryAddress skips bindAddress, leaving the address card's views unchanged.
    item.data.deliveryAddress?.let { bindAddress(it) }
    setSelectedDate(item.data.selectedDeliveryDate.dateFormatted)
    // True opens the day bottom sheet during binding; false does nothing, so an already open sheet
    // is not closed here.
    openDateDropdown(item.dropdownDisplayed)
    itemView.setOnClickListener { onItemClicked(item) }
    // Section visibility follows isChecked alone; radioButtonVisible only affects the checkbox.
    bindAddressSection(item.isChecked, item.data)
    bindReturnFee(item.data)
  }

  private fun bindSelection(option: ReturnMethodOption.HomePickUpOption.HomePickUpOptionWithAddress) {
    with(binding.checkbox) {
      // Hiding the checkbox keeps its checked state, which is still set from isChecked below.
      when (option.radioButtonVisible) {
        true -> show()
        else -> hide()
      }
      isChecked = option.isChecked
    }
  }

  private fun bindAddress(address: PostSalesAddress) {
    with(binding) {
      // The abbreviation resource, a space, then the number: an abbreviation "Tel." with
      // contactPhone "600123123" gives "Tel. 600123123".
      val contactPhone = ResourceStrings.getStringById(
        R.string.checkout_common_phone_abbreviation,
        itemView.context
      ) + " ${address.contactPhone}"
      deliveryAddress.addressDetails.text = address.addressDetails
      deliveryAddress.addressExtraZipCity.text = address.addressExtraZipCity
      deliveryAddress.contactFullName.text = address.contactFullName
      deliveryAddress.contactPhone.text = contactPhone
      // GONE rather than INVISIBLE, so the icon takes no space for a non-favourite address.
      deliveryAddress.favouriteImage.visibility =
        if (address.isFavouriteAddress) View.VISIBLE else View.GONE
    }
  }

  private fun setAvailableDays(availableDays: List<String>) {
    with(binding.deliveryDateDropDown) {
      dropdownTitle = ResourceStrings.getStringById(
        R.string.checkout_returns_shipping_home_pickup_day, binding.root.context
      )
      setItems(availableDays)
    }
  }

  private fun openDateDropdown(openDropdown: Boolean) {
    if (openDropdown) {
      binding.deliveryDateDropDown.showBottomSheet()
    }
  }

  private fun bindReturnFee(data: ReturnMethodPresentation.HomePickup) {
    // Label and value show and hide together; the value text is set only when the fee is shown.
    when (data.hasReturnFee) {
      true -> {
        binding.feeText.show()
        binding.feeValueText.show()
        binding.feeValueText.text = data.returnFee
      }

      false -> {
        binding.feeText.hide()
        binding.feeValueText.hide()
      }
    }
  }

  private fun bindListeners(listeners: HomePickupOptionWithAddressListener) {
    binding.deliveryDateDropDown.onItemClicked = listeners::onAddressSelected
    // The buttons only report the choice; their checked state is set by bindTimeSlots, not here.
    binding.morningTimeSlotButton.setOnClickListener {
      listeners.onTimeSlotSelected(TimeSlotPresentation.MORNING)
    }
    binding.afternoonTimeSlotButton.setOnClickListener {
      listeners.onTimeSlotSelected(TimeSlotPresentation.AFTERNOON)
    }
    binding.changeAddress.setOnClickListener { listeners.onAddAddressClicked() }
  }

  private fun setSelectedDate(date: String) {
    binding.deliveryDateDropDown.dropdownText = date
  }

  /**
   * Only ever checks a button and never unchecks the other; any other enum value hits the empty
   * branch.
   */
  private fun selectTimeSlot(data: TimeSlotPresentation) {
    when (data) {
      TimeSlotPresentation.MORNING ->
        binding.morningTimeSlotButton.isChecked = true

      TimeSlotPresentation.AFTERNOON ->
        binding.afternoonTimeSlotButton.isChecked = true

      else -> {}
    }
  }

  private fun bindTimeSlotLabels() {
    binding.morningTimeSlotButton.text = ResourceStrings.getStringById(
      R.string.checkout_returns_shipping_home_pickup_morning, binding.root.context
    )
    binding.afternoonTimeSlotButton.text = ResourceStrings.getStringById(
      R.string.checkout_returns_shipping_home_pickup_afternoon, binding.root.context
    )
  }

  private fun bindTimeSlots(data: ReturnMethodPresentation.HomePickup) {
    when (data.isTimeSlotRequired) {
      true -> {
        // A null timeSlotPresentation still shows the switcher and labels, just with no button
        // checked by this call.
        data.timeSlotPresentation?.let(::selectTimeSlot)
        bindTimeSlotLabels()
        binding.timeSlotSwitcher.show()
        binding.timeSlotText.show()
      }

      false -> {
        binding.timeSlotSwitcher.hide()
        binding.timeSlotText.hide()
      }
    }
  }

  /**
   * Runs only for a checked option; the time-slot views additionally depend on isTimeSlotRequired
   * in bindTimeSlots.
   */
  private fun showHomePickupAddress(data: ReturnMethodPresentation.HomePickup) {
    binding.whenText.show()
    binding.deliveryDateDropDown.show()
    binding.deliveryAddress.root.show()
    binding.changeAddress.show()
    bindTimeSlots(data)
  }

  /**
   * Hides the time-slot views directly as well, because bindTimeSlots is not run for an unchecked
   * option.
   */
  private fun hideHomePickupAddress() {
    binding.whenText.hide()
    binding.deliveryDateDropDown.hide()
    binding.timeSlotText.hide()
    binding.timeSlotSwitcher.hide()
    binding.deliveryAddress.root.hide()
    binding.changeAddress.hide()
  }

  private fun bindAddressSection(
    isChecked: Boolean,
    data: ReturnMethodPresentation.HomePickup
  ) {
    when (isChecked) {
      true -> showHomePickupAddress(data)
      else -> hideHomePickupAddress()
    }
  }
}
