/*
 * Shows payment details in a bottom sheet that opens expanded: header texts, a tab strip over a
 * horizontal pager with one page per installment option, and a WebView that loads the notice URL
 * when one is present. PaymentInfo is read from the route parameter on first use. Views go through
 * a nullable binding, which is set in onCreateView and cleared in onDestroyView, so all view work
 * runs from onViewCreated onward. The toolbar's navigation button and the action button both go to
 * the Refreshing flow.
 */
package com.dornero.flashsales.productdetails.ui.payment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.annotation.ColorInt
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornero.flashsales.core.NavigationFlow
import com.dornero.flashsales.core.navigateToFlow
import com.dornero.flashsales.core.entity.PaymentInfo
import com.dornero.flashsales.productdetails.R
import com.dornero.flashsales.productdetails.databinding.MultiplePaymentBinding
import com.dornero.kawaui.utils.resolveThemeAttrData
import com.dornero.vpcore.route.requireParameterFromFragment
import com.garrinia.core.utils.kotlinx.android.view.show

@Suppress("UNUSED_PARAMETER")
internal class MultiplePaymentBottomSheet : BottomSheetDialogFragment() {

    private val paymentInfo: PaymentInfo by lazy { requireParameterFromFragment() }

    private var _binding: MultiplePaymentBinding? = null
    /**
     * Throws IllegalStateException with this message if it is read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = checkNotNull(_binding) { "Cannot resolve binding!" }

    private fun navigateBack(view: View) {
        navigateToFlow(NavigationFlow.Refreshing)
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        // Tab titles come from the same installments list that feeds the pager, so a tab and the
        // page at the same position name the same option.
        tab.text = paymentInfo.installments[position].name
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // STATE_EXPANDED opens the sheet at full height instead of its peek height.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setupTabs(@ColorInt color: Int) {
        binding.installmentsTabs.setSelectedTabIndicatorColor(color)
        binding.installmentsPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.installmentsPager.adapter = InstallmentAdapter(paymentInfo.installments)
        // attach() comes after the pager adapter is set, because the mediator builds its tabs from
        // that adapter's item count.
        TabLayoutMediator(binding.installmentsTabs, binding.installmentsPager) { tab, position ->
            bindTabTitle(tab, position)
        }.attach()
        // Without a notice URL, the WebView is never shown and nothing is loaded.
        paymentInfo.noticeSheetUrl?.let {
            loadNoticeSheet(it)
        }
    }

    private fun loadNoticeSheet(url: String) {
        binding.noticeSheetWebView.apply {
            show()
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
            loadUrl(url)
        }
    }

    private fun setupViews() {
        val color = requireContext().resolveThemeAttrData(R.attr.colorPrimary)

        binding.apply {
            divider.setBackgroundColor(color)
            multiplePaymentTitle.text = paymentInfo.title
            paymentCartText.text = paymentInfo.cartText
            paymentLegalText.text = paymentInfo.legalText
            paymentBrandText.text = paymentInfo.brandText
        }

        setupTabs(color)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle runs in onCreate because the style must be set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MultiplePaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding views after they are
        // destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            toolbar.setNavigationOnClickListener { navigateBack(it) }
            paymentActionButton.onActionOneButtonClickedListener = {
                navigateToFlow(NavigationFlow.Refreshing)
            }
        }
        setupViews()
    }
}
