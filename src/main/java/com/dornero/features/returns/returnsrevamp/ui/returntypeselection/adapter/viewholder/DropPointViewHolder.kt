/*
 * Binds one carrier option inside a drop-point group: check state, fee, carrier name and logo,
 * radio and separator visibility, and the click handlers. Row taps report the option's delivery
 * mode through DropPointClickListener, and link taps report its info URL.
 */
package com.dornero.features.returns.returnsrevamp.ui.returntypeselection.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornero.features.returns.returns.ui.databinding.ViewDroppointChildOptionBinding
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.ReturnMethodOption as ReturnTypeSelectionItem
import com.dornero.features.returns.returnsrevamp.ui.CarrierIconMapper
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show

internal class DropPointViewHolder(private val binding: ViewDroppointChildOptionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ReturnTypeSelectionItem.DropPointOption, listener: DropPointClickListener, isLast: Boolean) {
        setChecked(item.checked)
        bindReturnFee(item.data)
        bindDropPoint(item.data, listener)
        setRadioVisible(item.radioButtonVisible)
        setSeparatorVisible(isLast)
        // Listeners are reassigned on each bind, which replaces any left from the item this
        // recycled holder showed before. An option with a null delivery mode ignores taps.
        itemView.setOnClickListener {
            item.data.deliveryMode?.toInt()?.also { deliveryModeInt ->
                listener.onDropPointPositionClicked(deliveryModeInt)
            }
        }
    }

    private fun bindDropPoint(dropPoint: ReturnMethodPresentation.DropPoint, listener: DropPointClickListener) {
        binding.carrierName.text = dropPoint.carrierName

        binding.carrierLink.setOnClickListener {
            // When infoLink is null the tap does nothing, and no URL reaches the listener.
            dropPoint.infoLink?.let(listener::onDropPointClicked)
        }

        binding.carrierLogo.setImageResource(CarrierIconMapper.getCarrierDrawable(dropPoint.carrierId))
    }

    private fun setChecked(checked: Boolean) {
        binding.checkbox.isChecked = checked
    }

    private fun bindReturnFee(dropPoint: ReturnMethodPresentation.DropPoint) {
        // The fee label and value are shown or hidden together, and the value text is only written
        // when a fee exists.
        if (dropPoint.hasReturnFee) {
            binding.feeText.show()
            binding.feeValueText.show()
            binding.feeValueText.text = dropPoint.returnFee
        } else {
            binding.feeText.hide()
            binding.feeValueText.hide()
        }
    }

    private fun setRadioVisible(visible: Boolean) {
        // GONE removes the radio from layout rather than just hiding it.
        binding.checkbox.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setSeparatorVisible(last: Boolean) {
        // Inverted on purpose: the last row has no separator, and every other row shows one.
        binding.separator.visibility = if (last) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
