/*
 * Binds a delivery header row. The element's groupId, taken here as a delivery group count,
 * chooses both the label text and its start icon, and the deliveryDates text goes into the
 * deliveryDate view. The label and the icon must agree on -1 as the favourite-address case.
 */
package com.dornero.orderpipe.common.adapter.product

import androidx.recyclerview.widget.RecyclerView
import com.dornero.orderpipe.common.R
import com.dornero.orderpipe.common.adapter.product.model.DeliveryInformationItem
import com.dornero.orderpipe.common.databinding.DeliveryDateHeaderBinding
import com.garrinia.utils.ResourceStrings

open class DeliveryInformationViewHolder(val binding: DeliveryDateHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * The label and icon come from groupId, the shown text from deliveryDates.
     */
    fun bindDeliveryInformation(deliveryInformationItem: DeliveryInformationItem) {
        setDeliveryDateText(deliveryInformationItem.groupId)
        setDeliveryIcon(deliveryInformationItem.groupId)
        setDeliveryAddress(deliveryInformationItem.deliveryDates)
    }

    private fun setDeliveryAddress(address: String) {
        binding.deliveryDate.text = address
    }

    private fun setDeliveryDateText(deliveryGroupCount: Int) {
        // -1 gives the favourite-address text, and 0 gives the single-delivery label built from
        // the delivery-date string. Any other value, such as 3, uses the multi-group format with 3
        // as an argument; negatives other than -1 also land there.
        binding.deliveryDateLabel.text = when (deliveryGroupCount) {
            -1 -> ResourceStrings.getStringById(R.string.checkout_cart_products_delivery_favourite_address, binding.deliveryDateLabel.context)
            0 -> {
                binding.deliveryDateLabel.context.getString(
                    R.string.delivery_label,
                    ResourceStrings.getStringById(R.string.checkout_confirmation_order_detail_delivery_date, binding.deliveryDateLabel.context),
                )
            }
            else -> {
                binding.deliveryDateLabel.context.getString(
                    R.string.delivery_label_more_delivery_groups,
                    ResourceStrings.getStringById(R.string.checkout_confirmation_order_detail_delivery_date, binding.deliveryDateLabel.context),
                    deliveryGroupCount,
                )
            }
        }
    }

    private fun setDeliveryIcon(deliveryGroupCount: Int) {
        // Must stay in step with the -1 case in setDeliveryDateText. Only the start drawable is
        // set; the three zeros leave the other sides empty.
        if (deliveryGroupCount == -1) {
            binding.deliveryDateLabel.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_order_back_canceled_step,
                0,
                0,
                0,
            )
        } else {
            binding.deliveryDateLabel.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_informative_ic_delivery_date,
                0,
                0,
                0,
            )
        }
    }
}
