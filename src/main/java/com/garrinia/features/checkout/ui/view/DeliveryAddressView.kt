/*
 * Renders the delivery section as two rows: a selected row for the chosen home address or pickup
 * point, and a not-selected row offering the other delivery type. setAddressInfo dispatches on the
 * address's delivery type and fills the selected row. It then configures the other row: after a
 * home address, the pickup-point row is shown as available, unavailable or hidden by the info's
 * flags; after a pickup point, the home-delivery row is set. Click callbacks live in fields read
 * at click time, so registering them before or after setAddressInfo both work. The Boolean each
 * callback receives is true for clicks on the selected row and false for the alternative row.
 */
package com.garrinia.features.checkout.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dornero.orderpipe.abstraction.dto.DeliveryType
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.core.utils.kotlinx.lang.StringUtils
import com.garrinia.features.checkout.R
import com.garrinia.features.checkout.abstraction.dto.ShippingAddressInfo
import com.garrinia.features.checkout.databinding.ViewDeliveryBinding
import com.garrinia.ui.pup.PickupPointCarrier
import com.garrinia.utils.ResourceStrings

class DeliveryAddressView @JvmOverloads internal constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewDeliveryBinding.inflate(LayoutInflater.from(context), this, true)

    private val unavailableColor =
        ContextCompat.getColor(context, R.color.gray_medium)
    /**
     * Captured from the layout's initial state so rows greyed out with unavailableColor can be
     * restored to their original colors later.
     */
    private val defaultTextColors = binding.notSelectedAddressView.info.textColors
    private val pickupPointDisabledIcon = R.drawable.ic_pickup_point_disabled
    private val pickupPointIcon = R.drawable.ic_pickup_point
    private val homeIcon = R.drawable.ic_home

    /**
     * Resolved once at construction and put before the phone number in both the home and
     * pickup-point renderings.
     */
    private val phoneAbbreviation: String =
        ResourceStrings.getStringById(R.string.checkout_common_phone_abbreviation, context)

    /**
     * No-op defaults keep clicks harmless until the host registers real actions.
     */
    private var changeAddressClickAction: (Boolean) -> Unit = {}
    private var changePickupPointClickAction: (ShippingAddressInfo, Boolean) -> Unit =
        { _: ShippingAddressInfo, _: Boolean -> }

    private fun setAddressInfoView(info: ShippingAddressInfo) {
        // A null shippingAddress or any other delivery type leaves both rows untouched, though
        // setAddressInfo still applies the error visibility.
        when (info.shippingAddress?.deliveryType) {
            DeliveryType.HOME_DELIVERY -> setViewForAddressAsDeliveryAddress(info)
            DeliveryType.PICKUP_POINT -> setViewForPickupPointAsDeliveryAddress(info)
            else -> {
                // nothing
            }
        }
    }

    fun setAddressInfo(addressInfo: ShippingAddressInfo, hideError: Boolean = true) {
        setAddressInfoView(addressInfo)
        // Set after the rows so it applies for every delivery type; hideError defaults to true, so
        // callers must pass false to show the error.
        binding.selectedAddressView.addressError
            .visibility = if (hideError) View.GONE else View.VISIBLE
    }

    fun hideNotSelectedAddress() {
        binding.notSelectedAddressView.root.hide()
        binding.separator.hide()
    }

    fun showNotSelectedAddress() {
        binding.notSelectedAddressView.root.show()
        binding.separator.show()
    }

    private fun setViewForAddressAsDeliveryAddress(info: ShippingAddressInfo) {
        binding.selectedAddressView.checkedIcon.show()
        // A null shippingAddress skips filling the row, but the checked icon and the pickup-point
        // row are still set.
        info.shippingAddress?.run {
            // Null details and empty extras are dropped, so "Main St 4" with empty extras gives
            // just "Main St 4" with no trailing comma.
            val addressDetail = listOfNotNull(
                addressDetails,
                addressExtras.takeIf { it.isNotEmpty() }
            ).joinToString()
            val zipCodeAndCity = "$zipCode $city"
            val nameAndSurname = "$firstName $lastName"
            // The new local shadows the Address phone only after this line, so the template still
            // reads the Address property, e.g. "Tel." and "555 0100" give "Tel. 555 0100".
            val phone = "$phoneAbbreviation $phone"

            binding.selectedAddressView.apply {
                this.address.setText(addressDetail)
                this.zipCodeAndCity.setText(zipCodeAndCity)
                this.nameSurname.setText(nameAndSurname)
                this.phone.setText(phone)
                this.deliveryPrice.setText(info.totalShippingFees.formattedAmount)
                logo.setImageResource(homeIcon)
                // Cleared because a pickup-point render sets a carrier label on this same logo.
                logo.contentDescription = null
                root.setOnClickListener {
                    changeAddressClickAction(true)
                }
            }
        }
        // Home delivery is selected, so the alternative row offers a pickup point.
        setPickupPointView(info)
    }

    private fun setViewForPickupPointAsDeliveryAddress(info: ShippingAddressInfo) {
        binding.selectedAddressView.checkedIcon.show()
        info.shippingAddress?.run {
            val zipCodeAndCity = StringUtils.sanitize("$zipCode $city")
            // For a pickup point, addressExtras is shown in the name slot as pupName.
            val pupName = StringUtils.sanitize(addressExtras)
            val phone = StringUtils.sanitize("$phoneAbbreviation $phone")
            // A null carrierId, or a null result from PickupPointCarrier.getIconForCode, falls
            // back to the generic pickup-point icon.
            val logoRes = carrierId?.let(PickupPointCarrier::getIconForCode) ?: pickupPointIcon
            binding.selectedAddressView.apply {
                this.address.setText(StringUtils.sanitize(addressDetails))
                this.zipCodeAndCity.setText(zipCodeAndCity)
                this.nameSurname.setText(pupName)
                this.phone.setText(phone)
                this.deliveryPrice.setText(info.totalShippingFees.formattedAmount)
                logo.setImageResource(logoRes)
                // getLabelForCode receives carrierId even when it is null, and its result is used
                // as a string resource id.
                logo.contentDescription = ResourceStrings.getStringById(
                    PickupPointCarrier.getLabelForCode(carrierId),
                    context
                )
                root.setOnClickListener {
                    changePickupPointClickAction(info, true)
                }
            }
        }
        // Pickup point is selected, so the alternative row offers home delivery whatever the
        // pickup-point flags say.
        setHomeDeliveryView()
    }

    /**
     * Public so the host can reset the alternative row. It re-enables clicks and restores the
     * default colors that setPickupPointUnavailable may have changed, but it does not set the
     * deliveryPrice text.
     */
    fun setHomeDeliveryView() {
        binding.notSelectedAddressView.apply {
            select.visibility = View.VISIBLE
            logo.setImageResource(homeIcon)
            info.setTranslatableRes(R.string.checkout_checkout_shipping_home_text)
            info.setTextColor(defaultTextColors)
            deliveryPrice.setTextColor(defaultTextColors)
            root.isClickable = true
            root.isFocusable = true
            root.setOnClickListener {
                changeAddressClickAction(false)
            }
        }
    }

    private fun setPickupPointView(info: ShippingAddressInfo) {
        // The nullable flags are compared explicitly: isPickUpPointSupported false hides the row.
        // Otherwise allowPickupPointDelivery true or false picks the row state, and a null value
        // leaves the row as it was.
        if (info.isPickUpPointSupported == false) {
            hideNotSelectedAddress()
        } else if (info.allowPickupPointDelivery == true) {
            showNotSelectedAddress()
            setPickupPointAvailable(info)
        } else if (info.allowPickupPointDelivery == false) {
            showNotSelectedAddress()
            setPickupPointUnavailable(info)
        }
    }

    private fun setPickupPointAvailable(info: ShippingAddressInfo) {
        binding.notSelectedAddressView.apply {
            select.visibility = View.VISIBLE
            logo.setImageResource(pickupPointIcon)
            this.info.setTranslatableRes(R.string.checkout_checkout_shipping_pickup_point_text)
            this.info.setTextColor(defaultTextColors)
            deliveryPrice.text = info.totalShippingFees.formattedAmount
            deliveryPrice.setTextColor(defaultTextColors)
            root.isClickable = true
            root.isFocusable = true
            root.setOnClickListener {
                changePickupPointClickAction(info, false)
            }
        }
    }

    private fun setPickupPointUnavailable(info: ShippingAddressInfo) {
        binding.notSelectedAddressView.apply {
            // Hides the select control and disables clicks so the row only informs;
            // setPickupPointAvailable and setHomeDeliveryView undo each of these settings.
            select.visibility = View.GONE
            logo.setImageResource(pickupPointDisabledIcon)
            this.info.setTranslatableRes(R.string.checkout_checkout_shipping_pickup_point_notification_not_available)
            this.info.setTextColor(unavailableColor)
            deliveryPrice.text = info.totalShippingFees.formattedAmount
            deliveryPrice.setTextColor(unavailableColor)
            root.isClickable = false
            root.isFocusable = false
            root.setOnClickListener(null)
        }
    }

    /**
     * The listeners call the field at click time, so a new action also takes effect for rows
     * already rendered.
     */
    fun setChangeAddressClickAction(clickAction: (Boolean) -> Unit) {
        changeAddressClickAction = clickAction
    }

    fun setChangePickupPointClickAction(clickAction: (ShippingAddressInfo, Boolean) -> Unit) {
        changePickupPointClickAction = clickAction
    }
}
