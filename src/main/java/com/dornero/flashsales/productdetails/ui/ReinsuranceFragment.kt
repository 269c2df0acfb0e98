/*
 * Shows one reassurance screen, chosen by a SealedParameter passed in the arguments. It has a
 * toolbar with a cart item, an icon, a title and an HTML description. Dependencies are injected in
 * onAttach, before onCreate uses cartObserver to observe the lifecycle, so this order must be
 * kept. onViewCreated sets up the toolbar, the cart menu and the divider, and then binds the
 * content that matches the parameter.
 */
package com.dornero.flashsales.productdetails.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.dornero.flashsales.core.CartObserver
import com.dornero.flashsales.core.NavigationFlow
import com.dornero.flashsales.core.di.dependenciesFor
import com.dornero.flashsales.core.entity.SealedParameter
import com.dornero.flashsales.core.navigateToFlow
import com.dornero.flashsales.productdetails.R
import com.dornero.flashsales.productdetails.databinding.ReinsuranceBinding
import com.dornero.flashsales.productdetails.di.reinsurance.ReinsuranceComponentImpl
import com.dornero.flashsales.productdetails.di.reinsurance.ReinsuranceDependencies
import com.garrinia.core.base.viewbinding.ViewBindingFragment
import com.garrinia.core.utils.kotlinx.android.content.getColorFromAttr
import com.garrinia.core.utils.kotlinx.android.view.applyInsetsTo
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject

class ReinsuranceFragment : ViewBindingFragment<ReinsuranceBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ReinsuranceBinding
        get() = ReinsuranceBinding::inflate

    @Inject
    lateinit var cartObserver: CartObserver

    /**
     * Read from the "reinsuranceType" argument on first access, which happens in onViewCreated. If
     * the argument is missing, the fragment throws IllegalArgumentException there.
     */
    private val reinsuranceType: SealedParameter by lazy {
        arguments?.getParcelable<SealedParameter>("reinsuranceType")
            ?: throw IllegalArgumentException("Reinsurance type parameter wasn't provided")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails at attach time if the registered dependencies are not
        // ReinsuranceDependencies.
        val dependencies = dependenciesFor().get(ReinsuranceDependencies::class.java) as ReinsuranceDependencies
        ReinsuranceComponentImpl
            .factory()
            .create(dependencies)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is added in onCreate, so it follows the fragment's own lifecycle rather
        // than the view's.
        lifecycle.addObserver(cartObserver.lifecycleObserver())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbarReinsurance) {
            applyInsetsTo()
            // Toolbar navigation goes to the Refreshing flow instead of just popping the back
            // stack.
            setNavigationOnClickListener { navigateToFlow(NavigationFlow.Refreshing) }
        }
        with(binding) {
            val cartMenu = toolbarReinsurance.menu.findItem(R.id.cart)
            // Ties the toolbar's cart menu item to the cart observer within the hosting activity.
            cartObserver.bindMenuItem(requireActivity(), cartMenu)
            divider.setBackgroundColor(requireContext().getColorFromAttr(R.attr.colorPrimary))
        }
        showTypeAlert()
    }

    private fun showTypeAlert() {
        // The parameter is matched against the singleton instances. HomeParameter shows the return
        // content, CatalogParameter shows the engagement content, and any other value leaves the
        // views unbound.
        when {
            reinsuranceType == SealedParameter.HomeParameter.instance -> bindContent(
                titleRes = R.string.mobile_orderpipe_cart_alert_return_new_title,
                textRes = R.string.mobile_orderpipe_cart_alert_return_text,
                iconRes = R.drawable.ic_reinsurance_return
            )
            reinsuranceType == SealedParameter.CatalogParameter.instance -> bindContent(
                titleRes = R.string.mobile_orderpipe_cart_alert_engagement_new_title,
                textRes = R.string.mobile_orderpipe_cart_alert_engagement_text,
                iconRes = R.drawable.ic_reinsurance_commitment
            )
        }
    }

    private fun bindContent(
        @StringRes titleRes: Int,
        @StringRes textRes: Int,
        @DrawableRes iconRes: Int,
    ) {
        binding.reinsuranceTitle.setTranslatableRes(titleRes)
        binding.reinsuranceIcon.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), iconRes)
        )
        // The resource text is parsed as HTML with flags 0, so markup in the string renders as
        // styled text.
        val formattedText =
            HtmlCompat.fromHtml(ResourceStrings.getStringById(textRes, requireContext()), 0)
        binding.reinsuranceDescription.text = formattedText
    }
}
