/*
 * Turns an AssuranceType into display data. createData picks a drawable and three string resource
 * ids for the type, and buildData resolves them with the given context into an AssuranceData.
 * typeFromCode maps integer codes to types for callers that hold a numeric code.
 */
package com.garrinia.marketplace.assurance

import android.content.Context
import androidx.core.content.ContextCompat
import com.garrinia.marketplace.R
import com.garrinia.utils.ResourceStrings

object AssuranceDataFactory {
    @JvmStatic
    fun createData(context: Context, type: AssuranceType): AssuranceData {
        // This when is an expression with no else branch, so a new AssuranceType constant will not
        // compile until it gets a branch here.
        val resources: AssuranceResources = when (type) {
            AssuranceType.PAYMENT -> AssuranceResources(
                iconId = R.drawable.ic_reinsurance_payments,
                titleKey = R.string.mobile_marketplace_product_payment_reassurance_title,
                subtitleKey = R.string.mobile_marketplace_product_payment_reassurance_subtitle,
                contentKey = R.string.mobile_marketplace_product_payment_reassurance_content
            )
            AssuranceType.QUALITY -> AssuranceResources(
                iconId = R.drawable.ic_reinsurance_customer_service,
                titleKey = R.string.mobile_marketplace_product_quality_reassurance_title,
                subtitleKey = R.string.mobile_marketplace_product_quality_reassurance_subtitle,
                contentKey = R.string.mobile_marketplace_product_quality_reassurance_content
            )
            AssuranceType.RETURN -> AssuranceResources(
                iconId = R.drawable.ic_reinsurance_return,
                titleKey = R.string.mobile_marketplace_product_return_reassurance_title,
                subtitleKey = R.string.mobile_marketplace_product_return_reassurance_subtitle,
                contentKey = R.string.mobile_marketplace_product_return_reassurance_content
            )
            AssuranceType.PARTNER -> AssuranceResources(
                iconId = R.drawable.ic_reinsurance_brand_marketplace,
                titleKey = R.string.mobile_marketplace_product_partner_reassurance_title,
                subtitleKey = R.string.mobile_marketplace_product_partner_reassurance_subtitle,
                contentKey = R.string.mobile_marketplace_product_partner_reassurance_content
            )
        }
        return buildData(resources, context)
    }

    @JvmStatic
    fun typeFromCode(code: Int): AssuranceType? {
        // The code order differs from the branch order above: 0 is PAYMENT, 1 PARTNER, 2 RETURN
        // and 3 QUALITY. Any other value, negative ones included, gives null, which callers must
        // handle before calling createData.
        return when (code) {
            0 -> AssuranceType.PAYMENT
            1 -> AssuranceType.PARTNER
            2 -> AssuranceType.RETURN
            3 -> AssuranceType.QUALITY
            else -> null
        }
    }

    @JvmStatic
    fun buildData(resources: AssuranceResources, context: Context): AssuranceData {
        // The icon is nullable because ContextCompat.getDrawable may return null. Each text key is
        // resolved through ResourceStrings.getStringById using the same context, once per call.
        return AssuranceData(
            icon = ContextCompat.getDrawable(context, resources.iconId),
            title = ResourceStrings.getStringById(resources.titleKey, context),
            subtitle = ResourceStrings.getStringById(resources.subtitleKey, context),
            content = ResourceStrings.getStringById(resources.contentKey, context))
    }
}
