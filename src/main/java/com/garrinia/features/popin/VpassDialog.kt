/*
 * Popin that shows a header image, an inflated content layout whose title has one part coloured
 * pink, and two buttons. The validate button routes the activity to the deep link built from the
 * operation id in UserSettings. The cancel button only closes the dialog because it has no
 * callback. The dismiss tag comes from VpassD25.type.
 */
package com.garrinia.features.popin

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.dornero.vpcore.route.Router
import com.garrinia.R
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.core.utils.kotlinx.android.content.getColor
import com.garrinia.features.deeplink.DeepLinkUri
import com.garrinia.manager.UserSettings

class VpassDialog : InteractionDialog() {
    /**
     * Both dependencies are fetched from the application component when the fragment instance is
     * constructed, before it is attached.
     */
    private val deepLinkNavigator: DeepLinkUri = ApplicationComponentHolder.getComponent().getDeeplinkHandler()
    private val router: Router = ApplicationComponentHolder.getComponent().getRouter()

    override fun getDismissTag(): String = VpassD25.type

    companion object {
        fun create(): VpassDialog {
            return VpassDialog()
        }
    }

    override fun createBuilder(): InteractionBuilder {
        return InteractionBuilder()
            .setTopImage(R.drawable.header_vpass)
            .addContent {
                // attachToRoot is true, so the returned view is the container itself, and
                // findViewById searches the newly added layout through it.
                layoutInflater.inflate(R.layout.content_popin_vpass, it, true).apply {
                    colorPinkTitle(findViewById(R.id.titleView))
                }
            }
            .setValidateButton(R.string.mobile_navigation_home_popind25_go_button) {
                UserSettings.getDeliveryPassOperationId().let { operationId ->
                    router.route(requireActivity(), deepLinkNavigator.getOperationLink(operationId))
                }
            }.setCancelButton(R.string.mobile_navigation_home_popind25_back_button)
    }

    private fun colorPinkTitle(titleView: TextView) {
        // Does nothing while the fragment has no context.
        context?.let { context ->
            val text = getLocalizedString(R.string.mobile_navigation_home_popind25_title)
            val highlightText = getLocalizedString(R.string.mobile_navigation_home_popind25_title_pink)
            // Only the first occurrence is coloured; if the highlight text is absent, indexOf
            // gives -1 and the title keeps its layout text.
            text.indexOf(highlightText).takeIf { it != -1 }?.let { startIndex ->
                val endIndex = startIndex + highlightText.length
                val foregroundColorSpan = ForegroundColorSpan(context.getColor(R.color.pink))
                SpannableString(text).apply {
                    setSpan(foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }.also {
                    titleView.text = it
                }
            }
        }
    }
}
