/*
 * Shows a RecyclerView list that mixes header rows and pickup point rows, and diffs each newly
 * submitted list with PickupPointDiffCallback. getItemViewType maps each item's subtype to a view
 * type, onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts the
 * holder back and fills it from the item. The adapter does not act on clicks itself. A tap on a
 * pickup row, on its radio button or on its schedule link passes the bound item to the callbacks
 * given at construction. The header's button calls onChangeAddressClick. Each bind resets a row's
 * radio button from the item's checked field.
 */
package com.dornero.features.returns.returns.ui.pickuppointselection.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornero.features.returns.returns.presentation.common.model.PickupPointListItem
import com.dornero.features.returns.returns.ui.R
import com.garrinia.core.utils.kotlinx.android.view.hide

internal class PickupPointAdapter(
    private val onRadioButtonClick: (PickupPointListItem.PickupPointPresentation) -> Unit,
    private val onScheduleClick: (PickupPointListItem.PickupPointPresentation) -> Unit,
    private val onChangeAddressClick: () -> Unit
) : ListAdapter<PickupPointListItem, RecyclerView.ViewHolder>(PickupPointDiffCallback()) {

    /**
     * The when has no else branch, so it must cover every subtype of PickupPointListItem: a Header
     * gives 0 and a PickupPointPresentation gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is PickupPointListItem.Header -> {
                TYPE_HEADER
            }

            is PickupPointListItem.PickupPointPresentation -> {
                TYPE_PICKUP_POINT
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // The casts are valid only because onCreateViewHolder built the holder from this same
        // item's view type. A header item always gets a PickupHeaderViewHolder.
        if (item is PickupPointListItem.Header) {
            (holder as PickupHeaderViewHolder).bindHeader(item)
        } else if (item is PickupPointListItem.PickupPointPresentation) {
            (holder as PickupPointViewHolder).bindItem(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than TYPE_HEADER gets a pickup point row. The inflate calls pass
        // false for attachToRoot because RecyclerView attaches the view itself.
        return when (viewType) {
            TYPE_HEADER -> {
                PickupHeaderViewHolder(
                    view = LayoutInflater.from(parent.context).inflate(
                        R.layout.view_pickup_point_selection_header, parent, false
                    )
                )
            }

            else -> {
                PickupPointViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_pickup_point_item, parent, false
                    )
                )
            }
        }
    }

    private inner class PickupPointViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up on first use and then kept for the life of the holder. NONE skips
         * locking, which is enough because RecyclerView binds on the UI thread.
         */
        private val deliveryIcon by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<ImageView>(R.id.deliveryIcon) }
        private val addressDistance by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<TextView>(R.id.addressDistance) }
        private val companyNameTitle by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<TextView>(R.id.companyNameTitle) }
        private val companyNameSub by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<TextView>(R.id.companyNameSub) }
        private val zipCodePlusCity by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<TextView>(R.id.zipCodePlusCity) }
        private val schedule by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<TextView>(R.id.schedule) }
        private val deliveryAddressRadioButton by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<RadioButton>(R.id.deliveryAddressRadioButton) }
        private val address1 by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<TextView>(R.id.address) }

        fun bindItem(
            pickupPointItem: PickupPointListItem.PickupPointPresentation
        ) {
            // Listeners are set again on every bind, so each one captures the item now bound and
            // not the one this recycled holder showed before.
            schedule.setOnClickListener {
                onScheduleClick.invoke(pickupPointItem)
            }
            // Tapping anywhere on the row reports the same click as tapping the radio button
            // itself.
            itemView.setOnClickListener {
                onRadioButtonClick.invoke(pickupPointItem)
            }

            deliveryAddressRadioButton.setOnClickListener {
                onRadioButtonClick.invoke(pickupPointItem)
            }

            // Combining with or keeps the existing paint flags. Setting the flag again on a later
            // bind changes nothing.
            schedule.paintFlags = schedule.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            with(pickupPointItem) {
                setDeliveryIconResource(this.pickupPointIcon)
                addressDistance.text = this.distanceFormatted
                companyNameTitle.text = this.companyName
                // The qualifier is needed because the item also has an address1 property, and
                // inside with(...) the unqualified name would resolve to the item's property
                // first.
                this@PickupPointViewHolder.address1.text = this.address1
                if (this.firstName.isEmpty()) {
                    // Holders are recycled, so the view is shown again below when later bound to
                    // an item with a non-empty first name.
                    companyNameSub.hide()
                } else {
                    companyNameSub.text = this.firstName
                    companyNameSub.visibility = View.VISIBLE
                }
                zipCodePlusCity.text = this.zipCity
                // Set on every bind so that a recycled holder does not keep the checked state of
                // the row it showed before.
                deliveryAddressRadioButton.isChecked = this.checked
            }
        }

        private fun setDeliveryIconResource(@DrawableRes resId: Int) {
            deliveryIcon.setImageResource(resId)
        }
    }

    private inner class PickupHeaderViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        private val addressName by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<TextView>(R.id.addressName) }
        private val address1 by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<TextView>(R.id.address) }
        private val zipCodePlusCity by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<TextView>(R.id.zipCodePlusCity) }
        private val fullName by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<TextView>(R.id.fullName) }
        private val changeAddressButton by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<Button>(R.id.changeAddressButton) }

        /**
         * The header's text and button listener are refreshed from the item each time it is bound.
         */
        fun bindHeader(headerItem: PickupPointListItem.Header) {
            with(headerItem) {
                address1.text = this.address.address1
                zipCodePlusCity.text = this.address.fullAddress
                addressName.text = this.address.addressName
                fullName.text = this.address.fullName
                changeAddressButton.setOnClickListener {
                    onChangeAddressClick.invoke()
                }
            }
        }
    }

    companion object {
        /**
         * The view type values only need to differ from each other. onCreateViewHolder compares
         * against TYPE_HEADER alone.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_PICKUP_POINT = 1
    }
}
