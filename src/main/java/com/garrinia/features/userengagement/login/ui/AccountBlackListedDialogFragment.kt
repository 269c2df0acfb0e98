/*
 * Dialog for a blacklisted account that shows either a phone image or phone text, chosen by the
 * app configuration's phone support mode.
 */
package com.garrinia.features.userengagement.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.features.userengagement.login.databinding.DialogAccountBlackListedBinding
import com.garrinia.ui.common.MaterialBindingDialogFragment

class AccountBlackListedDialogFragment : MaterialBindingDialogFragment<DialogAccountBlackListedBinding>() {
    override fun createBinding(): Function3<LayoutInflater, ViewGroup?, Boolean, DialogAccountBlackListedBinding> =
        DialogAccountBlackListedBinding::inflate

    /**
     * Read from the application component on every access, and only mode 1 counts as the phone
     * variant.
     */
    val isPhoneVariant: Boolean
        get() = ApplicationComponentHolder.getComponent().appConfig.phoneSupportMode == 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both views are toggled in each branch, so exactly one of them is visible.
        if (isPhoneVariant) {
            binding.phoneImage.show()
            binding.phoneText.hide()
        } else {
            binding.phoneImage.hide()
            binding.phoneText.show()
        }
    }
}
