/*
 * Binds one address row and toggles its views for selection, expansion, swipe-to-delete and
 * compact mode. The adapter calls bindAddress and then the setters in a fixed order. Several
 * setters write the same views, deliverHere and selectPickupPoint, so whichever call runs last
 * decides what shows.
 */
package com.dornero.address.list.ui.common.adapter

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.dornero.address.abstraction.dto.Address
import com.dornero.address.list.R
import com.dornero.address.list.databinding.ItemAddressBinding
import com.garrinia.utils.ResourceStrings

internal class AddressViewHolder @Suppress("MagicNumber")
constructor(
    private val binding: ItemAddressBinding,
    private val translatableResId: Int,
) : RecyclerView.ViewHolder(binding.root), AddressViewHolderContract {

    @Suppress("MaxLineLength")
    override fun setSelectClickListener(onClick: () -> Unit) {
        binding.selectPickupPoint.setOnClickListener { onClick.invoke() }
    }

    override fun setCompactLayout(showDeleteButton: Boolean) {
        // With showDeleteButton false the row becomes compact: the CTA list and radio button are
        // removed, the container ignores taps, and the start guideline moves in to the small
        // spacing.
        binding.ctaItemListLayout.visibility = if (showDeleteButton) VISIBLE else GONE
        binding.radioButton.visibility = if (showDeleteButton) VISIBLE else GONE
        binding.itemContainer.isClickable = showDeleteButton

        val guidelineRes =
            if (showDeleteButton) R.dimen.address_page_guideline else R.dimen.spacing_x_small
        // getDimensionPixelSize turns the dimension resource into whole pixels, which is what
        // setGuidelineBegin takes.
        binding.startGuideline.setGuidelineBegin(
            binding.startGuideline.resources.getDimensionPixelSize(guidelineRes)
        )
    }

    override fun setCheckedState(isChecked: Boolean) {
        if (isChecked) showSelectedState() else hideSelectedState()
    }

    private fun showSelectedState() {
        binding.radioButton.isChecked = true
        binding.selectPickupPoint.visibility = VISIBLE
        binding.deliverHere.visibility = VISIBLE
    }

    private fun hideSelectedState() {
        binding.radioButton.isChecked = false
        binding.selectPickupPoint.visibility = GONE
        binding.deliverHere.visibility = GONE
    }

    override fun setBadgeVisible(isBadgeVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the separator's space, so the row height does not
        // change.
        binding.separator.visibility = if (isBadgeVisible) VISIBLE else INVISIBLE
    }

    val revealLayout: SwipeRevealLayout
        get() = binding.swipeRevealLayout

    @Suppress("MaxLineLength")
    override fun bindAddress(item: Address) {
        binding.address.text = item.addressDetails
        // Example: extras Apt 4, zip 12345 and city Town give Apt 4, 12345 Town; with null or
        // empty extras the text is just 12345 Town.
        binding.zipCity.text =
            if (item.addressExtras.isNullOrEmpty()) {
                item.zipCode + " " + item.city
            } else {
                item.addressExtras + ", " + item.zipCode + " " + item.city
            }
        binding.starred.visibility = if (item.favourite) View.VISIBLE else View.GONE
        // The phone line is the localized abbreviation, a space, then the number.
        binding.phone.text =
            ResourceStrings.getStringById(
                R.string.checkout_common_phone_abbreviation,
                itemView.context
            ) + " " + item.phone

        binding.name.text = item.firstName + " " + item.lastName

        // Zero means no translatable resource was given, so the button keeps its layout text.
        if (translatableResId != 0) {
            binding.deliverHere.setTranslatableRes(translatableResId)
        }

        // Closes without animation so a recycled row never shows a previous row's swiped-open
        // state.
        binding.swipeRevealLayout.close(false)
    }

    override fun setSwipeEnabled(enabled: Boolean) {
        // Locking the drag stops the swipe that reveals the delete icon, and the icon also stops
        // taking clicks.
        binding.swipeRevealLayout.setLockDrag(!enabled)
        binding.deleteAddressIcon.isClickable = enabled
    }

    @Suppress("MaxLineLength")
    override fun setContentClickListener(onClick: () -> Unit) {
        binding.deleteAddressIcon.setOnClickListener { onClick.invoke() }
    }

    override fun setEditClickListener(onClick: () -> Unit) {
        binding.deliverHere.setOnClickListener { onClick.invoke() }
    }

    override fun setActionsVisible(yes: Boolean) {
        // The message and deliverHere are shown in turn: yes shows deliverHere and hides the
        // message.
        binding.notSelectableMessage.visibility = if (yes) GONE else VISIBLE
        binding.deliverHere.visibility = if (yes) VISIBLE else GONE
    }

    override fun setDeleteClickListener(onClick: () -> Unit) {
        binding.edit.setOnClickListener { onClick.invoke() }
    }

    override fun setDeleteVisible(show: Boolean) {
        binding.edit.visibility = if (show) VISIBLE else GONE
    }

    override fun setDefaultIndicator(isSelected: Boolean, showBadge: Boolean) {
        // setCheckedState also writes this view; whichever of the two runs last decides its
        // visibility.
        binding.selectPickupPoint.visibility = if (showBadge && isSelected) VISIBLE else GONE
    }

    override fun setPickupClickListener(onClick: () -> Unit) {
        binding.itemContainer.setOnClickListener { onClick.invoke() }
    }
}
