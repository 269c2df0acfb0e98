/*
 * Tells the user that the chosen country is served elsewhere, in that country's language, and
 * offers to go there. It reads a Redirection from its arguments and picks one of two layouts. For
 * an app, a store button launches the app if it is installed or opens its store listing. For a
 * link, a confirm button opens the URL in a browser. Outside intents are built by the application
 * router from ExternalActivityLink values, and both paths dismiss the dialog before leaving.
 */
package com.garrinia.features.countrylist

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import com.garrinia.R
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.core.utils.kotlinx.android.content.isLaunchablePackage
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.databinding.DialogCountryRedirectionBinding
import com.garrinia.features.countrylist.presentation.model.Redirection
import com.garrinia.utils.LocalizedResources
import com.dornero.router.vpcore.external.ExternalActivityLink
import com.dornero.router.vpcore.external.ExternalParameter
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.requireParameterFromFragment
import java.util.Locale

class CountryRedirectionDialogFragment : AppCompatDialogFragment() {

    private var _binding: DialogCountryRedirectionBinding? = null
    private val binding: DialogCountryRedirectionBinding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain AppCompatDialog with the rounded alert style is used on every device, unlike the
        // country list dialog.
        return AppCompatDialog(requireContext(), com.dornero.kawaui.R.style.MaterialAlertDialog_Rounded)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is stored through apply so later methods can reach it through binding.
        return DialogCountryRedirectionBinding.inflate(inflater, container, false)
            .apply { _binding = this }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the Redirection that CountryListSpinnerFragment placed in the arguments with
        // toBundle.
        val redirection = requireParameterFromFragment<Redirection>()
        // Each Redirection subtype gets its own button setup, and each show method hides the other
        // button.
        when (redirection) {
            is Redirection.RedirectionToApp ->
                showAppRedirection(redirection)
            is Redirection.RedirectionToLink ->
                showLinkRedirection(redirection)
        }
    }

    private fun openUrl(url: String) {
        // The URL is parsed into a Uri and wrapped as a browser parameter for the router.
        startActivityLink(
            ExternalActivityLink(
                ExternalParameter.BrowserParameter(Uri.parse(url))
            )
        )
    }

    // Launches the installed app, otherwise opens its store page.
    private fun openPackage(packageName: String) {
        // getLaunchIntentForPackage is called only after isLaunchablePackage has passed.
        if (requireContext().isLaunchablePackage(packageName)) {
            startActivity(
                requireContext().packageManager.getLaunchIntentForPackage(packageName)
            )
        } else {
            openStore(packageName)
        }
    }

    private fun openStore(packageName: String) {
        startActivityLink(
            ExternalActivityLink(
                ExternalParameter.StoreParameter(packageName)
            )
        )
    }

    /**
     * Both subtypes use the same title and text resources; only the buttons differ.
     */
    private fun showAppRedirection(redirection: Redirection.RedirectionToApp) {
        bindTexts(
            redirection.selectedCountry.locale,
            R.string.mobile_global_notifications_countryredirection_title,
            R.string.mobile_global_notifications_countryredirection_text
        )
        // Confirm is hidden and the store button shown here; showLinkRedirection does the reverse,
        // so one action button plus cancel is visible.
        binding.confirmButton.hide()
        binding.appStoreButton.show()
        binding.appStoreButton.setOnClickListener {
            // The dialog is dismissed before the target opens, so it is gone when the user comes
            // back.
            dismiss()
            openPackage(redirection.packageName)
        }
    }

    private fun showLinkRedirection(redirection: Redirection.RedirectionToLink) {
        bindTexts(
            redirection.selectedCountry.locale,
            R.string.mobile_global_notifications_countryredirection_title,
            R.string.mobile_global_notifications_countryredirection_text
        )
        binding.appStoreButton.hide()
        binding.confirmButton.show()
        binding.confirmButton.setOnClickListener {
            dismiss()
            openUrl(redirection.url)
        }
    }

    // Texts are shown in the language of the target country.
    private fun bindTexts(
        locale: Locale,
        titleRes: Int,
        messageRes: Int
    ) = with(binding) {
        // Every string and the store icon resolve through this locale-specific context rather than
        // the app's current language. For example, a country with a French locale shows French
        // texts even while the app runs in English.
        val context = LocalizedResources.getLocalizedContext(requireContext(), locale)
        title.text = context.getText(titleRes)
        // The message may contain HTML markup, and flag 0 is the legacy parsing mode. The
        // scrolling movement method lets a long message scroll inside its view.
        message.text = HtmlCompat.fromHtml(context.getString(messageRes), 0)
        message.movementMethod = ScrollingMovementMethod()
        confirmButton.text = context.getText(R.string.mobile_global_controls_button_confirm)
        cancelButton.text = context.getText(R.string.mobile_global_controls_button_cancel)
        // Cancel only dismisses the dialog and opens nothing.
        cancelButton.setOnClickListener { dismiss() }
        appStoreButton.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                R.drawable.ic_playstore
            )
        )
    }

    private fun <T : ActivityName> startActivityLink(link: ActivityLink<T>) {
        // The router is taken from the application component on each call and turns the link into
        // an Intent that starts the target activity.
        val router = ApplicationComponentHolder.getComponent().getRouter()
        startActivity(router.createIntent(requireContext(), link))
    }
}
