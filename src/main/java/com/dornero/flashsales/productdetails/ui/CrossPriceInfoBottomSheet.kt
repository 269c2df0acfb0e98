/*
 * Shows a bottom-sheet dialog that explains the cross or retail price. onCreate applies a custom
 * dialog theme, onCreateDialog opens the sheet fully expanded, and the view binding exists only
 * from onCreateView until onDestroyView. onViewCreated fills the body from an HTML string resource
 * and makes both the toolbar navigation and the action button dismiss the sheet.
 */
package com.dornero.flashsales.productdetails.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornero.flashsales.productdetails.R
import com.dornero.flashsales.productdetails.databinding.CrossPriceInfoBinding
import com.garrinia.core.utils.kotlinx.android.content.getColorFromAttr
import com.garrinia.utils.ResourceStrings

class CrossPriceInfoBottomSheet : BottomSheetDialogFragment() {

    private var _binding: CrossPriceInfoBinding? = null
    /**
     * This throws IllegalStateException when read outside the window from onCreateView to
     * onDestroyView, so only touch it while a view exists.
     */
    private val binding get() = _binding ?: throw IllegalStateException("Cannot resolve binding!")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle must run before the dialog is built, which is why it sits in onCreate and not
        // in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet opens fully expanded instead of stopping at its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CrossPriceInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding on
        // to destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setNavigationOnClickListener { dismiss() }
            crossPriceContent.text = HtmlCompat.fromHtml(
                ResourceStrings.getStringById(R.string.mobile_sales_product_modal_retail_price_text, requireContext()),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // The divider is tinted with the current theme's colorPrimary instead of a fixed
            // color.
            divider.setBackgroundColor(requireContext().getColorFromAttr(R.attr.colorPrimary))
            crossPriceActionButton.onActionOneButtonClickedListener = { dismiss() }
        }
    }
}
