/*
 * Creates the cart fragment's collaborators. The tag handler feeds the tag formatter, which is
 * then passed, with the presenter and the formatters, into the cart adapter binder. Most factories
 * read cartFragment.requestContext at the moment they are called. Because cartFragment is a var,
 * they use whichever fragment it holds at that time.
 */
package com.garrinia.marketplace.purchase.cart

import android.content.Context
import androidx.core.content.ContextCompat
import com.dornero.kawaui.utils.getThemePrimaryColor
import com.garrinia.marketplace.R
import com.garrinia.marketplace.purchase.cart.adapter.CartAdapterBinder
import com.garrinia.marketplace.purchase.cart.adapter.CartAdapterPresenter
import com.garrinia.marketplace.purchase.notification.MktDialogsManager
import com.garrinia.marketplace.purchase.notification.MktDialogsManagerImpl
import com.garrinia.marketplace.utils.AndroidDeviceUtils
import com.garrinia.marketplace.utils.ColorTagHandler
import com.garrinia.marketplace.utils.DiscountCalculator
import com.garrinia.marketplace.utils.MktDeviceUtils
import com.garrinia.marketplace.utils.PriceFormatter
import com.garrinia.marketplace.ws.service.CartServiceRetrofit
import com.garrinia.utils.ResourceStrings
import com.garrinia.utils.tagformatter.DefaultTagFormatter
import com.garrinia.utils.tagformatter.TagFormatter
import com.garrinia.utils.tagformatter.TagHandler
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager

class CartModule(var cartFragment: MktCartFragment) {

    /**
     * A null handler gives a null formatter, and createCartAdapter accepts that null as it is.
     */
    fun createTagFormatter(tagHandler: TagHandler?): TagFormatter? {
        return tagHandler?.let { DefaultTagFormatter(it) }
    }

    fun createTagHandler(): TagHandler {
        val context: Context = cartFragment.requestContext
        // Inside with, getThemePrimaryColor is called on the context, so emphasis follows the
        // current theme while bold text uses the fixed text_default color.
        with(context) {
            val boldStyleColor = ContextCompat.getColor(this, R.color.text_default)
            val emphasisStyleColor = getThemePrimaryColor()
            return ColorTagHandler(boldStyleColor, emphasisStyleColor)
        }
    }

    fun createCartAdapter(
        presenter: CartAdapterPresenter,
        iceFox: ResourceStrings,
        priceFormatter: PriceFormatter,
        discountCalculator: DiscountCalculator,
        tagFormatter: TagFormatter?
    ): CartAdapterBinder {
        return CartAdapterBinder(
            presenter,
            iceFox,
            priceFormatter,
            discountCalculator,
            tagFormatter
        )
    }

    fun createDeviceUtils(): MktDeviceUtils {
        return AndroidDeviceUtils(cartFragment.requestContext)
    }

    fun createDialogsManager(): MktDialogsManager {
        return MktDialogsManagerImpl(cartFragment.requestContext)
    }

    /**
     * Unlike the address chooser's interactor, this one is built without a cart id.
     */
    fun createInteractor(cartServiceRetrofit: CartServiceRetrofit, mixPanelManager: MixPanelManager): MktCartContract.MktCartInteractor {
        return CartInteractor(cartServiceRetrofit, mixPanelManager)
    }

    fun createSpanFormatter(): SpanFormatter {
        return SpanFormatterImpl(cartFragment.requestContext)
    }

    /**
     * Returns the same CartPresenter, typed as CartAdapterPresenter, so the adapter and the screen
     * share one presenter object.
     */
    fun createPresenter(presenter: CartPresenter): CartAdapterPresenter {
        return presenter
    }
}
