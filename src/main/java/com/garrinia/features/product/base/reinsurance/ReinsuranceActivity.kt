/*
 * Shows a screen that explains one reinsurance type, engagement or return, chosen by the
 * serializable extra that newIntent puts into the launching Intent. onCreate sets the bound
 * layout, prepares the toolbar menu and back navigation, and tints the divider. It then fills the
 * title, icon and HTML description for the type, binds the cart menu item and registers
 * cartDelegate as a lifecycle observer. The type is read lazily, so a missing or wrongly typed
 * extra only throws once showAlertForType runs inside onCreate.
 */
package com.garrinia.features.product.base.reinsurance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.garrinia.R
import com.garrinia.core.utils.kotlinx.android.content.getColorFromAttr
import com.garrinia.databinding.ActivityReinsuranceBinding
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.utils.ResourceStrings

class ReinsuranceActivity : ToolbarBaseActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate. Every later access reuses
     * that instance, so the views changed later are the ones on screen.
     */
    private val binding: ActivityReinsuranceBinding by lazy {
        ActivityReinsuranceBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * The as? cast gives null for an absent or differently typed extra, and the elvis then throws.
     * The key must match the one written in newIntent.
     */
    private val reinsuranceType: ReinsuranceType by lazy {
        intent?.getSerializableExtra("reinsurance_type") as? ReinsuranceType
            ?: throw IllegalArgumentException("Reinsurance type parameter wasn't provided")
    }

    /**
     * Must run after inflateMenu in onCreate, otherwise findItem finds no cart item and the safe
     * call skips the click listener.
     */
    private fun setupCartMenu() {
        val cartMenuItem = binding.toolbar.menu.findItem(R.id.action_cart)
        cartMenuItem?.actionView?.setOnClickListener { handleCartClick() }
        cartDelegate.bindMenuItem(this, cartMenuItem)
    }

    private fun showAlertForType() {
        // Each type maps to its own title, description and icon resource.
        when (reinsuranceType) {
            ReinsuranceType.ENGAGEMENT -> showAlert(
                R.string.mobile_orderpipe_cart_alert_engagement_new_title,
                R.string.mobile_orderpipe_cart_alert_engagement_text,
                R.drawable.ic_reinsurance_commitment
            )
            ReinsuranceType.RETURN -> showAlert(
                R.string.mobile_orderpipe_cart_alert_return_new_title,
                R.string.mobile_orderpipe_cart_alert_return_text,
                R.drawable.ic_reinsurance_return
            )
        }
    }

    private fun showAlert(@StringRes titleRes: Int, @StringRes descriptionRes: Int, @DrawableRes icon: Int) {
        binding.reinsuranceTitle.setTranslatableRes(titleRes)
        binding.reinsuranceIcon.setImageDrawable(ContextCompat.getDrawable(this, icon))
        // The description resource holds HTML markup. Legacy mode separates block elements with
        // blank lines before the Spanned text is set.
        val htmlDescription = ResourceStrings.getStringById(descriptionRes, this)
        binding.reinsuranceDescription.text = HtmlCompat.fromHtml(htmlDescription, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        val toolbar = binding.toolbar
        toolbar.inflateMenu(R.menu.menu_toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // The color is resolved from the theme attribute, so the divider follows the active
        // theme's primary color.
        binding.divider.setBackgroundColor(getColorFromAttr(R.attr.colorPrimary))

        // This is where reinsuranceType is first resolved, so a bad intent fails here, after the
        // layout is set.
        showAlertForType()

        setupCartMenu()
        // Registered after bindMenuItem, so the delegate already holds the cart item when it
        // receives lifecycle events.
        lifecycle.addObserver(cartDelegate)
    }

    companion object {

        /**
         * Creates new ReinsuranceActivity intent
         *
         * @param context         context for accessing system resources and send start Activity intent
         * @param reinsuranceType Provides type of reinsurance
         * @return intent used to start ReinsuranceActivity
         */
        @JvmStatic
        fun newIntent(context: Context, reinsuranceType: ReinsuranceType): Intent {
            val intent = Intent(context, ReinsuranceActivity::class.java)
            // Same key that reinsuranceType reads. The enum is stored as a Serializable.
            intent.putExtra("reinsurance_type", reinsuranceType)
            return intent
        }
    }
}
