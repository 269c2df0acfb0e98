/*
 * Feeds a RecyclerView with one row per address followed by a single add-address row. setAddresses
 * rebuilds the items and picks the checked row, then onBindViewHolder pushes that state and the
 * constructor flags into each AddressViewHolder. Selection is one position that setAddresses
 * recomputes, while expansion is a set of address ids that setAddresses does not clear. Tapping a
 * row moves the selection and redraws only the old and new rows.
 */
package com.dornero.address.list.ui.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.dornero.address.abstraction.dto.Address
import com.dornero.address.list.databinding.ItemAddAddressBinding
import com.dornero.address.list.databinding.ItemAddressBinding
import com.dornero.address.list.ui.common.adapter.AddressListItemType.ADDRESS
import com.dornero.address.list.ui.common.adapter.AddressListItemType.ADD_BUTTON

@Suppress("TooManyFunctions")
internal class AddressListAdapter @Suppress("LongParameterList")
constructor(
    private val onDeliveryHereClicked: (Address) -> Unit,
    private val onEditClicked: (Address) -> Unit,
    private val onDeleteClicked: (Int) -> Unit,
    private val onShowPickupPointClicked: (Address) -> Unit,
    private var showEditButton: Boolean,
    private var showDeleteButton: Boolean,
    private var swipeEnabled: Boolean,
    private var showDefaultBadge: Boolean,
    private val preSelectedAddressId: String,
    private val translatableResId: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAddButtonClick: () -> Unit = {}

    /**
     * Tracks each SwipeRevealLayout's open state by address id, and setOpenOnlyOne closes any
     * other open row when one is swiped open.
     */
    private val viewBinder = ViewBinderHelper().apply { setOpenOnlyOne(true) }

    /**
     * -1 means no row is checked; this indexes items, which matches the address index because
     * address rows come before the add button.
     */
    private var selectedPosition = -1
    /**
     * Not cleared by setAddresses, so an id marked here stays expanded across reloads.
     */
    private val expandedAddressIds = mutableSetOf<String>()

    private val items = mutableListOf<AddressListItemModel>()

    fun setAddresses(addresses: List<Address>) {
        items.clear()
        // Address rows go in before the add button so address indices equal adapter positions and
        // the button stays last.
        addAddressItems(addresses)
        addAddButton()
        selectedPosition = findInitialSelectedPosition(addresses)
        notifyDataSetChanged()
    }

    private fun addAddButton() {
        items.add(AddressListItemModel(itemType = AddressListItemType.ADD_BUTTON))
    }

    private fun addAddressItems(addresses: List<Address>) {
        items.addAll(addresses.map { AddressListItemModel(address = it) })
    }

    // Falls back to the first favourite address when the pre-selected one is not in the list
    private fun findInitialSelectedPosition(addresses: List<Address>): Int {
        // Example: ids [a, b, c] with b favourite and preSelectedAddressId x gives index -1, so
        // the loop returns 1; if no address is a favourite either, -1 is returned and nothing is
        // checked.
        val index = addresses.indexOfFirst { it.id == preSelectedAddressId }
        if (index == -1) {
            addresses.forEachIndexed { i, address ->
                if (address.favourite) return i
            }
        }
        return index
    }

    @Suppress("MaxLineLength")
    fun setOnAddButtonClick(
        onClick: () -> Unit
    ) {
        onAddButtonClick = onClick
    }

    override fun getItemCount(): Int = items.size

    @Suppress("MagicNumber")
    override fun getItemViewType(position: Int): Int =
        when (items[position].itemType) {
            ADDRESS -> 1
            ADD_BUTTON -> 2
        }

    @Suppress("TooGenericExceptionThrown")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        if (viewType == 1) {
            createAddressViewHolder(parent)
        } else if (viewType == 2) {
            createAddButtonViewHolder(parent)
        } else {
            throw Exception("Invalid view holder type")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item.itemType) {
            ADDRESS -> bindAddressItem(item.address, holder as AddressViewHolder, position)
            ADD_BUTTON -> bindAddButton(holder as AddAddressViewHolder)
        }
    }

    private fun createAddressViewHolder(parent: ViewGroup): AddressViewHolder {
        val binding = ItemAddressBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AddressViewHolder(binding, translatableResId)
    }

    private fun createAddButtonViewHolder(parent: ViewGroup): AddAddressViewHolder {
        val binding = ItemAddAddressBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AddAddressViewHolder(binding)
    }

    private fun bindAddButton(holder: AddAddressViewHolder) {
        holder.bindOnClick { onAddButtonClick() }
    }

    @Suppress("LongMethod")
    private fun bindAddressItem(
        item: Address?,
        holder: AddressViewHolder,
        position: Int
    ) {
        item ?: return

        viewBinder.bind(holder.revealLayout, item.id)

        val isInitiallyCollapsed = expandedAddressIds.contains(item.id).not()
        val isSelected = position == selectedPosition
        // The add button is always the last item, so countAddresses() - 1 is the position of the
        // last address row, whose separator is hidden below.
        val isLastItem = position == countAddresses() - 1

        with(holder) {
            bindAddress(item)
            setDeleteVisible(showEditButton)
            // setCheckedState runs after this and sets deliverHere again, so deliverHere ends up
            // following selection while notSelectableMessage follows expansion.
            setActionsVisible(yes = isInitiallyCollapsed)
            setCheckedState(isChecked = isSelected)
            // Runs after setCheckedState, so its selectPickupPoint visibility is the one that
            // sticks: shown only when the row is selected and showDefaultBadge is set.
            setDefaultIndicator(isSelected, showDefaultBadge)
            setEditClickListener { onDeliveryHereClicked(item) }
            setDeleteClickListener { onEditClicked(item) }
            setPickupClickListener { onItemSelected(position) }
            // The address id must parse as an Int, or toInt throws when the tap is handled.
            setContentClickListener { onDeleteClicked(item.id.toInt()) }
            setSelectClickListener { onShowPickupPointClicked(item) }
            setSwipeEnabled(swipeEnabled)
            setCompactLayout(showDeleteButton)
            setBadgeVisible(!isLastItem)
        }
    }

    private fun onItemSelected(newPosition: Int) {
        if (newPosition == selectedPosition) return

        val old = selectedPosition
        selectedPosition = newPosition

        // Both rows are redrawn so the new one shows as checked and the old one loses its check.
        notifyItemChanged(newPosition)
        notifyItemChanged(old)
    }

    fun countAddresses(): Int {
        return items.count { it.itemType == ADDRESS }
    }

    fun markAddressExpanded(addressId: String) {
        val index = items.indexOfFirst { it.address?.id == addressId }
        // The id is stored even when no row has it yet, so a later setAddresses that includes it
        // shows that row expanded.
        expandedAddressIds.add(addressId)
        notifyItemChanged(index)
    }
}
