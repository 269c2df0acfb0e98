/*
 * Shows an Address as three text lines in its inflated layout: street details with optional
 * extras, zip code with city, and full name with phone, and each setBillingAddress call overwrites
 * all three.
 */
package com.garrinia.features.checkout.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dornero.orderpipe.abstraction.dto.Address
import com.garrinia.features.checkout.databinding.ViewBillingAddressBinding

class BillingAddressView @JvmOverloads internal constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ViewBillingAddressBinding.inflate(LayoutInflater.from(context), this, true)

    fun setBillingAddress(address: Address) {
        val addressDetail: String = address.run {
            // Extras are joined after a comma only when non-empty: "Main St 4" with "Apt 2" gives
            // "Main St 4, Apt 2", while empty extras leave just "Main St 4".
            if (addressExtras.isNotEmpty()) "$addressDetails, $addressExtras" else addressDetails
        }
        val zipCodeAndCity = "${address.zipCode} ${address.city}"
        val nameAndPhone = "${address.firstName} ${address.lastName}, ${address.phone}"

        binding.apply {
            this.address.text = addressDetail
            this.zipCodeAndCity.text = zipCodeAndCity
            this.nameAndPhone.text = nameAndPhone
        }
    }
}
