/*
 * Shows a confirmation dialog that greets the user by first name and names the email the
 * subscription was sent to, both read from a typed route parameter. The view binding exists only
 * between onCreateView and onDestroyView, and onViewCreated fills the two labels in that window.
 * When the dialog closes, the dismissal is also forwarded to the host activity if it implements
 * DialogInterface.OnDismissListener, so the host can react, for example by finishing.
 */
package com.garrinia.features.userengagement.registration.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dornero.router.features.userengagement.registration.RegistrationConfirmationDialogParameter
import com.dornero.vpcore.route.requireParameterFromFragment
import com.garrinia.core.utils.StringUtils
import com.garrinia.features.userengagement.registration.R
import com.garrinia.features.userengagement.registration.databinding.FragmentRegistrationConfirmationBinding
import com.garrinia.utils.ResourceStrings

class RegistrationConfirmationFragment : DialogFragment() {

    private var binding: FragmentRegistrationConfirmationBinding? = null

    /**
     * Loads the localized template with the fragment's current context and passes it to
     * StringUtils.formatSafe with value as its single argument.
     */
    @Suppress("DEPRECATION")
    private fun getFormattedString(resId: Int, value: String): String {
        return StringUtils.formatSafe(
            ResourceStrings.getStringById(resId, context),
            value
        )
    }

    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, when
     * binding is null.
     */
    private val viewBinding: FragmentRegistrationConfirmationBinding
        get() = binding ?: throw IllegalStateException()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRegistrationConfirmationBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view tree while
        // the fragment instance itself lives on.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The super call runs first so the fragment's own dismissal handling completes before the
        // host is notified.
        super.onDismiss(dialog)
        (activity as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The parameter carries the firstName and email used by the two labels below.
        val dialogParameter = requireParameterFromFragment<RegistrationConfirmationDialogParameter>()

        viewBinding.helloLabel.text = getFormattedString(
            resId = R.string.mobile_prelogin_subsciption_text_confirmation_subscription_with_name,
            value = dialogParameter.firstName
        )
        viewBinding.bottomLabel.text = getFormattedString(
            resId = R.string.mobile_prelogin_subsciption_text_confirmation_subscription_with_mail,
            value = dialogParameter.email
        )
    }
}
