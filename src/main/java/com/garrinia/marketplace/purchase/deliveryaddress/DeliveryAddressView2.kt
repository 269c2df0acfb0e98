/*
 * A custom FrameLayout that shows one delivery-address row built from an MkpMemberAddress and
 * sends user clicks to the presenter. bind fills the labels, resets the radio and favourite states
 * and wires the listeners. When the address carries a delivery-zone warning, bind also inflates an
 * expandable group from a ViewStub. That group lists the non-deliverable products. After content
 * or expansion changes, the delete button height is re-synced to the address container through a
 * posted layout callback.
 */
package com.garrinia.marketplace.purchase.deliveryaddress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import com.dornero.kawaui.atom.radio.KawaUiRadioButton2
import com.garrinia.marketplace.R
import com.garrinia.marketplace.purchase.deliveryaddress.deliveryzonewarning.DeliveryZoneWarningGroup
import com.garrinia.marketplace.purchase.deliveryaddress.deliveryzonewarning.ProductItemView
import com.garrinia.marketplace.purchase.model.address.MkpMemberAddress
import com.garrinia.marketplace.purchase.model.deliveryzone.DeliveryZoneWarning
import com.garrinia.marketplace.purchase.model.deliveryzone.NonDeliverableProduct
import com.garrinia.marketplace.utils.SpannedTextUtils

class DeliveryAddressView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set by bind. The click listeners read it at click time, so a click before the first bind
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var item: MkpMemberAddress
    /**
     * These lazy lookups resolve against the layout that init inflates into this view, so they are
     * valid only after construction.
     */
    private val alias by lazy { findViewById<TextView>(R.id.delivery_address_alias_lbl) }
    private val fullName by lazy { findViewById<TextView>(R.id.delivery_address_name_lbl) }
    private val street by lazy { findViewById<TextView>(R.id.delivery_address_lbl) }
    private val zipCode by lazy { findViewById<TextView>(R.id.delivery_address_zipcode_lbl) }
    private val phoneNumber by lazy { findViewById<TextView>(R.id.delivery_address_phone_lbl) }
    private val selectAddress by lazy { findViewById<KawaUiRadioButton2>(R.id.delivery_address_select) }
    private val favoriteAddress by lazy { findViewById<CheckBox>(R.id.delivery_address_favorite) }
    private val addressContainer by lazy { findViewById<ViewGroup>(R.id.delivery_address_container) }
    private val deleteAddressButton by lazy { findViewById<Button>(R.id.delivery_address_delete_btn) }

    /**
     * Builds one ProductItemView per non-null product, leaving any null field unset, then adds
     * them all in a single call in list order. For example, [p1, null, p2] yields two views.
     */
    private fun bindNonDeliverableProducts(deliveryZoneWarningGroup: DeliveryZoneWarningGroup, products: List<NonDeliverableProduct?>) {
        // Null entries are skipped
        val embeddedProductViews = products.asSequence().filterNotNull().map { product ->
            ProductItemView(context).apply {
                product.imageUrl?.let { imageUrl -> setProductImage(imageUrl) }
                product.designation?.let { designation -> setDesignation(designation) }
                // The zone prefix is passed along, possibly null, only when a delivery zone is
                // present.
                product.deliveryZone?.let { zone -> setDeliveryZones(zone, product.deliveryZonePrefix) }
            }
        }.toList().toTypedArray()
        deliveryZoneWarningGroup.addViews(*embeddedProductViews)
    }

    init {
        View.inflate(context, R.layout.item_mkt_tha_delivery_address, this)
        // This view is left out of its parent's state save and restore, so the checkbox and radio
        // states come only from bind and the setters.
        isSaveFromParentEnabled = false
    }

    fun bind(
        presenter: MktChooseDeliveryAddress.Presenter,
        address: MkpMemberAddress,
        isInitiallyOpened: Boolean
    ) {
        // The listeners read item rather than capturing address, so they always act on the most
        // recently bound address.
        addressContainer.setOnClickListener { presenter.onAddressClicked(item) }
        selectAddress.setOnClickListener { presenter.onAddressClicked(item) }
        favoriteAddress.setOnClickListener { presenter.setFavoriteAddress(item, favoriteAddress.isChecked) }
        deleteAddressButton.setOnClickListener { presenter.selectAddressSequence(item.sequence) }

        item = address
        val addressName = address.firstName + " " + address.lastName
        val addressZipCode = address.zipCode + " " + address.city
        val addressSpannable = SpannedTextUtils.formatAddress(address.address1, address.floor)
        alias.text = address.addressName
        fullName.text = addressName
        street.text = addressSpannable
        zipCode.text = addressZipCode
        phoneNumber.text = address.telephone

        setFavoriteAddressSelected(address.isFavorite)
        // Each bind clears the radio, so a selected row must be re-marked with setAddressSelected
        // after binding.
        setAddressSelected(false)

        // Without a warning, the stub stays uninflated and takes no layout space.
        address.deliveryZoneWarning?.let {
            showDeliveryZoneWarning(it, isInitiallyOpened)
        }
        // Runs after all content is set so the button matches the filled container.
        syncDeleteButtonHeight()
    }

    private fun showDeliveryZoneWarning(
        deliveryZoneWarning: DeliveryZoneWarning,
        initiallyOpened: Boolean
    ) {
        // ViewStub.inflate replaces the stub in the hierarchy with the inflated group, so the stub
        // can be inflated only once per view instance.
        val expandableGroup = findViewById<ViewStub>(R.id.delivery_address_delivery_warning_group)
            .inflate() as DeliveryZoneWarningGroup
        // Recomputes the delete button height after each expand or collapse.
        expandableGroup.setOnToggleAction { syncDeleteButtonHeight() }

        deliveryZoneWarning.header?.let { expandableGroup.setHeaderText(it) }
        deliveryZoneWarning.nonEligibleItems?.let { bindNonDeliverableProducts(expandableGroup, it) }
        // Collapsing happens after the header and items are added.
        if (!initiallyOpened) expandableGroup.collapse()
    }

    // Makes the delete button as tall as the measured address container
    private fun syncDeleteButtonHeight() {
        // Posting defers the read until after the pending layout pass, so measuredHeight reflects
        // the new content. For example, a container measured at 240px gives the button 240px.
        addressContainer.post {
            val height = addressContainer.measuredHeight
            val layoutParams = deleteAddressButton.layoutParams
            layoutParams.height = height
            deleteAddressButton.requestLayout()
        }
    }

    fun setAddressSelected(isSelected: Boolean) {
        selectAddress.isChecked = isSelected
    }

    /**
     * Setting isChecked in code does not fire the click listener, so no setFavoriteAddress call is
     * sent.
     */
    fun setFavoriteAddressSelected(isSelected: Boolean) {
        favoriteAddress.isChecked = isSelected
    }
}
