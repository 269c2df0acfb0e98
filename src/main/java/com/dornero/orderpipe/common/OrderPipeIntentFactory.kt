/*
 * Builds the Android intents that open the address, pickup-point, billing, promotions and help
 * screens of the order pipe by delegating to the injected intent builders. Each method passes its
 * arguments through and adds fixed configuration: the CHECKOUT address configuration, the
 * ORDER_PIPE help selector, or a cart or checkout promotion stage. The two promotions methods
 * share the same steps: they map the promotions to a parcelable array and pack it, with the
 * promo-code flag and the stage, into a Bundle for the promotions builder. The factory holds no
 * state apart from the builders, so calls can come in any order.
 */
package com.dornero.orderpipe.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dornero.orderpipe.abstraction.dto.Promotion
import com.dornero.orderpipe.common.model.PromotionMapper
import com.dornero.router.features.address.AddressConfigurationType
import com.dornero.router.features.help.HelpSelectorParameter
import com.dornero.router.features.orderpipe.billingview.BillingParameter
import com.dornero.router.features.orderpipe.promotionsview.PromotionCheckoutStage
import com.garrinia.router.intentbuilder.AddressIntentBuilder
import com.garrinia.router.intentbuilder.BillingViewIntentBuilder
import com.garrinia.router.intentbuilder.HelpIntentBuilder
import com.garrinia.router.intentbuilder.PickupPointIntentBuilder
import com.garrinia.router.intentbuilder.PromotionsIntentBuilder

/**
 * Factory of intents and bundles from Order Pipe.
 */
class OrderPipeIntentFactory(
    val addressIntentBuilder: AddressIntentBuilder,
    val pickUpPointIntentBuilder: PickupPointIntentBuilder,
    val promotionIntentBuilder: PromotionsIntentBuilder,
    val billingAddressIntentBuilder: BillingViewIntentBuilder,
    val helpIntentFactory: HelpIntentBuilder,
) {
    /**
     * Builds an intent to handle the address selection.
     */
    fun addressIntent(
        activity: Activity,
        selectable: Boolean,
        addressId: String,
        showAddNew: Boolean,
        carriedIds: List<String>,
    ): Intent = addressIntentBuilder.addressListIntent(
        activity,
        AddressConfigurationType.CHECKOUT,
        selectable,
        addressId,
        showAddNew,
        carriedIds,
    )

    /**
     * Builds an intent to handle the billing information.
     */
    fun billingIntent(context: Context, parameter: BillingParameter): Intent =
        billingAddressIntentBuilder.billingViewIntent(context, parameter)

    /**
     * Builds an intent to handle the PUP selection.
     */
    fun pickUpPointIntent(
        activity: Activity,
        address: String,
        zipCode: String,
        countryCode: String,
        carriedIds: List<String>,
    ): Intent = pickUpPointIntentBuilder.pickupPointIntent(activity, address, zipCode, countryCode, carriedIds)

    /**
     * Builds an intent to handle the promotions on cart.
     */
    fun promotionsCartIntent(
        activity: Activity,
        promotions: List<Promotion>,
        promoCodeEnabled: Boolean,
    ): Intent {
        // Each Promotion goes through PromotionMapper.map and the results become an array, because
        // Bundle.putParcelableArray takes an array rather than a List; an empty list gives an
        // empty array.
        val promotionList = promotions.map(PromotionMapper::map).toTypedArray()
        val promotionsConfiguration = Bundle()
        // The screen that reads this bundle must use the same three keys, "promotionList",
        // "promoCodeEnabled" and "promotionConfiguration", so renaming one here alone breaks it.
        promotionsConfiguration.putParcelableArray("promotionList", promotionList)
        promotionsConfiguration.putBoolean("promoCodeEnabled", promoCodeEnabled)
        // CART is the only difference from promotionsCheckoutIntent; the enum is stored with
        // putSerializable.
        promotionsConfiguration.putSerializable("promotionConfiguration", PromotionCheckoutStage.CART)
        return promotionIntentBuilder.promotionsIntent(activity, promotionsConfiguration)
    }

    /**
     * Builds an intent to handle the promotions on checkout.
     */
    fun promotionsCheckoutIntent(
        activity: Activity,
        promotions: List<Promotion>,
        promoCodeEnabled: Boolean,
    ): Intent {
        // Same steps as promotionsCartIntent; only the stage stored below differs.
        val promotionList = promotions.map(PromotionMapper::map).toTypedArray()
        val promotionsConfiguration = Bundle()
        promotionsConfiguration.putParcelableArray("promotionList", promotionList)
        promotionsConfiguration.putBoolean("promoCodeEnabled", promoCodeEnabled)
        // CHECKOUT marks the promotions screen as opened from the checkout stage instead of the
        // cart.
        promotionsConfiguration.putSerializable("promotionConfiguration", PromotionCheckoutStage.CHECKOUT)
        return promotionIntentBuilder.promotionsIntent(activity, promotionsConfiguration)
    }

    /**
     * Builds the help intent, with the ORDER_PIPE selector telling the help screen which context
     * it was opened from.
     */
    fun helpIntent(activity: Activity): Intent {
        return helpIntentFactory.helpIntent(activity, HelpSelectorParameter.ORDER_PIPE)
    }
}
