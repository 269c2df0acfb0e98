/*
 * Shows the eco-participation tax screen, with a title and HTML body taken from an
 * EcoPartTaxParameter route parameter. onAttach injects the cart observer, onCreate ties it to the
 * lifecycle, and onViewCreated reads the parameter and binds the toolbar, cart menu item and text.
 */
package com.dornero.flashsales.productdetails.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.dornero.flashsales.core.CartObserver
import com.dornero.flashsales.core.NavigationFlow
import com.dornero.flashsales.core.navigateToFlow
import com.dornero.flashsales.core.di.componentDependencies
import com.dornero.flashsales.core.entity.EcoPartTaxParameter
import com.dornero.flashsales.productdetails.R
import com.dornero.flashsales.productdetails.databinding.EcoPartBinding
import com.dornero.flashsales.productdetails.di.ecopart.EcoPartComponentImpl
import com.dornero.flashsales.productdetails.di.ecopart.EcoPartDependencies
import com.dornero.vpcore.route.requireParameterFromFragment
import com.garrinia.core.base.viewbinding.ViewBindingFragment
import com.garrinia.core.utils.kotlinx.android.view.applyInsetsTo
import javax.inject.Inject

class EcoPartFragment : ViewBindingFragment<EcoPartBinding>() {

    @Inject
    lateinit var cartObserver: CartObserver

    override val bindingInflater: (layoutInflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> EcoPartBinding =
        EcoPartBinding::inflate

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach here, so cartObserver is set well before onCreate
        // registers it.
        EcoPartComponentImpl.factory()
            .create(componentDependencies<EcoPartDependencies>())
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(cartObserver.lifecycleObserver())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parameter is read again each time a view is created. Its type is inferred from
        // bindEcoPart's argument.
        bindEcoPart(requireParameterFromFragment())
    }

    private fun bindEcoPart(taxParameter: EcoPartTaxParameter) = with(binding) {
        toolbarEcoPart.applyInsetsTo()
        // The navigation icon goes through the Refreshing navigation flow instead of popping the
        // screen directly.
        toolbarEcoPart.setNavigationOnClickListener { navigateToFlow(NavigationFlow.Refreshing) }
        cartObserver.bindMenuItem(
            requireActivity(),
            toolbarEcoPart.menu.findItem(R.id.cart)
        )
        // The title is shown as plain text, while the content below is parsed as legacy-mode HTML
        // so its markup renders.
        ecoPartTitle.text = taxParameter.title
        ecoPartDescription.text = HtmlCompat.fromHtml(taxParameter.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
