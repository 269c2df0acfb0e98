/*
 * Shows the final confirmation screen of the unified contact form and hands both of its buttons
 * back to the hosting activity: the call-to-action finishes with a result, while the navigation
 * icon just closes.
 */
package com.garrinia.help.contactform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrinia.core.base.viewbinding.ViewBindingFragment
import com.garrinia.help.databinding.FragmentUnifiedConfirmationBinding

internal class UnifiedConfirmationFragment : ViewBindingFragment<FragmentUnifiedConfirmationBinding>() {

    /**
     * Resolved on first use, after attachment; the cast fails if this fragment is hosted by any
     * other activity.
     */
    private val hostActivity by lazy {
        (activity as UnifiedContactFormActivity)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUnifiedConfirmationBinding
        get() = FragmentUnifiedConfirmationBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ctaButton.setOnClickListener { hostActivity.finishWithResult() }
            navigationIcon.setOnClickListener { hostActivity.closeActivity() }
        }
    }
}
