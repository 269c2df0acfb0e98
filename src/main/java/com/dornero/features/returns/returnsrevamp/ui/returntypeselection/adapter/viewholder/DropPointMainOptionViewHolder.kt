/*
 * Binds one drop-point group row: a main radio plus a nested list of carrier options built with
 * DropPointOptionAdapter. A tap on a child option or on the group row goes through
 * selectDeliveryMode. That method rewrites the checked flag on the shared option objects, then
 * reports the whole group upward. Link taps inside children are passed straight to onLinkClicked.
 */
package com.dornero.features.returns.returnsrevamp.ui.returntypeselection.adapter.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornero.features.returns.returns.ui.databinding.ViewDroppointMainBinding
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.ReturnMethodOption as ReturnTypeSelectionItem
import com.dornero.features.returns.returnsrevamp.ui.returntypeselection.adapter.DropPointOptionAdapter
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show

internal class DropPointMainOptionViewHolder(private val binding: ViewDroppointMainBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        dropPointMainOption: ReturnTypeSelectionItem.DropPointList,
        onItemClicked: (ReturnTypeSelectionItem) -> Unit,
        onLinkClicked: (String) -> Unit
    ) {
        bindMainRadio(dropPointMainOption)

        setupDropPointList(dropPointMainOption, onItemClicked, onLinkClicked)

        // A tap on the group row selects the delivery mode of the first option. If the list is
        // empty or that option has no delivery mode, nothing happens.
        itemView.setOnClickListener {
            dropPointMainOption.itemList.firstOrNull()?.data?.deliveryMode?.toInt()?.also { firstDeliveryMode ->
                selectDeliveryMode(
                    firstDeliveryMode,
                    dropPointMainOption,
                    onItemClicked
                )
            }
        }
    }

    /**
     * position is compared with delivery-mode values, not list indices. For options with modes 3
     * and 5, a child tap passing 5 checks the second option and unchecks the first. Options with a
     * null mode are always unchecked, and options sharing a mode are checked together. The options
     * are mutated in place before the callback fires.
     */
    private fun selectDeliveryMode(
        position: Int,
        dropPointList: ReturnTypeSelectionItem.DropPointList,
        onItemClicked: (ReturnTypeSelectionItem) -> Unit
    ) {
        dropPointList.itemList.forEach { dropPointOption ->
            dropPointOption.checked = dropPointOption.data.deliveryMode?.toInt() == position
        }
        onItemClicked(dropPointList)
    }

    private fun setupDropPointList(
        dropPointList: ReturnTypeSelectionItem.DropPointList,
        onItemClicked: (ReturnTypeSelectionItem) -> Unit,
        onLinkClicked: (String) -> Unit
    ) {
        // A new nested adapter and layout manager are set on every bind, so a recycled row never
        // keeps the previous group's options or callbacks.
        binding.carrierList.apply {
            with(
                DropPointOptionAdapter(
                    dropPointList.itemList,
                    object : DropPointClickListener {
                        override fun onDropPointPositionClicked(position: Int) {
                            selectDeliveryMode(position, dropPointList, onItemClicked)
                        }

                        override fun onDropPointClicked(url: String) {
                            onLinkClicked(url)
                        }
                    }
                )
            ) {
                adapter = this
            }

            layoutManager = LinearLayoutManager(context)

            // Nested scrolling is turned off so that scroll gestures go to the outer list rather
            // than being taken by this inner one.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }
    }

    private fun bindMainRadio(dropPointList: ReturnTypeSelectionItem.DropPointList) {
        binding.checkbox.apply {
            if (dropPointList.radioButtonVisible) {
                show()
            } else {
                hide()
            }
            isChecked = dropPointList.checked
        }
    }
}
