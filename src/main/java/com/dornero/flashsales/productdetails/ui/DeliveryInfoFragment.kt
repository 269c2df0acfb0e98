/*
 * Shows the delivery-information screen for a sale. onAttach builds the injection component from
 * componentDependencies, and onCreate then ties the injected cart observer to the lifecycle.
 * onViewCreated sets up the toolbar and cart menu item, fills in the delivery date range, title,
 * step outlines and fast-delivery text, and registers a back-press handler. The dates come from
 * the DeliveryParameter route parameter.
 */
package com.dornero.flashsales.productdetails.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorInt
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.setFragmentResult
import com.dornero.flashsales.core.CartObserver
import com.dornero.flashsales.core.NavigationFlow
import com.dornero.flashsales.core.navigateToFlow
import com.dornero.flashsales.core.di.componentDependencies
import com.dornero.flashsales.productdetails.R
import com.dornero.flashsales.productdetails.databinding.DeliveryInfoBinding
import com.dornero.flashsales.productdetails.di.delivery.DeliveryInfoComponentImpl
import com.dornero.flashsales.productdetails.di.delivery.DeliveryInfoDependencies
import com.dornero.kawaui.utils.resolveThemeAttrData
import com.dornero.router.features.flashsales.DeliveryParameter
import com.dornero.vpcore.route.requireParameterFromFragment
import com.garrinia.core.base.viewbinding.ViewBindingFragment
import com.garrinia.core.utils.DateUtils
import com.garrinia.core.utils.kotlinx.android.content.getColor
import com.garrinia.core.utils.kotlinx.android.text.boldAll
import com.garrinia.core.utils.kotlinx.android.view.applyInsetsTo
import com.garrinia.core.utils.kotlinx.lang.DimensionUtils
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject

class DeliveryInfoFragment : ViewBindingFragment<DeliveryInfoBinding>() {

    /**
     * This is injected in onAttach, which runs before onCreate uses it to register the lifecycle
     * observer.
     */
    @Inject
    lateinit var cartObserver: CartObserver

    /**
     * This is resolved on first access, which happens in bindDeliveryDates during onViewCreated,
     * and then reused.
     */
    private val navigator: DeliveryParameter by lazy {
        requireParameterFromFragment()
    }

    override val bindingInflater: (layoutInflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> DeliveryInfoBinding =
        DeliveryInfoBinding::inflate


    override fun onAttach(context: Context) {
        super.onAttach(context)
        DeliveryInfoComponentImpl.factory()
            .create(componentDependencies<DeliveryInfoDependencies>())
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cart observer's lifecycle observer then follows this fragment's lifecycle.
        lifecycle.addObserver(cartObserver.lifecycleObserver())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.applyInsetsTo()
            // The toolbar back arrow goes through the Refreshing navigation flow and publishes no
            // fragment result.
            toolbar.setNavigationOnClickListener { navigateToFlow(NavigationFlow.Refreshing) }
            // This hands the toolbar's cart menu item to the observer together with the host
            // activity.
            cartObserver.bindMenuItem(
                requireActivity(),
                toolbar.menu.findItem(R.id.cart)
            )
            bindDeliveryDates()
            showShippingInfoTitle()
            applyStepBackgrounds()
            bindFastDelivery()
            // Publishes the page result, then disables itself and leaves through the navigation flow
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A listener registered under the same request key receives an empty bundle.
                    // The callback is bound to viewLifecycleOwner, so it is removed when the view
                    // is destroyed.
                    setFragmentResult("Delivery_info_page", bundleOf())
                    isEnabled = false
                    if (!isEnabled) {
                        navigateToFlow(NavigationFlow.Refreshing)
                    }
                }
            })
        }
    }

    private fun bindDeliveryDates() {
        // Both dates are reformatted to the day/month pattern, for example "05/03". The result can
        // be null, which is why orEmpty is applied before bolding.
        val beginDate = DateUtils.reformatDate(navigator.beginDate, "dd/MM")
        val endDate = DateUtils.reformatDate(navigator.endDate, "dd/MM")
        // The formatted begin and end dates fill the format string's first and second arguments.
        val text = ResourceStrings(requireContext()).getFormattedString(
            R.string.mobile_sales_catalog_popin_shipping_info_step4_text,
            beginDate,
            endDate
        )
        // A SpannableStringBuilder is used so that just the two date substrings inside the
        // sentence can be bolded.
        binding.popinDeliveryFromTo.text = SpannableStringBuilder(text).apply {
            boldAll(beginDate.orEmpty())
            boldAll(endDate.orEmpty())
        }
    }

    private fun showShippingInfoTitle() {
        // The title is two string resources joined by a single space.
        val title = ResourceStrings.getStringById(R.string.mobile_sales_catalog_popin_shipping_info_title1, requireContext()) + " " +
                    ResourceStrings.getStringById(R.string.mobile_sales_catalog_popin_shipping_info_title2, requireContext())
        binding.deliveryTitle.text = title
    }

    private fun applyStepBackgrounds() {
        // Steps one to three are outlined in the theme's colorPrimary, and the check circle below
        // is outlined in the green color resource.
        binding.popinDeliveryStep1.background =
            requireContext().resolveThemeAttrData(R.attr.colorPrimary).createStrokeBackground()
        binding.popinDeliveryStep2.background =
            requireContext().resolveThemeAttrData(R.attr.colorPrimary).createStrokeBackground()
        binding.popinDeliveryStep3.background =
            requireContext().resolveThemeAttrData(R.attr.colorPrimary).createStrokeBackground()
        binding.popinDeliveryCheck.background = getColor(requireContext(), R.color.green).createStrokeBackground()
    }

    private fun bindFastDelivery() {
        // The fast-delivery text is parsed as HTML in legacy mode, so markup in the resource is
        // rendered.
        binding.popinDeliveryText2.text = HtmlCompat.fromHtml(
            ResourceStrings.getStringById(R.string.mobile_sales_catalog_popin_shipping_info_fastdelivery_text, requireContext()),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * Each call builds a new drawable: a white-filled oval with a 1 dp stroke in the receiver
     * color. The views therefore never share one drawable's state.
     */
    private fun @receiver:ColorInt Int.createStrokeBackground() =
        GradientDrawable().apply {
            setColor(Color.WHITE)
            shape = GradientDrawable.OVAL
            setStroke(DimensionUtils.dpToPx(1), this@createStrokeBackground)
        }
}
