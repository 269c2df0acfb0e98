/*
 * Binds one drop-point return option to its row. It shows or hides the return fee, wires the info
 * link to a caller's callback, and fills in the carrier description and carrier icon. The view
 * state depends only on the item passed to bind, except for the description, which is written only
 * when a carrier name exists.
 */
package com.dornero.features.returns.returnsrevamp.ui.common.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returns.ui.databinding.ViewDropPointBinding
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation
import com.dornero.features.returns.returnsrevamp.ui.CarrierIconMapper
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.core.utils.kotlinx.lang.StringUtils
import com.garrinia.utils.ResourceStrings
import android.view.View

class DropPointViewHolder(
    val binding: ViewDropPointBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ReturnMethodPresentation.DropPoint, carrierDetailsOnClick: (String) -> Unit) {
        bindReturnFee(item)
        with(binding) {
            // The listener is set again on every bind, so a recycled holder reports the link of
            // the item it now shows.
            dropPointInfoLink.setOnClickListener { onCarrierDetailsClick(carrierDetailsOnClick, item, it) }
        }
        bindCarrierDetails(item)
    }

    private fun onCarrierDetailsClick(
        carrierDetailsOnClick: (String) -> Unit,
        item: ReturnMethodPresentation.DropPoint,
        it: View
    ) {
        // When infoLink is null, a tap does nothing; otherwise the callback gets the link string.
        item.infoLink?.let(carrierDetailsOnClick)
    }

    private fun bindCarrierDetails(point: ReturnMethodPresentation.DropPoint) {
        // If carrierName is null, the description is not written and keeps whatever text it held
        // before.
        point.carrierName?.let {
            val stringResource = ResourceStrings.getStringById(
                R.string.checkout_returns_summary_drop_point_text,
                binding.root.context
            )
            // The string resource's "carrier" placeholder is filled with the carrier name through
            // a key map.
            binding.dropPointDescription.text = StringUtils.format(stringResource, mapOf("carrier" to it))
        }

        // The icon is set even without a carrier name, because it comes from carrierId alone.
        binding.dropPointIcon.setImageResource(CarrierIconMapper.getCarrierDrawable(point.carrierId))
    }

    private fun bindReturnFee(point: ReturnMethodPresentation.DropPoint) {
        with(binding) {
            // The fee amount and its label are always shown or hidden together.
            if (point.hasReturnFee) {
                dropPointReturnFeeAmount.text = point.returnFee
                dropPointReturnFeeAmount.show()
                dropPointReturnFeeLabel.show()
            } else {
                dropPointReturnFeeAmount.hide()
                dropPointReturnFeeLabel.hide()
            }
        }
    }
}
