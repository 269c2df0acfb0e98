package com.garrinia.features.product.classic

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.garrinia.R
import com.garrinia.ui.anim.AnimationEndAdapter
import com.garrinia.utils.PriceDisplayHelper
import com.garrinia.utils.TextSpanUtils
import com.garrinia.utils.media.loadImageDefault
import com.garrinia.ws.model.ProductFamily

/**
 * Controls the header animation and its contents.
 * It depends on:
 *   - family, the product family
 *   - threshold, at which the header will show when scrolling
 *   - boom display, to show boom prices in the correct format
 *
 *   It is also coupled with its view since it needs to find the header views and bind them.
 */
class ProductHeaderController(
    private var parentView: View?,
    private val productFamily: ProductFamily,
    private val scrollThreshold: Int,
    private val boomDisplayRules: PriceDisplayHelper
) {

    private var headerView: View? = null

    private var headerShown: Boolean = false
    private var animating: Boolean = false

    val context: Context?
        get() = headerView?.context

    fun detach() {
        parentView = null
        headerView = null
    }

    /**
     * dy is compared as an absolute scroll offset against the threshold, not as a delta. When dy
     * equals the threshold, nothing changes.
     */
    fun onScrolled(dy: Int) {
        if (dy == 0) {
            return
        } else if(dy > scrollThreshold && !headerShown) {
            showHeader()
        } else if (dy < scrollThreshold && headerShown) {
            slideOutHeader()
        }
    }

    /**
     * Loaded lazily because context comes from headerView, which is null until the stub is
     * inflated.
     */
    private val headerAnimIn: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.slide_in_down).apply {
            duration = 500
            setAnimationListener(object : AnimationEndAdapter() {
                override fun onAnimationStart(animation: Animation) {
                    // Made visible at the start so the slide-in is drawn. Out animation hides it
                    // only once it ends.
                    headerView?.visibility = View.VISIBLE
                    animating = true
                }

                override fun onAnimationEnd(animation: Animation) {
                    headerShown = true
                    animating = false
                }
            })

        }
    }

    private val headerAnimOut: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.slide_out_up).apply {
            duration = 500
            setAnimationListener(object : AnimationEndAdapter() {
                override fun onAnimationStart(animation: Animation) {
                    super.onAnimationStart(animation)
                    animating = true
                }
                override fun onAnimationEnd(animation: Animation) {
                    headerView?.visibility = View.INVISIBLE
                    headerShown = false
                    animating = false
                }
            })
        }
    }

    // helpers

    private fun slideOutHeader() {
        // A show or hide is ignored while any animation runs, so a scroll during the animation can
        // leave the header out of step until the next scroll event.
        if (animating) return

        headerView?.startAnimation(headerAnimOut)
    }

    private fun slideInHeader() {
        if (animating) return

        headerView?.startAnimation(headerAnimIn)
    }

    /**
     * Either inflate the child layout and bind it to the view OR the header view has already
     * been inflated and the function simply plays the show in animation.
     */
    fun showHeader() {
        // findViewById on the ViewStub only works once, because inflate() replaces the stub, so
        // headerView is cached here.
        if (headerView == null) {
            headerView = parentView?.findViewById<ViewStub>(R.id.product_header)?.inflate()
            headerView?.apply { bindHeader(this) }
        } else {
            slideInHeader()
        }
    }

    /**
     * Binds the header views to the [ProductFamily] and slides the header in.
     */
    fun bindHeader(view: View) {
        val headerImage = view.findViewById<ImageView>(R.id.header_image)
        val headerName = view.findViewById<TextView>(R.id.header_name)
        val headerVpPrice = view.findViewById<TextView>(R.id.header_vp_price)
        val headerRetailPrice = view.findViewById<TextView>(R.id.header_retail_price)

        headerImage.loadImageDefault(productFamily.mainPictureUrl)
        // Assumes the family has at least one product, otherwise this throws.
        headerName.text = productFamily.products[0].designation
        headerVpPrice.text = TextSpanUtils.formatPriceWithSuperscriptCents(productFamily.price.toDouble(), context, null)

        headerRetailPrice.apply {
            text = TextSpanUtils.formatPriceWithSuperscriptCents(productFamily.retailPrice.toDouble(), context, null)
            paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // Runs after the strike-through default so the boom rules can override how the retail
        // price is shown.
        boomDisplayRules.updateRetailPrice(productFamily.price, productFamily.retailPrice, headerRetailPrice)

        slideInHeader()
    }
}
