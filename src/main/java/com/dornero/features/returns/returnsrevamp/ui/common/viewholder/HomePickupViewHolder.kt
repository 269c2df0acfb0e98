/*
 * Binds one home-pickup return option to its row: the address, the pickup date, the time-slot area
 * and the return fee. The fee and the time-slot visibility are set on every bind. The address
 * fields are written only when an address is present, and the time-slot text only when a slot
 * presentation exists.
 */
package com.dornero.features.returns.returnsrevamp.ui.common.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dornero.address.common.PostSalesAddress
import com.dornero.features.returns.returns.ui.databinding.HomePickupCommonItemBinding
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.utils.ResourceStrings

class HomePickupViewHolder(
    private val binding: HomePickupCommonItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ReturnMethodPresentation.HomePickup) {
        // A null address leaves the four address text views unchanged.
        item.deliveryAddress?.let {
            bindAddress(it)
        }
        // The date text is always taken from the already formatted selected delivery date.
        binding.deliveryDate.text = item.selectedDeliveryDate.dateFormatted
        bindTimeSlot(item)
        bindReturnFee(item)
    }

    private fun bindAddress(address: PostSalesAddress) {
        with(binding) {
            deliveryAddress.addressDetails.text = address.addressDetails
            deliveryAddress.addressExtraZipCity.text = address.addressExtraZipCity
            deliveryAddress.contactFullName.text = address.contactFullName
            deliveryAddress.contactPhone.text = address.contactPhone
        }
    }

    private fun bindReturnFee(homePickup: ReturnMethodPresentation.HomePickup) {
        with(binding) {
            if (homePickup.hasReturnFee) {
                feeValueText.text = homePickup.returnFee
                feeText.show()
                feeValueText.show()
            } else {
                feeText.hide()
                feeValueText.hide()
            }
        }
    }

    /**
     * text is a string resource id, resolved against the row's context.
     */
    private fun setTimeSlotText(text: Int) {
        with(binding) {
            timeSlotText.text = ResourceStrings.getStringById(text, root.context)
        }
    }

    private fun bindTimeSlot(homePickup: ReturnMethodPresentation.HomePickup) {
        // Visibility follows isTimeSlotRequired alone, so a required slot with no presentation
        // shows the time-slot view without new text.
        setTimeSlotVisible(homePickup.isTimeSlotRequired)
        homePickup.timeSlotPresentation?.let {
            setTimeSlotText(it.textRes)
        }
    }

    private fun setTimeSlotVisible(isRequired: Boolean) {
        with(binding) {
            // Exactly one of the two states is visible: either the separator and the slot text, or
            // the no-slot info text.
            if (isRequired) {
                separator.show()
                timeSlotText.show()
                noTimeSlotInfoText.hide()
            } else {
                separator.hide()
                timeSlotText.hide()
                noTimeSlotInfoText.show()
            }
        }
    }
}
