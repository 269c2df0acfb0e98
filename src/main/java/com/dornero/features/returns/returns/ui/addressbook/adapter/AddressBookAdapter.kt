/*
 * Shows a list of address rows and placeholder rows in a RecyclerView, and diffs each submitted
 * list through AddressDiffCallback. getItemViewType maps each item's subtype to a view-type
 * constant. onCreateViewHolder inflates the layout for that constant, and onBindViewHolder fills
 * only address rows. Tapping an address row or its radio button passes that row's item to the
 * constructor callback. The adapter keeps no selection of its own, so the checked mark changes
 * only when a new list is submitted.
 */
package com.dornero.features.returns.returns.ui.addressbook.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornero.features.returns.returns.presentation.common.model.AddressUiState
import com.dornero.features.returns.returns.presentation.common.model.AddressUiState.EnrichAddressPresentation
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returns.ui.common.viewholder.CommonViewHolder
import com.garrinia.core.utils.kotlinx.android.view.hide

class AddressBookAdapter(
    private val onRadioButtonClick: (address: EnrichAddressPresentation) -> Unit
) : ListAdapter<AddressUiState, RecyclerView.ViewHolder>(AddressDiffCallback()) {

    /**
     * The when has no else branch, so it covers every subtype of AddressUiState. The constant
     * returned here decides which layout onCreateViewHolder builds for the row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AddressUiState.EnrichAddressPresentation -> TYPE_SELECTION
            is AddressUiState.Placeholder -> TYPE_PLACEHOLDER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because address items get TYPE_SELECTION, which onCreateViewHolder turns
        // into an AddressViewHolder. Placeholder rows use a static layout and have nothing to
        // bind.
        when (val item = getItem(position)) {
            is AddressUiState.EnrichAddressPresentation -> (holder as AddressViewHolder).bind(item)
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Every other type, which here is TYPE_PLACEHOLDER, gets the header layout wrapped in
            // a CommonViewHolder.
            TYPE_SELECTION -> AddressViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_address_book_item, parent, false)
            )
            else -> CommonViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_address_book_header, parent, false)
            )
        }
    }

    /**
     * It is inner so that bind can reach the adapter's onRadioButtonClick.
     */
    private inner class AddressViewHolder(val rootView: View) :
        RecyclerView.ViewHolder(rootView) {

        /**
         * Each view is looked up once, on first access, and then reused across binds.
         * LazyThreadSafetyMode.NONE skips locking, so these views must only be read on the thread
         * that binds them.
         */
        private val addressTitle: TextView by lazy(LazyThreadSafetyMode.NONE) {
            rootView.findViewById(R.id.addressTitle)
        }
        private val addressSub: TextView by lazy(LazyThreadSafetyMode.NONE) {
            rootView.findViewById(R.id.addressSub)
        }
        private val zipCodePlusCity: TextView by lazy(LazyThreadSafetyMode.NONE) {
            rootView.findViewById(R.id.zipCodePlusCity)
        }
        private val addressBookRadioButton: RadioButton by lazy(LazyThreadSafetyMode.NONE) {
            rootView.findViewById(R.id.addressBookRadioButton)
        }
        private val address: TextView by lazy(LazyThreadSafetyMode.NONE) {
            rootView.findViewById(R.id.address)
        }

        fun bind(item: EnrichAddressPresentation) {
            // The listeners are set again on every bind, so a recycled holder reports the item it
            // now shows rather than an earlier one.
            rootView.setOnClickListener {
                onRadioButtonClick(item, )
            }
            addressBookRadioButton.setOnClickListener {
                onRadioButtonClick(item, )
            }
            addressTitle.text = item.addressName
            address.text = item.address1

            // Visibility is set in both branches because holders are reused. For example, a row
            // with an empty firstName hides this line even when fullName has text, and the next
            // row bound to the same holder must make it visible again.
            if (item.firstName.isEmpty()) {
                addressSub.hide()
            } else {
                addressSub.visibility = View.VISIBLE
                addressSub.text = item.fullName
            }

            zipCodePlusCity.text = item.fullAddress
            // It is set from the item on every bind, so the radio button shows the submitted list,
            // not a leftover tap or a previous row's state.
            addressBookRadioButton.isChecked = item.checked
        }
    }

    private companion object {
        private const val TYPE_PLACEHOLDER = 0
        private const val TYPE_SELECTION = 1
    }
}
