/*
 * Dialog for a locked account whose message embeds a clickable link. Tapping the link opens a
 * dialog that the app router builds from a ForgottenPasswordDialogLink, shown as a child of this
 * fragment.
 */
package com.garrinia.features.userengagement.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dornero.router.features.userengagement.login.ForgottenPasswordDialogLink
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.core.utils.kotlinx.android.view.setClickableText
import com.garrinia.features.userengagement.login.R
import com.garrinia.features.userengagement.login.databinding.DialogAccountBlockedBinding
import com.garrinia.ui.common.MaterialBindingDialogFragment
import com.garrinia.utils.ResourceStrings

class AccountBlockedDialogFragment : MaterialBindingDialogFragment<DialogAccountBlockedBinding>() {
    override fun createBinding(): Function3<LayoutInflater, ViewGroup?, Boolean, DialogAccountBlockedBinding> =
        DialogAccountBlockedBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The link string is fetched first because it is both formatted into the message and
        // passed as the link text, so the two match.
        val linkText = ResourceStrings
            .getString(
                R.string.mobile_prelogin_authentication_alert_locked_account_text_link,
                context
            )

        val informationText = ResourceStrings
            .formatString(
                R.string.mobile_prelogin_authentication_alert_locked_account_text_info,
                requireContext(),
                linkText
            )
        // The link portion of the message gets the click listener and the dark gray color.
        binding.message.setClickableText(
            text = informationText,
            link = linkText to View.OnClickListener {
                showContactDialog()
            },
            linkColor = R.color.gray_dark
        )
    }

    fun showContactDialog() {
        val clientComponent = ApplicationComponentHolder.getComponent()
        val shortcutNavigator = clientComponent.router
        val forgottenPasswordDialogLink = ForgottenPasswordDialogLink()
        // The cast requires the router to return a DialogFragment for this link; any other type
        // throws a ClassCastException.
        val dialog = shortcutNavigator.createFragment(forgottenPasswordDialogLink) as DialogFragment
        // Using childFragmentManager ties the contact dialog to this dialog's lifetime; no tag is
        // given.
        dialog.show(childFragmentManager, null)
    }
}
