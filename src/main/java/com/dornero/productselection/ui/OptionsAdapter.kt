/*
 * Shows a fixed list of product options as radio rows with an optional price and retail price, and
 * tracks which single option is selected. The selection starts on the first in-stock option. A tap
 * calls the outside listener, moves selectedIndex to the tapped position and redraws every row so
 * that only that row stays checked. selectedOption reads the list at selectedIndex.
 */
package com.dornero.productselection.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornero.flashsales.core.entity.formatPrice
import com.dornero.flashsales.core.entity.formatRetailPrice
import com.dornero.productselection.databinding.ItemOptionBinding
import com.dornero.productselection.presentation.OptionView
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show

class OptionsAdapter(
    private val options: List<OptionView>
) : RecyclerView.Adapter<OptionsAdapter.OptionViewHolder>() {

    /**
     * Called with the tapped option before selectedIndex changes, so selectedOption still returns
     * the previous choice inside this callback.
     */
    var onOptionClickListener: ((option: OptionView) -> Unit)? = null
    /**
     * indexOfFirst gives -1 when nothing is in stock, and that falls back to 0; for example [out,
     * in, in] starts at 1 and [out, out] at 0. Only the click handler in onBindViewHolder changes
     * it afterwards.
     */
    var selectedIndex: Int = options.indexOfFirst { it.isInStock }
        .let { index -> if (index > 0) index else 0 }
        private set

    /**
     * Needs a non-empty list: with no options, selectedIndex is 0 and indexing position 0 throws.
     */
    val selectedOption: OptionView
        get() = options[selectedIndex]

    init {
        // Stable ids are switched on; each item reports its position as its id, since the list
        // never changes.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount() = options.size

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): OptionViewHolder = OptionViewHolder(
        binding = ItemOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        // The click lambda captures this row's position, and notifyDataSetChanged rebinds every
        // row so the previously checked radio is unchecked.
        holder.bind(option = options[position], selectedIndex == position) { option ->
            onOptionClickListener?.invoke(option)
            selectedIndex = position
            notifyDataSetChanged()
        }
    }

    class OptionViewHolder(
        private val binding: ItemOptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(option: OptionView, isSelected: Boolean, onOptionClick: (OptionView) -> Unit) {
            binding.optionRadio.text = option.name
            binding.optionRadio.isChecked = isSelected
            // Out-of-stock options are drawn disabled, so they cannot be picked by tapping.
            binding.optionRadio.isEnabled = option.isInStock
            // Set again on every bind because a holder is reused for other positions.
            binding.optionRadio.setOnClickListener { onOptionClick(option) }
            val pricing = option.pricing
            // Both price views get an explicit visibility on every bind, since a recycled holder
            // keeps the visibility from its previous option.
            if (pricing != null) {
                with(binding.optionPrice) {
                    show()
                    text = pricing.formatPrice()
                }
                val retailPrice = pricing.formatRetailPrice()
                // A null result hides the retail price and leaves only the current price visible.
                if (retailPrice == null) {
                    binding.optionRetailPrice.hide()
                } else {
                    binding.optionRetailPrice.show()
                    binding.optionRetailPrice.text = retailPrice
                }
            } else {
                binding.optionPrice.hide()
                binding.optionRetailPrice.hide()
            }
        }
    }
}
