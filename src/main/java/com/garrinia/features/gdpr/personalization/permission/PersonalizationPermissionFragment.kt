/*
 * Shows a bottom sheet that asks the member to accept or refuse personalization and passes the
 * choice to the presenter. Either button, or hiding the sheet, ends in onPositiveConsent or
 * onNegativeConsent, which track a click and call the presenter. The presenter then calls
 * showPermissionRequest, which dismisses the sheet, or showError after a failed accept. The
 * accepted flag links the click path and the sheet callback, so hiding the sheet after an accept
 * is not also recorded as a refusal. Injection in onCreate must come before attachView in
 * onViewCreated.
 */
package com.garrinia.features.gdpr.personalization.permission

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dornero.kawaui.atom.button.KawaUiButton
import com.garrinia.R
import com.garrinia.app.initializers.member.getOrCreateMemberComponent
import com.garrinia.features.launcher.LauncherErrorHandler
import com.garrinia.ui.common.bottomsheet.DialogBottomSheetFragment
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import javax.inject.Inject

class PersonalizationPermissionFragment : DialogBottomSheetFragment(), PersonalizationPermissionContract.View {

    companion object {
        val TAG : String = PersonalizationPermissionFragment::class.java.simpleName

        @JvmStatic
        private fun setupBottomSheetCallback(view: View, fragment: PersonalizationPermissionFragment, dialogInterface: DialogInterface) {
            // The behavior is read from the parent of the fragment's root view, which must be the
            // sheet container. BottomSheetBehavior.from throws if that parent has no
            // BottomSheetBehavior.
            val bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
            bottomSheetBehavior.addBottomSheetCallback( object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Hiding the sheet without accepting counts as a refusal
                    if (newState == BottomSheetBehavior.STATE_HIDDEN
                        && !fragment.accepted) {
                        // This refusal is saved and dismisses the sheet, just as the negative
                        // button does.
                        fragment.onNegativeConsent()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }

        @JvmStatic
        private fun onPositiveClick(fragment : PersonalizationPermissionFragment, view: View) {
            fragment.onPositiveConsent()
        }

        @JvmStatic
        private fun onNegativeClick(fragment : PersonalizationPermissionFragment, view: View) {
            fragment.onNegativeConsent()
        }

        fun newInstance(): PersonalizationPermissionFragment {
            return PersonalizationPermissionFragment()
        }
    }

    /**
     * Becomes true as soon as the positive click is handled, before the presenter's request has
     * finished. It is read only by the sheet callback.
     */
    var accepted : Boolean = false

    @Inject
    lateinit var presenter: PersonalizationPermissionPresenter

    @Inject
    lateinit var generalErrorDialogHandler : LauncherErrorHandler

    /**
     * Resolved on the first access to value, in onViewCreated, and then kept for this fragment
     * instance. It is null if the view is missing or has no such id.
     */
    private val positiveButtonLazy : Lazy<KawaUiButton?> = lazy {
        view?.findViewById<KawaUiButton>(R.id.positive_button)
    }

    private val negativeButtonLazy : Lazy<KawaUiButton?> = lazy {
        view?.findViewById<KawaUiButton>(R.id.negative_button)
    }

    /**
     * The dialog must be a BottomSheetDialog, or this cast throws ClassCastException. The callback
     * is added on show because the sheet's parent and behavior are set up by then.
     */
    private fun setupDialogShowListener(view: View) {
        (dialog as BottomSheetDialog)
            .setOnShowListener { dialogInterface ->
                setupBottomSheetCallback(view, this, dialogInterface)
            }
    }

    fun onPositiveConsent() {
        MixpanelEvent2.EventBuilder.clickEvent("Perso OK 1").track(context)
        // Set before the presenter call, so a STATE_HIDDEN that arrives afterwards does not also
        // trigger a refusal.
        accepted = true
        presenter.acceptPersonalization()
    }

    fun onNegativeConsent() {
        MixpanelEvent2.EventBuilder.clickEvent("Perso NO 1").track(context)
        presenter.refusePersonalization()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so the presenter and error handler exist before any
        // later lifecycle step uses them.
        getOrCreateMemberComponent().injectPersonalizationFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_personalization_permission, container, false)
    }

    override fun onDestroy() {
        // Pairs with attachView in onViewCreated.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        negativeButtonLazy.value?.setOnClickListener { onNegativeClick(this, it) }
        positiveButtonLazy.value?.setOnClickListener { onPositiveClick(this, it) }
        // In multi-window mode no sheet callback is installed, so hiding the sheet there records
        // nothing; only the buttons record a choice.
        if (!requireActivity().isInMultiWindowMode) setupDialogShowListener(view)
    }

    /**
     * The choice is recorded, so the sheet closes.
     */
    override fun showPermissionRequest() = dismiss()

    /**
     * Reached only when the accept request fails. The sheet stays open and accepted stays true.
     */
    override fun showError(t: Throwable) {
        generalErrorDialogHandler.handleError(requireContext(), t)
    }
}
