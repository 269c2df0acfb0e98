/*
 * Drives a billing card with two modes that set the same CTA and title views. showBillingAddress
 * sets the bill-to texts, then fills and shows the billing info group. showRequestInvoice sets the
 * request-invoice texts and hides that group. Each mode sets both texts and the group's
 * visibility, so the host can switch between them repeatedly. Clicks on the billingModule view go
 * to the lambda given to setOnClickAction.
 */
package com.garrinia.features.checkout.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.features.checkout.R
import com.garrinia.features.checkout.databinding.ViewBillingModuleBinding
import com.garrinia.features.checkout.ui.model.BillingAddressModel

class BillingModuleView @JvmOverloads internal constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBillingModuleBinding.inflate(LayoutInflater.from(context), this, true)

    fun showBillingAddress(billingAddress: BillingAddressModel) {
        binding.billingModuleCta.setTranslatableRes(R.string.checkout_cart_ticket_bill_to_cta)
        binding.title.setTranslatableRes(R.string.checkout_cart_ticket_bill_to_text)
        showBillingInfo(billingAddress)
    }

    fun showRequestInvoice() {
        binding.billingModuleCta.setTranslatableRes(R.string.checkout_cart_ticket_request_invoice_cta)
        binding.title.setTranslatableRes(R.string.checkout_cart_ticket_request_invoice_text)
        binding.billingInfoGroup.hide()
    }

    private fun showBillingInfo(billingAddress: BillingAddressModel) {
        // Company billing shows companyName in place of first and last name.
        val identity =
            if (!billingAddress.isCompanyBilling) "${billingAddress.firstName} ${billingAddress.lastName}" else billingAddress.companyName
        // The fiscal code is added in parentheses only when it is non-null and non-blank, e.g.
        // "Acme" with "X123" gives "Acme (X123)".
        val identityWithFiscalCode = if (billingAddress.fiscalCode.isNullOrBlank()) {
            identity
        } else {
            "$identity (${billingAddress.fiscalCode})"
        }
        binding.billingInformation.setText(identityWithFiscalCode)

        binding.apply {
            // Empty extras become null and are dropped before joinToString's default ", "
            // separator, so "Main St 4", "" and "1000 Town" give "Main St 4, 1000 Town".
            this.billingAddress.setText(
                listOf(
                    billingAddress.addressDetails,
                    billingAddress.addressExtras.takeIf { it.isNotEmpty() },
                    "${billingAddress.zipCode} ${billingAddress.city}"
                ).mapNotNull { it }.joinToString()
            )
        }
        binding.billingInfoGroup.show()
    }

    fun setOnClickAction(onClickAction: () -> Unit) {
        binding.billingModule.setOnClickListener { onClickAction() }
    }
}
