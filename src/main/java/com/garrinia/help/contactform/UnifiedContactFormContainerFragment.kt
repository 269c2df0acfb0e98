/*
 * onViewCreated sets up the toolbar. It then either reuses the form that the child fragment
 * manager restored into the toolbar's container or builds one from the arguments. On both paths it
 * sets itself as the form's containerView, so the form's setLoading, showContent and dismiss calls
 * land in this fragment. newInstance stores both arguments in the bundle, nulls included.
 */
package com.garrinia.help.contactform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.router.features.help.PastOrderIds
import com.garrinia.core.base.viewbinding.ViewBindingFragment
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.help.R
import com.garrinia.help.contactform.helpform.HelpContactFormFragment
import com.garrinia.help.contactform.pastorder.PastOrderContactFormFragment
import com.garrinia.help.databinding.FragmentUnifiedContactFormContainerBinding
import com.garrinia.utils.ResourceStrings

/**
 * Holds the contact form under the toolbar: the past-order form when past order ids are given,
 * else the help form (in chat mode when a chat page is given); shows the form's loading and its
 * failures for it.
 */
internal class UnifiedContactFormContainerFragment :
    ViewBindingFragment<FragmentUnifiedContactFormContainerBinding>(), ContainerView {

    /**
     * The generated binding's inflate builds the layout; the base class is given only this
     * reference.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUnifiedContactFormContainerBinding
        get() = FragmentUnifiedContactFormContainerBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            setTitle(ResourceStrings.getStringById(R.string.checkout_help_contact_form_title, context))
            // The back icon cancels through the host. The fragment must therefore sit in a
            // UnifiedContactFormActivity, or the cast throws when the icon is tapped.
            setNavigationIconOnClick { (activity as UnifiedContactFormActivity).cancelAndClose() }
        }
        // After recreation the form is already back in the container. Looking it up first keeps a
        // second form from being added on top of it.
        val restored = childFragmentManager.findFragmentById(binding.toolbar.fragmentContainerView.id) as ContainedFragment<*>?
        val form = restored ?: createForm()
        // Set on both paths, because a restored form is a new instance that lost its link to this
        // container.
        form.containerView = this
        // Only a newly built form is added. commitNow attaches it before onViewCreated returns.
        if (restored == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.toolbar.fragmentContainerView.id, form)
                .commitNow()
        }
    }

    private fun createForm(): ContainedFragment<*> {
        // Past order ids win over a chat page. With both given, the past-order form is built and
        // the chat page is ignored.
        val pastOrderIds = arguments?.getParcelable<PastOrderIds>(ARG_PAST_ORDER_IDS)
        return if (pastOrderIds != null) {
            PastOrderContactFormFragment.newInstance(pastOrderIds)
        } else {
            // With no chat page in the arguments, null is passed on.
            HelpContactFormFragment.newInstance(arguments?.getString(ARG_CHAT_WEBPAGE))
        }
    }

    /**
     * Called by the form to toggle the progress indicator; the form container's visibility is left
     * as it is.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) binding.contactFormProgress.show() else binding.contactFormProgress.hide()
    }

    override fun showContent() {
        binding.contactFormProgress.hide()
        // The form container becomes visible only here, once the form reports it has content.
        binding.toolbar.fragmentContainerView.show()
    }

    override fun dismiss() {
        binding.contactFormProgress.hide()
        // Nothing is closed. The progress is hidden and a generic error notification is queued for
        // the user.
        binding.notification.enqueueResource(R.string.checkout_errors_something_failed_modal_text, NotificationType.ERROR)
    }

    companion object {
        private const val ARG_PAST_ORDER_IDS = "ARG_PAST_ORDER_IDS"
        private const val ARG_CHAT_WEBPAGE = "ARG_CHAT_WEBPAGE"

        fun newInstance(pastOrderIds: PastOrderIds?, chatWebPage: String?) =
            UnifiedContactFormContainerFragment().apply {
                // bundleOf keeps null values. A null pastOrderIds therefore reads back as null in
                // createForm and leads to the help form.
                arguments = bundleOf(ARG_PAST_ORDER_IDS to pastOrderIds, ARG_CHAT_WEBPAGE to chatWebPage)
            }
    }
}
