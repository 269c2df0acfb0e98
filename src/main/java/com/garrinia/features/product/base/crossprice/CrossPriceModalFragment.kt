/*
 * Shows a bottom sheet that opens fully expanded and explains cross pricing, either as HTML text
 * or as a web page. Its content arrives as a CrossPriceModalContent argument that is read lazily.
 * Once the view exists, a default text is shown, and any supplied title, content and button label
 * then replace the defaults. The binding lives only between onCreateView and onDestroyView, and
 * every helper that touches views goes through getBinding, so they may only be called in that
 * window. Both the toolbar's navigation icon and the action button close the sheet.
 */
package com.garrinia.features.product.base.crossprice

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.garrinia.R
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.core.utils.kotlinx.lang.isUrl
import com.garrinia.databinding.BottomSheetCrossPriceInfoBinding
import com.garrinia.ui.widget.VPWebView
import com.garrinia.utils.ResourceStrings

class CrossPriceModalFragment : BottomSheetDialogFragment() {

    /**
     * Reads the argument once, on first access; requireArguments throws if the fragment has no
     * arguments bundle, while a missing key gives null.
     */
    val modalContentLazy = lazy {
        requireArguments().getParcelable<CrossPriceModalContent>("PARAM_MODAL_CUSTOM_CONTENT")
    }

    private var binding : BottomSheetCrossPriceInfoBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return bottomSheetDialog
    }

    /**
     * Populates modal bottom sheet content with content data
     * @return the [CrossPriceModalContent] that was used to populate the dialog content, if any. Null otherwise
     */
    fun populateContent(): CrossPriceModalContent? {
        return getModalContent()?.apply {
            title?.let { getBinding().crossPriceInfoTitle.text = it }
            content?.let {
                // Text that passes isUrl is loaded in the web view; anything else is rendered as
                // HTML.
                when {
                    it.isUrl() -> showWebContent(it)
                    else -> showTextContent(it)
                }
            }
            actionButtonLabel?.let { label ->
                getBinding().crossPriceActionButton.findViewById<MaterialButton>(R.id.button_action_one)
                        ?.apply { text = label }
            }
        }
    }

    fun getBinding() = this.binding ?: throw IllegalStateException("Cannot resolve binding!")

    fun getModalContent() = modalContentLazy.value

    @Suppress("DEPRECATION")
    fun showTextContent(text: String) {
        getBinding().apply {
            // Hiding the web view first leaves only one of the two content views visible.
            crossPriceWebContent.hide()
            crossPriceContent.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    fun showWebContent(url: String): VPWebView {
        return getBinding().apply {
            crossPriceContent.hide()
            crossPriceWebContent.also { webView ->
                webView.show()
                webView.loadUrl(url)
            }
        }.crossPriceWebContent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return BottomSheetCrossPriceInfoBinding.bind(inflater.inflate(R.layout.bottom_sheet_cross_price_info, container, false)).also {
            this.binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().apply {
            toolbarCrossPrice.setNavigationOnClickListener {
                dismiss()
            }
            crossPriceActionButton.onActionOneButtonClickedListener = {
                dismiss()
            }
        }
        // The default text must be set before populateContent, which overwrites it only when the
        // argument carries content.
        showTextContent(ResourceStrings.getStringById(R.string.mobile_sales_product_modal_retail_price_text, requireContext()))
        populateContent()
    }

    companion object
}
