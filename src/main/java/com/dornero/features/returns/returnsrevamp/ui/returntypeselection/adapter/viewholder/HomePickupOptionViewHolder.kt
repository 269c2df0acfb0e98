/*
 * Binds the home-pickup row for a user with no address. It sets the radio and fee from the item. A
 * row tap reports the item through onItemClicked, and the add-address button calls
 * onNoAddressSelected instead. Both handlers are reassigned on every bind, so a recycled holder
 * acts on its current item.
 */
package com.dornero.features.returns.returnsrevamp.ui.returntypeselection.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dornero.features.returns.returns.ui.databinding.ViewHomePickUpNoAddressBinding
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.ReturnMethodOption as ReturnTypeSelectionItem
import com.dornero.features.returns.returnsrevamp.ui.returntypeselection.adapter.HomePickupOptionNoAddressListener
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show

internal class HomePickupOptionViewHolder(private val binding: ViewHomePickUpNoAddressBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: ReturnTypeSelectionItem.HomePickUpOption.HomePickUpOptionNoAddress,
        onItemClicked: (ReturnTypeSelectionItem) -> Unit,
        homePickupOptionNoAddressListener: HomePickupOptionNoAddressListener
    ) {
        // Radio visibility comes from radioButtonVisible and checked state from checked, so a
        // hidden radio still carries the item's check state.
        bindRadio(item)

        itemView.setOnClickListener {
            onItemClicked(item)
        }

        binding.addAddressButton.setOnClickListener {
            homePickupOptionNoAddressListener.onNoAddressSelected()
        }

        bindReturnFee(item.data)
    }

    private fun bindRadio(item: ReturnTypeSelectionItem.HomePickUpOption.HomePickUpOptionNoAddress) {
        binding.checkbox.apply {
            if (item.radioButtonVisible) {
                show()
            } else {
                hide()
            }
            isChecked = item.checked
        }
    }

    private fun bindReturnFee(data: ReturnMethodPresentation.HomePickup) {
        // The fee label and value appear together only when hasReturnFee is true. Otherwise both
        // are hidden and the old value text is left as it was.
        if (data.hasReturnFee) {
            binding.feeText.show()
            binding.feeValueText.show()
            binding.feeValueText.text = data.returnFee
        } else {
            binding.feeText.hide()
            binding.feeValueText.hide()
        }
    }
}
