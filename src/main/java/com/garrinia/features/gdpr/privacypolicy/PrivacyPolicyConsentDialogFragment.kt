/*
 * Shows a privacy-policy consent dialog that closes only when the member agrees; back presses go
 * to the host activity and outside touches are ignored. Agreeing tracks a click and sends the
 * acceptance through PrivacyPolicySender off the main thread. On success the dialog is dismissed;
 * on error it goes to the shared error handler and stays open. The consent text comes from an HTML
 * string resource, with a clickable link appended that opens the policy PDF through the router.
 * Fields are injected in onViewCreated, so the sender and router are usable only after that.
 */
package com.garrinia.features.gdpr.privacypolicy

import android.app.Dialog
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dornero.router.features.misc.PrivacyPolicyPdfActivityLink
import com.dornero.vpcore.route.Router
import com.garrinia.R
import com.garrinia.core.utils.AndroidUtils
import com.garrinia.core.utils.StringUtils
import com.garrinia.app.initializers.member.getOrCreateMemberComponent
import com.garrinia.features.base.BaseDialogFragment
import com.garrinia.features.launcher.LauncherErrorHandler
import com.garrinia.features.popin.PrivacyPolicy
import com.garrinia.utils.ResourceStrings
import com.garrinia.utils.TextSpanUtils
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PrivacyPolicyConsentDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(): PrivacyPolicyConsentDialogFragment {
            return PrivacyPolicyConsentDialogFragment()
        }

        @JvmStatic
        private fun onAgreeClick(fragment : PrivacyPolicyConsentDialogFragment, view: View) {
            fragment.acceptPrivacyPolicy()
        }
    }

    @Inject
    lateinit var privacyPolicySender: PrivacyPolicySender

    @Inject
    lateinit var generalErrorDialogHandler: LauncherErrorHandler

    @Inject
    lateinit var router: Router

    private val disposables = CompositeDisposable()

    override fun getDismissTag() : String {
        return PrivacyPolicy.type
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mDialog = object : Dialog(requireContext(), R.style.DialogFragment) {

            override fun onBackPressed() {
                // super is not called, so back does not dismiss the dialog; the activity handles
                // it instead.
                activity?.onBackPressed()
            }
        }
        mDialog.window?.setWindowAnimations(android.R.style.Animation_Translucent)
        // Together with the back override, this leaves the agree button as the only way to close
        // the dialog.
        mDialog.setCanceledOnTouchOutside(false)
        return mDialog
    }

    override fun onResumeHook() {
        // Tracked every time BaseDialogFragment calls this hook, so each return to the dialog
        // counts as another view.
        MixpanelEvent2.EventBuilder.viewPage("Popin Privacy Policy").track(context)
    }

    protected fun acceptPrivacyPolicy() {
        MixpanelEvent2.EventBuilder.clickEvent("Privacy Policy OK").track(context)
        // Kept in disposables, so disposing them in onDetach stops a pending success from
        // dismissing a detached fragment.
        disposables.add(privacyPolicySender.acceptPrivacyPolicy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onAcceptSuccess() },
                    { e -> handleError(e) }))
    }

    protected fun setClickableLink(view: TextView, resId: Int, span: ClickableSpan) {
        // Appends the resolved string after the view's current text, styled with text_color and
        // made clickable through span.
        TextSpanUtils.appendClickableSpan(view, ResourceStrings.getStringById(resId, context), R.color.text_color, span)
    }

    private fun handleError(e: Throwable) {
        generalErrorDialogHandler.handleError(requireContext(), e)
    }

    private fun onAcceptSuccess() {
        dismiss()
    }

    private fun setConsentText(view: TextView) {
        val string: String = ResourceStrings.getStringById(R.string.mobile_gdpr_optin_pp_popin_text, context)
        // Escaped newlines become br tags before parsing, because HTML parsing treats plain
        // newlines as spaces.
        val spanned: Spanned = AndroidUtils.fromHtml(StringUtils.escapedNewlinesToBr(string))
        view.text = spanned
        // Must come after the text is set, because assigning text again would drop the appended
        // link.
        setClickableLink(view, R.string.mobile_gdpr_optin_pp_popin_link, linkSpan)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_confidentiality_policy, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // A disposed CompositeDisposable also disposes anything added later, so an agree click
        // after this point never delivers its result.
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs before the agree listener and the link span can fire, since they use
        // privacyPolicySender and router.
        PrivacyPolicyDialogComponentImpl.builder()
            .setMemberComponent(getOrCreateMemberComponent())
            .build()
            .inject(this)
        super.onViewCreated(view, savedInstanceState)
        setConsentText(view.findViewById(R.id.privacy_policy_consent_text))
        view.findViewById<View>(R.id.agree_to_privacy_policy_button).setOnClickListener() { onAgreeClick(this, it)}
    }

    /**
     * Built when the fragment is constructed, but it reads router only on click, after injection.
     */
    private val linkSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            startActivity(router.createIntent(requireActivity(), PrivacyPolicyPdfActivityLink))
        }
    }
}
